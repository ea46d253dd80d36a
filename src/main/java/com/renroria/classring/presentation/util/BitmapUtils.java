package com.renroria.classring.presentation.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.renroria.classring.presentation.view.component.crop.EditPicView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片工具: sampled decoding, saving, mirroring and rotating. The source bitmaps are never recycled
 * here; callers own them.
 */
public class BitmapUtils {

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return EditPicView.calculateInSampleSize(options, reqWidth, reqHeight);
    }

    private static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /**
     * Decodes the file with the sample size that fits reqWidth x reqHeight.
     *
     * @return null when the file cannot be decoded
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = decodeBounds(path);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * True when decodeSampledBitmap(path, maxWidth, maxHeight) would shrink the image.
     */
    public static boolean needsDownsample(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = decodeBounds(path);
        return calculateInSampleSize(options, maxWidth, maxHeight) > 1;
    }

    /**
     * Writes the bitmap as a JPEG of the given quality.
     *
     * @return false when there is no bitmap or the file cannot be written
     */
    public static boolean saveBitmap(Bitmap bitmap, int quality, String path) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the bitmap as PNG (the crop files are .png) and flushes; the caller closes the stream.
     */
    public static boolean writeBitmap(OutputStream out, Bitmap bitmap) throws IOException {
        boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
        return result;
    }

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap flipVertical(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1, -1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * @param degrees clockwise, multiples of 90 (negative turns counter-clockwise)
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The size at which to load a local image so it fits maxWidth x maxHeight with its aspect
     * ratio kept (an image that already fits keeps its own size): out[0] width, out[1] height.
     *
     * @return false when the file's size cannot be read
     */
    public static boolean getScaledSize(String path, int maxWidth, int maxHeight, int[] out) {
        BitmapFactory.Options options = decodeBounds(path);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return false;
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        out[0] = Math.max(1, Math.round(width * scale));
        out[1] = Math.max(1, Math.round(height * scale));
        return true;
    }
}
