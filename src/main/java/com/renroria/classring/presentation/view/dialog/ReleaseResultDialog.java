/*
 * Shows the outcome of a release as two sections, one listing successes and one listing failures,
 * each hidden when its text is empty. The two strings are fixed at construction and read in
 * onCreate, after the layout is set and the binder has filled the view fields. The close and send
 * buttons each notify an optional OnBtnClickListener and then dismiss the dialog. The view fields
 * are cleared when the window detaches.
 */
package com.renroria.classring.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;

public class ReleaseResultDialog extends Dialog {
    private static final String TAG = ReleaseResultDialog.class.getSimpleName();

    @Bind(R.id.ll_success_screen)
    LinearLayout ll_success_screen;
    @Bind(R.id.tv_success_screen_list)
    TextView tv_success_list;
    @Bind(R.id.ll_fail_screen)
    LinearLayout ll_fail_screen;
    @Bind(R.id.tv_fail_screen_list)
    TextView tv_fail_list;

    private String successListStr;
    private String failListStr;
    private Context context;
    private OnBtnClickListener onBtnClickListener;


    /**
     * s fills the success list and f the failure list, and either may be null. A back press
     * cancels the dialog, but touches outside it do not.
     */
    public ReleaseResultDialog(Context context, String s , String f) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        this.successListStr = s;
        this.failListStr = f;

        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private void init() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        initView();
    }

    private void initView(){
        // Null and the empty string are treated alike: for example s = "" hides the success
        // section while f = "A" shows the failure section containing A.
        if(successListStr != null && !successListStr.isEmpty()){
            tv_success_list.setText(successListStr);
            ll_success_screen.setVisibility(View.VISIBLE);
        }else {
            ll_success_screen.setVisibility(View.GONE);
        }

        if(failListStr != null && !failListStr.isEmpty()){
            tv_fail_list.setText(failListStr);
            ll_fail_screen.setVisibility(View.VISIBLE);
        }else{
            ll_fail_screen.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_close)
    void OKClick(View view) {
        // The listener runs before dismiss, so it is called while the dialog is still showing;
        // with a null listener the tap only closes the dialog.
        if (onBtnClickListener != null)
            onBtnClickListener.onClose(view);

        dismiss();
    }

    public OnBtnClickListener getOnBtnClickListener() {
        return onBtnClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_succeed_layout_dialog);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates, and must precede init, which reads them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_send_data)
    void sendDataClick(View view){
        if (onBtnClickListener != null){
            onBtnClickListener.onSendStatus(view);
        }
        dismiss();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public static interface OnBtnClickListener {
        public void onClose(View view);
        public void onSendStatus(View view);
    }
}
