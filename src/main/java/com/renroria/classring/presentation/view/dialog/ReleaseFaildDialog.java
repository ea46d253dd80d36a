/*
 * Shows a release-failed notice with resend and close buttons. Each click is first reported to the
 * optional OnBtnClickListener with the clicked view and then dismisses the dialog. Views are bound
 * in onCreate and unbound when the window detaches.
 */
package com.renroria.classring.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;

public class ReleaseFaildDialog extends Dialog {

    private Context context;


    /**
     * Back-button cancel is allowed, but touching outside the dialog does not close it.
     */
    public ReleaseFaildDialog(Context context) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_resend)
    void reSendClick(View view) {
        if(onBtnClickListener!=null){
            onBtnClickListener.onResend(view);
        }
        dismiss();
    }
    @OnClick(R.id.tv_close)
    void OKClick(View view) {
        if(onBtnClickListener!=null){
            onBtnClickListener.onClose(view);
        }
        dismiss();
    }

    private OnBtnClickListener onBtnClickListener ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_faild_layout_dialog);
        ButterKnife.bind(this);
        init();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }



    private void init() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * May be set before or after show, because the field is read at click time.
     */
    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OnBtnClickListener getOnBtnClickListener() {
        return onBtnClickListener;
    }

    /**
     * Both callbacks receive the view that was clicked.
     */
    public  interface  OnBtnClickListener{
        void onResend(View view);
        void onClose(View view);
    }


}
