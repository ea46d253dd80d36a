/*
 * Lets the user name a new screen for the device given by teid and submit it through
 * AddNewScreenPresenter. onCreate injects the presenter, binds views, reads teid, des, type and a
 * caller tag from the intent, loads userId, and prepares the name field, whose hint is a default
 * name built from the current time. nextClicked validates the name, checks for duplicates, shows a
 * progress dialog and sends the request; the presenter answers through newLoadEnd or
 * newResultError, and both close the dialog. On success the login-flow activities are finished,
 * and the flow either returns RESULT_OK to the caller or opens MainActivity.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.screens.NewScreenView;
import com.renroria.classring.presentation.internal.di.components.DaggerScreenComponent;
import com.renroria.classring.presentation.presenter.screens.AddNewScreenPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * 创建主画面名字设置界面
 */
public class ActivityScreenName extends BaseActivity implements NewScreenView {

    public final static String TAG = "ActivityScreenName";
    @Inject
    AddNewScreenPresenter addNewScreenPresenter;
    @Bind(R.id.toolbar_done)
    TextView nextTextView;
    private EditText edit_screen_name;
    /**
     * The name to submit: the typed text, or the hint (the time-based default) when the field is
     * empty. It is set in initView and kept current by the TextWatcher.
     */
    private String screenName;
    private ImageView img_clear;
    private String teid;
    private String des;
    private String type;
    /**
     * Stays empty unless the launching intent carried the "ActivityScreenName" extra. toActivity
     * compares it with that same literal to choose between returning a result and opening
     * MainActivity.
     */
    private String sendProgramTag = "";

    private String userId;

    /**
     * Finishes slots 1 and 0 of the shared list, skipping null slots and doing nothing if the list
     * itself is null; newLoadEnd finishes this activity separately.
     */
    private void finishActivity() {
        if (LoginActivity.activityList != null) {
            if (LoginActivity.activityList[1] != null) {
                LoginActivity.activityList[1].finish();
            }
            if (LoginActivity.activityList[0] != null) {
                LoginActivity.activityList[0].finish();
            }
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActivityScreenName.class);
    }

    /**
     * Reuses the given intent, so extras already on it stay; getIntentData later reads teid, des
     * and type from them. Passing "ActivityScreenName" as progress makes a successful creation end
     * with setResult(RESULT_OK) instead of starting MainActivity.
     */
    public static Intent getCallingIntent(Context context, String progress, Intent intent) {
        intent.setClass(context, ActivityScreenName.class);
        intent.putExtra("ActivityScreenName", progress);
        return intent;
    }

    private void getIntentData() {
        Intent data = getIntent();
        // A missing extra becomes "" here, so the equals call in toActivity cannot hit null.
        sendProgramTag = data.getStringExtra("ActivityScreenName") == null ? "" : data.getStringExtra("ActivityScreenName");
        // teid, des and type are null when absent and are passed on as they are to hasScreenName
        // and addScreen.
        teid = data.getStringExtra("teid");
        des = data.getStringExtra("des");
        type = data.getStringExtra("type");
        Log.e(TAG, teid + ";" + des + ";" + type);
    }

    private ProgressDialog progressDialog;

    /**
     * Creates a new dialog on each call and stores it in the single field that newLoadEnd,
     * newResultError and onDestroy dismiss. Touching outside does not close it, but cancelable
     * keeps its default, so the back key can.
     */
    private void getProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.add_screen_dialog));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    // 隐藏软盘
    private void hideSoftInput() {
        // Uses the window token of the focused view; when nothing has focus, no request goes to
        // the input method service.
        View view = getCurrentFocus();
        IBinder imm = null;
        if (view != null) {
            imm = view.getWindowToken();
        }
        if (imm != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(imm, 0);
        }
    }

    // 获取时间 拼接成主画面名字
    private String initScreenName() {
        String name = "";
        String phoneName = getString(R.string.screen_name);
        // Formatting uses the device's default time zone and locale, with hours and minutes
        // zero-padded; for example, 9:05 in the morning ends the name with 0905.
        Date date = new Date(System.currentTimeMillis());
        // Twelve digits are appended to the screen_name string: four for year, two month, two day,
        // two hour on the 24-hour clock ("HH"), two minute.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        name = simpleDateFormat.format(date);
        phoneName += name;
        return phoneName;
    }

    // 初始化View
    private void initView() {
        edit_screen_name = (EditText) findViewById(R.id.edit_screen_name);
        img_clear = (ImageView) findViewById(R.id.img_clear);
        // The clear button starts hidden and disabled because the field starts empty and only the
        // hint shows the default name.
        img_clear.setEnabled(false);
        img_clear.setVisibility(View.INVISIBLE);
        // The default goes into the hint only, so screenName already holds a name to submit even
        // if the user never types.
        screenName = initScreenName();
        edit_screen_name.setHint(screenName);
        // 编辑名称设置edit输入名称
        edit_screen_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                screenName = edit_screen_name.getText().toString();
                // 如果名字长度 > 0，那么显示 Clear 按钮
                if (screenName.length() > 0) {
                    img_clear.setEnabled(true);
                    img_clear.setVisibility(View.VISIBLE);
                } else {
                    // Falling back to the hint means clearing the field restores the time-based
                    // default, so screenName is never empty after this watcher runs.
                    screenName = edit_screen_name.getHint().toString();
                    img_clear.setEnabled(false);
                    img_clear.setVisibility(View.INVISIBLE);
                }
            }
        });
        img_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the button and reverts
                // screenName to the hint.
                edit_screen_name.setText("");
            }
        });
    }

    // 切换屏幕时布局过渡
    private void smoothSwitchScreen() {
        // Pads the content view by the status bar height at the top and the navigation bar height
        // at the bottom, then uses the layout flags to let the window extend under both bars.
        ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
        mContentView.setBackgroundColor(Color.parseColor("#000000"));
        //获取status_bar_height资源的ID
        int swID = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight1 = getResources().getDimensionPixelSize(swID);
        int navigationBarHeight = StatusUtils.getNavigationBarHeight(ActivityScreenName.this);
        mContentView.setPadding(0, statusBarHeight1, 0, navigationBarHeight);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    // 启动下一个页面
    private void toActivity() {
        // The literal must match what the intent-building overload stores under the same key; any
        // other tag, including the default "", opens MainActivity.
        if (sendProgramTag.equals("ActivityScreenName")) {
            setResult(RESULT_OK);
        } else {
            startActivity(MainActivity.getCallingIntent(this));
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void newLoadEnd(boolean result, int resultCode) {
        // The dialog is dismissed before branching, so it closes on both outcomes; the null check
        // covers an answer arriving before any dialog was made.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (result) {
            // setResult inside toActivity must run before finish so the caller receives RESULT_OK;
            // the earlier login-flow activities are finished first.
            finishActivity();
            toActivity();
            ToastUtils.setToastToShow(this, R.string.screen_chuangjian_succeed);
            finish();
        } else {// 失败 toast 提示
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    public void newResultError(String errorStr) {
        Log.e(TAG, "===newResultError====" + errorStr);
        if (progressDialog != null)
            progressDialog.dismiss();
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    public void newScreenRetEnd(int opt) {

    }

    public void newScreenWorkTimeDialogEnd(int returnCode, String error, String updatetime) {

    }

    public void newScreenWorkTimeEnd(int returnCode) {

    }

    public void newScreenWorkTimeError(String errorError) {

    }

    @OnClick(R.id.toolbar_done)
    void nextClicked() {
        // The checks run in order (network, name pattern, duplicate name), and any failure shows a
        // toast and sends nothing.
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return;
        }
        // The pattern allows 1 to 20 characters, each a letter, a digit, one of ( ) - _ * ., or a
        // character from U+4E00 to U+9FA5. The default name uses 12 of the 20 for its time digits,
        // leaving 8 for the screen_name text.
        if (!EditTextUtils.matchesRegex(screenName, "([\\(\\)\\-\\_\\*\\.]|[\\u4e00-\\u9fa5]|[a-zA-Z0-9]){1,20}")) {
            ToastUtils.setToastToShow(this, R.string.add_screen_name);
            return;
        }
        if (screenName.length() > 0) {
            // 要判断本页面所有主画面昵称与该昵称是否一致
            hideSoftInput();
            // A name that ScreenFragment already reports for this teid is refused with a toast,
            // and no dialog or request follows.
            if (!ScreenFragment.hasScreenName(screenName, teid)) {
                // The dialog is shown before the request so it is already up when the presenter
                // answers.
                getProgressDialog();
                addNewScreenPresenter.addScreen(teid, des, type, screenName, userId);
            } else {// 主画面设备名称有冲突 不生成画面
                ToastUtils.setToastToShow(this, R.string.has_this_screen_name);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection precedes setView, and ButterKnife.bind must precede setText, since
        // nextTextView is null until bound.
        DaggerScreenComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        setContentView(R.layout.activity_screen_name);
        ButterKnife.bind(this);
        // On API 23 and above the status bar colour comes from a parsed colour string, otherwise
        // from a colour resource; setupAppBar then calls setStatusBarColor again with the resource
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor(this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(this, R.color.theme_color_half);
        }

        addNewScreenPresenter.setView(this);
        nextTextView.setText(getString(R.string.done));
        setupAppBar(getString(R.string.create_screen_name));
        getIntentData();
        userId = PreferencesUtils.getString2(this, "userId", "");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "========onDestroy===");
        // Teardown order: presenter subscriptions first, then the dialog so it does not outlive
        // the window, then toasts, the view bindings (nextTextView becomes null) and the
        // input-method leak helper.
        if (addNewScreenPresenter != null)
            addNewScreenPresenter.unsubscribeAll();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.cleanToast();
        ButterKnife.unbind(this);
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's navigation icon reports android.R.id.home once setupAppBar has installed
        // the toolbar as the action bar; the keyboard is hidden before finishing.
        if (id == android.R.id.home) {
            hideSoftInput();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupAppBar(String title) {
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back);
        // mutate() gives this toolbar its own drawable state, so changes to it do not reach other
        // users of the same resource.
        toolbar.setNavigationIcon(drawable.mutate());
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is turned off because the title is shown in the toolbar_title
            // text view instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public void showProgressDialog() {

    }

}
