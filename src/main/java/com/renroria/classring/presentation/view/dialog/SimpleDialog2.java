/*
 * A minimal dialog with a fixed layout whose positive button, wired through the binder, unbinds
 * and dismisses. The one-argument constructor applies the shared style and stops outside touches
 * from closing it; the two-argument one leaves that setting at its default.
 */
package com.renroria.classring.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;

public class SimpleDialog2 extends Dialog {
    public SimpleDialog2(Context context) {
        this(context , R.style.MySimpleDialog);
        setCanceledOnTouchOutside(false);
    }

    public SimpleDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @OnClick(R.id.tv_positive)
    void done() {
        ButterKnife.unbind(this);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_dialog_layout2);
        ButterKnife.bind(this);
    }
}
