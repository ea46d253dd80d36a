/*
 * Screen for resetting a forgotten password: the user enters a phone number or email, requests a
 * verification code, then types the code and a new password and submits. One shared TextWatcher on
 * all three inputs rechecks the account and enables the submit and get-code buttons. The presenter
 * is attached in onCreate and answers through the ResetPasswordView callbacks. A 60-second MyCount
 * timer is created in getVCode and started only when vCodeForReset reports success; it relabels
 * the get-code button each second and blocks new requests while it runs.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.ResetPasswordView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.UserModule;
import com.renroria.classring.presentation.model.BasicDataModel;
import com.renroria.classring.presentation.presenter.me.FindBackPasswordPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import javax.inject.Inject;

public class FindBackActivity extends BaseActivity implements ResetPasswordView {
    @Bind(R.id.edit_email_find_back)
    EditText registerUserEditText;
    @Bind(R.id.edit_verification_code_find_back)
    EditText verificationEditText;
    @Bind(R.id.edit_password_find_back)
    EditText passwordEditText;
    @Bind(R.id.tv_done_find_back)
    TextView doneTextView;
    @Bind(R.id.tv_get_verification_code_find_back)
    TextView getVerificationTextView;
    @Bind(R.id.cb_show_password_find_back)
    CheckBox showPasswordCheckBox;

    /**
     * Result of the last account-pattern check in afterTextChanged; read by the button logic and
     * by MyCount.onFinish.
     */
    private boolean isAccountValid;
    private ProgressDialog progressDialog;

    @Inject
    FindBackPasswordPresenter findBackPasswordPresenter;
    /**
     * Created lazily in getVCode and reused for later requests; it stays null until a code is
     * first requested, which closeCountTime and onDestroy check for.
     */
    MyCount myCount;
    /**
     * True while the countdown runs; set in onTick and vCodeForReset, cleared in onFinish, and
     * while true it keeps the get-code button disabled.
     */
    private boolean myCountIsStart = false;
    String phoneNumOrEmail;

    /**
     * False while a code request is in flight (setGetVerifcationIng) and true otherwise; it starts
     * true in onCreate.
     */
    private boolean getVricationEnd;

    /**
     * Static, so the value is shared by all instances of this activity; it records whether all
     * three inputs were non-empty at the last text change.
     */
    protected static boolean mIsAllEdited = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    //倒计时60秒，一次1秒
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the label and re-enables the button only when the account field has text that
         * passed the last pattern check. closeCountTime also calls this directly after cancel, so
         * it runs without a natural finish too.
         */
        @Override
        public void onFinish() {
            getVerificationTextView.setText(getString(R.string.get_verification_code));
            if (TextUtils.isEmpty(registerUserEditText.getText())) {
                getVerificationTextView.setEnabled(false);
            } else {
                if (isAccountValid) {
                    getVerificationTextView.setEnabled(true);
                } else {
                    getVerificationTextView.setEnabled(false);
                }
            }
            myCountIsStart = false;
        }

        /**
         * Shows whole seconds left by integer division, so 59400 ms remaining is shown as 59 in
         * the ke_chong_fa string.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getVerificationTextView.setText(String.format(
                    getString(R.string.ke_chong_fa), millisUntilFinished / 1000));
            myCountIsStart = true;
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            phoneNumOrEmail = registerUserEditText.getText().toString();
            isAccountValid = phoneNumOrEmail.matches("([0-9]{11})||([\\w.-]+@{1}[\\w-]+(\\.{1}[\\w-]+)+)");
            // mIsAllEdited needs all three fields non-empty, and the submit button is enabled only
            // when that holds and the account also passed the check.
            mIsAllEdited = !TextUtils.isEmpty(registerUserEditText.getText()) && !TextUtils.isEmpty(passwordEditText.getText()) &&
                    !TextUtils.isEmpty(verificationEditText.getText());
            doneTextView.setEnabled(mIsAllEdited && isAccountValid);
            // The button's enabled state was just set from the same two flags, so this branch only
            // swaps the background to match it.
            if (mIsAllEdited && doneTextView.isEnabled() && isAccountValid) {
                deTerMineComplete(true);
            } else {
                deTerMineComplete(false);
            }
            // Any edit to any of the three fields re-evaluates the get-code button.
            setVricationTvEnable();
        }
    };
    /**
     * Intent other screens use to open this activity; it carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, FindBackActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findback_password);
        // Binding comes first and injection before attachView, because findBackPasswordPresenter
        // is null until initializeInjector runs and the view callbacks read the bound fields.
        ButterKnife.bind(this);
        initializeInjector();
        setupAppBar(getString(R.string.title_reset_password));
        getVricationEnd = true;
        findBackPasswordPresenter.attachView(this);
        findBackPasswordPresenter.initView();
        // Pressing Done or Go on the password keyboard submits only when the submit button is
        // enabled; returning false leaves the action to default handling.
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                    if (doneTextView.isEnabled()) {
                        doneFind();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Builds the user component from the application's component plus the activity and user
     * modules, then injects this activity, which fills findBackPasswordPresenter.
     */
    private void initializeInjector() {
        DaggerUserComponent.builder().applicationComponent(((AndroidApplication) this.getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this)).userModule(new UserModule())
                .build().inject(this);
    }
    /**
     * Runs from both the button click and the keyboard action. It hides the keyboard and toasts a
     * data error when no network is available. It toasts a hint when the new password fails the
     * pattern of 6 to 32 word characters, and otherwise shows the progress dialog and submits.
     */
    @OnClick(R.id.tv_done_find_back)
    void doneFind() {
        hideSoftInput();
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
        } else {
            if (!EditTextUtils.matchesRegex(passwordEditText.getText().toString(), "(\\w{6,32})")) {
                ToastUtils.setToastToShow(this, R.string.findback_password_dialog);
            } else {
                comiteProgressDialog();
            }
        }
    }

    @OnClick(R.id.tv_get_verification_code_find_back)
    void getVerificationClicked() {
        findBackPasswordPresenter.requestVCode(this);
    }

    /**
     * Checked shows the password as plain text and unchecked masks it; the caret is then moved to
     * the end, because swapping the transformation method moves it.
     */
    @OnClick(R.id.cb_show_password_find_back)
    void showPasswordClicked() {
        if (showPasswordCheckBox.isChecked()) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        String pwd = passwordEditText.getText().toString();
        passwordEditText.setSelection(pwd.length());
    }
    /**
     * Any request error dismisses the dialog if one was shown and shows the generic data-error
     * toast; the error text itself is not displayed.
     */
    @Override
    public void resultError(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    /**
     * A null model only dismisses the dialog. Otherwise the countdown is stopped and the button
     * restored; errorCode 0 toasts success and closes the screen, and any other code goes to
     * ToastUtils.reusltCode.
     */
    @Override
    public void resetResult(BasicDataModel basicDataModel) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (basicDataModel != null) {
            closeCountTime();
            if (basicDataModel.errorCode == 0) {
                Toast.makeText(this, R.string.xiugai_password_succeed, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                ToastUtils.reusltCode(this, basicDataModel.errorCode);
            }
        }
    }
    /**
     * The dialog cannot be cancelled, so it stays up until resetResult, resultError or onDestroy
     * dismisses it; the three field values are read at submit time.
     */
    private void comiteProgressDialog() {
        progressDialog = new ProgressDialog(FindBackActivity.this);
        progressDialog.setMessage(getString(R.string.progress_commit));
        progressDialog.setCancelable(false);
        progressDialog.show();
        findBackPasswordPresenter.resetPassword(registerUserEditText.getText().toString(),
                verificationEditText.getText().toString(), passwordEditText.getText().toString());
    }

    /**
     * cancel stops further ticks, and onFinish is then called by hand because a cancelled
     * CountDownTimer never calls it. That call restores the button label and clears
     * myCountIsStart.
     */
    private void closeCountTime() {
        if (myCount != null) {
            myCount.cancel();
            myCount.onFinish();
        }
    }

    /**
     * Only swaps the submit button's background between the active and inactive drawables;
     * enabling is done separately.
     */
    private void deTerMineComplete(boolean isEnable) {
        if (isEnable) {
            doneTextView.setBackgroundResource(R.drawable.selector_login_bg);
        } else {
            doneTextView.setBackgroundResource(R.drawable.shape_register_next);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return null;
    }

    /**
     * Starts with both buttons disabled until text is entered, attaches the one shared watcher to
     * all three inputs, and applies the masking that matches the checkbox's current state.
     */
    @Override
    public void initData() {
        doneTextView.setEnabled(false);
        getVerificationTextView.setEnabled(false);
        registerUserEditText.addTextChangedListener(mTextWatcher);
        verificationEditText.addTextChangedListener(mTextWatcher);
        passwordEditText.addTextChangedListener(mTextWatcher);
        if (showPasswordCheckBox.isChecked()) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        registerUserEditText.setSelection(0);
    }
    /**
     * Does nothing when the account field is empty. The timer of 60000 ms with 1000 ms ticks is
     * created once and reused; it is started later in vCodeForReset, and only when the request
     * succeeds.
     */
    @Override
    public void getVCode() {
        if (!TextUtils.isEmpty(registerUserEditText.getText())) {
            if (myCount == null) {
                myCount = new MyCount(1000 * 60, 1000);
            }
            findBackPasswordPresenter.requestVerificationCode(registerUserEditText.getText().toString());
        }
    }

    /**
     * The countdown is stopped once the superclass has handled back, so no further ticks update
     * this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCountTime();
    }

    /**
     * Enables the get-code button only when the account text is non-empty and valid, no countdown
     * is running and no request is in flight; during the 60 seconds after a successful send it
     * stays disabled.
     */
    private void setVricationTvEnable() {
        if (!TextUtils.isEmpty(phoneNumOrEmail) && !myCountIsStart && isAccountValid && getVricationEnd) {
            getVerificationTextView.setEnabled(true);
        } else {
            getVerificationTextView.setEnabled(false);
        }
    }
    /**
     * Needs myCount to have been created in getVCode before a success code arrives. Code 0 starts
     * the countdown, 2005 shows its own toast, and any other code goes to ToastUtils.reusltCode.
     */
    @Override
    public void vCodeForReset(int errorCode) {
        if (errorCode == 0) {
            myCount.start();
            myCountIsStart = true;
            ToastUtils.setToastToShow(FindBackActivity.this, R.string.register_code_toast);
        } else if (errorCode == 2005) {
            ToastUtils.setToastToShow(FindBackActivity.this, R.string.register_code_unsend);
        } else {
            ToastUtils.reusltCode(FindBackActivity.this, errorCode);
        }
    }

    @Override
    public void setGetVerifcationEnd() {
        // Clearing the flag and recomputing at once lets the get-code button come back without
        // waiting for a text change.
        getVricationEnd = true;
        setVricationTvEnable();
    }

    @Override
    public void setGetVerifcationIng() {
        // Marks a request in flight so the get-code button stays disabled until
        // setGetVerifcationEnd clears the flag.
        getVricationEnd = false;
        setVricationTvEnable();
    }

    /**
     * The timer is cancelled and the dialog dismissed before super.onDestroy, so no tick or open
     * dialog outlives the window. The presenter is detached afterwards, then toasts and the input
     * method manager's hold on this activity are cleaned up.
     */
    @Override
    protected void onDestroy() {
        if (myCount != null) {
            myCount.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        findBackPasswordPresenter.detach();
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    /**
     * The window token comes from whichever view has focus; with no focused view, nothing is
     * hidden.
     */
    private void hideSoftInput() {
        View view = getCurrentFocus();
        IBinder token = null;
        if (view != null) {
            token = view.getWindowToken();
        }
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button hides the keyboard, stops the countdown and finishes, and the
        // event is still passed to the superclass.
        if(item.getItemId() == android.R.id.home) {
            hideSoftInput();
            closeCountTime();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
