/*
 * Shows the logged-in user's profile screen: name, shop name, phone and address read from
 * preferences, plus rows for cache clearing, version update, feedback, sent items, account
 * settings and logout. onCreate injects the LogOutPresenter, reads the user id and avatar URL, and
 * registers a broadcast receiver for download progress. onCreateView binds and fills the views,
 * and onResume refreshes the cache size and the avatar, either through Glide or by asking the
 * presenter, which answers through the LogOutView callbacks. The update flow runs from click to
 * confirmation dialog to storage permission to DownloadService, while the receiver keeps the
 * upDateing flag and the APK file current. Receiver registration and presenter attachment in
 * onCreate are paired with unregistering and detaching in onDestroy.
 */
package com.renroria.classring.presentation.view.fragment.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.LogOutView;
import com.renroria.classring.presentation.internal.di.components.DaggerUserComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.presenter.me.LogOutPresenter;
import com.renroria.classring.presentation.util.APKFileUtils;
import com.renroria.classring.presentation.util.DataCleanManager;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.util.VersionUtils;
import com.renroria.classring.presentation.view.activity.LoginActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.activity.me.AboutUsActivity;
import com.renroria.classring.presentation.view.activity.me.AccountSettingActivity;
import com.renroria.classring.presentation.view.activity.me.FeedbackActivity;
import com.renroria.classring.presentation.view.activity.me.SendStatusActivity2;
import com.renroria.classring.presentation.view.dialog.SimpleDialog;
import com.renroria.classring.presentation.view.fragment.BaseFragment;
import com.renroria.classring.presentation.view.service.DownloadService;
import com.renroria.classring.presentation.view.widget.layouts.ComponentLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;
import javax.inject.Inject;

public class MeFragment extends BaseFragment implements LogOutView {

    /**
     * Log tag, used by onResume when it logs the avatar URL.
     */
    public static final String TAG = "MeFragment";

    @Bind(R.id.tv_me_user_name)
    TextView userNameTV;

    //门店名
    TextView shopNameTV;

    //店铺号码
    @Bind(R.id.tv_shop_number)
    TextView shopNumberTV;

    //店铺地址
    @Bind(R.id.tv_shop_address)
    TextView shopAddressTV;

    //清除缓存
    @Bind(R.id.tv_clear_cache)
    ComponentLayout tv_clear_cache;

    //头像
    @Bind(R.id.profile_image)
    CircleImageView headImage;

    //版本更新
    @Bind(R.id.tv_check_update)
    ComponentLayout tv_update;

    //意见反馈
    @Bind(R.id.tv_feedback)
    ComponentLayout tv_feedbeck;

    //退出登录
    @Bind(R.id.tv_log_out)
    ComponentLayout tv_log_out;

    private Handler handler = new Handler();
    /**
     * CLEAR_CACHE, LOGOUT and UPDATE_RELEASE are passed to SimpleDialog to pick its mode, and
     * ACCOUNT_SETTING is the startActivityForResult request code checked in onActivityResult.
     */
    public static final int CLEAR_CACHE = 1;
    public static final int LOGOUT = 2;
    public static final int UPDATE_RELEASE = 3;
    public static final int ACCOUNT_SETTING = 4;
    /**
     * Values of the "code" extra in the download broadcast; any other value is taken as the path
     * of the downloaded APK.
     */
    public static final String BEGIN = "begin";
    public static final String LOSE = "lose";

    @Bind(R.id.has_feedback_imag)
    ImageView has_feedback_imag;

    /**
     * Avatar URL, read from preferences in onCreate and replaced by getUserIconEnd or by a
     * "HeadPortrait" result; while it is empty, onResume asks the presenter instead of loading an
     * image.
     */
    private String icon_url;
    private boolean has_feedback;

    /**
     * The only action the download receiver is registered for.
     */
    public final static String LOAD_DOWN_ACTION = "xhb.app.updata.action";
    // 存放下载的apk文件
    private File apkFile;
    /**
     * True after a "begin" broadcast and false after "lose" or a file path; while true, tapping
     * the update row only shows the updating toast.
     */
    private boolean upDateing;

    @Bind(R.id.send_status)
    ComponentLayout my_send_status;

    /**
     * Filled by the Dagger component in onCreate, so it is null before that call.
     */
    @Inject
    LogOutPresenter logOutPresenter;

    //是否更新新版本
    private boolean new_version;
    public static final int UPDATA_APP = 1002;
    private String new_version_path;
    private String new_version_code;
    /**
     * Read once in onCreate and sent with logout and avatar requests; onActivityResult does not
     * refresh it.
     */
    private String userId;

    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private BroadcastReceiver loadDownBraodCast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_me, container, false);

        // Must run before any bound field is used; the lines below depend on every @Bind field
        // being non-null.
        ButterKnife.bind(this, rootView);
        // The shop name view has no @Bind annotation, so it is looked up by hand and
        // ButterKnife.unbind never clears it.
        shopNameTV = (TextView) rootView.findViewById(R.id.tv_shop_name);

        //隐藏灰色横线
        tv_update.setLineViewHide(true);
        tv_log_out.setLineViewHide(true);
        my_send_status.setLineViewHide(true);

        //取数据
        String userName = PreferencesUtils.getString2(getActivity(), "userName", "");
        // Missing preferences come back as "", which the setText calls below replace with
        // placeholder strings.
        String officeName = PreferencesUtils.getString2(getActivity(), "office_name", "");
        String phone = PreferencesUtils.getString2(getActivity(), "phone", "");
        String address = PreferencesUtils.getString2(getActivity(), "address", "");
        new_version = PreferencesUtils.getBoolean2(getActivity(), "has_new_version", false);
        new_version_code = PreferencesUtils.getString2(getActivity(), "new_version_code", "");
        new_version_path = PreferencesUtils.getString2(getActivity(), "new_version_download_path", "");

        if (has_feedback) {
            has_feedback_imag.setVisibility(View.VISIBLE);
        } else {
            has_feedback_imag.setVisibility(View.INVISIBLE);
        }

        String versionName = VersionUtils.getVersionName(getActivity());

        // Shows the current-version label followed by "V" and the version name, for example
        // "V1.2.0" after the label.
        tv_update.setDetail(getString(R.string.current_version_code) + "V" + versionName);

        // Both the flag and a non-empty download path are needed, the same test
        // updateReleaseClicked uses; otherwise the row shows the new_version_code text with no
        // update badge.
        if (new_version && !"".equals(new_version_path)) {
            tv_update.isShowUpdate(true);
        } else {
            tv_update.setDescription(getString(R.string.new_version_code));
            tv_update.isShowUpdate(false);
        }

        // The placeholder strings put in here are compared again in toUserDataSetting, which turns
        // them back into empty or default values before opening account settings.
        shopNameTV.setText("".equals(officeName) ? getString(R.string.user_name) : officeName);
        userNameTV.setText(userName);
        userNameTV.getPaint().setFakeBoldText(true);
        shopNumberTV.setText("".equals(phone) ? getString(R.string.no_write_tel) : phone);
        shopAddressTV.setText("".equals(address) ? getString(R.string.no_write_addr) : address);

        //获取缓存
        totalCache();
        // The cache-size description was just set by totalCache, so clearCacheClicked can decide
        // at once whether there is anything to clear.
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the user component from the application-wide component and an activity module and
        // injects this fragment; this runs before onCreateView, so the presenter is ready before
        // any view exists.
        DaggerUserComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
        // Attaching lets the presenter call resultLogOut, errerResult and getUserIconEnd on this
        // fragment.
        logOutPresenter.attachView(this);

        icon_url = PreferencesUtils.getString2(getActivity(), "icon_url", "");
        userId = PreferencesUtils.getString2(getActivity(), "userId", "");

        loadDownBraodCast = getLoadDownBraodCast();
        // Registered for the whole fragment lifetime, not just while the view exists, so download
        // state still reaches upDateing and apkFile while the view is destroyed.
        getContext().registerReceiver(loadDownBraodCast, new IntentFilter(LOAD_DOWN_ACTION));

        //创建一个file存储
        creatAPKFileExist();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the cache size and the avatar reflect changes
        // made in other screens, such as a new "HeadPortrait" URL set in onActivityResult, which
        // runs just before this.
        Log.e(TAG, "====onResume==" + icon_url);
        //获取缓存
        totalCache();

        if (!"".equals(icon_url)) {
            FragmentActivity activity = getActivity();

            // Glide is skipped for a missing or finishing activity; errors fall back to the
            // default avatar drawable, and DiskCacheStrategy.ALL keeps the image on disk for later
            // loads.
            if (activity != null && !activity.isFinishing())
                Glide.with(getActivity()).load(icon_url).error(R.drawable.ic_me_user_big).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(headImage);
        } else {
            // With no stored URL the presenter fetches one, and the answer arrives in
            // getUserIconEnd.
            logOutPresenter.loadUserIcon(userId);
        }
    }

    //创建一个file存储
    private void creatAPKFileExist() {
        // Only builds File objects for the default APK location in an "HHT" folder on external
        // storage; nothing is created on disk, and a path broadcast later replaces apkFile.
        File down_file = new File(Environment.getExternalStorageDirectory(), "HHT");
        apkFile = new File(down_file, "HHT_DSS_Helper.apk");
    }


    // 下载广播
    public BroadcastReceiver getLoadDownBraodCast() {

        // Each broadcast sets upDateing from its "code" extra: "begin" sets it true, "lose" sets
        // it false, and any other string clears it and becomes the new apkFile, for example a path
        // such as /storage/x/HHT/a.apk.
        return new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                Boolean blag = false;

                String code = intent.getStringExtra("code");

                // The extra must be present, because a switch on a null String throws
                // NullPointerException.
                switch (code) {
                    case LOSE:
                        blag = false;
                        break;
                    case BEGIN:
                        blag = true;
                        break;
                    //文件地址
                    default:
                        blag = false;
                        apkFile = new File(code);
                        break;
                }

                upDateing = blag;
            }
        };
    }

    /**
     * PermissionGen calls this once WRITE_EXTERNAL_STORAGE is granted for UPDATA_APP; it starts
     * DownloadService with the stored download path, or shows an error toast when there is no
     * network.
     */
    @PermissionSuccess(requestCode = UPDATA_APP)
    public void doSomething() {

        if (InternetUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            // 下载apk文件
            Intent downImg = new Intent(getActivity(), DownloadService.class);
            downImg.putExtra("downloadApkPath", new_version_path);
            getActivity().startService(downImg);
            Toast.makeText(getActivity(), R.string.app_updateing, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.setToastToShow(getContext(), R.string.get_data_error);
        }
    }

    /**
     * The denial path for the same request, telling the user that storage permission is needed for
     * the update.
     */
    @PermissionFail(requestCode = UPDATA_APP)
    public void doFailSomething() {

        Toast.makeText(getActivity(), getString(R.string.permission_storage_fail_updata), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without this forwarding, PermissionGen never learns the result and neither annotated
        // method would run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //版本更新
    @OnClick(R.id.tv_check_update)
    void updateReleaseClicked() {

        //检擦当前更新版本的本地路径
        if (new_version && !"".equals(new_version_path)) {

            // The checks run in order: a download already running, then a usable local APK, then
            // the dialog, so a finished download is not fetched again.
            if (upDateing) {
                ToastUtils.setToastToShow(getActivity(), getString(R.string.app_updateing));
                //检查本地是否有对应的安装包。
            } else if (checkAPkFileCanUPDate(getContext(), apkFile)) {
                // A valid newer APK on disk is not installed here; the toast only shows its
                // absolute path.
                ToastUtils.setToastToShow(getActivity(), getString(R.string.intsall_pak_path) + apkFile.getAbsolutePath());
            } else if (!upDateing && !new_version_code.equals("")) {

                // The dialog offers the update, with a title such as the update text plus "V.2.1"
                // built from new_version_code; with an empty code, nothing is shown.
                final SimpleDialog tv_newversion = new SimpleDialog(getActivity(), UPDATE_RELEASE, getString(R.string.updata_to_new) + "V." + new_version_code, "", "");
                tv_newversion.setUpdateReleaseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming only asks for storage permission; the download starts in
                        // doSomething once the result comes back through
                        // onRequestPermissionsResult.
                        PermissionGen.needPermission(MeFragment.this, UPDATA_APP, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                });

                tv_newversion.show();
            }

        } else {
            ToastUtils.setToastToShow(getActivity(), getString(R.string.new_version_code));
        }
    }

    /**
     * 检查APK安装包，是否可以升级
     */
    private boolean checkAPkFileCanUPDate(Context context, File sourceApkFile) {
        // 如果APK文件不存在，直接返回false
        if (sourceApkFile == null || !sourceApkFile.exists()) {
            // A missing or zero-length file, or one whose package info cannot be read, means there
            // is no usable local installer.
            return false;
        }
        // 如果APK文件为空，直接返回false
        if (sourceApkFile.length() <= 0) {
            return false;
        }
        PackageInfo sourcePackageInfo = APKFileUtils.getApkPackageInfo(context, sourceApkFile.getAbsolutePath());
        if (sourcePackageInfo == null) {
            return false;
        }
        // 如果获取不到applicationInfo信息，直接返回false
        ApplicationInfo sourceAppInfo = sourcePackageInfo.applicationInfo;
        String sourceApkVersion = sourcePackageInfo.versionName;
        if (sourceAppInfo == null) {
            return false;
        }

        // The APK must carry this app's package name, so a stray file at the same path is never
        // offered.
        if (!"com.renroria.classring".equals(sourceAppInfo.packageName)) {
            return false;
        }
        String getVersionName = VersionUtils.getVersionName(context);
        // VersionUtils.isNeedUpdate compares the installed version name with the APK's version
        // name and decides the result.
        return VersionUtils.isNeedUpdate(getVersionName, sourceApkVersion);
    }

    //清除缓存
    @OnClick(R.id.tv_clear_cache)
    void clearCacheClicked() {

        // The description holds the size text from totalCache; an empty one means there is nothing
        // to clear, so only a toast appears.
        if(tv_clear_cache.getDescription().equals(""))
        {
            ToastUtils.setToastToShow(getActivity(), getString(R.string.me_cache_no_clear_do));
        }
        else
        {
            final SimpleDialog cache_tv = new SimpleDialog(getActivity(), CLEAR_CACHE);

            cache_tv.setClearCacheListener(new View.OnClickListener() {

                private ProgressDialog progressDialog;

                @Override
                public void onClick(View v) {

                    // The progress dialog is shown and dismissed within this same click handler,
                    // and the finally block dismisses it even when size recalculation throws.
                    progressDialog = AccountSettingActivity.getProgressDialog(getActivity(), getString(R.string.me_cache_clearing));
                    //清除缓存
                    DataCleanManager.clearAllCache(getActivity().getApplicationContext());
                    try {
                        // The old size is read before recomputing, so the success toast reports
                        // the amount freed, for example "2.4MB", not the new total.
                        String cacheSize = tv_clear_cache.getDescription();
                        tv_clear_cache.setDescription(DataCleanManager.getTotalCacheSize(getActivity()));
                        ToastUtils.setToastToShow(getActivity(), getString(R.string.me_cache_clear_succeed) + cacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.setToastToShow(getActivity(), R.string.me_cache_clear_unsucceed);
                    } finally {
                        progressDialog.dismiss();
                    }
                }
            });

            cache_tv.show();
        }

    }

    //退出登录
    @OnClick(R.id.tv_log_out)
    void logOutClicked() {


        // The logout confirmation reuses SimpleDialog's clear-cache listener slot as its confirm
        // action, with LOGOUT choosing the dialog's mode.
        final SimpleDialog log_out_n = new SimpleDialog(getActivity(), LOGOUT);

        log_out_n.setClearCacheListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The outcome arrives in resultLogOut, or in errerResult if the request fails.
                logOutPresenter.logout(userId);
            }
        });

        log_out_n.show();
    }

    //意见反馈
    @OnClick(R.id.tv_feedback)
    void feedbackClicked() {
        startActivity(FeedbackActivity.getCallingIntent(getActivity()));
    }

    //我的发送
    @OnClick(R.id.send_status)
    void sendStatusClicked() {
        // The "ALL_PROGRESS_RECORD" argument is passed to the sent-status screen unchanged.
        Intent intent = SendStatusActivity2.getCallingIntent(getContext(), "ALL_PROGRESS_RECORD");
        getActivity().startActivity(intent);
    }

    //账号设置
    @OnClick(R.id.tv_account_setting)
    void accountSettingClicked() {

        toUserDataSetting();
    }

    //修改个人信息
    @OnClick(R.id.profile_image)
    void profileClicke() {

        toUserDataSetting();
    }

    private void toUserDataSetting() {
        FragmentActivity activity = getActivity();
        // Reverses the placeholders set in onCreateView: the shop-name placeholder becomes "", and
        // the phone and address placeholders become the text_user_data string, which
        // onActivityResult turns back into placeholders.
        String shopName = getResources().getString(R.string.user_name).equals(shopNameTV.getText().toString()) ? "" : shopNameTV.getText().toString();
        String shopNumber = getResources().getString(R.string.no_write_tel).equals(shopNumberTV.getText().toString()) ? getString(R.string.text_user_data) : shopNumberTV.getText().toString();
        String shopAddress = getResources().getString(R.string.no_write_addr).equals(shopAddressTV.getText().toString()) ? getString(R.string.text_user_data) : shopAddressTV.getText().toString();


        if (activity != null) {
            Intent callingIntent = AccountSettingActivity.getCallingIntent(activity);
            callingIntent.putExtra("Name", shopName);
            callingIntent.putExtra("Number", shopNumber);
            callingIntent.putExtra("Address", shopAddress);

            // Changes come back in onActivityResult under the ACCOUNT_SETTING request code.
            startActivityForResult(callingIntent, ACCOUNT_SETTING);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getActivity();
        // Cancelled results are ignored, and the shown values stay as they were.
        if (resultCode == activity.RESULT_OK)
            switch (requestCode) {
                case ACCOUNT_SETTING:
                    // An empty name restores the user_name placeholder, mirroring the "" that
                    // toUserDataSetting sends for it.
                    if("".equals(data.getStringExtra("Name")))
                    {
                        shopNameTV.setText(getActivity().getResources().getString(R.string.user_name));
                    }
                    else
                    {
                        shopNameTV.setText(data.getStringExtra("Name"));
                    }
                    shopNameTV.getPaint().setFakeBoldText(true);


                    // The text_user_data marker means the field was left unset, so the matching
                    // placeholder is shown again.
                    if(getString(R.string.text_user_data).equals(data.getStringExtra("Number")))
                    {
                        shopNumberTV.setText(getActivity().getResources().getString(R.string.no_write_tel));
                    }
                    else
                    {
                        shopNumberTV.setText(data.getStringExtra("Number"));
                    }

                    if(getString(R.string.text_user_data).equals(data.getStringExtra("Address")))
                    {
                        shopAddressTV.setText(getActivity().getResources().getString(R.string.no_write_addr));
                    }
                    else
                    {
                        shopAddressTV.setText(data.getStringExtra("Address"));
                    }


                    //更改头像
                    String icon_url = data.getStringExtra("HeadPortrait");
                    // A new avatar URL only updates the field, not preferences; onResume, which
                    // follows this, loads it with Glide.
                    if(icon_url != null)
                        this.icon_url = icon_url;
                    break;

                default:
                    break;
            }
    }

    //点击关于我们
    @OnClick(R.id.tv_about_us)
    void aboutUsClicked() {

        startActivity(AboutUsActivity.getCallingIntent(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; shopNameTV, which was looked up by hand, keeps its reference.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logOutPresenter.detach();
        // Must match the registerReceiver call in onCreate; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        getContext().unregisterReceiver(loadDownBraodCast);
        ToastUtils.cleanToast();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void resultLogOut(int result) {

        // Result 0 means success: the saved password and userId are wiped so the next start needs
        // a login, LoginActivity opens, and MainActivity is finished through its static reference.
        if (result == 0) {//成功
            PreferencesUtils.putString(getActivity(), "password", "");
            //清除钥匙
            PreferencesUtils.putString(getActivity(), "userId", "");
            Intent callingIntent = LoginActivity.getCallingIntent(getActivity());
            startActivity(callingIntent);
            getActivity().overridePendingTransition(R.anim.swipeback_stack_to_front, R.anim.swipeback_stack_to_back);

            MainActivity.mainActivity.finish();
        } else
            ToastUtils.reusltCode(getActivity(), result);
    }

    @Override
    public void errerResult(String str) {
        // The message passed in is ignored; every failure shows the same generic data-error toast.
        ToastUtils.setToastToShow(getActivity(), R.string.get_data_error);
    }

    @Override
    public void getUserIconEnd(String icon, int code) {
        // On code 0 a non-empty URL is saved to the field and to preferences, so later onResume
        // calls load it directly without asking the presenter; code 3003 gets its own toast, and
        // other codes go to ToastUtils.reusltCode.
        if (code == 0) {
            if (!"".equals(icon)) {
                this.icon_url = icon;

                PreferencesUtils.putString(getActivity(), "icon_url", icon);

                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing())
                    Glide.with(activity).load(icon).error(R.drawable.ic_me_user_big).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(headImage);
            }
        } else if (code == 3003) {
            ToastUtils.setToastToShow(getActivity(), R.string.load_user_icon_unsucceed);
        } else {
            ToastUtils.reusltCode(getActivity(), code);
        }
    }

    //计算缓存多大
    public void totalCache() {
        // Any failure is only logged and the cache row keeps its previous description, which
        // clearCacheClicked then uses to decide whether there is anything to clear.
        try {
            String cache = DataCleanManager.getTotalCacheSize(getActivity());
            tv_clear_cache.setDescription(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
