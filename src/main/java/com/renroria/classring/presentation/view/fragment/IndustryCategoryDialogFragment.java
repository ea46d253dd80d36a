/*
 * Shows a single-choice list dialog built from the items, the checked index and the title that
 * newInstance stores in the fragment's arguments. The listener is kept only in a field and not in
 * the arguments, so a recreated dialog ignores taps until setOnItemClickListener is called again.
 */
package com.renroria.classring.presentation.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

/**
 * 单选列表对话框：标题加一列选项，当前项已勾选。点选一项后把该项的文字和位置交给
 * OnItemClickListener，是否关闭对话框由调用方决定。
 */
public class IndustryCategoryDialogFragment extends DialogFragment {

    private static final String ARG_ITEMS = "items";
    private static final String ARG_CHECKED = "checked_index";
    private static final String ARG_TITLE = "title";

    /**
     * Null until set, and null again after the dialog is recreated; the click handler then does
     * nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(String msg, int position);
    }

    public static IndustryCategoryDialogFragment newInstance(ArrayList<String> items, int checkedIndex, String title) {
        IndustryCategoryDialogFragment fragment = new IndustryCategoryDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_ITEMS, items);
        // Passed straight to setSingleChoiceItems; -1 leaves every item unchecked.
        args.putInt(ARG_CHECKED, checkedIndex);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Precondition: the fragment was made by newInstance, otherwise getArguments() is null
        // here.
        final ArrayList<String> items = args.getStringArrayList(ARG_ITEMS);
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(ARG_TITLE))
                .setSingleChoiceItems(items.toArray(new String[items.size()]), args.getInt(ARG_CHECKED),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (onItemClickListener != null) {
                                    // which indexes the same list that was turned into the
                                    // dialog's array, so items.get(which) is the tapped label.
                                    onItemClickListener.OnItemClick(items.get(which), which);
                                }
                            }
                        })
                .create();
    }
}
