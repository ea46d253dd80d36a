/*
 * Declares the view side of an account icon upload: a success callback that receives a URL, a
 * failure callback, and two crop accessors.
 */
package com.renroria.classring.presentation.interfaces.me;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.renroria.classring.presentation.interfaces.LoadDataView;

public interface AccountIconView extends LoadDataView {

    void headPortraitSuccess(String url_middle);
    void uploadFail();

    Rect getScaledCropRect();
    /**
     * Takes a Rect, the same type that getScaledCropRect returns, and gives back a Bitmap.
     */
    Bitmap decodeRegionCrop(Rect rect);


}
