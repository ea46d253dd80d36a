/*
 * Offers a choice after a registration-success toast: scan with the camera, or skip to the main
 * screen. Scanning goes through a runtime camera permission request, and PermissionGen routes the
 * result from onRequestPermissionsResult to doSomething or doFailSomething, which opens
 * CaptureActivity or shows a toast. Skipping asks LoadBasicDataPresenter to load basic data for
 * the stored userId, and the presenter reports back through loadEnd or resultError. While alive,
 * the activity occupies slot 1 of the shared LoginActivity.activityList so that login-flow screens
 * can be finished together.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.screens.ActivityScanView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.presenter.LoadBasicDataPresenter;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import javax.inject.Inject;

// 扫描添加班环界面
public class ActivityScan extends BaseActivity implements ActivityScanView {

    private static final int CAMERA_CODE = 1004;
    private final String tag = "ActivityScan";
    @Inject
    LoadBasicDataPresenter loadBasicDataPresenter;

    /**
     * Read from preferences in onCreate; it is the empty string when no "userId" was saved, and it
     * is passed unchanged to loadBasicData.
     */
    private String userId;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ActivityScan.class);
    }

    @Override
    public Context context() {
        return this;
    }

    @PermissionFail(requestCode = CAMERA_CODE)
    public void doFailSomething() {
        Toast.makeText(this, getString(R.string.permission_canera), Toast.LENGTH_LONG)
                .show();
    }

    @PermissionSuccess(requestCode = CAMERA_CODE)
    public void doSomething() {
        startActivity(CaptureActivity.getCallingIntent(this));
    }

    // 稍后再说
    @OnClick(R.id.tv_later_say)
    void laterSayClicked() {
        // Without a network the presenter is not called, so only a toast appears and no navigation
        // happens.
        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
            loadBasicDataPresenter.loadBasicData(userId);
        } else {
            ToastUtils.setToastToShow(this, getString(R.string.get_data_error));
        }
    }

    @Override
    public void loadEnd(boolean result, int resultCode) {
        // On success this opens MainActivity and finishes the activities in slots 1 and 0 of the
        // shared list. Slot 1 holds this activity if onCreate stored it and nothing replaced it
        // since. On failure, resultCode goes to ToastUtils.reusltCode.
        if (result) {
            startActivity(MainActivity.getCallingIntent(this));
            if(LoginActivity.activityList!=null){
                if (LoginActivity.activityList[1] != null) {
                    LoginActivity.activityList[1].finish();
                }
                if (LoginActivity.activityList[0] != null) {
                    LoginActivity.activityList[0].finish();
                }
            }
        } else {
            ToastUtils.reusltCode(this, resultCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setView further down, because loadBasicDataPresenter is
        // null until inject runs.
        DaggerUserComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        setContentView(R.layout.activity_scan_register);
        ButterKnife.bind(this);
        // Registers this activity in slot 1 so loadEnd, and other code holding the list, can
        // finish it; nothing is stored when the list is null.
        if (LoginActivity.activityList != null)
            LoginActivity.activityList[1] = this;
        setupAppBar(getString(R.string.add_screen));
        ToastUtils.setToastToShow(this, R.string.register_succeed);
        loadBasicDataPresenter.setView(this);
        userId = PreferencesUtils.getString2(this, "userId", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadBasicDataPresenter.cancelRequests();
        if (LoginActivity.activityList != null) {
            if (LoginActivity.activityList[1] != null) {
                // The slot is set to null whatever activity it holds at that moment, not only when
                // it refers to this instance.
                LoginActivity.activityList[1] = null;
            }
        }
        ToastUtils.cleanToast();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        // Handing the result to PermissionGen is what makes the CAMERA_CODE-annotated handlers
        // above run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, paramArrayOfInt);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void resultError(String errorStr) {
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    @OnClick(R.id.tv_scan)
    void scanClicked() {
        // Requests only the camera permission; the outcome arrives at the methods annotated with
        // CAMERA_CODE, not here.
        PermissionGen.needPermission(this, CAMERA_CODE, new String[]{
                Manifest.permission.CAMERA
        });
    }

    @Override
    protected void setupAppBar(String title) {
        // Only colours the status bar and sets the toolbar title text; unlike ActivityScreenName,
        // it does not install the toolbar as the action bar.
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);

    }
}
