/*
 * Declares a picture-list dialog view that supplies its image list and context and accepts item
 * selection, addition, deletion and a JsImgToJsModel image.
 */
package com.renroria.classring.presentation.interfaces.programs;

import android.content.Context;
import android.graphics.Bitmap;

import com.renroria.classring.presentation.model.programs.JsImgToJsModel;

import java.util.List;

public interface PicListDialogView {
    void dismissFragment();

    void dismissFragmentNoContent();

    void showLoading();

    void hideLoading();

    List<String> getImageList();

    /**
     * Selects an item by position, using its URL variants, picture id and size.
     */
    void selItem(int position, String url_middle, String url_small, String picid, float size);

    void delItem(int viewType);

    void addItem(int viewType);

    /**
     * Overload for a local image that identifies the item by name, Bitmap and view type rather
     * than by position.
     */
    void selItem(String imgName, Bitmap orignalBitmap, int viewType);

    void addItem(String imgName, Bitmap orignalBitmap);

    Context context();

    void setImage(final JsImgToJsModel jsToJsImgModel);
}
