package com.renroria.classring.presentation.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.renroria.classring.presentation.view.activity.me.AccountSettingActivity;

/**
 * Creates and shows a progress dialog with the given message; the caller keeps it and dismisses it.
 */
public class ProgressDialogFactory {

    public static ProgressDialog showProgressDialog(Context context, String msg) {
        // AccountSettingActivity.getProgressDialog already builds and shows exactly this dialog.
        return AccountSettingActivity.getProgressDialog(context, msg);
    }
}
