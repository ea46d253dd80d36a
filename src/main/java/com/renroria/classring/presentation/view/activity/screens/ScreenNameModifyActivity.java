/*
 * Lets the user rename a screen. The current name arrives in the launching intent, and doModify
 * validates the edited text and checks it with ScreenFragment. It then asks ScreenSettingPresenter
 * to save the name under the teid and the stored user id. The presenter answers through
 * ScreenSettingView, but only backSetScreenName and backError act here. On success the new name
 * goes back to the caller as an OK result on the intent that launched the activity.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.screens.ScreenSettingView;
import com.renroria.classring.presentation.internal.di.components.DaggerScreenComponent;
import com.renroria.classring.presentation.model.screens.ScreenMsgModel;
import com.renroria.classring.presentation.presenter.screens.ScreenSettingPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ProgressDialogFactory;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;
import com.renroria.classring.presentation.view.widget.views.ClearEditText;

import javax.inject.Inject;

public class ScreenNameModifyActivity extends BaseActivity implements ScreenSettingView {

    /**
     * Result extra key that carries the new name back to the caller.
     */
    public static final String MODIFY_NAME = "name";
    public static final int QUIT_MODIFY = 111111;
    private static final String TAG = "ScreenNameModifyActivity";
    @Inject
    ScreenSettingPresenter screenSettingPresenter;
    @Bind(R.id.toolbar_done)
    TextView mDoModify;
    @Bind(R.id.modify_screen_name)
    ClearEditText mScreenName;
    /**
     * Set by doModify and read in backSetScreenName, so it holds the name that was submitted.
     */
    private String newName;
    /**
     * A new dialog is created for each submission in doModify; backSetScreenName, backError and
     * onDestroy dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * From the "teid" extra; used both for the duplicate check and for the rename request.
     */
    private String teid;
    /**
     * Read from preferences in onCreate, with an empty fallback.
     */
    private String userId;
    /**
     * The launching intent, reused as the result intent, so the caller's own extras come back with
     * the new name.
     */
    private Intent intent = null;

    /**
     * 启动页面的用户传进相关的数据使用。
     */
    public static Intent getCallingIntent(Context context) {
        // Carries no extras; callers must add the old name under "ScreenSettingActivity" and the
        // "teid" extra, which onCreate reads.
        return new Intent(context, ScreenNameModifyActivity.class);
    }

    /**
     * Acts only when a focused view with a window token exists and does nothing otherwise.
     */
    private void hideSoftInput() {
        View view = this.getCurrentFocus();//得到当前获得焦点的View
        IBinder ib = null;
        if (view != null) {
            ib = view.getWindowToken();//取得当前窗口的Token
        }
        if (ib != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);//获取一个InputMethodManager
            imm.hideSoftInputFromWindow(ib, 0);//隐藏当前的虚拟键盘
        }
    }

    /**
     * No-op: this screen only sends rename requests, so this callback and the other unrelated ones
     * are ignored.
     */
    @Override
    public void backCleanScreen(String operation, int ret) {
    }

    @Override
    public void backDeleteScreen(int ret) {
    }

    @Override
    public void backError(String tag) {
        // Ends the wait and shows the same data-error message whatever the tag.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @Override
    public void backGetScreenMsgEnd(ScreenMsgModel data, int ret) {
    }

    @Override
    public void backGetScreenVersion(String Pid, int ret) {
    }

    @Override
    public void backPlayError(String tag) {
    }

    @Override
    public void backRestartError(String tag) {

    }

    @Override
    public void backRestartScreen(int ret) {
    }

    @Override
    public void backSetScreenName(int ret) {
        // The dialog was opened in doModify before the request and is dismissed before any outcome
        // is handled.
        progressDialog.dismiss();
        if (ret == 0) {
            //修改成功。
            intent.putExtra(MODIFY_NAME, newName);
            ToastUtils.setToastToShow(this, R.string.xiugai_succeed);
            // -1 equals Activity.RESULT_OK; finish returns the intent, now holding the new name
            // under MODIFY_NAME, to the caller.
            setResult(-1, intent);
            finish();
        } else if (ret == 3003) {
            ToastUtils.setToastToShow(this, R.string.xiugai_succeedly);
        } else {
            // ToastUtils.reusltCode turns any other code into a message, and the screen stays
            // open.
            ToastUtils.reusltCode(this, ret);
        }
    }

    @Override
    public void backSetScreenRet(int ret) {
    }

    @Override
    public void backSetScreenState(int ret, int state) {
    }

    @Override
    public void backSetScreenWorkTime(int ret, String str, String str2, int state) {
    }

    @Override
    public void backShoutDownScreen(int ret) {
    }

    @Override
    public void backTimeError(String tag) {

    }

    @Override
    public void backUpdataError(String PID) {
    }

    @Override
    public void backUpdataScreenVersion(int ret) {

    }

    @OnClick(R.id.toolbar_done)
    void doModify() {
        // Trimmed first, so leading and trailing spaces never reach the checks.
        newName = mScreenName.getText().toString().trim();
        LogUtils.debug(TAG, "======newName==" + newName);
        if (!TextUtils.isEmpty(newName) &&
                EditTextUtils.matchesRegex(newName, "([\\(\\)\\-\\_\\*\\.]|[\\u4e00-\\u9fa5]|[a-zA-Z0-9]){1,20}")) {

            hideSoftInput();

            // When ScreenFragment.hasScreenName reports the name for this teid, no request is sent
            // and a duplicate message is shown.
            if (!ScreenFragment.hasScreenName(newName, teid)) {
                progressDialog = ProgressDialogFactory.showProgressDialog(ScreenNameModifyActivity.this,
                        getString(R.string.progress_commit));
                // userId may be empty if preferences hold none.
                screenSettingPresenter.setScreenName(teid, userId, newName);
            } else {
                ToastUtils.setToastToShow(this, R.string.has_this_screen_name);
            }
        } else {
            ToastUtils.setToastToShow(this, R.string.add_screen_name);
        }
    }

    @Override
    public void initBeanData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setView so the presenter exists. Views are bound later, after
        // setContentView has inflated them.
        DaggerScreenComponent.builder().
                applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        setContentView(R.layout.activity_screen_name_modify);
        screenSettingPresenter.setView(this);

        // Kept so backSetScreenName can return it as the result.
        intent = getIntent();
        String oldName = intent.getStringExtra("ScreenSettingActivity");
        teid = intent.getStringExtra("teid");

        ButterKnife.bind(this);
        userId = PreferencesUtils.getString2(this, "userId", "");

        setupAppBar(getString(R.string.screen_name_modify));
        mScreenName.setText(oldName);
        // Puts the cursor after the old name; the extra must be present, because its length is
        // read here.
        mScreenName.setSelection(oldName.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        screenSettingPresenter.release();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mScreenName != null) {
            mScreenName.onDestory();
        }
        // Unbinding nulls the bound fields, so the ClearEditText is released just before it.
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to onBackPressed, so the default key handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Toolbar home closes the keyboard before leaving.
            hideSoftInput();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The restart and update handlers below have no effect on this screen.
     */
    public void reStartEnd(int ret, String msg) {

    }

    public void reStartError(String tag, String reMsg) {

    }

    public void reStartStar() {

    }

    public void upDataEnd(int ret, String msg) {

    }

    public void upDataError(String tag, String reMsg) {

    }

    public void upDataStart() {

    }
}
