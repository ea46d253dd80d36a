/*
 * Shows and changes the settings of one remote screen, identified by the teid extra: name,
 * orientation, timed on/off, playback, firmware update, storage cleaning, shutdown, restart and
 * delete. Each action is confirmed through SimpleDialog or a picker fragment, checks the network,
 * then calls a ScreenSettingPresenter method; replies come back through the back* callbacks, which
 * update screenMsg and the rows. onCreate injects, binds and registers before asking the presenter
 * to initialise, and initBeanData then either renders screenMsg or requests it, with
 * backGetScreenMsgEnd supplying it on code 0. settingOthersEnable and changUI decide which rows
 * stay usable while an operation runs or the screen is off. ReFreshScreenPresenter pushes
 * screenData events that trigger a refetch.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.ReFreshScreenView;
import com.renroria.classring.presentation.interfaces.screens.ScreenSettingView;
import com.renroria.classring.presentation.internal.di.components.DaggerScreenComponent;
import com.renroria.classring.presentation.model.ReFreshStatusModel;
import com.renroria.classring.presentation.model.screens.ScreenMsgModel;
import com.renroria.classring.presentation.presenter.ReFreshScreenPresenter;
import com.renroria.classring.presentation.presenter.screens.ScreenSettingPresenter;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ProgressDialogFactory;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.util.VersionUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.dialog.SimpleDialog;
import com.renroria.classring.presentation.view.fragment.IndustryCategoryDialogFragment;
import com.renroria.classring.presentation.view.fragment.screens.TimePickerDialogFragment;
import com.renroria.classring.presentation.view.widget.layouts.ComponentLayout;
import com.nineoldandroids.animation.ObjectAnimator;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;

import javax.inject.Inject;

public class ScreenSettingActivity extends BaseActivity implements ReFreshScreenView, ScreenSettingView {

    private static final String ADT = "ScreenSettingActivity";
    /**
     * Request code for the name editor; onActivityResult acts only on this code with RESULT_OK.
     */
    private static final int REQUEST_CODE_MODIFY_NAME = 0;
    public static final String TAG = ADT;
    /**
     * Tags passed to SimpleDialog to choose which confirmation it shows, and to
     * settingOthersEnable to choose which extra rows follow the enable flag.
     */
    public static final int MODIFY_SCREEN_PERCENTAGE = 1001;
    public static final int UPDATE_SCREEN = 1002;
    public static final int FORMAT_SCREEN = 1003;
    public static final int SHUTDOWN_SCREEN = 1004;//关机
    public static final int RESTART_SCREEN = 1005;
    public static final int DELETE_SCREEN = 1006;
    public static final int CHANGRET_SCREEN = 1007;
    /**
     * Newest version known for the screen; null until initView or backGetScreenVersion sets it,
     * and updateScreen fetches it first while it is null.
     */
    public String crurrtVersion;
    /**
     * Orientation index: 0 when the row shows the horizontal label, 1 otherwise; set before the
     * picker opens and read by backSetScreenRet to decide the new value.
     */
    private int checkId = 0;
    private boolean isEnable = true;
    private boolean isChecked = true;
    private boolean isPlayClick = true;
    /**
     * True only while a version fetch started by tapping the update row is pending, so
     * backGetScreenVersion shows a toast or the update dialog; reset after every reply.
     */
    private boolean getVersion = false;
    private String startTime;
    private String endTime;
    /**
     * True when a work-time request came from the time picker, false when it came from the timing
     * switch; only the picker path saves times to preferences on success.
     */
    private boolean isTimeWork;
    /**
     * Last playback state the server confirmed; setScreenPlay uses it to pick the progress text
     * and the failure paths restore the switch to it.
     */
    private boolean switchIsPlay = false;
    /**
     * True while a request started by toggling the timing switch is pending, so a failure can flip
     * the switch back in setTimeEndView.
     */
    private boolean switchTime = false;
    /**
     * The open time picker; backSetScreenWorkTime reads the chosen hours and minutes from it, and
     * it is cleared on cancel or success.
     */
    private TimePickerDialogFragment fragment;
    private Timer timer;
    private ProgressDialog progressDialog;
    private SharedPreferences mPref;
    /**
     * Screen data from the presenter; null until the first code 0 reply in backGetScreenMsgEnd,
     * and most handlers read it directly.
     */
    private ScreenMsgModel screenMsg;
    @Inject
    ScreenSettingPresenter screenSettingPresenter;
    /**
     * Not injected: onCreate takes the shared instance and registers this activity under slot 2,
     * which onDestroy removes.
     */
    ReFreshScreenPresenter reFreshScreenPresenter;

    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.screen_setting_name)
    ComponentLayout mScreenName;
    @Bind(R.id.screen_setting_percentage)
    ComponentLayout mScreenPercentage;
    @Bind(R.id.screen_setting_timing_shutdown)
    ComponentLayout mScreenTiming;
    @Bind(R.id.screen_setting_play)
    ComponentLayout mScreenPlay;
    @Bind(R.id.screen_setting_update)
    ComponentLayout mScreenUpdate;
    @Bind(R.id.screen_setting_format)
    ComponentLayout mScreenFormat;
    @Bind(R.id.screen_setting_shutdown)
    ComponentLayout mScreenShutdown;
    @Bind(R.id.screen_setting_restart)
    ComponentLayout mScreenRestart;
    @Bind(R.id.screen_setting_delete)
    ComponentLayout mScreenDelete;
    @Bind(R.id.update_layout)
    RelativeLayout update_layout;
    @Bind(R.id.restart_layout)
    RelativeLayout restart_layout;
    @Bind(R.id.chang_ret_layout)
    RelativeLayout chang_ret_layout;
    @Bind(R.id.screen_ratio_layout)
    FrameLayout screen_ratio_layout;
    private String userId;
    private String teid;
    /**
     * The two orientation labels for the picker, index 0 horizontal and 1 vertical, matching
     * checkId.
     */
    private ArrayList<String> strings;
    /**
     * True while a picker-started work-time request is pending, so a switch change in that window
     * does not send a second request.
     */
    private boolean setScreenTimeIsClick;
    /**
     * Set by initView when the stored timeWork is 2, so the next timing-switch callback is ignored
     * once and just clears the flag instead of sending a request.
     */
    private boolean setOn = false;

    /**
     * Returns from the name editor: the new name from the "name" extra is shown on the row and
     * copied into screenMsg.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MODIFY_NAME && resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            mScreenName.setDescription(name);
            screenMsg.setName(name);
        }
    }

    /**
     * Applies the in-progress state of the three long operations with a fixed priority: restart
     * beats update, update beats orientation change. Only when none runs is the shutdown row's
     * flag taken from isClose. The work is posted to the UI thread so it can be called from
     * presenter callbacks. For changUI(false, false, true, false), the restart row is shown and
     * its group enabled, then the update spinner is shown and the update group disabled. Because
     * later settingOthersEnable calls override earlier ones on shared rows, the last applicable
     * call decides.
     */
    private void changUI(final boolean changRet, final boolean reStart, final boolean upData, final boolean isClose) {
        Log.e(TAG, "==restart=" + reStart + "==upData=" + upData + "==isClose=" + isClose);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (reStart) { // 在重启中
                    setVisibilityReStart(View.INVISIBLE, View.VISIBLE);
                    settingOthersEnable(RESTART_SCREEN, false);
                } else {
                    setVisibilityReStart(View.VISIBLE, View.INVISIBLE);
                    settingOthersEnable(RESTART_SCREEN, true);
                    if (upData) { // 正在升级。
                        setVisibilityUpData(View.INVISIBLE, View.VISIBLE);
                        settingOthersEnable(UPDATE_SCREEN, false);
                    } else {
                        setVisibilityUpData(View.VISIBLE, View.INVISIBLE);
                        settingOthersEnable(UPDATE_SCREEN, true);
                        if (changRet) { // 设置中
                            setVisibilityRetChang(View.INVISIBLE, View.VISIBLE);
                            settingOthersEnable(CHANGRET_SCREEN, false);
                        } else {
                            setVisibilityRetChang(View.VISIBLE, View.INVISIBLE);
                            settingOthersEnable(CHANGRET_SCREEN, true);
                            // isClose false gives true here, enabling the rows; every caller in
                            // this class passes false.
                            settingOthersEnable(SHUTDOWN_SCREEN, isClose ? false : true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Each of these three helpers swaps a row with its progress layout: the first argument is the
     * row's visibility, the second the progress layout's.
     */
    private void setVisibilityRetChang(int child, int p) {
        mScreenPercentage.setVisibility(child);
        chang_ret_layout.setVisibility(p);
    }

    private void setVisibilityUpData(int child, int p) {
        mScreenUpdate.setVisibility(child);
        update_layout.setVisibility(p);
    }

    private void setVisibilityReStart(int child, int parent) {
        mScreenRestart.setVisibility(child);
        restart_layout.setVisibility(parent);
    }

    /**
     * Shows a progress dialog and asks for the opposite playback state: a stored state of 1 sends
     * 2, any other value sends 1. The reply arrives in backSetScreenState or backPlayError.
     */
    private void closeSrceenBoFang(String desc) {
        progressDialog = ProgressDialogFactory.showProgressDialog(this, desc);
        Log.e(TAG, "==========chuang==state===" + screenMsg.getState());
        screenSettingPresenter.setScreenState(teid, userId, screenMsg.getState() == 1 ? 2 : 1);
    }

    /**
     * Status pushes from the refresh presenter are not used by this screen.
     */
    @Override
    public void progreamProgress(String s, ReFreshStatusModel reFreshStatusModel) {

    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ScreenSettingActivity.class);
    }

    /**
     * Injection has to come before setView because the presenter field is injected, and binding
     * before anything touches the rows. initData on the presenter comes last, once both presenters
     * have their view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerScreenComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
        setContentView(R.layout.activity_screen_setting);
        ButterKnife.bind(this);
        setupAppBar(getString(R.string.screen_setting));
        screenSettingPresenter.setView(this);
        reFreshScreenPresenter = ReFreshScreenPresenter.getInstance();
        reFreshScreenPresenter.setView(2, this);
        screenSettingPresenter.initData();
    }

    /**
     * Reads userId from preferences and the name and teid from the intent, and opens the
     * "TimingShutdown" preferences that backSetScreenWorkTime writes. It must run before any
     * presenter request, since those all send teid and userId.
     */
    private void initData() {
        strings = new ArrayList<>();
        strings.add(getString(R.string.screen_horizontal));
        strings.add(getString(R.string.screen_vertical));
        // Hides the divider line under these three rows.
        mScreenDelete.setLineViewHide(true);
        mScreenFormat.setLineViewHide(true);
        mScreenTiming.setLineViewHide(true);
        userId = PreferencesUtils.getString2(this, "userId", "");
        mPref = getApplication().getSharedPreferences("TimingShutdown",
                Context.MODE_PRIVATE);
        Intent intent = getIntent();
        String name = intent.getStringExtra("mScreenName");
        teid = intent.getStringExtra("teid");
        if (screenMsg != null) {
            Log.e(TAG, "==screenMsg=" + screenMsg.toString());
        }
        mScreenName.setDescription(name);
    }

    /**
     * Both a tap on the play row and a change of its switch go to setScreenPlay. The switch path
     * runs only while the switch is enabled, and setScreenPlay disables it until the reply
     * arrives, so changes in that window send nothing.
     */
    private void initListener() {
        mScreenPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScreenPlay();
            }
        });

        mScreenPlay.switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                Log.e("mscreenTimingswitchview", "=====mScreenPlay====" + on);
                if (mScreenPlay.switchView.isEnabled()) {
                    setScreenPlay();
                }
            }
        });
    }

    /**
     * Toggling the timing switch sends the current begin and end times with a flipped flag. With
     * screenMsg, a timeWork of 2 becomes 1 and anything else becomes 2. Without it, the times are
     * parsed from the row's detail text and the flag follows the switch position: on gives 2, off
     * gives 1.
     */
    private void initSwitchTimeing() {
        mScreenTiming.switchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                Log.e(TAG, "========setOn==" + setOn);
                if (!setOn) {
                    if (!setScreenTimeIsClick) {
                        // Marks this as a switch-started request: nothing is written to
                        // preferences on success, and a failure flips the switch back.
                        isTimeWork = false;
                        switchTime = true;
                        if (screenMsg != null) {
                            screenSettingPresenter.setScreenWorkTime(
                                    teid, screenMsg.getBeginTime(),
                                    screenMsg.getEndTime(),
                                    screenMsg.getTimeWork() != 2 ? 2 : 1,
                                    userId);
                        } else {
                            // Parsing needs the detail as two HH:MM times separated by other text.
                            // For "08:30A 20:15B", split(":") gives "08", "30A 20" and "15B", so
                            // the start is "08:30" and the end "20:15". Text with any other shape
                            // makes substring or the index throw.
                            String settingTime = mScreenTiming.getDetail();
                            String[] sss = settingTime.split(":");
                            String str = sss[0];
                            String settingStartTime = str
                                    .substring(str.length() - 2) + ":"
                                    + sss[1].substring(0, 2);
                            String str2 = sss[1];
                            String settingEndTime = str2.substring(str2.length() - 2)
                                    + ":" + sss[2].substring(0, 2);
                            screenSettingPresenter.setScreenWorkTime(
                                    teid, settingStartTime, settingEndTime,
                                    mScreenTiming.switchView.isOn() ? 2 : 1,
                                    userId);
                        }

                    }
                } else {
                    // Consumes the one callback caused by initView turning the switch on.
                    setOn = false;
                }
            }
        });
    }

    // 通过反射修改开关动画的时长
    private void setShSwitchViewTime(ShSwitchView switchview) {
        // Looks through ShSwitchView's declared fields for "knobMoveAnimator" and sets its
        // duration to 400 ms. It stops at the first match; if no such field exists, nothing
        // changes.
        for (Field field : ShSwitchView.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getName().equals("knobMoveAnimator")) {
                try {
                    ObjectAnimator object = (ObjectAnimator) field.get(switchview);
                    object.setDuration(400);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Renders screenMsg, which must be non-null, into the rows. The timing switch is on only when
     * timeWork is 2. A state of 0 disables the play switch and leaves switchIsPlay as it was;
     * otherwise the switch and switchIsPlay follow whether the state is 1.
     */
    private void initView() {
        screen_ratio_layout.setVisibility(View.GONE);
        boolean setTime = screenMsg.getTimeWork() == 2;
        if (setTime) {
            setOn = true;
        }
        mScreenTiming.switchView.setOn(setTime);
        mScreenTiming.setDetail(String.format(getString(R.string.screen_kaiji), screenMsg.getBeginTime())
                + "  " + String.format(getString(R.string.screen_guanji), screenMsg.getEndTime()));
        setShSwitchViewTime(mScreenTiming.switchView);

        boolean isPlay = screenMsg.getState() == 1;
        if (!isPlay) {
            mScreenPlay.setTitleColor(getResources().getColor(R.color.text_bright_light));
        }
        if (screenMsg.getState() == 0){
            mScreenPlay.switchView.setEnabled(false);
        } else {
            switchIsPlay = isPlay;
            mScreenPlay.switchView.setOn(isPlay);
        }
        setShSwitchViewTime(mScreenPlay.switchView);
        // A ret of "0" is shown as horizontal; any other value is shown as vertical.
        mScreenPercentage.setDescription(screenMsg.getRet().equals("0") ? getString(R.string.screen_horizontal) : getString(R.string.screen_vertical));
        mScreenFormat.setDescription(getString(R.string.remaining_memory) + screenMsg.getSize() + "G");

        // 屏幕升级
        mScreenUpdate.setDetail(getString(R.string.screen_version) + screenMsg.getVersion());
        // The top version is kept as crurrtVersion so updateScreen can compare without a fetch.
        // The update marker shows only when VersionUtils reports it newer than the installed
        // version.
        crurrtVersion = screenMsg.getTopVersion();
        if (!VersionUtils.hasNewVersion(screenMsg.getVersion(), crurrtVersion)) {
            mScreenUpdate.isShowUpdate(false);
            mScreenUpdate.setDescription(getString(R.string.new_version_code));
        } else {
            mScreenUpdate.isShowUpdate(true);
            mScreenUpdate.setDescription(screenMsg.getTopVersion());
        }

    }

    /**
     * Only an exact match with the horizontal label gives 0; the vertical label, an empty string
     * or anything else gives 1.
     */
    private void setCheckId(String percentage) {
        if (percentage.equals(getString(R.string.screen_horizontal))) {
            checkId = 0;
        } else {
            checkId = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * When the screen state is 0 this shows a toast instead of opening the editor. Otherwise the
     * editor gets the trimmed current name under the TAG key and the teid, and its result lands in
     * onActivityResult.
     */
    @OnClick(R.id.screen_setting_name)
    void modifyScreenName() {
        if (screenMsg.getState() == 0) {
            ToastUtils.setToastToShow(this, R.string.screen_closed);
        } else {
            Intent intent = ScreenNameModifyActivity.getCallingIntent(this);
            intent.putExtra(TAG, mScreenName.getDescription().trim());
            intent.putExtra("teid", teid);
            startActivityForResult(intent, REQUEST_CODE_MODIFY_NAME);
        }
    }

    /**
     * Blocked with a toast when the state is 0. Otherwise a picker opens with the current
     * orientation preselected, and a different choice leads to a confirmation. Confirming shows
     * the progress layout, locks the CHANGRET group and sends the flipped ret: "0" sends 1,
     * anything else 0. The result is handled in backSetScreenRet.
     */
    @OnClick(R.id.screen_setting_percentage)
    void modifyPercentage() {
        if (screenMsg.getState() == 0) {
            ToastUtils.setToastToShow(this, R.string.screen_closed);
        } else {
            final String percentage = mScreenPercentage.getDescription();
            setCheckId(percentage);
            final IndustryCategoryDialogFragment fragment = IndustryCategoryDialogFragment.newInstance(strings, checkId, getString(R.string.choose_screen_percentage));
            fragment.show(getSupportFragmentManager(), TAG);
            fragment.setOnItemClickListener(new IndustryCategoryDialogFragment.OnItemClickListener() {
                @Override
                public void OnItemClick(String msg, int position) {
                    fragment.dismiss();
                    // Choosing the label already shown only closes the picker and sends nothing.
                    if (!percentage.equals(msg)) {
                        new SimpleDialog(ScreenSettingActivity.this, MODIFY_SCREEN_PERCENTAGE)
                                .setModifyScreenPercentageListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                                            setVisibilityRetChang(View.INVISIBLE, View.VISIBLE);
                                            settingOthersEnable(CHANGRET_SCREEN, false);
                                            screenSettingPresenter.setScreenRet(teid, screenMsg.getRet().equals("0") ? 1 : 0, userId);
                                        } else {
                                            ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                                        }
                                    }
                                }).show();
                    }
                }
            });
        }
    }

    /**
     * Opens the time picker seeded from screenMsg, or from the times parsed out of the row detail
     * when screenMsg is null. isTimeWork is set first so a successful reply saves the chosen
     * times. The picker is not cancelable, so only its buttons close it.
     */
    @OnClick(R.id.screen_setting_timing_shutdown)
    void timingShutdown() {
        isTimeWork = true;
        if (screenMsg == null) {
            String settingTime = mScreenTiming.getDetail();
            String[] sss = settingTime.split(":");
            String str = sss[0];
            String settingStartTime = str.substring(str.length() - 2) + ":" + sss[1].substring(0, 2);
            String str2 = sss[1];
            String settingEndTime = str2.substring(str2.length() - 2) + ":" + sss[2].substring(0, 2);
            fragment = TimePickerDialogFragment.newInstance(settingStartTime, settingEndTime);
        } else {
            fragment = TimePickerDialogFragment.newInstance(screenMsg.getBeginTime(), screenMsg.getEndTime());
        }
        fragment.show(getSupportFragmentManager(), TAG);
        fragment.setCancelable(false);
        fragment.setOnClickListener(new TimePickerDialogFragment.OnClickListener() {
            @Override
            public void onSureClick(View v, String startHour, String startMinute, String endHour, String endMinute) {
                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                    // The window must lie within one day with the start strictly earlier. Equal
                    // times are rejected here, a later start hour below, and the same hour with a
                    // later start minute inside. For example, 08:30 to 08:15 is rejected and 08:30
                    // to 20:15 passes. The picker values are parsed as integers, so non-numeric
                    // strings would throw.
                    if (startHour.equals(endHour) && startMinute.equals(endMinute)) {
                        ToastUtils.setToastToShow(ScreenSettingActivity.this, getString(R.string.start_less_than_end));
                    } else {
                        int a_h = Integer.parseInt(startHour);
                        int a_m = Integer.parseInt(startMinute);
                        int b_h = Integer.parseInt(endHour);
                        int b_m = Integer.parseInt(endMinute);
                        if (a_h <= b_h) {
                            if (a_h == b_h) {
                                // The same hour with a start minute not above the end minute falls
                                // through and is accepted; equal minutes were already rejected
                                // above.
                                if (a_m <= b_m) {
                                } else {
                                    ToastUtils.setToastToShow(ScreenSettingActivity.this, getString(R.string.start_less_than_end));
                                    return;
                                }
                            }
                            String start = startHour + ":" + startMinute;
                            String ends = endHour + ":" + endMinute;
                            // If the chosen times equal the current ones and the switch is already
                            // on, the picker closes without a request.
                            if (screenMsg != null) {
                                if (screenMsg.getBeginTime().equals(start) && screenMsg.getEndTime().equals(ends) && mScreenTiming.switchView.isOn()) {
                                    fragment.dismiss();
                                    return;
                                }
                            } else {
                                String settingTime = mScreenTiming.getDetail();
                                String[] sss = settingTime.split(":");
                                String str = sss[0];
                                String settingStartTime = str.substring(str.length() - 2) + ":" + sss[1].substring(0, 2);
                                String str2 = sss[1];
                                String settingEndTime = str2.substring(str2.length() - 2) + ":" + sss[2].substring(0, 2);
                                if (settingStartTime.equals(start) && settingEndTime.equals(ends) && mScreenTiming.switchView.isOn()) {
                                    fragment.dismiss();
                                    return;
                                }
                            }
                            showProgressDialog(R.string.xiugai_screen_dialog);
                            // Flagging the picker request keeps the switch listener from sending
                            // its own request when success turns the switch on.
                            setScreenTimeIsClick = true;
                            // A picker request always enables timed work by sending 2.
                            screenSettingPresenter.setScreenWorkTime(teid, start, ends, 2, userId);
                        } else {
                            ToastUtils.setToastToShow(ScreenSettingActivity.this, getString(R.string.start_less_than_end));
                        }
                    }
                } else {
                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                }

            }

            @Override
            public void onCancleClick(View v) {
                fragment.dismiss();
                // Clearing the field tells backSetScreenWorkTime there is no picker left to
                // dismiss.
                fragment = null;
            }
        });
    }

    /**
     * With a known version, this either toasts that the screen is current or opens the update
     * confirmation. With none, it fetches the version with getVersion set, and
     * backGetScreenVersion then shows the toast or the dialog.
     */
    @OnClick(R.id.screen_setting_update)
    void updateScreen() {
        if (crurrtVersion != null) {
            if (!VersionUtils.hasNewVersion(screenMsg.getVersion(), crurrtVersion)) {
                ToastUtils.setToastToShow(this, R.string.new_version_code);
            } else {
                upDateDialog();
            }
        } else {
            getVersion = true;
            screenSettingPresenter.getScreenVersion(screenMsg.getTeid(), userId);
        }
    }

    /**
     * Confirming, with a network connection, shows the update progress layout, locks the UPDATE
     * group and asks the presenter to update. The layout is restored by changUI or
     * backUpdataError.
     */
    private void upDateDialog() {
        mScreenUpdate.setClickable(false);
        new SimpleDialog(this, UPDATE_SCREEN)
                .setScreenUpdateListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                            setVisibilityUpData(View.INVISIBLE, View.VISIBLE);
                            settingOthersEnable(UPDATE_SCREEN, false);
                            screenSettingPresenter.updateScreenVersion(screenMsg.getTeid(), userId);
                        } else {
                            ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                        }
                    }
                }).show();
        mScreenUpdate.setClickable(true);
    }

    /**
     * Disables the play switch until backSetScreenState or backPlayError enables it again. The
     * progress text shows the action being taken: turning on when switchIsPlay is false, turning
     * off when it is true.
     */
    private void setScreenPlay() {
        mScreenPlay.switchView.setEnabled(false);
        if (!switchIsPlay) {
            closeSrceenBoFang(getString(R.string.screen_player_kai));
        } else {
            closeSrceenBoFang(getString(R.string.screen_player_guan));
        }
    }

    /**
     * Confirming, with a network connection, shows a progress dialog and asks the presenter to
     * clean the screen; backCleanScreen then shows the new remaining size.
     */
    @OnClick(R.id.screen_setting_format)
    void formatScreen() {
        mScreenFormat.setClickable(false);
        new SimpleDialog(this, FORMAT_SCREEN)
                .setScreenFormatListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                            showProgressDialog(R.string.format_screen_dialog);
                            screenSettingPresenter.cleanScreen(teid, userId);
                        } else {
                            ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                        }
                    }
                }).show();
        mScreenFormat.setClickable(true);
    }

    /**
     * Confirming, with a network connection, asks the presenter to shut the screen down.
     * backShoutDownScreen then stores state 0 and locks the rows. Calls with a null view are
     * ignored.
     */
    @OnClick(R.id.screen_setting_shutdown)
    void shutdownScreen() {
        mScreenShutdown.setClickable(false);
        new SimpleDialog(this, SHUTDOWN_SCREEN)
                .setScreenShutdownListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) {
                            if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                                showProgressDialog(R.string.guanji_screen_dialog);
                                screenSettingPresenter.shutDownScreen(teid, userId);
                            } else {
                                ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                            }
                        }
                    }
                }).show();
        mScreenShutdown.setClickable(true);
    }


    /**
     * Confirming, with a network connection, shows the restart progress layout and locks the
     * RESTART group. backRestartScreen only shows a toast, so the layout stays until changUI or
     * backRestartError resets it.
     */
    @OnClick(R.id.screen_setting_restart)
    void restartScreen() {
        mScreenRestart.setClickable(false);
        new SimpleDialog(this, RESTART_SCREEN)
                .setScreenRestartListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                            setVisibilityReStart(View.INVISIBLE, View.VISIBLE);
                            settingOthersEnable(RESTART_SCREEN, false);
                            screenSettingPresenter.restartScreen(teid, userId);
                        } else {
                            ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                        }
                    }
                }).show();
        mScreenRestart.setClickable(true);
    }

    /**
     * Confirming, with a network connection, shows a progress dialog and asks the presenter to
     * delete the screen; on success backDeleteScreen opens MainActivity.
     */
    @OnClick(R.id.screen_setting_delete)
    void deleteScreen() {
        mScreenDelete.setClickable(false);
        new SimpleDialog(this, DELETE_SCREEN).setScreenDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InternetUtils.isNetworkAvailable(getApplicationContext())) {
                    showProgressDialog(R.string.dek_screen_dialog);
                    screenSettingPresenter.deleteScreen(teid, userId);
                } else {
                    ToastUtils.setToastToShow(ScreenSettingActivity.this, R.string.get_data_error);
                }
            }
        }).show();
        mScreenDelete.setClickable(true);
    }

    /**
     * Enables or disables rows according to b and the operation tag. Play, format and shutdown
     * always follow b, but the play row's children stay disabled while its switch is off. Delete
     * and timing follow b unless the tag is DELETE_SCREEN and no progress layout is visible; then
     * they are forced on. Each tag then adds its own rows. For example, (DELETE_SCREEN, false)
     * with nothing running disables play, format, shutdown, orientation, name, restart and update,
     * but leaves delete and timing usable, which is the layout for a state 0 screen.
     */
    private void settingOthersEnable(int tag, boolean b) {
        Log.e(TAG, "=tag=" + tag + "=b=" + b);
        Boolean switchIsOn = mScreenPlay.switchView.isOn();
        if (!switchIsOn) {
            mScreenPlay.setChildEnable(switchIsOn);
        } else {
            mScreenPlay.setChildEnable(b);
        }
        mScreenPlay.setClickable(b);
        mScreenPlay.setEnabled(b);
        mScreenPlay.switchView.setEnabled(b);
        mScreenFormat.setEnabled(b);
        mScreenFormat.setChildEnable(b);
        mScreenShutdown.setEnabled(b);
        mScreenShutdown.setChildEnable(b);
        if (DELETE_SCREEN == tag && restart_layout.getVisibility() != View.VISIBLE && update_layout.getVisibility() != View.VISIBLE
                && chang_ret_layout.getVisibility() != View.VISIBLE) {
            mScreenDelete.setEnabled(true);
            mScreenDelete.setChildEnable(true);
            mScreenTiming.setChildEnable(true);
            mScreenTiming.setClickable(true);
            mScreenTiming.setEnabled(true);
            mScreenTiming.switchView.setEnabled(true);
        } else {
            mScreenDelete.setEnabled(b);
            mScreenDelete.setChildEnable(b);
            mScreenTiming.setChildEnable(b);
            mScreenTiming.setClickable(b);
            mScreenTiming.setEnabled(b);
            mScreenTiming.switchView.setEnabled(b);
        }
        // SHUTDOWN_SCREEN and MODIFY_SCREEN_PERCENTAGE add no orientation or name rows, and
        // FORMAT_SCREEN matches no branch below.
        if (tag == SHUTDOWN_SCREEN) {
            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);
            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);
        } else if (tag == UPDATE_SCREEN) {
            mScreenPercentage.setEnabled(b);
            mScreenPercentage.setChildEnable(b);
            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);
            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);
        } else if (RESTART_SCREEN == tag) {
            mScreenPercentage.setEnabled(b);
            mScreenPercentage.setChildEnable(b);
            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);
            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);
        } else if (DELETE_SCREEN == tag) {
            mScreenPercentage.setEnabled(b);
            mScreenPercentage.setChildEnable(b);
            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);
            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);
            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);

        } else if (CHANGRET_SCREEN == tag) {
            mScreenName.setEnabled(b);
            mScreenName.setChildEnable(b);
            mScreenRestart.setEnabled(b);
            mScreenRestart.setChildEnable(b);
            mScreenUpdate.setEnabled(b);
            mScreenUpdate.setChildEnable(b);
        }
    }


    /**
     * Unbinds the views, releases the presenter and any progress dialog, and unregisters slot 2 so
     * refresh events stop reaching this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        screenSettingPresenter.release();
        dismissProgressDialog();
        reFreshScreenPresenter.removeView(2);
        reFreshScreenPresenter = null;
        ToastUtils.cleanToast();
        screenMsg = null;
    }

    /**
     * Coming back to this activity, for example from the name editor, refetches the screen data;
     * the reply takes the branch of backGetScreenMsgEnd that keeps the local playback state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (screenSettingPresenter != null) {
            screenSettingPresenter.getScreenMsg(teid, userId);
        }
    }

    /**
     * Only the most recently shown progress dialog is referenced, so only that one is dismissed.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Events for other terminals are ignored. Types 2, 5 and 6 each trigger a refetch for this
     * one; every other type is ignored.
     */
    @Override
    public void screenData(String teerminalid, int type) {
        Log.e(TAG, "===typeCode==" + type);
        if (teerminalid != null && teerminalid.equals(teid)) {
            if (type == 2) {
                screenSettingPresenter.getScreenMsg(teerminalid, userId);
            } else if (type == 5) {
                screenSettingPresenter.getScreenMsg(teerminalid, userId);
            } else if (type == 6) {
                screenSettingPresenter.getScreenMsg(teerminalid, userId);
            }
        }
    }

    /**
     * Undoes the switch flip after a failed switch-started request; picker requests leave the
     * switch as it is.
     */
    private void setTimeEndView() {
        if (switchTime) {
            mScreenTiming.switchView.setOn(!mScreenTiming.switchView.isOn());
        }
    }

    private void setMScreenTiming(boolean isPlay) {
        if (isPlay) {
            mScreenTiming.setChildEnable(true);
        } else {
            mScreenTiming.setChildEnable(false);
        }
    }

    private void showProgressDialog(int id) {
        progressDialog = ProgressDialogFactory.showProgressDialog(this, getString(id));
    }

    /**
     * initData has to run first so teid and userId are set before any request. All rows except
     * delete and timing are locked until data arrives. The timing switch listener is installed on
     * both paths, while the play listeners are installed only once screenMsg exists.
     */
    @Override
    public void initBeanData() {
        initData();
        Log.e(TAG, "=isnull=" + (screenMsg == null));
        settingOthersEnable(DELETE_SCREEN, false);
        if (screenMsg == null) {
            screenSettingPresenter.getScreenMsg(teid, userId);
        } else {
            initView();
            initListener();
        }
        initSwitchTimeing();
    }

    /**
     * Codes 3003 and 3007 apply the locked layout, while 3005, 3006 and 3008 show the orientation,
     * restart and update progress through changUI. Code 0 adopts the model, and 6001 shows the
     * code's toast; any other code is ignored.
     */
    @Override
    public void backGetScreenMsgEnd(ScreenMsgModel screenMsgModel, int code) {
        Log.e(TAG, "=dataScreenMsg=code=" + code);
        switch (code) {
            case 3003:
                settingOthersEnable(DELETE_SCREEN, false);
                break;
            case 3005:
                changUI(true, false, false, false);
                break;
            case 3006:
                changUI(false, true, false, false);
                break;
            case 3007:
                settingOthersEnable(DELETE_SCREEN, false);
                break;
            case 3008:
                changUI(false, false, true, false);
                break;
            default:
                if (code == 0) {
                    mScreenName.setDescription(screenMsgModel.getName());
                    // The first reply builds the view; later replies replace screenMsg without
                    // re-rendering.
                    if (screenMsg == null) {
                        screenMsg = screenMsgModel;
                        initView();
                        initListener();
                    } else {
                        screenMsg = screenMsgModel;
                        // On a refresh, the local switchIsPlay overrides the server's state unless
                        // that state is 0. If the server says 1 and switchIsPlay is false, the
                        // state becomes 2.
                        if (screenMsg.getState() != 0) {
                            screenMsg.setState(switchIsPlay ? 1 : 2);
                        }
                    }
                    // A state of 0 applies the locked layout; any other state clears every
                    // progress layout through changUI.
                    if (screenMsg.getState() == 0) {
                        settingOthersEnable(DELETE_SCREEN, false);
                    } else {
                        changUI(false, false, false, false);
                    }
                } else if (code == 6001) {
                    ToastUtils.reusltCode(this, code);
                }
                break;
        }
    }

    /**
     * On code 0 the version is stored and the update row is refreshed; the toast or dialog appears
     * only for a fetch started from updateScreen. getVersion is cleared after every reply, success
     * or not.
     */
    @Override
    public void backGetScreenVersion(String version, int code) {
        if (code == 0) {
            crurrtVersion = version;
            if (!VersionUtils.hasNewVersion(screenMsg.getVersion(), crurrtVersion)) {
                mScreenUpdate.isShowUpdate(false);
                mScreenUpdate.setDescription(getString(R.string.new_version_code));
                if (getVersion) {
                    ToastUtils.setToastToShow(this, R.string.new_version_code);
                    mScreenUpdate.setDetail(getString(R.string.screen_version) + version);
                }
            } else {
                mScreenUpdate.isShowUpdate(true);
                mScreenUpdate.setDescription(version);
                if (getVersion) {
                    upDateDialog();
                }
            }
        } else {
            ToastUtils.reusltCode(this, code);
        }
        getVersion = false;
    }

    /**
     * On success the installed version becomes crurrtVersion and the marker is hidden. Code 3003
     * gets its own failure toast; other codes use the shared code toast.
     */
    @Override
    public void backUpdataScreenVersion(int code) {
        if (code == 0) {
            ToastUtils.setToastToShow(this, mScreenName.getDescription() + getString(R.string.screen_update_setting_ui));
            screenMsg.setVersion(crurrtVersion);
            mScreenUpdate.setDescription(getString(R.string.new_version_code));
            mScreenUpdate.isShowUpdate(false);
            mScreenUpdate.setDetail(getString(R.string.screen_version) + screenMsg.getTopVersion());
        } else if (code == 3003) {
            ToastUtils.setToastToShow(this, mScreenName.getDescription() + getString(R.string.screen_update_unsucceed));
        } else {
            ToastUtils.reusltCode(this, code);
        }
    }

    @Override
    public void backSetScreenName(int code) {
    }

    /**
     * The new orientation is the opposite of the one checkId recorded before the picker opened. A
     * checkId of 0 (horizontal) becomes vertical with ret "1", and anything else becomes
     * horizontal with "0".
     */
    @Override
    public void backSetScreenRet(int code) {
        if (code == 0) {
            if (checkId == 0) {
                mScreenPercentage.setDescription(getString(R.string.screen_vertical));
                screenMsg.setRet("1");
            } else {
                mScreenPercentage.setDescription(getString(R.string.screen_horizontal));
                screenMsg.setRet("0");
            }
            ToastUtils.setToastToShow(this, getString(R.string.xiugai_succeed));
        } else {
            ToastUtils.reusltCode(this, code);
        }
    }

    /**
     * On success, a cureStatu of 1 means playing and anything else means stopped, stored as state
     * 1 or 2. On failure the switch returns to the last confirmed switchIsPlay. Either way the
     * switch is enabled again, ending the lock set in setScreenPlay.
     */
    @Override
    public void backSetScreenState(int cureStatu, int code) {
        Log.e(TAG, "======state====" + cureStatu + "==code=" + code);
        dismissProgressDialog();
        if (code == 0) {
            switchIsPlay = cureStatu == 1;
            screenMsg.setState(switchIsPlay ? 1 : 2);
            if (switchIsPlay) {
                mScreenPlay.setChildEnable(true);
                mScreenPlay.switchView.setOn(true);
                ToastUtils.setToastToShow(this, getString(R.string.screen_play_kai));
            } else {
                mScreenPlay.setChildEnable(false);
                mScreenPlay.switchView.setOn(false);
                ToastUtils.setToastToShow(this, getString(R.string.screen_play_guan));
            }
        } else {// 开关机失败
            if (switchIsPlay) {
                mScreenPlay.switchView.setOn(true);
                mScreenPlay.setChildEnable(true);
            } else {
                mScreenPlay.switchView.setOn(false);
                mScreenPlay.setChildEnable(false);
            }
            ToastUtils.reusltCode(this, code);
        }
        mScreenPlay.switchView.setEnabled(true);
    }

    /**
     * On success the new times and flag are copied into screenMsg. A picker request also saves the
     * four picker fields to preferences, turns the switch on and rewrites the detail in the
     * start/end text format that the parsing code reads back. The picker path reads fragment, so
     * the picker must still be open. Both pending flags are cleared however the request ends.
     */
    @Override
    public void backSetScreenWorkTime(int code, String st, String et, int worke) {
        Log.e("ScreenSettingPresenter", "==" + et + "====timeWork===" + worke);
        dismissProgressDialog();
        if (code == 0) {
            if (screenMsg != null) {
                screenMsg.setBeginTime(st);
                screenMsg.setEndTime(et);
                screenMsg.setTimeWork(worke); // 刷新本地
            }
            if (isTimeWork) {
                SharedPreferences.Editor editor = mPref.edit();
                String startHour = fragment.getStartHour();
                String startMinute = fragment.getStartMinute();
                String endHour = fragment.getEndHour();
                String endMinute = fragment.getEndMinute();
                editor.putString("start_time_hour", startHour);
                editor.putString("start_time_minute", startMinute);
                editor.putString("end_time_hour", endHour);
                editor.putString("end_time_minute", endMinute);
                editor.apply();
                mScreenTiming.switchView.setOn(true);
                mScreenTiming.setDetail(startHour + ":" + startMinute + getString(R.string.shut_up)
                        + " " + endHour + ":" + endMinute + getString(R.string.shut_down));
            }
            Log.e(TAG, "=timeWork====" + worke);
            if (screenMsg != null) {
                // A state 0 screen gets a different success message from a running one, and so
                // does a null screenMsg.
                if (screenMsg.getState() == 0) {
                    ToastUtils.setToastToShow(this, R.string.timework_xiugai_succeed_0);
                } else {
                    ToastUtils.setToastToShow(this, R.string.timework_xiugai_succeed);
                }
            } else {
                ToastUtils.setToastToShow(this, R.string.timework_xiugai_succeed_0);
            }
            if (fragment != null) {
                fragment.dismiss();
                fragment = null;
            }
        } else {// 失败
            setTimeEndView();
            ToastUtils.reusltCode(this, code);
        }
        switchTime = false;
        setScreenTimeIsClick = false;
    }

    @Override
    public void backRestartScreen(int code) {
        if (code == 0) {
            ToastUtils.setToastToShow(this, R.string.screen_restart_succeed);
        } else {
            ToastUtils.reusltCode(this, code);
        }
    }

    /**
     * A successful shutdown stores state 0, which blocks the name and orientation editors, and
     * locks everything except delete and timing.
     */
    @Override
    public void backShoutDownScreen(int code) {
        dismissProgressDialog();
        if (code == 0) {
            screenMsg.setState(0);
            ToastUtils.setToastToShow(this, getString(R.string.screen_shutdown_succeed));
            settingOthersEnable(DELETE_SCREEN, false);
        } else {
            ToastUtils.reusltCode(this, code);
        }
    }

    /**
     * On success this opens MainActivity and shows the deleted screen's name in a toast.
     */
    @Override
    public void backDeleteScreen(int code) {
        dismissProgressDialog();
        if (code == 0) {
            startActivity(MainActivity.getCallingIntent(this));
            Toast.makeText(
                    ScreenSettingActivity.this,
                    mScreenName.getDescription()
                            + getString(R.string.screen_delete_succeed), Toast.LENGTH_SHORT).show();
        } else {
            ToastUtils.reusltCode(this, code);
        }
    }

    @Override
    public void backCleanScreen(final String size, int code) {
        dismissProgressDialog();
        if (code == 0) {
            screenMsg.setSize(size);
            mScreenFormat.setDescription(getString(R.string.remaining_memory) + screenMsg.getSize() + "G");
            ToastUtils.setToastToShow(this, getString(R.string.screen_format_succeed));
        } else {
            ToastUtils.reusltCode(this, code);
        }
    }

    /**
     * Generic failure path: closes the progress dialog and shows a fixed error toast; the play and
     * time error paths build on it.
     */
    @Override
    public void backError(String msg) {
        dismissProgressDialog();
        ToastUtils.setToastToShow(this, R.string.screen_setting_error);
    }

    /**
     * Restores the restart row and unlocks the RESTART group after a failed restart request.
     */
    @Override
    public void backRestartError(String msg) {
        setVisibilityReStart(View.VISIBLE, View.INVISIBLE);
        settingOthersEnable(RESTART_SCREEN, true);
        ToastUtils.setToastToShow(this, getString(R.string.get_data_error));
    }

    /**
     * Undoes the play attempt in the same way as the failure branch of backSetScreenState.
     */
    @Override
    public void backPlayError(String msg) {
        backError(msg);
        if (switchIsPlay) {
            mScreenPlay.setChildEnable(true);
            mScreenPlay.switchView.setOn(true);
        } else {
            mScreenPlay.setChildEnable(false);
            mScreenPlay.switchView.setOn(false);
        }
        mScreenPlay.switchView.setEnabled(true);
    }

    /**
     * Restores the update row and unlocks the UPDATE group after a failed update request.
     */
    @Override
    public void backUpdataError(String msg) {
        setVisibilityUpData(View.VISIBLE, View.INVISIBLE);
        settingOthersEnable(UPDATE_SCREEN, true);
        ToastUtils.setToastToShow(this, R.string.get_data_error);
    }

    /**
     * Undoes a failed work-time request in the same way as the failure branch of
     * backSetScreenWorkTime.
     */
    @Override
    public void backTimeError(String msg) {
        backError(msg);
        setTimeEndView();
        switchTime = false;
        setScreenTimeIsClick = false;
    }

    /**
     * Returns the current name to the caller under "screenName" before finishing, so the list can
     * show a name changed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = getIntent();
            intent.putExtra("screenName", mScreenName.getDescription());
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key sets the same result and then lets the default handling close the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = getIntent();
            intent.putExtra("screenName", mScreenName.getDescription());
            setResult(RESULT_OK, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

}
