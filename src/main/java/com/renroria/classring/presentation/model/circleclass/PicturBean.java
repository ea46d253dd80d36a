/*
 * Pairs a reduced Bitmap with the path of the image it came from; the fields are public and also
 * have getters and setters.
 */
package com.renroria.classring.presentation.model.circleclass;

import android.graphics.Bitmap;

public class PicturBean {
    public Bitmap smallBitmap;
    public String srcPath;

    public Bitmap getSmallBitmap() {
        return smallBitmap;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSmallBitmap(Bitmap smallBitmap) {
        this.smallBitmap = smallBitmap;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }
}
