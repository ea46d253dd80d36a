/*
 * Hosts the app's four main screens as fragments in one container and switches among them from a
 * tab bar. onCreate injects the presenters, restores the saved tab index and removes any fragments
 * the system restored. It then simulates a tap on the tab at that index; each tab handler creates
 * its fragment on first use, shows it and hides the one in curFragment. A Timer counts seconds in
 * the static countTime and, every ten ticks, posts a sendCurrentIp call to the main thread through
 * handler. Results from the screen and message pickers are chained through onActivityResult until
 * SendMessagePresenter sends the message, and its outcome comes back through the SendMessageView
 * callbacks.
 */
package com.renroria.classring.presentation.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.news.SendMessageView;
import com.renroria.classring.presentation.internal.di.HasComponent;
import com.renroria.classring.presentation.internal.di.components.DaggerScreenComponent;
import com.renroria.classring.presentation.internal.di.components.DaggerTemplateComponent;
import com.renroria.classring.presentation.internal.di.components.TemplateComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.presenter.ReFreshScreenPresenter;
import com.renroria.classring.presentation.presenter.programs.SendMessagePresenter;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ProgressDialogFactory;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.programs.NewScreenSelectedActivity;
import com.renroria.classring.presentation.view.activity.screens.ActivityScreenName;
import com.renroria.classring.presentation.view.component.memory.IMMLeaks;
import com.renroria.classring.presentation.view.dialog.ReleaseNewsResultDialog;
import com.renroria.classring.presentation.view.fragment.circleclass.CircleClassFragment;
import com.renroria.classring.presentation.view.fragment.me.MeFragment;
import com.renroria.classring.presentation.view.fragment.news.NewsFragment;
import com.renroria.classring.presentation.view.fragment.screens.ScreenFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements SendMessageView, HasComponent<TemplateComponent> {

    /**
     * Tab indices. init uses the current one as a child index into the navigation bar, so these
     * values have to follow the order of that bar's children.
     */
    public static final int NAV_SCREEN = 0;
    public static final int NAV_PROGRAM = 1;
    public static final int NAV_NEWS = 2;
    public static final int NAV_ME = 3;

    /**
     * Seconds counted by the timer since the last IP report. It is static and guarded by a lock on
     * MainActivity.class, because the timer thread increments it while the main thread resets it.
     */
    public static long countTime = 0l;

    @Bind(R.id.tab_me)
    RadioButton tab_me;
    @Bind(R.id.red_tv)
    TextView red_tv;
    @Bind(R.id.tab_circeclass)
    RadioButton tab_circeclass;
    @Bind(R.id.tab_screen)
    RadioButton tab_screen;
    @Bind(R.id.tab_news)
    RadioButton tab_news;

    @Bind(R.id.navigation_bar)
    LinearLayout layout_nav_bar;

    /**
     * Index of the visible tab, one of the NAV_* values. It is saved in onSaveInstanceState and
     * read back in onCreate.
     */
    public int mCurSelectedTab;

    private final String CURRENT_NAV = "CURRENT_NAV";

    private ProgressDialog progressDialog;
    private ReFreshScreenPresenter reFreshScreenPresenter;

    private TemplateComponent templateComponent;
    /**
     * Once set to true it stays true for this instance, so every later tap on the Me tab writes
     * the read mark again.
     */
    private boolean isNotifEnd = false; //是否显示了新版本红点

    public static final String TAG = MainActivity.class.getName();
    /**
     * Static handle to the live activity. onCreate sets it only when it is empty, and onDestroy
     * clears it.
     */
    public static MainActivity mainActivity = null;

    private NewsFragment newsFragment;
    /**
     * Fragment currently shown in the container. Each tab handler hides it when showing another,
     * so only the selected tab's fragment stays visible.
     */
    private Fragment curFragment;
    private Fragment circleOfClassFragment;//班级圈
    public Fragment screenFragment;//一体机
    private Fragment meFragment;

    @Inject
    SendMessagePresenter sendMessagePresenter;

    /**
     * volatile because the timer thread reads it while onDestroy sets it to null on the main
     * thread.
     */
    private volatile Handler handler;
    private Timer timer;
    private TimerTask timerTask;


    /**
     * 移除所有已添加的Fragment
     */
    private void clearFragment() {
        // Removes every non-null fragment the manager holds, all in one transaction. A null list
        // skips the transaction altogether.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    Log.e(TAG, "remove fragment  = " + fragment.getClass().getSimpleName());
                    transaction.remove(fragment);
                }
            }
            // Transactions run in commit order, so these removals take effect before the tab
            // transaction that init commits next.
            transaction.commit();
        }
    }


    /**
     * 点击通知公告按钮
     *
     * @param v
     */
    @OnClick(R.id.tab_news)
    void newsClicked(View v) {
        // The tabs are unchecked by hand, so each tab handler must clear the other three itself.
        tab_screen.setChecked(false);
        tab_circeclass.setChecked(false);
        tab_me.setChecked(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCurSelectedTab = NAV_NEWS;
        // The fragment is created and added only once, tagged with its class's simple name; later
        // taps only show it.
        if (newsFragment == null) {
            newsFragment = NewsFragment.newInstance(TAG, "");
            fragmentTransaction.add(R.id.container, newsFragment, NewsFragment.class.getSimpleName());
        }
        // Tapping the tab that is already current leaves the transaction empty, so nothing is
        // shown or hidden.
        if (curFragment != newsFragment) {
            fragmentTransaction.show(newsFragment);
            if (curFragment != null) {
                fragmentTransaction.hide(curFragment);
            }
            curFragment = newsFragment;
        }
        // commitAllowingStateLoss avoids the IllegalStateException that a plain commit throws
        // after onSaveInstanceState. The cost is that this change is lost if the state was already
        // saved.
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * Shows the red dot only when isTrue and the preference says the update is not yet marked
     * read; that case also arms isNotifEnd so the next Me tap records it as read. Any other input
     * hides the dot.
     */
    public void changRadioButton(boolean isTrue) {
        if (isTrue && PreferencesUtils.isNotMarkedRead(this, TAG)) {
            red_tv.setVisibility(View.VISIBLE);
            isNotifEnd = true;
        } else {
            red_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏红点并记录为已读
     * @param flag
     */
    private void setUpDataVisility(boolean flag) {
        // Does nothing when flag is false, so the read mark is written only after changRadioButton
        // has shown the dot.
        if (flag) {
            red_tv.setVisibility(View.INVISIBLE);
            PreferencesUtils.setRedFlag(this, TAG,true);
        }
    }

    /**
     * 打开我的界面时
     * @param v
     */
    @OnClick(R.id.tab_me)
    void navMeClicked(View v) {
        // Marks the dot as read before switching tabs, so the dot is hidden even when the Me
        // fragment is already showing.
        setUpDataVisility(isNotifEnd);
        clickedMe(v);
    }

    /**
     * 打开我的后续处理
     * @param view
     */
    private void clickedMe(View view) {
        tab_screen.setChecked(false);
        tab_circeclass.setChecked(false);
        tab_news.setChecked(false);
        int id = view.getId();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCurSelectedTab = NAV_ME;
        // Same create-once, show-and-hide steps as newsClicked, with MeFragment built by its
        // constructor.
        if (meFragment == null) {
            meFragment = new MeFragment();
            fragmentTransaction.add(R.id.container, meFragment, MeFragment.class.getSimpleName());
        }
        if (curFragment != meFragment) {
            fragmentTransaction.show(meFragment);
            if (curFragment != null) {
                fragmentTransaction.hide(curFragment);
            }
            curFragment = meFragment;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 点击班级圈按钮
     *
     * @param v
     */
    @OnClick(R.id.tab_circeclass)
    void navProgramClicked(View v) {
        tab_screen.setChecked(false);
        tab_me.setChecked(false);
        tab_news.setChecked(false);

        int id = v.getId();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCurSelectedTab = NAV_PROGRAM;
        if (circleOfClassFragment == null) {
            circleOfClassFragment = CircleClassFragment.newInstance(TAG, "");
            fragmentTransaction.add(R.id.container, circleOfClassFragment, CircleClassFragment.class.getSimpleName());
        }
        if (curFragment != circleOfClassFragment) {
            fragmentTransaction.show(circleOfClassFragment);
            if (curFragment != null) {
                fragmentTransaction.hide(curFragment);
            }
            curFragment = circleOfClassFragment;
        }
        fragmentTransaction.commitAllowingStateLoss();

    }


    /**
     * 点击一体机按钮
     *
     * @param v
     */
    @OnClick(R.id.tab_screen)
    void navScreenClicked(View v) {
        tab_circeclass.setChecked(false);
        tab_me.setChecked(false);
        tab_news.setChecked(false);
        int id = v.getId();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        mCurSelectedTab = NAV_SCREEN; //当前Tab label
        if (screenFragment == null) {
            // Obtained from ScreenFragment's static getter; onRestart later casts this field back
            // to ScreenFragment.
            screenFragment = ScreenFragment.getScreenFragment();
            fragmentTransaction.add(R.id.container, screenFragment, ScreenFragment.class.getSimpleName());
        }
        if (curFragment != screenFragment) {
            fragmentTransaction.show(screenFragment);
            if (curFragment != null) {
                fragmentTransaction.hide(curFragment);
            }
            curFragment = screenFragment;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Simulates a tap on the navigation bar child at index mCurSelectedTab, which runs that tab's
     * click handler. For example, NAV_SCREEN (0) taps the first child. ButterKnife.bind must have
     * run first, since layout_nav_bar is a bound field.
     */
    protected void init() {
        layout_nav_bar.getChildAt(mCurSelectedTab).performClick();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab index so onCreate can reopen the same tab after the activity is recreated.
        outState.putInt(CURRENT_NAV, mCurSelectedTab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This ScreenComponent injection fills sendMessagePresenter. The separate
        // TemplateComponent built in initializeInjector is only kept for getComponent.
        ActivityModule activityModule = new ActivityModule(this);
        DaggerScreenComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(activityModule)
                .build().inject(this);

        // A fresh start opens the screen tab, while a recreated activity returns to the tab saved
        // under CURRENT_NAV.
        if (savedInstanceState == null) {
            mCurSelectedTab = NAV_SCREEN;
        } else {
            mCurSelectedTab = savedInstanceState.getInt(CURRENT_NAV);
        }

        setContentView(R.layout.activity_main);// 先设置了contentview,才能通过id获取资源
        initializeInjector();
        ButterKnife.bind(this);// 注解bind
        // Only the first instance is stored; a second one created while the first is still alive
        // leaves the field pointing at the first.
        if (mainActivity == null) {
            mainActivity = this;
        }
        Log.e("ondestroy", "======m oncreat=" + mCurSelectedTab);
        // The restored fragments are removed before init picks a tab. The fields here start null
        // after recreation, so without this step the tab handlers would add new copies beside the
        // old ones.
        clearFragment();
        init();

        // Calls clickedMe directly rather than navMeClicked, so restoring onto the Me tab does not
        // mark the red dot as read.
        if (mCurSelectedTab == NAV_ME) {//恢复到我的界面时需要重新设置navigationbar
            clickedMe(tab_me);
        }
        // The stored flag defaults to false, so the dot stays hidden until something sets
        // has_new_version.
        changRadioButton(PreferencesUtils.getBoolean2(this, "has_new_version", false));
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));

        // The refresh presenter is initialized with this activity and started before the timer
        // begins asking it to report the IP.
        reFreshScreenPresenter = ReFreshScreenPresenter.getInstance();
        reFreshScreenPresenter.initialize(this);
        sendMessagePresenter.setView(this);
        reFreshScreenPresenter.start();
        initTimer();
    }

    private void initTimer() {
        // The Handler is created on the main thread here, so the runnables posted to it run on
        // that thread.
        handler = new Handler();
        if (timer == null) {
            timer = new Timer();
        }
        // Runs on the Timer's own thread. It only counts under the class lock and, once the count
        // reaches 10, posts the report to the main thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                boolean due;
                synchronized (MainActivity.class) {
                    countTime ++;
                    // The first tick comes after 500 ms and then one comes each second, so the
                    // count reaches 10 at about 9.5 s and the report is posted then.
                    due = countTime >= 10;
                }
                if (due) {
                    // Copying the volatile field into a local means the null check and the post
                    // use the same value, even if onDestroy clears the field in between.
                    Handler h = handler;
                    if (h != null) {
                        h.post(new Runnable() {
                            @Override
                            public void run() {
                                // The count is reset only here, on the main thread, and only when
                                // the presenter is non-null.
                                if (reFreshScreenPresenter != null) {
                                    reFreshScreenPresenter.sendCurrentIp();
                                    synchronized (MainActivity.class) {
                                        countTime = 0l;
                                    }
                                }

                            }
                        });
                    }
                }
            }
        };
        timer.schedule(timerTask,500,1000); // 延迟0.5s后每秒计时一次

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferencesUtils.clearUpdateRedSet(getApplicationContext());
        // The task and the Timer are both cancelled and handler is cleared, so a tick that is
        // already running finds no handler and posts nothing.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler=null;
        hideProgress();
        if (screenFragment != null) {
            MainActivity.this.screenFragment = null;
        }
        sendMessagePresenter.stop();
        reFreshScreenPresenter.release();//退出当前页面要取消发送轮询
        ToastUtils.cleanToast();
        // After unbind the bound view fields are null, so nothing past this point may touch
        // tab_me, red_tv or the other tabs.
        ButterKnife.unbind(this);
        mainActivity = null;
        IMMLeaks.fixInputMethodManagerLeak(this);
    }

    long currentTime = 0l;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses less than 2000 ms apart. currentTime starts at 0, so the first
        // press only shows the exit toast and records its time. A second press 1,500 ms later
        // gives a gap under 2000, so the activity finishes with a fade.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long doubleTime = System.currentTimeMillis();
            boolean less = doubleTime - currentTime < 2000;
            currentTime = doubleTime;
            if (less) {
                finish();
                this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return super.onKeyDown(keyCode, event);
            } else {
                Toast.makeText(this, getString(R.string.logout_app), Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes the press, so the default back handling does not close the
            // activity on the first press.
            return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three requests chain together. 120 opens the screen-name page for 130, 130 opens the
        // screen picker with the news fragment's data for 110, and 110 hands the picked screens
        // and text to sendMessagePresenter. Any result other than RESULT_OK ends the chain.
        if (resultCode == RESULT_OK) {//由新界面返回时。
            if (requestCode == 110) {//发送新信息时.由选择新屏幕跳转回来
                if (data != null) {
                    Log.e(TAG, "=====data==" + data.getStringExtra("data"));
                    // A missing position extra gives type 0. Missing string or list extras come
                    // back as null and are passed on unchanged.
                    int type = data.getIntExtra("position", 0);
                    String desc = data.getStringExtra("content");
                    ArrayList<String> screenNames = data.getStringArrayListExtra("screenNames");
                    ArrayList<String> teids = data.getStringArrayListExtra("teids");
                    String userId = data.getStringExtra("userId");
                    sendMessagePresenter.send(teids, screenNames,userId,desc,type, 0);
                }
            } else if (requestCode == 120) {//message页面选择接收信息的屏幕
                if (data != null) {
                    startActivityForResult(ActivityScreenName.getCallingIntent(this, "ActivityScreenName", data), 130);
                }
            } else if (requestCode == 130) {//由屏幕名称页面返回后打开屏幕选择页面
                // Skipped when the news tab has never been opened, because the picker needs that
                // fragment's data and position.
                if (newsFragment != null)
                    startActivityForResult(NewScreenSelectedActivity.getCallingIntent(this, "NewsFragment", 11,"",
                            newsFragment.getNewsData(),newsFragment.getPosition()), 110);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only runs once the screen tab has been created in this instance; the cast relies on the
        // field still holding the fragment set in navScreenClicked.
        if (screenFragment != null) {
            Log.e("ondestroyedl", "======onRestart=");
            ((ScreenFragment) screenFragment).screenSynchronized(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //region  要实现的接口方法
    @Override
    public void showErrors() {
        ToastUtils.setToastToShow(this, getString(R.string.internet_error));
    }

    @Override
    public void showProgress() {
        // The dialog is built on first use and then reused; later calls show it again only if it
        // is not already on screen.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.showProgressDialog(MainActivity.this, getString(R.string.progress_commit));
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideProgress() {
        // Dismissing keeps the instance, so the next showProgress shows the same dialog again.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSendResult(List<String> sendSuccesses, List<String> sendFailures) {
        // SendMessagePresenter passes (failures, successes), so sendSuccesses holds the failures;
        // the dialog takes successes first, hence the swap below.
        ReleaseNewsResultDialog dialog = new ReleaseNewsResultDialog(MainActivity.this, listToStr(sendFailures), listToStr(sendSuccesses));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Joins the entries with ';' and ends with '.', so ["A", "B"] gives "A;B.". A null or empty
     * list gives an empty string.
     */
    private String listToStr(List<String> list) {
        String str = "";
        if (list != null && !list.isEmpty()) {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                str += list.get(i);
                if (i == (length - 1)) {
                    str += ".";
                } else {
                    str += ";";
                }
            }
        }
        return str;
    }
    //endregion

    private void initializeInjector() {
        // The component is kept for getComponent, through which other code obtains it via
        // HasComponent; onCreate does not use it for injection.
        this.templateComponent = DaggerTemplateComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public TemplateComponent getComponent() {
        return templateComponent;
    }

    public Context context() {
        return getApplicationContext();
    }

    @Override
    public void finish() {
        super.finish();
    }

}
