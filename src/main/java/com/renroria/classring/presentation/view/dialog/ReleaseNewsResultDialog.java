/*
 * A dialog reporting the outcome of a release: one section lists where it succeeded and another
 * where it failed, with each section shown only when its string has text. The two strings are
 * passed to the constructor and applied once in init after binding in onCreate. The positive
 * button only dismisses, and dismissing unbinds the views.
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

public class ReleaseNewsResultDialog extends Dialog {
    private Context context;

    @Bind(R.id.ll_success_screen)
    LinearLayout ll_success_screen;

    @Bind(R.id.tv_success_screen_list)
    TextView tv_success_list;

    @Bind(R.id.ll_fail_screen)
    LinearLayout ll_fail_screen;

    @Bind(R.id.tv_fail_screen_list)
    TextView tv_fail_list;

    @Bind(R.id.tv_title)
    TextView tv_title;

    private String successListStr ;
    private String failListStr ;

    /**
     * Either list string may be null or empty; init then hides its section.
     */
    public ReleaseNewsResultDialog(Context context,String successListStr,String failListStr) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.successListStr = successListStr ;
        this.failListStr = failListStr ;
    }

    @OnClick(R.id.tv_positive)
    void OKClick() {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_result_layout_dialog);
        ButterKnife.bind(this);
        // init runs after binding because it writes to the bound views.
        init();
    }

    /**
     * Registering the dismiss listener here means every dismiss, whether by the button or by the
     * back key, clears the bound fields.
     */
    private void init() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ButterKnife.unbind(ReleaseNewsResultDialog.this);
            }
        });
        tv_title.setText(context.getString(R.string.news_result_dialog_title));
        //成功的屏幕信息
        if(successListStr!=null&&!successListStr.isEmpty()) {
            tv_success_list.setText(successListStr);
            ll_success_screen.setVisibility(View.VISIBLE);
        }else{
            ll_success_screen.setVisibility(View.GONE);
        }

        //失败的屏幕信息
        if(failListStr!=null&&!failListStr.isEmpty()) {
            tv_fail_list.setText(failListStr);
            ll_fail_screen.setVisibility(View.VISIBLE);
        }else{
            ll_fail_screen.setVisibility(View.GONE);
        }

    }
}
