/*
 * Runs a registration form where the user enters a phone number or email, requests a verification
 * code, sets a password and moves on. onCreate inflates and binds the views, builds the injector,
 * and then calls setView and initView on the presenter. intiActivityLayout wires one shared text
 * watcher to all three inputs. On every edit, that watcher reclassifies the account and recomputes
 * whether next and get-code are enabled from shared flags. A successful code request starts a
 * 60-second countdown that keeps get-code disabled. A passed code check opens
 * AccountShopDataActivity with the account type, account and password as extras.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.domain.beans.DataRegister;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.UserRegisterView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.internal.di.components.UserComponent;
import com.renroria.classring.presentation.presenter.me.UserRegisterPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.XieYiWebViewActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;

/**
  * 普通用户注册
  */
public class AccountRegisterActivity extends BaseActivity implements UserRegisterView {

    /**
     * Static, so one value is shared by every instance of this activity. The watcher sets it on
     * each edit to whether all three inputs are non-empty, and readAgreeClicked reads it.
     */
    protected static boolean mIsAllEdited = false;
    /**
     * Type codes passed to requestRegisterCode to tell the presenter whether the account is a
     * phone number (1) or an email (2).
     */
    private static final int IS_PHONE = 1;
    private static final int IS_EMAIL = 2;

    //邮箱，密码，验证码EditText控件
    @Bind(R.id.edit_email_register)
    EditText registerUserEditText;
    @Bind(R.id.edit_verification_code)
    EditText verificationEditText;
    @Bind(R.id.edit_password)
    EditText passwordEditText;

    //下一步，获取验证码，读取协议，显示密码复选框
    @Bind(R.id.tv_next)
    TextView nextTextView;
    @Bind(R.id.tv_xbh_agreement)
    TextView tv_xbh_agreement;
    @Bind(R.id.tv_get_verification_code)
    TextView getVerificationTextView;

    @Bind(R.id.img_clear_id)
    ImageView clearUserIdImageView;
    @Bind(R.id.img_clear_pw)
    ImageView clearPasswordImageView;
    @Bind(R.id.cb_show_password)
    CheckBox showPasswordCheckBox;

    @Bind(R.id.cb_read_and_agree)
    CheckBox readAndAgreeCheckBox;

    private UserComponent userComponent;

    /**
     * Created on the first get-code click, before the request is sent, so it already exists when
     * setCode starts it.
     */
    MyCount myCount;
    /**
     * True while the countdown runs: setCode and onTick set it and onFinish clears it. While it is
     * true, getVerifcationTvEnabled keeps get-code disabled.
     */
    private boolean myCountIsStart = false;
    private boolean isPhoneRegist = false;//判断是否是手机注册，false时是邮箱注册
    /**
     * Holds the last account text read by the watcher or the get-code click. When it is empty,
     * get-code stays disabled.
     */
    private String phoneNumOrEmail = "";
    private boolean isPhoneOrEmailValid = false;

    private int code;//验证码错误码
    /**
     * A gate the presenter flips through setVerifcationt and setVerifcationf. While it is false,
     * get-code stays disabled.
     */
    private boolean getVerifcationEnd;

    @Inject
    UserRegisterPresenter userRegisterPresenter;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, AccountRegisterActivity.class);
        return callingIntent;
    }


    /**
     * All three EditTexts share this one watcher, so it ignores s and re-reads every field. An
     * edit in the password field therefore also refreshes the account checks.
     */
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

            if (phoneNumOrEmail.matches("[1]{1}[0-9]{10}")) {
                //手机号
                isPhoneRegist = true;
                isPhoneOrEmailValid = true;
            } else if (phoneNumOrEmail.matches("[\\w.-]+@{1}[\\w-]+(\\.{1}[\\w-]+)+")) {
                //邮箱
                isPhoneRegist = false;
                isPhoneOrEmailValid = true;
            } else {
                //错误
                isPhoneOrEmailValid = false;
                isPhoneRegist = false;
            }

            mIsAllEdited = !TextUtils.isEmpty(registerUserEditText.getText()) && !TextUtils.isEmpty(passwordEditText.getText()) &&
                    !TextUtils.isEmpty(verificationEditText.getText());
            // The double negation equals all-filled AND agreement checked AND account valid. For
            // instance, all fields filled with the box checked but account "abc" still disables
            // next.
            nextTextView.setEnabled(!(!mIsAllEdited || !readAndAgreeCheckBox.isChecked() || !isPhoneOrEmailValid));

            // These refresh on every edit, so clearing a field hides its clear icon and can
            // disable get-code straight away.
            clearRegisterUserImageVisibility();
            clearPasswordImageVisibility();
            getVerifcationTvEnabled();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // 绑定
        ButterKnife.bind(this);

        // Puts this activity into slot 0 of LoginActivity's shared array, and onDestroy empties
        // that slot again. The null check skips this when the array does not exist.
        if(LoginActivity.activityList_ii!=null){
            LoginActivity.activityList_ii[0] =this;
        }

        //初始化
        setupAppBar(getString(R.string.new_user_register));
        // Starts the gate open, so get-code can enable as soon as a valid account is typed, before
        // any presenter callback.
        getVerifcationEnd=true;
        //注入
        this.initializeInjector();
        userComponent.inject(this);

        /*注册时候输入密码显示圆点 */
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // setView comes before initView, so the presenter has a view to call back into during
        // initialisation.
        userRegisterPresenter.setView(this);
        userRegisterPresenter.initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the LoginActivity slot that onCreate filled.
        if (LoginActivity.activityList_ii != null && LoginActivity.activityList_ii[0] != null) {
            LoginActivity.activityList_ii[0] = null;
        }
        // Unsubscribing first stops further presenter results from reaching this activity.
        if(userRegisterPresenter!=null){
            userRegisterPresenter.unsubscribe();
        }

        // Cancelling the countdown stops onTick from updating the text view after the views are
        // unbound.
        if (myCount != null) {
            myCount.cancel();
        }

        ButterKnife.unbind(this);

        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    /**
     * Dependency injection of user components.
     */
    private void initializeInjector() {
        this.userComponent = DaggerUserComponent.builder().
                applicationComponent(getApplicationComponent()).
                activityModule(getActivityModule()).
                build();
    }

    /**
     * initiView sets the starting button states before the watchers are attached. The clear icons
     * call setText(""), which fires the shared watcher, so clearing a field also hides its icon
     * and re-disables next.
     */
    @Override

    public void intiActivityLayout() {
        initiView();
        showPasswordTextData();

        registerUserEditText.addTextChangedListener(mTextWatcher);

        verificationEditText.addTextChangedListener(mTextWatcher);

        passwordEditText.addTextChangedListener(mTextWatcher);

        clearPasswordImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordEditText.setText("");
            }
        });

        clearUserIdImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerUserEditText.setText("");
            }
        });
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

    /**
     * Returns the application context rather than this activity.
     */
    @Override
    public Context context() {
        return getApplicationContext();
    }

    @Override
    public void setRegister(int result, DataRegister data) {

    }

    @Override
    public void errerRegisterResult(String error) {
        ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.get_data_error);
    }

    /**
     * A code of 0 means the code was sent: it starts the 60-second countdown and blocks get-code.
     * Any other value is turned into a message by ToastUtils.reusltCode.
     */
    @Override
    public void setCode(int code) {
        this.code = code;
        if(code == 0) {
            //发送验证码成功
            myCount.start();
            myCountIsStart = true;
            ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.register_code_toast);
        } else {
            ToastUtils.reusltCode(AccountRegisterActivity.this, code);
        }
    }

    @Override
    public void getCodeError(String error) {
        ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.get_code_error);

    }

    /**
     * A passing check moves on to the shop-data screen; a failing one shows the message for the
     * returned code.
     */
    @Override
    public void testCodeEnd(boolean
                                    result, int code) {

        if(result) {
            startShopDataActivity();
        } else {
            ToastUtils.reusltCode(AccountRegisterActivity.this, code);
        }

    }

    @Override
    public void testCodeError(String error) {
        ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.test_code_error);
    }

    /**
     * Called by the presenter to reopen the get-code gate; the button state is recomputed at once.
     */
    @Override
    public void setVerifcationt() {
        getVerifcationEnd=true;
        getVerifcationTvEnabled();
    }

    /**
     * Closes the get-code gate and refreshes the button immediately.
     */
    @Override
    public void setVerifcationf() {
        getVerifcationEnd=false;
        getVerifcationTvEnabled();
    }


    /**
     * Returns with no request if there is no network (a toast is shown) or the account field is
     * empty. The type sent follows the watcher's last classification, and anything not classified
     * as a phone number is sent as IS_EMAIL.
     */
    @OnClick(R.id.tv_get_verification_code)
    void getVerificationClicked() {

        if(!isInternetLink()) {//判断4G或wifi网络的连接状态。
            return;
        }

        if(TextUtils.isEmpty(registerUserEditText.getText()))
            return;

        phoneNumOrEmail = registerUserEditText.getText().toString();

        // Builds a countdown of 60,000 ms that ticks every 1,000 ms, which gives about 60 updates
        // of the button label.
        if(myCount == null)
            myCount = new MyCount(60 * 1000, 1000);

        if(isPhoneRegist) {
            userRegisterPresenter.requestRegisterCode(phoneNumOrEmail, IS_PHONE);
        } else {
            userRegisterPresenter.requestRegisterCode(phoneNumOrEmail, IS_EMAIL);
        }

    }

    @OnClick(R.id.tv_next)
    void nextClicked() {

        // The network check comes before any validation, so an offline user sees only the network
        // toast.
        if(!isInternetLink()) {
            return;
        }

        // The pattern allows 6 to 32 word characters (letters, digits or underscore). "abc12" has
        // only five characters and is refused with a toast.
        if(!EditTextUtils.matchesRegex(passwordEditText.getText().toString(), "(\\w{6,32})")) {
            ToastUtils.setToastToShow(AccountRegisterActivity.this, R.string.match_register_password);
            return;
        }

        hideSoftInput();

        // Only the account and the code are sent for checking here. The password is handed to the
        // next screen in startShopDataActivity.
        userRegisterPresenter.testRegisterCodes(registerUserEditText.getText().toString(), verificationEditText.getText().toString());


    }

    /**
     * Re-applies the masking for the new checked state, then moves the cursor to the end of the
     * text so typing continues after the existing characters.
     */
    @OnClick(R.id.cb_show_password)
    void showPasswordClicked() {
        showPasswordTextData();
        String charSequence=passwordEditText.getText().toString();
        passwordEditText.setSelection(charSequence.length());

    }

    /**
     * Uses the same condition as the watcher but from the stored flags. This lets ticking the
     * agreement enable next without another edit.
     */
    @OnClick(R.id.cb_read_and_agree)
    void readAgreeClicked() {
        if(readAndAgreeCheckBox.isChecked()) {
            boolean iscl= mIsAllEdited && isPhoneOrEmailValid ?true : false;
            nextTextView.setEnabled(iscl);
        } else {
            nextTextView.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_xbh_agreement)
    void tvXBHAgreement() {
        Intent intent= XieYiWebViewActivity.getCallingIntent(AccountRegisterActivity.this);
        startActivity(intent);
    }

    /**
     * Stops the countdown when leaving by back, through the same path as the Up button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
            closeCountTime();
    }

    /**
     * Example: a valid email, no countdown and an open gate enable the button. Any one of an empty
     * account, a running countdown, an invalid account or a closed gate disables it.
     */
    private void getVerifcationTvEnabled(){
        if(TextUtils.isEmpty(phoneNumOrEmail) || myCountIsStart || !isPhoneOrEmailValid || !getVerifcationEnd) {
            getVerificationTextView.setEnabled(false);
        }else {
            getVerificationTextView.setEnabled(true);
        }
    }

    /**
     * HideReturnsTransformationMethod shows the password as plain text, while
     * PasswordTransformationMethod masks it with dots.
     */
    private void showPasswordTextData() {
        if(showPasswordCheckBox.isChecked()) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void clearRegisterUserImageVisibility() {
        if(TextUtils.isEmpty(registerUserEditText.getText())) {
            clearUserIdImageView.setVisibility(View.GONE);
        } else {
            clearUserIdImageView.setVisibility(View.VISIBLE);
        }
    }

    private void clearPasswordImageVisibility() {
        if(TextUtils.isEmpty(passwordEditText.getText())) {
            clearPasswordImageView.setVisibility(View.GONE);
        } else {
            clearPasswordImageView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 判断4G或wifi网络是否连接的方法。
     */
    private boolean isInternetLink() {
        if(!InternetUtils.isNetworkConnected(getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return false;
        }
        return true;
    }

    /**
     * The agreement starts checked, but both buttons start disabled until the watcher sees valid
     * input.
     */
    private void initiView() {
        readAndAgreeCheckBox.setChecked(true);
        nextTextView.setEnabled(false);
        getVerificationTextView.setEnabled(false);
    }

    /**
     * Hides the keyboard only when some view has focus and is attached to a window; otherwise
     * there is no token to pass.
     */
    private void hideSoftInput() {
        View focusView = getCurrentFocus();
        IBinder focusIBinder = focusView != null ? focusView.getWindowToken() : null;
        if(focusIBinder != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(focusIBinder, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The Up button does the same cleanup as back and then finishes, but still passes the item
        // to super.
        if(i == android.R.id.home) {
            hideSoftInput();
            closeCountTime();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the countdown before leaving. The account type, account text and password are passed
     * under the keys "isPhoneRegist", "registNumber" and "passName".
     */
    private void startShopDataActivity() {
        Intent shopIntent = AccountShopDataActivity.getCallingIntent(AccountRegisterActivity.this);
        closeCountTime();
        shopIntent.putExtra("isPhoneRegist", isPhoneRegist);
        shopIntent.putExtra("registNumber", registerUserEditText.getText().toString());
        shopIntent.putExtra("passName", passwordEditText.getText().toString());
        startActivity(shopIntent);
    }

    /**
     * cancel stops further ticks but does not call onFinish. Calling onFinish directly resets the
     * label and clears myCountIsStart right away.
     */
    private void closeCountTime() {
        if (myCount!=null){
            myCount.cancel();
            myCount.onFinish();
        }
    }

    /**
     * A countdown that shows the remaining seconds on the get-code button and restores it when
     * done.
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getVerificationTextView.setText(AccountRegisterActivity.this.getString(R.string.get_verification_code));
            // Re-enables the button only when the account field has text and the last check
            // passed. This path does not consult getVerifcationEnd.
            if(TextUtils.isEmpty(registerUserEditText.getText()) || !isPhoneOrEmailValid) {
                getVerificationTextView.setEnabled(false);
            } else {
                getVerificationTextView.setEnabled(true);
            }
            myCountIsStart = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45,300 ms remaining shows as 45 in the ke_chong_fa
            // format.
            getVerificationTextView.setText(String.format(AccountRegisterActivity.this.getString(R.string.ke_chong_fa), millisUntilFinished / 1000));
            myCountIsStart = true;
        }
    }


}
