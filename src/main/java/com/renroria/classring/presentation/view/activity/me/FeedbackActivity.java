/*
 * Collects feedback text and a contact entry and submits them with the stored user id through
 * FeedbackPresenter. A text watcher updates a remaining-character counter and enables the done
 * button only while the feedback text is non-empty. submit opens a progress dialog. The presenter
 * answers in resultSetUserData or errerResult, and both close the dialog. onCreate injects and
 * attaches the presenter before any tap can reach submit, and onDestroy detaches it.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.BeanView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.presenter.me.FeedbackPresenter;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements BeanView {
    private ProgressDialog progressDialog;
    /**
     * Read from preferences once in onCreate. It is an empty string when no "userId" is stored,
     * and that value is still sent.
     */
    private String userId;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FeedbackActivity.class);
    }

    @Bind(R.id.toolbar_done)
    TextView done;

    @Bind(R.id.toolbar_title)
    TextView title;

    @Bind(R.id.feedback_content)
    EditText feedbackContent;

    @Bind(R.id.feedback_contact)
    EditText feedbackContact;

    @Bind(R.id.char_indicator)
    TextView indicator;

    @Bind(R.id.feedback_root)
    LinearLayout root;

    @Inject
    FeedbackPresenter feedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString2(this, "userId", "");
        // Attaching here, after injection, lets the presenter call back into resultSetUserData and
        // errerResult.
        feedbackPresenter.attachView(this);

        setupAppBar(getResources().getString(R.string.feedback));

        done.setText(getResources().getString(R.string.feedback_submit));
        // Done starts disabled because the content field starts empty; the watcher below enables
        // it.
        done.setEnabled(false);
        feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is worked out from the whole field on each edit. Example: with 15
                // characters typed the indicator shows "185" and done is enabled; deleting them
                // all shows "200" and disables done again.
                String feedback = feedbackContent.getText().toString();
                int curCharCount = feedback.length();
                indicator.setText(200 - curCharCount + "");

                if (curCharCount != 0) {
                    done.setEnabled(true);
                } else {
                    done.setEnabled(false);
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        // A dialog that is still showing is dismissed before the activity's window goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Pairs with attachView in onCreate.
        feedbackPresenter.detach();
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the back key, so any unsent feedback is discarded.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.toolbar_done)
    void submit() {
        // With no network only a toast is shown: no dialog and no request.
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(FeedbackActivity.this, R.string.get_data_error);
        } else {
            hideSoftInput();
            // This dialog is dismissed by resultSetUserData, errerResult or onDestroy.
            progressDialog = AccountSettingActivity.getProgressDialog(this, getString(R.string.progress_commit));
            // The contact text is sent as typed and may be empty; only the content is guarded, by
            // the done button being enabled.
            feedbackPresenter.submitFeedback(userId, feedbackContent.getText().toString(), feedbackContact.getText().toString());
        }
    }

    @Override
    public void resultSetUserData(int resultCode) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Code 0 means accepted, so a confirmation toast is shown and the screen closes. Other
        // codes are shown through ToastUtils.reusltCode, and the text stays for another try.
        if (resultCode == 0) {
            Toast.makeText(this, R.string.feedback_result, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            ToastUtils.reusltCode(FeedbackActivity.this, resultCode);
        }
    }

    @Override
    public void errerResult(String result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The error string from the presenter is not shown; the user sees the generic data error
        // message.
        ToastUtils.setToastToShow(FeedbackActivity.this, R.string.get_data_error);
    }

    private void hideSoftInput() {
        // The keyboard is hidden only when a focused view with a window token exists.
        View v = this.getCurrentFocus();
        IBinder token = null;
        if (v != null) {
            token = v.getWindowToken();
        }
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, 0);
        }
    }

}
