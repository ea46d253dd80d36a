package com.renroria.classring.presentation.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a full-width popup with the given content at the bottom of parent; the caller keeps it
 * and dismisses it.
 */
public class PopupWindowFactory {

    public static PopupWindow showPopupWindow(Context context, View contentView, View parent) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }
}
