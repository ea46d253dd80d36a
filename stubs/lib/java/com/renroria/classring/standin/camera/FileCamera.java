// Stand-in for the device camera: its preview frames are read from the image file named by the setting (system property) "classring.camera.frame".
package com.renroria.classring.standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 相机的替身：open() 打开"相机"，takeFrame() 取一帧预览画面，release() 关闭。每取一帧都重新读一次
 * 设置里指定的图片文件，所以换掉文件内容就等于镜头前换了画面。
 */
public final class FileCamera {

    /**
     * 系统属性名，值为作为预览画面的图片文件路径（PNG/JPEG）
     */
    public static final String FRAME_FILE_SETTING = "classring.camera.frame";

    private final File frameFile;
    private boolean released;

    private FileCamera(File frameFile) {
        this.frameFile = frameFile;
    }

    /**
     * @return 打开的相机；设置为空时表示没有相机，返回 null
     */
    public static FileCamera open() {
        String path = System.getProperty(FRAME_FILE_SETTING);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        return new FileCamera(new File(path.trim()));
    }

    /**
     * 取一帧预览画面
     *
     * @return 这一帧；相机已关闭或文件读不出来时为 null
     */
    public synchronized Bitmap takeFrame() {
        if (released || !frameFile.isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(frameFile.getPath());
    }

    public synchronized void release() {
        released = true;
    }
}
