/*
 * Second registration step: it checks a shop name, an industry picked from a resource list, and an
 * optional phone and address. It then passes them, with the account number and password from the
 * launching intent, to UserRegisterPresenter.register behind a progress dialog the user cannot
 * cancel. The presenter answers through setRegister or errerRegisterResult, and both dismiss that
 * dialog. Once location permission is granted in onStart, a Baidu LocationClient fills the address
 * field from a fix and then stops. On success the credentials go to preferences, the scan screen
 * opens, and the activities in LoginActivity.activityList_ii are finished.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renroria.classring.domain.beans.DataRegister;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.UserRegisterView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.internal.di.components.UserComponent;
import com.renroria.classring.presentation.presenter.me.UserRegisterPresenter;
import com.renroria.classring.presentation.util.EditTextUtils;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScan;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import com.renroria.classring.presentation.view.fragment.IndustryCategoryDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 校区名称及所处行业界面
 * 注册的时候，用户可以填写校区名称，所处行业
 */
public class AccountShopDataActivity extends BaseActivity implements UserRegisterView {
    private static final String TAG = "AccountShopDataActivity";
    private static final int ADDR_INDEX = 1003;
    /**
     * Read from the intent; when true, initView pre-fills the phone field with registNumber.
     */
    private boolean isPhoneRegist;//是否是手机号注册的
    private LocationClient locationClient;

    /**
     * A new dialog is created for each submission in comiteProgressDialog. It is null until the
     * first submit, so every path that dismisses it checks for null.
     */
    private ProgressDialog progressDialog;
    /**
     * registNumber and passName come from the launching intent. They are sent unchanged to
     * register and saved to preferences on success.
     */
    private String registNumber;
    private String passName;

    public final static String INTENT_EXTRA_HANGYE_LIST = "com.renroria.classring.INTENT_EXTRA_HANGYE_LIST";


    private EditText edit_shop_name, edit_phone_number, edit_address;


    /**
     * Holds either the hint string or the chosen industry label; doneClicked and
     * comiteProgressDialog compare its text with the hint and with the hang_ye_list array.
     */
    public TextView text_hangye;

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, AccountShopDataActivity.class);
        return callingIntent;
    }

    /**
     * Filled by initializeInjector in onCreate and null before that, so setView must come after
     * injection.
     */
    @Inject
    UserRegisterPresenter userRegisterPresenter;

    @Override
    public void intiActivityLayout() {

    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: network, empty
     * name, name pattern, industry still showing the hint, then the address pattern, which applies
     * only when the address is not empty.
     */
    @OnClick(R.id.toolbar_done)
    void doneClicked() {
        if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.setToastToShow(this, R.string.get_data_error);
            return;
        }

        // A non-empty name must pass matchesRegex with a pattern of one to 25 characters from
        // ASCII letters, digits, the CJK ideograph range, underscore and hyphen. The address uses
        // the same character set with up to 40 characters.
        if (TextUtils.isEmpty(edit_shop_name.getText().toString())) {
            ToastUtils.setToastToShow(this, R.string.hint_enter_shop_name);
        } else if (!EditTextUtils.matchesRegex(edit_shop_name.getText().toString(), "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,25}")) {
            ToastUtils.setToastToShow(this, R.string.mstch_shop_name);
        } else if (text_hangye.getText().toString().equals(getString(R.string.hint_choose_hang_ye))){
            ToastUtils.setToastToShow(this, R.string.choose_hang_ye);
        } else if (!edit_address.getText().toString().isEmpty() && !EditTextUtils.matchesRegex(edit_address.getText().toString(), "([a-zA-Z0-9\\u4e00-\\u9fa5_-]){1,40}")) {
            ToastUtils.setToastToShow(this, R.string.match_addr2);
        } else {
            // Only a form that passes every check reaches this point.
            hideSoftInput();
            comiteProgressDialog();
        }
    }

    /**
     * 显示正在提交的对话框并提交注册信息
     */
    private void comiteProgressDialog() {
        // setCancelable(false) keeps the dialog up until the presenter calls back or onDestroy
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        String commString = getString(R.string.progress_commit);
        progressDialog.setMessage(commString);
        progressDialog.setCancelable(false);
        progressDialog.show();
        String hangye = text_hangye.getText().toString();
        // The industry id is the 1-based position of the label in hang_ye_list. The third entry
        // (index 2) gives "3"; a label not found in the array gives indexOf -1 and so "0".
        String hangyeId = String.valueOf(Arrays.asList(getResources().getStringArray(R.array.hang_ye_list)).indexOf(hangye) + 1);
        // A phone or address that equals its hint string is sent as an empty string; otherwise the
        // text is sent as typed.
        userRegisterPresenter.register(registNumber, passName, edit_shop_name.getText().toString(), hangyeId, edit_phone_number.getText().toString().equals(getString(R.string.hint_enter_tel))?"":edit_phone_number.getText().toString(), edit_address.getText().toString().equals(getString(R.string.hint_enter_shop_addr))?"":edit_address.getText().toString());
    }



    /**
     * The loading, retry and error callbacks have empty bodies; progress is shown through
     * progressDialog instead.
     */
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
        return this;
    }

    @Override
    public void setVerifcationf() {

    }

    /**
     * errorMsg is ignored, and the user always gets the same fixed failure toast.
     */
    @Override
    public void errerRegisterResult(String errorMsg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.setToastToShow(this, R.string.register_longtime_error);

    }

    @Override
    public void setVerifcationt() {

    }

    @Override
    public void setCode(int code) {

    }

    @Override
    public void getCodeError(String errorMsg) {

    }

    @Override
    public void testCodeEnd(boolean isEnd, int code) {

    }

    @Override
    public void testCodeError(String errorMsg) {

    }

    /**
     * Result 0 means success, and only then is dataRegister read for its userId. Any other code
     * goes to ToastUtils.reusltCode and the screen stays open.
     */
    @Override
    public void setRegister(int result, DataRegister dataRegister) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (result == 0) {
            PreferencesUtils.putString(this, "userName", registNumber);
            PreferencesUtils.putString(this, "password", passName);
            PreferencesUtils.putString(this, "userId", dataRegister.userId);
            // The scan screen is started before the registration activities are finished.
            startActivity(ActivityScan.getCallingIntent(this));
            setActivityFinish();
        } else {
            ToastUtils.reusltCode(this, result);
        }
    }

    /**
     * 关闭之前所有的activity
     */
    private void setActivityFinish() {
        // Finishes every non-null entry. This includes this activity when onCreate stored itself
        // at index 1.
        if (LoginActivity.activityList_ii != null) {//将之前加入到activity中的activity全部finish
            int leng = LoginActivity.activityList_ii.length;
            for (Activity activity : LoginActivity.activityList_ii) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: binding comes before injection, and injection before setView.
        // initBaseData comes before initView because initView reads isPhoneRegist, and
        // locationClient is built before initView calls setLocOption on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_data_register);
        ButterKnife.bind(this);
        initializeInjector();
        // Puts this activity in slot 1 of LoginActivity's shared array so setActivityFinish can
        // close it; onDestroy clears the slot.
        if (LoginActivity.activityList_ii != null) {
            LoginActivity.activityList_ii[1] = this;
        }
        userRegisterPresenter.setView(this);
        setupAppBar(getString(R.string.new_user_register));
        initBaseData();
        locationClient = new LocationClient(this);
        MyLocationListener myLocationListener = new MyLocationListener();
        // The listener is an inner class, so it writes straight into edit_address and can stop
        // locationClient.
        locationClient.registerLocationListener(myLocationListener);
        initView(registNumber);
    }

    /**
     * 获取传过来的值
     */
    private void initBaseData() {
        // A missing extra gives false for isPhoneRegist and null for registNumber or passName.
        Intent intent = getIntent();
        isPhoneRegist = intent.getBooleanExtra("isPhoneRegist", false);
        registNumber = intent.getStringExtra("registNumber");
        passName = intent.getStringExtra("passName");
    }

    /**
     * 初始化控件资源
     */
    private void initView(String number) {
        edit_shop_name = (EditText) findViewById(R.id.edit_shop_name);
        edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
        edit_address = (EditText) findViewById(R.id.edit_address);
        text_hangye = (TextView) findViewById(R.id.tv_hangye);
        text_hangye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseHangye();
            }
        });
        // For phone registrations, the account number also serves as the contact phone.
        if (isPhoneRegist) {
            edit_phone_number.setText(number);
        }
        //定位参数配置
        LocationClientOption locationClientOption = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationClientOption.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        locationClientOption.setScanSpan(1000);
        //可选，设置是否需要地址信息
        locationClientOption.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        locationClientOption.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        locationClientOption.setLocationNotify(true);
        //可选，设置是否需要位置描述信息
        locationClientOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要周边POI信息
        locationClientOption.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        locationClientOption.setIgnoreKillProcess(false);
        //可选，设置是否忽略缓存异常
        locationClientOption.SetIgnoreCacheException(false);
        //可选，设置是否允许模拟GPS
        locationClientOption.setEnableSimulateGps(false);
        // Only options are set here; the client is started in doSomething after permission is
        // granted. The 1000 ms scan span is cut short because MyLocationListener stops the client
        // after each result.
        locationClient.setLocOption(locationClientOption);
    }

    /**
     * 选择所处行业：单选列表，选中的行业显示在 tv_hangye
     */
    private void chooseHangye() {
        // A fresh copy of hang_ye_list. The index of the current label preselects an item, and it
        // is -1 while the label still shows the hint.
        ArrayList<String> hangyeList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hang_ye_list)));
        final IndustryCategoryDialogFragment fragment = IndustryCategoryDialogFragment.newInstance(hangyeList,
                hangyeList.indexOf(text_hangye.getText().toString()), getString(R.string.choose_hang_ye));
        fragment.setOnItemClickListener(new IndustryCategoryDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClick(String msg, int position) {
                // The chosen label is written back as text; comiteProgressDialog later maps it to
                // an id by its position.
                fragment.dismiss();
                text_hangye.setText(msg);
            }
        });
        // TAG is used as the fragment tag.
        fragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * PermissionGen calls this when ADDR_INDEX is granted; starting the client leads to the fix
     * that MyLocationListener handles.
     */
    @PermissionSuccess(requestCode = ADDR_INDEX)
    public void doSomething() {
        locationClient.start();
    }

    /**
     * On denial only a long toast is shown, and the address must be typed by hand.
     */
    @PermissionFail(requestCode = ADDR_INDEX)
    public void doFailSomething() {
        Toast.makeText(this, getString(R.string.permission_addr_index), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the results so PermissionGen can dispatch to the methods annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Network and GPS fixes both put the address string into edit_address, replacing any typed
     * text, and move the cursor to its end. An empty address or any other fix type shows its own
     * failure toast. The client is stopped after every result, whatever its type.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            int locType = location.getLocType();
            if (locType == BDLocation.TypeNetWorkLocation) {
                String locationDescribe = location.getAddrStr();
                if (!TextUtils.isEmpty(locationDescribe)) {
                    edit_address.setText(locationDescribe);
                    edit_address.setSelection(locationDescribe.length());
                } else {
                    ToastUtils.setToastToShow(AccountShopDataActivity.this, R.string.inter_unsucceed);
                }

            } else if (location.getLocType() == BDLocation.TypeGpsLocation) {
                String locationDescribe = location.getAddrStr();
                if (!TextUtils.isEmpty(locationDescribe)) {
                    edit_address.setText(locationDescribe);
                    edit_address.setSelection(locationDescribe.length());
                } else {
                    ToastUtils.setToastToShow(AccountShopDataActivity.this, R.string.gps_unsucceed);
                }
            } else {
                ToastUtils.setToastToShow(AccountShopDataActivity.this, R.string.ding_wei_unsucceed);
            }
            locationClient.stop();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        // If there is no focused view or no window token, nothing is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        IBinder iBinder = null;
        if (currentFocus != null) {
            iBinder = currentFocus.getWindowToken();
        }
        if (iBinder != null) {
            inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow hides the keyboard and finishes the activity, and the event still reaches
        // super.
        if (id == android.R.id.home) {
            hideSoftInput();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so each return to the screen asks for the permission again and,
        // on success, starts another location fix.
        PermissionGen.needPermission(this, ADDR_INDEX, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees slot 1 of the shared array so it no longer points at this destroyed activity.
        if (LoginActivity.activityList_ii != null && LoginActivity.activityList_ii[1] != null) {
            LoginActivity.activityList_ii[1] = null;
        }
        if (userRegisterPresenter != null) {
            // The presenter subscription, location client and dialog are torn down next; they may
            // still be active if the screen closes during a request.
            userRegisterPresenter.unsubscribe();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.cleanToast();
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    /**
     * 初始化依赖
     */
    private void initializeInjector() {
        // Must run before userRegisterPresenter is used; inject fills the @Inject field.
        UserComponent userComponent = DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        userComponent.inject(this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

}
