/*
 * A configurable two-button message dialog. Callers either pass text to the constructor or call
 * the chained setters, which keep the text in fields and also write it to the views when those are
 * already bound. onCreate inflates the layout, binds views with ButterKnife, and then init wires
 * the negative button and applies the stored text through showDialog, which does so only for
 * TYPE_NORMAL. Views are unbound when the window detaches.
 */
package com.renroria.classring.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;

public class CommonDialog extends Dialog {

    private static final String TAG = "CommonDialog";
    private Context context;


    /**
     * Stores the three strings for normalDialog to apply once the dialog is created; the title is
     * left for setTitalText.
     */
    public CommonDialog(Context context, int dialogType, String contentString, String textNegativeString, String textPositiveString) {
        this(context, dialogType);
        this.contentString = contentString;
        this.textNegativeString = textNegativeString;
        this.textPositiveString = textPositiveString;
    }

    /**
     * The dialog can be cancelled with the back button but not by touching outside it.
     */
    public CommonDialog(Context context, int dialogType) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.mDialogType = dialogType;
    }

    private String contentString;
    private String textNegativeString;
    private String textPositiveString;
    private String titleString;


    @Bind(R.id.rootView)
    View view;

    @Bind(R.id.tv_title)
    TextView title;

    @Bind(R.id.tv_content)
    TextView content;

    @Bind(R.id.tv_negative)
    TextView textNegative;

    @Bind(R.id.tv_positive)
    TextView textPositive;


    /**
     * Before onCreate (or after unbind) content is null, so only the stored string is kept and
     * normalDialog applies it later. The resource id is resolved through the constructor's
     * context.
     */
    public CommonDialog setContentText(int contentString) {
        if (content != null) {
            content.setText(contentString);
        }
        this.contentString = context.getString(contentString);
        return this;
    }

    public CommonDialog setContentText(String contentString) {
        if (content != null) {
            content.setText(contentString);
        }
        this.contentString = contentString;
        return this;
    }


    /**
     * Same two-path behaviour as setContentText: write to the view if bound, and always keep the
     * resolved string for normalDialog.
     */
    public CommonDialog setTitalText(int title) {
        if (this.title != null) {
            this.title.setText(title);
        }
        this.titleString = context.getString(title);
        return this;
    }


    public CommonDialog setTitalText(String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
        this.titleString = title;
        return this;
    }

    /**
     * The listener is read only when the positive button is clicked, so it may be set before or
     * after show; it is attached to the button only for TYPE_NORMAL.
     */
    public CommonDialog setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    private View.OnClickListener positiveListener;

    /**
     * The only type showDialog handles; with any other value the text fields are not applied and
     * the positive button gets no click handler.
     */
    public static final int TYPE_NORMAL = 1;


    private int mDialogType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_layout);
        // Binding must come before init, because init and normalDialog dereference the bound views
        // directly.
        ButterKnife.bind(this);
        init();
    }


    /**
     * Unbinding nulls the view fields, which is why the setters check the views for null before
     * writing.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }

    private View.OnClickListener negativeListener;


    private void init() {
        //取消
        textNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (negativeListener != null)
                    negativeListener.onClick(v);
            }
        });


        showDialog();
    }

    /**
     * Treats null and "" the same, so either value keeps the layout's default text.
     */
    private boolean isEmptyString(String temp) {
        if (null == temp || temp.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Content text is applied unconditionally, while button and title text replace the layout
     * defaults only when non-empty; for example, a null textPositiveString leaves the positive
     * button's layout text unchanged.
     */
    private void normalDialog() {

        //默认的控件信息
        title.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        content.setText(contentString);
        //赋值
        if (!isEmptyString(textPositiveString)) {
            textPositive.setText(textPositiveString);
        }
        if (!isEmptyString(textNegativeString)) {
            textNegative.setText(textNegativeString);
        }

        if (!isEmptyString(titleString)) {
            title.setText(titleString);
        }


        //回调
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
    }

    /**
     * Dispatches on the type given to the constructor; unmatched types fall through with no
     * effect.
     */
    private void showDialog() {
        switch (mDialogType) {
            case TYPE_NORMAL:
                normalDialog();
                break;
        }
    }

}
