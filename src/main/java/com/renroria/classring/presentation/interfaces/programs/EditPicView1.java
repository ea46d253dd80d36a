/*
 * Declares the view contract for image editing: the view exposes its mirror, rotation,
 * original-or-crop state and context, and it receives photo paths and image-thumbnail pairs back.
 */
package com.renroria.classring.presentation.interfaces.programs;

import android.content.Context;
import android.graphics.Bitmap;

public interface EditPicView1 {
    void setPathResult(String mCurrentPhotoPath, String result);
    void getBitmap(String mCurrentPhotoPath, String result);
    boolean getMirrorH();
    boolean getMirrorV();
    int getRotate();
    void cancel();
    Context context();
    boolean isOriginal();
    void setOriginal(String img,String thumb);
    void setCrop(String img,String thumb);
    /**
     * Unlike the void setters, it returns a Bitmap for the given image and thumbnail pair.
     */
    Bitmap getBitmap_ii(String img,String thumb);
    void setPath(String mCurrentPhotoPath);
    void showToast();
    Bitmap getScaledCropBitmap();
    void showLoading();
    void hideLoading();

}
