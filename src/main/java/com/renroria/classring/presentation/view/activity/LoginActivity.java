/*
 * Runs the login screen: it checks the network, the user id and the password locally, then passes
 * the trimmed id and the password to the injected LoginPresenter. The presenter reports back
 * through the LoginView methods for the progress dialog, errors and the login result. onCreate has
 * a fixed order: bind views, inject loginPresenter, build the text watchers with initWatcher, then
 * attach the presenter and call initView. Each field's clear button is shown on focus or text
 * change when the field holds text, and hidden when it loses focus.
 */
package com.renroria.classring.presentation.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.data.net.AdverClient;
import com.renroria.classring.data.net.AdverFactory;
import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.LoginView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.internal.di.modules.UserModule;
import com.renroria.classring.presentation.presenter.me.LoginPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.me.AccountRegisterActivity;
import com.renroria.classring.presentation.view.activity.me.FindBackActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;

import javax.inject.Inject;

/**
 * The login page of this app
 */

public class LoginActivity extends Activity implements View.OnFocusChangeListener,LoginView {

    private static final String TAG = "LoginActivity";

    @Bind(R.id.root_layout)
    LinearLayout root_layout;
    @Bind(R.id.edit_password)
    EditText passwordEditText;
    @Bind(R.id.edit_email)
    EditText userIDEditText;
    @Bind(R.id.tv_login)
    TextView loginTextView;
    @Bind(R.id.img_clear_id)
    ImageView clearUserIdImageView;
    @Bind(R.id.img_clear_pw)
    ImageView clearPasswordImageView;
    @Bind(R.id.tv_forgot_password)
    TextView forgot_pw;

    /**
     * Created lazily by showLoading and set back to null by hideLoading, so each new loading phase
     * gets a fresh dialog.
     */
    ProgressDialog pd;

    private TextWatcher mUTextWatcher;
    private TextWatcher mPTextWatcher;

    /**
     * Public static arrays of two slots; onCreate, registerClicked and initData create them, and
     * slot 0 holds this activity. onDestroy clears the slots and nulls both arrays, so readers
     * must expect null.
     */
    public static Activity[] activityList_ii;
    public static Activity[] activityList;
    @Bind(R.id.chang_ip)
    Button userIP_butn;
    @Inject
    LoginPresenter loginPresenter;

    public static Intent getCallingIntent(Activity activity) {
        return new Intent(activity, LoginActivity.class);
    }

    /**
     * Time in milliseconds of the last back press, read by onKeyDown; because it starts at 0, the
     * first press never counts as a double press.
     */
    long currentTime = 0;

    /**
     * check internet,and show toast
     *
     * @return is or not
     */
    private boolean hasInternet() {
        // With no network a toast is shown and false is returned, stopping loginClicked before any
        // field is checked.
        if (InternetUtils.isNetworkAvailable(getApplicationContext()))
            return true;
        else {
            ToastUtils.setToastToShow(
                    (getApplicationContext()),
                    getString(R.string.get_data_error));
            return false;
        }
    }

    /**
     * check the userId.
     *
     * @return isOrNot
     */
    private boolean hasUserId() {
        // Emptiness is tested on the raw text but format on the trimmed text. An id of only spaces
        // therefore passes the first test and is judged by isValidUserId as an empty string.
        if (TextUtils.isEmpty(userIDEditText.getText().toString())) {
            ToastUtils.setToastToShow(this, getString(R.string.edit_userId));
            return false;
        }
        if (!EditTextUtils.isValidUserId(userIDEditText
                .getText().toString().trim())) {
            ToastUtils.setToastToShow(this,
                    getString(R.string.edit_userId_format));
            return false;
        }
        return true;
    }

    /**
     * close the keyboard
     */
    private void hideSoftInput() {
        // Nothing is hidden when no view has focus or the focused view is not attached to a
        // window, since there is then no token to pass.
        View view = getCurrentFocus();
        IBinder token = null;
        if (view != null)
            token = view.getWindowToken();
        if (token != null)
            ((InputMethodManager) getSystemService((INPUT_METHOD_SERVICE)))
                    .hideSoftInputFromWindow(token, 0);
    }

    /**
     * Both watchers act only after the text has changed, toggling the matching clear button;
     * initData registers them, so this must run first.
     */
    private void initWatcher() {
        mPTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwordClearShow();
            }

        };

        mUTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                userIdClearShow();
            }

        };

    }

    private UserModule userModule;

    /**
     * the inject of the login page
     */
    private void initializeInjector() {
        userModule = new UserModule();

        // Builds the user component on top of the application-wide component and injects
        // loginPresenter; this must run before attachView in onCreate, which uses the presenter.
        DaggerUserComponent.builder().applicationComponent(((AndroidApplication) getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(userModule)
                .build()
                .inject(this);
    }

    /**
     * do the login
     */
    private void login() {
        // The keyboard is closed first. The user id is trimmed but the password is passed exactly
        // as typed, so spaces in it count.
        hideSoftInput();
        Log.e("userName","===="+4+"=="+userIDEditText.getText().toString());
        loginPresenter.login(userIDEditText.getText().toString().trim(), passwordEditText.getText().toString());
    }

    /**
     * control the password's delete view
     */
    private void passwordClearShow() {
        if (TextUtils.isEmpty(passwordEditText.getText())) {
            clearPasswordImageView.setVisibility(View.INVISIBLE);

        } else {
            clearPasswordImageView
                    .setVisibility(View.VISIBLE);
        }
    }

    //status_bar
    private void smoothSwitchScreen() {
        ViewGroup content = ((ViewGroup) findViewById(android.R.id.content));
        content.setBackgroundColor(Color.parseColor("#000000"));
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        content.setPadding(0, getResources().getDimensionPixelSize(statusBarHeightId), 0,
                StatusUtils.getNavigationBarHeight(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * control the userId's delete view
     */
    private void userIdClearShow() {
        if (TextUtils.isEmpty(userIDEditText.getText())) {
            clearUserIdImageView
                    .setVisibility(View.INVISIBLE);
        } else {
            clearUserIdImageView
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle B) {
        super.onCreate(B);

        // On Android 6.0 and newer, the content is drawn behind a transparent status bar with dark
        // status icons, and StatusUtils then sets the bar colour. Older versions take the colour
        // from a resource instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor((Context) this,Color.parseColor("#EDF1F7"));
        }else{
            StatusUtils.setStatusBarColorResource(this,R.color.login_bg_color);
        }
        setContentView(R.layout.new_activity_login);
        // bind the layout
        ButterKnife.bind(this);
        passwordEditText
                .setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
        // Both fields report focus to onFocusChange, which shows or hides their clear buttons.
        passwordEditText.setOnFocusChangeListener(this);
        userIDEditText.setOnFocusChangeListener(this);
        activityList = new Activity[2];
        activityList_ii = new Activity[2];

        initializeInjector();
        initWatcher();
        // attachView comes before initView, so the presenter already holds this view when it
        // initializes it.
        loginPresenter.attachView(this);
        loginPresenter.initView();
        activityList[0] = this;
    }

    @Override
    protected void onDestroy() {
        // Clears this activity's slots and drops both static arrays so they no longer reference a
        // destroyed activity.
        super.onDestroy();
        if (activityList != null)
            activityList[0] = null;
        if (activityList_ii != null) {
            activityList_ii[0] = null;
            activityList_ii[1] = null;
        }
        activityList_ii = null;
        activityList = null;

        ToastUtils.cleanToast();

        // Detaches the presenter and closes any still-open progress dialog so it isn't left on a
        // destroyed window.
        loginPresenter.detach();
        hideLoading();

        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @OnClick(R.id.img_clear_pw)
    void clearPassword() {
        // Setting empty text fires the password watcher, which hides this button again.
        passwordEditText.setText("");
    }

    @OnClick(R.id.img_clear_id)
    void clearUserId() {
        userIDEditText.setText("");
    }

    @OnClick(R.id.tv_register)
    void registerClicked() {
        // register
        if (activityList != null) {
            // The array may be null after an earlier instance's onDestroy, hence the re-creation
            // before storing this.
            activityList[0] = this;
        } else {
            activityList = new Activity[2];
            activityList[0] = this;
        }
        startActivity(AccountRegisterActivity
                .getCallingIntent(this));
    }

    @OnClick(R.id.tv_forgot_password)
    void forgotPasswordClicked() {
        startActivity(FindBackActivity.getCallingIntent(this));
    }

    @OnClick(R.id.tv_login)
    void loginClicked() {
        // Checks run in the order network, user id, password. The first failure shows its own
        // toast and stops; login runs only when all pass.
        if (!hasInternet()) {
            return;
        }
        if (!hasUserId()) {
            return;
        }

        // The pattern allows only word characters, in runs of 6–32 or 4–12. For example, abc12
        // fits the second alternative, while abc-123 fits neither, since its word runs are only
        // three long.
        if (TextUtils
                .isEmpty(passwordEditText
                        .getText().toString())) {
            ToastUtils.setToastToShow(this,
                    getString(R.string.edit_password));
            return;
        } else if (!EditTextUtils
                .matchesRegex(
                        passwordEditText
                                .getText().toString(),
                        "(\\w{6,32})|(\\w{4,12})")) {

            ToastUtils.setToastToShow(this, R.string.match_register_password);
            return;
        }

        login();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The clear button shows on gaining focus only if the field has text, and always hides on
        // losing focus; views other than the two fields are ignored.
        if (v == null)
            return;
        int pasWordId = passwordEditText.getId();
        int userIdId = userIDEditText.getId();
        int viewId = v.getId();
        if (viewId == pasWordId) {
            if (hasFocus) {
                passwordClearShow();
            } else {
                clearPasswordImageView
                        .setVisibility(View.INVISIBLE);
            }
        } else if (viewId == userIdId) {
            if (hasFocus) {
                userIdClearShow();
            } else {
                clearUserIdImageView
                        .setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.tv_hht_agreement)
    void tvXBHAgreement() {
        startActivity(XieYiWebViewActivity.getCallingIntent(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Example: a press at 10000 ms only toasts; another at 11500 ms comes 1500 ms later and
        // exits, while one at 12500 ms would toast again and restart the window.
        long currentTimeMillis = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // a second back press within two seconds leaves the app
            boolean exit = (currentTimeMillis - currentTime) < 2000;
            currentTime = currentTimeMillis;
            if (exit) {
                finish();
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // After finishing, the key is still passed on to the default handling.
                return super.onKeyDown(keyCode, event);
            } else {
                ToastUtils.setToastToShow(this, R.string.logout_app);
                return true;
            }
        }
        // Every other key goes on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void logInEnd(boolean needtoEnd,int resultCode) {
        // On success, MainActivity is started and this screen finished. Codes 2001 and 2003 share
        // the login_end message, and ToastUtils.reusltCode turns every other code into a message.
        if (needtoEnd) {
            startActivity(MainActivity.getCallingIntent(this));
            overridePendingTransition(R.anim.swipeback_stack_to_front, R.anim.swipeback_stack_to_back);
            finish();
        } else if (resultCode == 2003 || resultCode == 2001) {
            ToastUtils.setToastToShow(this, R.string.login_end);
        } else {
            ToastUtils.reusltCode(this,resultCode);
        }
    }

    @Override
    public void logInGetDataEnd(boolean needtoEnd,int resultCode) {
        if (!needtoEnd) {
            ToastUtils.reusltCode(this,resultCode);
        }
    }

    @Override
    public void showLoading() {
        // Reuses an existing dialog and skips show when it is already on screen, so repeated calls
        // show one dialog.
        if (pd == null) {
            pd = new ProgressDialog(this);
        }
        if (!pd.isShowing()) {
            pd.setMessage(getString(R.string.loading_login));
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
    }

    @Override
    public void hideLoading() {
        if (pd != null && pd.isShowing()) {
            pd.cancel();
            pd = null;
        }
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String errorMsg) {
        // The error text is only logged; the user always sees the same login_longtime_error toast.
        Log.e("showError","ErrorMsg"+errorMsg);
        ToastUtils.setToastToShow(this, R.string.login_longtime_error);
    }

    @Override
    public Context context() {
        return getApplicationContext();
    }





    @Override
    public void initData() {
        // Pre-fills the last saved user name and puts the cursor after it: a saved abc gives
        // selection 3, and an absent key gives an empty field and selection 0.
        String userName = PreferencesUtils.getString2(this, "userName", "");
        userIDEditText.setText(userName);
        userIDEditText.setSelection(userName.length());
        if (activityList == null)
            activityList = new Activity[2];
        if (activityList_ii == null)
            activityList_ii = new Activity[2];

        // The chang_ip button is disabled and removed from the layout.
        userIP_butn.setEnabled(false);
        userIP_butn.setVisibility(View.GONE);

        // Watchers are added only after the saved name is set, so pre-filling does not trigger
        // them; both clear buttons are hidden explicitly instead.
        userIDEditText.addTextChangedListener(mUTextWatcher);
        passwordEditText.addTextChangedListener(mPTextWatcher);
        clearUserIdImageView.setVisibility(View.INVISIBLE);
        clearPasswordImageView.setVisibility(View.INVISIBLE);
    }



    public void userIP(View view) {
        // Uses the text of the user-id field as the host: clears AdverFactory.api, sets
        // AdverClient.host, saves it under ServiceAddress and toasts it.
        AdverFactory.api = null;
        AdverClient.host = userIDEditText.getText().toString().trim();
        PreferencesUtils.putString(this, "ServiceAddress", AdverClient.host);
        ToastUtils.setToastToShow(this,"--onclick--" + AdverClient.host);
    }
}
