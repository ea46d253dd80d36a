/*
 * A confirmation dialog for deleting statuses with an optional checkbox. The title text from the
 * layout is used as a format string filled with the count passed to the constructor, and the
 * checkbox state is mirrored into a "0"/"1" flag. Confirm hands that flag to DeleteStatusListener
 * without dismissing the dialog; close dismisses it. Views are unbound on dismiss and bound again
 * in onStart, so the dialog can be shown again.
 */
package com.renroria.classring.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.util.LogUtils;

public class DeleteStatusDialog extends Dialog {
    private static final String TAG = "DeleteStatusDialog";
    @Bind(R.id.checkbox)
    CheckBox checkBox;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.toast_content_tv)
    TextView toast_content_tv;

    /**
     * "1" while the checkbox is checked, "0" otherwise; it is not reset on dismiss, so it keeps
     * its value if the same instance is shown again.
     */
    private String checkedFlag = "0";

    private String count ;
    public DeleteStatusDialog(Context context,int theme) {
        super(context, theme);
    }

    /**
     * Unlike the theme constructor, this one sets count, which onCreate needs to fill the title.
     */
    public DeleteStatusDialog(Context context,String count) {
        super(context, R.style.MySimpleDialog);
        setCancelable(true);
        this.count = count ;
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.tv_close)
    void closeClick() {
        dismiss();
    }
    @OnClick(R.id.tv_confirm)
    void confirmClick() {
        if(deleteStatusListener!=null){
            deleteStatusListener.deleteStatus(checkedFlag);
        }
    }

    private DeleteStatusListener deleteStatusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.del_status_layout_dialog);
        ButterKnife.bind(this);
        // The layout's title text acts as the format template; if it holds one %s and count is
        // "3", the title becomes that text with 3 in place of %s. This runs only in onCreate, so
        // count is substituted once per instance.
        String string = tv_title.getText().toString();
        string = String.format(string,count);
        tv_title.setText(string);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                LogUtils.log(TAG,"=======b==="+b);
                DeleteStatusDialog.this.checkedFlag = b ? "1" :"0";
            }
        });
        //点击 提示文字
        toast_content_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the hint text toggles the checkbox, which in turn updates checkedFlag
                // through the listener above.
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
       setOnDismissListener(new OnDismissListener() {
           @Override
           public void onDismiss(DialogInterface dialogInterface) {
               // Unbinding on dismiss nulls the view fields; onStart restores them if the dialog
               // is shown again.
               ButterKnife.unbind(DeleteStatusDialog.this);
           }
       });

    }

    /**
     * Dialog.onCreate runs only once per instance, but onStart runs on every show, so this re-bind
     * is what refills the fields cleared by the dismiss listener. On the first show it simply
     * repeats the onCreate binding.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ButterKnife.bind(this);
    }

    public void setDeleteStatusListener(DeleteStatusListener deleteStatusListener) {
        this.deleteStatusListener = deleteStatusListener;
    }

    public  interface DeleteStatusListener{
        void deleteStatus(String flag);
    }
}
