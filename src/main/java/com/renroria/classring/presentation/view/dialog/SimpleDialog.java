/*
 * A reusable confirmation dialog whose text and buttons depend on an integer type given at
 * construction. After onCreate sets the layout and binds the views, init gives the negative button
 * a handler that hides the keyboard, dismisses and calls negativeListener. showDialog then picks
 * one configuring method by type. Each configuring method hides the title, error text and input
 * field, sets the message and sometimes the button labels. It also gives the positive button a
 * handler that dismisses and then calls positiveListener. Every public setter stores into that
 * same positiveListener and returns this for chaining, so the last call wins.
 */
package com.renroria.classring.presentation.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.view.activity.screens.ScreenSettingActivity;

public class SimpleDialog extends Dialog {
    /**
     * Type codes for the constructor; showDialog maps 12345 to giveUpModify and 12346 to
     * addScreen.
     */
    public static final int GIVE_UP_MODIFY = 12345;
    public static final int ADD_SCREEN_NOW = 12346;

    @Bind(R.id.rootView)
    View view;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.tv_content)
    TextView content;
    @Bind(R.id.edit_info)
    EditText editInfo;
    @Bind(R.id.tv_error)
    TextView textError;
    @Bind(R.id.tv_negative)
    TextView textNegative;
    @Bind(R.id.tv_positive)
    TextView textPositive;
    private Context context;
    /**
     * Chosen once in the constructor and read only in showDialog, during onCreate.
     */
    private int mDialogType;
    private View.OnClickListener negativeListener;
    /**
     * Shared by every positive-button handler; any of the set...Listener methods assigns it,
     * overwriting the previous value.
     */
    private View.OnClickListener positiveListener;
    /**
     * Used only by updateRelease (type 3) as the message text.
     */
    private String contentString;
    private String textNegativeString;
    private String textPositiveString;
    private String message;

    /**
     * A back press cancels the dialog, touches outside it do not. dialogType is only stored here;
     * nothing is configured until onCreate.
     */
    public SimpleDialog(Context context, int dialogType) {
        super(context, R.style.MySimpleDialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.mDialogType = dialogType;
    }

    /**
     * content matters only for type 3, whose message is this string; with any other type it has no
     * visible effect.
     */
    public SimpleDialog(Context context, int dialogType, String content, String negative, String positive) {
        this(context, dialogType);
        this.contentString = content;
        this.textNegativeString = negative;
        this.textPositiveString = positive;
    }

    /**
     * Besides the message, sets both button labels; most other types keep the labels from the
     * layout.
     */
    private void addScreen() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setText(R.string.add_screen_now);
        textNegative.setText(R.string.later_say);
        textPositive.setText(R.string.add_now);
        // dismiss is requested first and the listener runs after it; with no listener the tap only
        // closes the dialog.
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type 1. Keeps the button labels from the layout and only swaps the message.
     */
    private void clearCacheDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.will_clear_cache);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type 1006; same pattern as clearCacheDialog with a different message.
     */
    private void deleteScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_delete_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type 1003; same view changes as the other confirmation types, only the message differs.
     */
    private void formatScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_format_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type GIVE_UP_MODIFY (12345).
     */
    private void giveUpModify() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.give_up_edit_program);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Uses editInfo's window token because hideSoftInputFromWindow needs a token of the window
     * whose input should close; a flags value of 0 requests no special behaviour.
     */
    private void hideInputMethod() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editInfo.getWindowToken(), 0);
    }

    private void init() {
        // Runs for every type, since no configuring method replaces the negative button's
        // listener.
        textNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called before dismiss, while editInfo is still attached and its window token is
                // current.
                hideInputMethod();
                dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(view);
                }
            }
        });
        showDialog();
    }

    /**
     * Returns true for null and for the empty string, but false for whitespace such as " ".
     */
    private boolean isEmptyString(String s) {
        return s == null || s.equals("");
    }

    /**
     * Type 2.
     */
    private void logOutDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.will_log_out);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type 1001.
     */
    private void modifyScreenPercentageDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_percentage_modify_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type 111111.
     */
    private void quitModifyDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_quit_modify_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type 1005.
     */
    private void restartScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_restart_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void showDialog() {
        // A type with no case, such as 0, is left untouched. The layout shows as inflated and the
        // positive button gets no handler from this class, so positiveListener is never called.
        switch (mDialogType) {
            case 1:
                clearCacheDialog();
                break;
            case 2:
                logOutDialog();
                break;
            case 3:
                updateRelease();
                break;
            case 1001:
                modifyScreenPercentageDialog();
                break;
            case 1002:
                updateScreenDialog();
                break;
            case 1003:
                formatScreenDialog();
                break;
            case 1004:
                shutdownScreenDialog();
                break;
            case 1005:
                restartScreenDialog();
                break;
            case 1006:
                deleteScreenDialog();
                break;
            case 111111:
                quitModifyDialog();
                break;
            case GIVE_UP_MODIFY:
                giveUpModify();
                break;
            case ADD_SCREEN_NOW:
                addScreen();
                break;
        }
    }

    /**
     * Type 1004.
     */
    private void shutdownScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.screen_shutdown_dialog);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Sets the cancel-release message and relabels only the negative button, keeping the positive
     * label from the layout.
     */
    private void unSend() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(R.string.cancel_release_program);
        textNegative.setText(R.string.let_me_think);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    /**
     * Type 3. The message is contentString from the five-argument constructor, so with the
     * two-argument constructor it is null, which TextView shows as empty text.
     */
    private void updateRelease() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        content.setText(contentString);
        textNegative.setText(R.string.after_say);
        textPositive.setText(R.string.now_updata_app);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    private void updateScreenDialog() {
        title.setVisibility(View.GONE);
        textError.setVisibility(View.GONE);
        editInfo.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        // Requires the dialog's context to be a ScreenSettingActivity; any other context makes
        // this cast throw ClassCastException during onCreate.
        String crurrtVersion =  ((ScreenSettingActivity) context).crurrtVersion;
        // The activity's version string is substituted into the first format specifier of the
        // resource text.
        content.setText(String.format(context.getString(R.string.screen_update_dialog),crurrtVersion));
        textPositive.setText(R.string.screen_will_update);
        textNegative.setText(R.string.screen_update_after);
        textPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks every field's id up in it.
        // Binding must precede init, whose methods all touch the bound views.
        setContentView(R.layout.simple_dialog_layout);
        ButterKnife.bind(this);
        init();
    }

    /**
     * All setters write positiveListener. For example, setClearCacheListener(a) followed by
     * setScreenDeleteListener(b) leaves b as the handler whatever the type. Calling one after the
     * dialog is shown still takes effect, because the handlers read the field at click time.
     */
    public SimpleDialog setClearCacheListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SimpleDialog setModifyScreenPercentageListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SimpleDialog setQuitModifyListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SimpleDialog setScreenDeleteListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SimpleDialog setScreenFormatListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SimpleDialog setScreenShutdownListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SimpleDialog setScreenRestartListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public SimpleDialog setScreenUpdateListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    /**
     * Same behaviour as the other setters; the parameter name shadows the field, hence this.
     */
    public SimpleDialog setUpdateReleaseListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public SimpleDialog setGiveUpModifyListener(View.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }
}
