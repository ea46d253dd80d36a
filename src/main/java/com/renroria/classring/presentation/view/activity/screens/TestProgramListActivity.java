/*
 * Shows one screen's content in a ViewPager with tabs, where item 0 is the program list and any
 * other item is the news list. It also switches the top toolbar and bottom bar between normal and
 * delete-edit mode using chained slide-out and slide-in animations. Each list's fragment-side
 * helper registers through setView, and currentPage decides which helper receives done, delete and
 * edit-mode commands. A Dagger-injected presenter loads screen info for the settings red dot.
 * canLoad, driven by onResume and onPause, and isAnimationing together gate the refresh pushes
 * that arrive in screenData.
 */
package com.renroria.classring.presentation.view.activity.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.ReFreshScreenView;
import com.renroria.classring.presentation.interfaces.programs.ProgramListView;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp1;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp2;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp3;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.renroria.classring.presentation.model.ReFreshStatusModel;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenMsgModel;
import com.renroria.classring.presentation.presenter.ReFreshScreenPresenter;
import com.renroria.classring.presentation.presenter.screens.TestProgramListPresenter;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.MyAnimationUtils;
import com.renroria.classring.presentation.util.PopupWindowFactory;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.util.VersionUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.adapter.ProgramPagerAdapter;

import java.util.Collection;

import javax.inject.Inject;

public class TestProgramListActivity extends BaseActivity
        implements ReFreshScreenView, ProgramListView,TestProgramHelp1 {

    /**
     * Page keys for currentPage. Every branch compares them with equals, so currentPage must never
     * be null once onCreate has set it.
     */
    private static final String PROGRAM = "PROGRAM";
    private static final String NEWS = "NEWS";
    /**
     * Besides logging, this is also the Bundle key under which the current pager item is saved and
     * restored.
     */
    public static final String TAG = TestProgramListActivity.class.getSimpleName();
    /**
     * Shared by all instances; set from the latest selection count and reset to 0 in onDestroy.
     * errerProgramResult reads this field rather than a parameter.
     */
    private static int total = 0;
    /**
     * onActivityResult only accepts results that carry this request code.
     */
    public static final int REQUEST_CODE = 8;
    public static final int DELETE_SCREEN = 999;
    PopupWindow mPopup;
    private boolean isDel;
    /**
     * Passed to the active helper's done(). It is set by showSelecedMode and showUNAllSelectedText
     * and cleared by showAllSelectedText.
     */
    private Boolean mIsSelectedAll = false; //默认是没有全选
    /**
     * True between onResume and onPause. screenData ignores pushes while it is false.
     */
    private boolean canLoad = true;
    /**
     * Set true when breakDelUI starts and cleared when the last toolbar slide-in ends. Helpers can
     * also set it through setAnimationing. screenData skips refreshes while it is true, so lists
     * are not reloaded mid-animation.
     */
    private boolean isAnimationing = false;
    /**
     * These two helpers stay null until the pager's fragments register through setView and are
     * nulled in onDestroy, so every use is null-checked.
     */
    private TestProgramHelp2 testProgramHelp2;
    private TestProgramHelp3 testProgramHelp3;
    /**
     * Set to PROGRAM in onCreate, replaced from the saved state, and updated whenever a page
     * scroll settles.
     */
    private String currentPage;

    /**
     * Shared instance registered under key 1 in setPresenterView. onDestroy removes the same key.
     */
    ReFreshScreenPresenter reFreshScreenPresenter;
    private String userId;
    /**
     * Read from the launch intent. screenData compares it with each pushed teid, so it has to be
     * non-null by then.
     */
    private String teid;
    private String mScreenName;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.program_viewpager)
    ViewPager program_viewpager;
    @Bind(R.id.program_list_root)
    RelativeLayout root;
    @Bind(R.id.program_img_cancle)
    ImageView mImgCancel;
    // 最上层toolbar用到的控件，进到编辑模式后，该页面的上层toolbar要向上移动隐藏
    RelativeLayout program_toolbar_root;
    @Bind(R.id.program_img_back)
    ImageView mImgBack;
    @Bind(R.id.program_toolbar_title)
    TextView mTvTitle;
    @Bind(R.id.program_img_setting)
    ImageView mImgSetting;
    @Bind(R.id.program_toolbar_done)
    TextView mTvDone;
    @Bind(R.id.program_list_bottom)
    RelativeLayout mBottom; ///进入编辑模式后，该页面的底层toolbar要向下移动隐藏下来
    @Bind(R.id.program_add_layout)
    RelativeLayout program_add_layout;
    @Bind(R.id.program_add)
    TextView program_add;
    @Bind(R.id.program_delete)
    RelativeLayout mProgramDelete;
    @Bind(R.id.delete_text)
    TextView delete_text;

    @Bind(R.id.red_tv)
    TextView red_tv;

    @Inject
    TestProgramListPresenter mProgramListPresenter;

    private ScreenMsgModel screenMsgModel;
    /**
     * Becomes true once the red dot has been shown. settingScreen then hides the dot and marks it
     * read.
     */
    private boolean isNotifEnd = false;


    /**
     * No extras are added here. initData reads "name" and "teid", so callers put those on the
     * intent before starting it.
     */
    public static Intent getCallingIntent(Context context) {

        return new Intent(context, TestProgramListActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because setPresenterView and loadSrceenMsg use
        // mProgramListPresenter.
        DaggerProgramCommitComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        setContentView(R.layout.test_activity_program_list);
        // Binding must precede initData, which reads root and mTvTitle, and the adapter and
        // listener setup, which read the pager.
        ButterKnife.bind(this);
        // API 23 and above takes a parsed color string. Older versions use a color resource.
        if (Build.VERSION.SDK_INT >= 23) {

            StatusUtils.setStatusBarColor(TestProgramListActivity.this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorRes(TestProgramListActivity.this, R.color.theme_color_half);
        }

        smoothSwitchScreen();
        reFreshScreenPresenter = ReFreshScreenPresenter.getInstance();
        setPresenterView();
        initData();
        // Created after initData, because the adapter receives teid, which initData reads from the
        // intent.
        ProgramPagerAdapter programPagerAdapter =
                new ProgramPagerAdapter(getSupportFragmentManager(), this, teid, this);
        program_viewpager.setAdapter(programPagerAdapter); // 显示第一个页面
        tabLayout.setupWithViewPager(program_viewpager);
        currentPage = PROGRAM;
        program_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Edit mode is left on any page change, since done and delete act on whichever
                // page currentPage names.
                if (testProgramHelp2 != null && testProgramHelp2.getIsShowDeleteModel()
                || testProgramHelp3 != null && testProgramHelp3.getIsShowDeleteModel()) {//如果已经显示编辑模式
                    breakDelUI(); //tab换页时退出编辑模式
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING://1

                        if (testProgramHelp2 != null && testProgramHelp2.getIsShowDeleteModel()
                        || testProgramHelp3 != null && testProgramHelp3.getIsShowDeleteModel()) {//如果已经显示编辑模式
                            breakDelUI(); //tab换页时退出编辑模式
                        }
                        break;
                    case ViewPager.SCROLL_STATE_IDLE: //0 换页结束或费拖动状态

                        // currentPage is updated only when scrolling settles. Example: a swipe
                        // from item 0 to 1 passes DRAGGING, which leaves edit mode, and then IDLE,
                        // which sets NEWS and relabels the add button.
                        currentPage = program_viewpager.getCurrentItem() == 0 ? PROGRAM : NEWS;
                        setProgramAddText(); //再换页后才改变按钮文字
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING: //动画开始后
                        break;
                }
            }
        });

        // After recreation, the pager item saved under TAG is restored, and currentPage is derived
        // the same way as on scroll: 0 is PROGRAM and anything else is NEWS.
        if (savedInstanceState != null) {

            int pageSelect = savedInstanceState.getInt(TAG);

            program_viewpager.setCurrentItem(pageSelect);

            if (pageSelect == 0) {

                currentPage = PROGRAM;
            } else {
                currentPage = NEWS;
            }
        }

        // Runs after any restore so that the label and the store button match the restored page.
        setProgramAddText();

        loadSrceenMsg();
    }

    public void initData() {

        // The toolbar root has no binding, so it is looked up inside root here. The toolbar
        // animations need it non-null.
        program_toolbar_root = (RelativeLayout) root.findViewById(R.id.program_toolbar_root);

        // Falls back to an empty string when no user id is stored.
        userId = PreferencesUtils.getString2(TestProgramListActivity.this, "userId", "");

        Intent intent = getIntent();
        mScreenName = intent.getStringExtra("name");
        teid = intent.getStringExtra("teid");

        mTvTitle.setText(mScreenName);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results are only used when data is present, the request code matches and the result is
        // RESULT_OK. A null screenName leaves the title unchanged.
        if (data != null && requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            String scrreenName = data.getStringExtra("screenName");

            if (scrreenName != null) {

                mScreenName = scrreenName;
                mTvTitle.setText(scrreenName);
            }
        }
    }

    /**
     * Lets the window draw under the system bars, then pads the content view by the status bar
     * height (a system dimen looked up by name) and the navigation bar height so the layout stays
     * clear of both. The black background fills the padded strips.
     */
    private void smoothSwitchScreen () {

        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        contentView.setBackgroundColor(Color.parseColor("#000000"));
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        contentView.setPadding(0, getResources().getDimensionPixelSize(resourceId),
                0, StatusUtils.getNavigationBarHeight(this));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * On the program page, the add button gets program text and the template store button is
     * shown. On any other page, it gets news text and the store button is removed from layout with
     * GONE.
     */
    private void setProgramAddText() {

        if (currentPage.equals(PROGRAM)) {

            program_add.setText(R.string.classcircle_add);
            findViewById(R.id.program_store).setVisibility(View.VISIBLE);
        } else {

            program_add.setText(R.string.news_add);
            findViewById(R.id.program_store).setVisibility(View.GONE);
        }
    }

    /**
     * A null model is ignored. Otherwise teid, the name and the title all switch to the model's
     * values.
     */
    private void setScreenMsg(ScreenMsgModel screenMsgModel) {

        if (screenMsgModel != null) {

            this.screenMsgModel = screenMsgModel;
            teid = screenMsgModel.getTeid();
            mScreenName = screenMsgModel.getName();
            mTvTitle.setText(mScreenName);
        }
    }

    private void setSettingEnabled(boolean enabled) {

        mImgSetting.setEnabled(enabled);
    }


    @OnClick(R.id.program_add_layout)
    void addProgram() {

        // Routes the add tap by page: the program page opens the class-circle editor, and the news
        // page opens the add-news screen for this teid.
        if (currentPage.equals(PROGRAM)) {

            mProgramListPresenter.openCircleClassEditor(this);
        } else {

            mProgramListPresenter.openAddNews(this, teid);
        }
    }

    /**
     * The program page's second button opens the template store for this teid.
     */
    @OnClick(R.id.program_store)
    void openTemplateStore() {

        startActivity(AddProgramActivity.getCallingIntent(this, teid));
    }

    //退出编辑模式
    @OnClick(R.id.program_img_cancle)
    void cancle () { breakDelUI();}

    /**
     * 返回键退出页面
     */
    @OnClick(R.id.program_img_back)
    void back () {

        this.onBackPressed();
        this.finish();
    }

    @OnClick(R.id.program_toolbar_done)
    void done() {

        // Forwards the current select-all flag only to the helper of the visible page. A null
        // helper makes the tap a no-op.
        if (currentPage.equals(PROGRAM)) {

            if (testProgramHelp2 != null) {

                testProgramHelp2.done(mIsSelectedAll);
            }
        } else if(currentPage.equals(NEWS)) {

            if (testProgramHelp3 != null) {

                testProgramHelp3.done(mIsSelectedAll);
            }
        }
    }

    @Override
    public Context context() {
        // Returns the application context rather than the activity itself.
        return this.getApplicationContext();
    }

    @Override
    public void setDelProgramTitle(int total) {

        if (currentPage.equals(PROGRAM)) {

            // The title is built as prefix + count + suffix. For example, a total of 3 gives the
            // deleting prefix, then 3, then the program or news suffix for the current page.
            mTvTitle.setText(getString(R.string.program_deling) + total + getString(R.string.program_choose_text_numb));
        } else if (currentPage.equals(NEWS)) {

            mTvTitle.setText(getString(R.string.program_deling) + total + getString(R.string.news_choose_text_numb));
        }

    }

    @Override
    public void errerDelProgramResult(int total) {

        // Restores the selected-count title after a failed delete and re-enables Done. Delete is
        // enabled only when total is non-zero, so a total of 0 leaves it disabled.
        setCheckedTitle(total);
        mTvDone.setEnabled(true);
        setmProgramDeleteEnabled(total != 0);
    }

    public void errerProgramResult(String content) {

        // Uses the static total recorded by the last setCheckedTitle or setProgramDeleteEnabled,
        // then shows a generic error toast.
        setCheckedTitle(total);
        isDel = false;
        mTvDone.setEnabled(true);
        setmProgramDeleteEnabled(total != 0);
        ToastUtils.setToastToShow(TestProgramListActivity.this, R.string.get_data_error);
    }

    @Override
    public void setmTvDoneText(String content) {

        mTvDone.setText(content);
    }

    @Override
    public void setCheckedTitle(int total) {

        // Stores the count so that errerProgramResult can rebuild the same title later without a
        // parameter.
        TestProgramListActivity.total = total;
        if (currentPage.equals(PROGRAM)) {

            mTvTitle.setText(getString(R.string.program_choose_text) + total +
                    getString(R.string.program_choose_text_numb));
        } else if (currentPage.equals(NEWS)) {
            mTvTitle.setText(getString(R.string.program_choose_text) + total +
                    getString(R.string.news_choose_text_numb));
        }
    }

    @Override
    public void setProgramDeleteEnabled(int total) {

        // Does the same enabling and coloring as setmProgramDeleteEnabled(total != 0) and also
        // records total. For example, 0 disables the button and dims the label.
        TestProgramListActivity.total = total;
        if (total == 0) {

            mProgramDelete.setEnabled(false);

            delete_text.setTextColor(getResources().getColor(R.color.text_bright_light_4));
        } else {

            mProgramDelete.setEnabled(true);

            delete_text.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void setIsSelectedAll(boolean selected) {

        this.mIsSelectedAll = selected;
    }

    @Override
    public void showSelecedMode(int selectedSize, int totalSize) {
        // For example, 5 of 5 selected shows the unselect-all text and sets the flag, while 4 of 5
        // shows select-all and clears it. An empty list, 0 of 0, counts as all selected.
        if (selectedSize == totalSize) {

            mTvDone.setText(R.string.program_unselected_all);
            mIsSelectedAll = true;
        } else {

            mTvDone.setText(R.string.program_selected_all);
            mIsSelectedAll = false;
        }
    }

    @Override
    public void showError(String message) {

        ToastUtils.setToastToShow(this, message);
    }

    /**
     * The loading and retry hooks do nothing on this screen.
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


    /**
     * The two setView overloads are chosen by the argument's static type, which lets each list
     * helper register itself separately.
     */
    @Override
    public void setView(TestProgramHelp3 testProgramHelp3) {

        this.testProgramHelp3 = testProgramHelp3;
    }

    @Override
    public void setView(TestProgramHelp2 testProgramHelp2) {

        this.testProgramHelp2 = testProgramHelp2;
    }


    @Override
    public void setAnimationing(boolean action) {
        this.isAnimationing = action;
    }

    @Override
    public boolean getAnimationing() {
        return isAnimationing;
    }

    @Override
    public void breakDelUI() {
        // Done is re-enabled, and isAnimationing is raised before the exit animations start so
        // screenData holds off until setTopToolbarInAnimationTwo clears it. Both helpers are told
        // to leave delete mode, whatever the current page.
        mTvDone.setEnabled(true);
        isAnimationing = true;
        setTopToolbarOutAnimationTwo();
        setMBottonOutAnimationTwo();

        if (testProgramHelp3 != null) {

            testProgramHelp3.breadDelPresenter();
        }

        if (testProgramHelp2 != null) {

            testProgramHelp2.breadDelPresenter();
        }
    }

    private void reFreshProgramList(String teid, String userId) {

        // Does nothing until the program helper has registered. reFreshNewsList below follows the
        // same rule for the news helper.
        if (this.testProgramHelp2 != null) {

            testProgramHelp2.getLoadProgramList(teid, userId);
        }
    }

    private void reFreshNewsList(String teid, String userId) {

        if (this.testProgramHelp3 != null) {

            testProgramHelp3.getLoadNewsList(teid, userId);
        }
    }


    /**
     * Enter-edit chain: the toolbar slides out, its icons swap to edit mode, and it slides back
     * in. The slide-in end then shows the helper's delete UI and clears isAnimationing.
     */
    @Override
    public void setTopToolbarOutAnimation(final int position) {
        MyAnimationUtils.startAnimation(this, program_toolbar_root, R.anim.top_out,
                new LinearInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The finished animation is cleared from the view before the next one starts on
                // it.
                program_toolbar_root.clearAnimation();
                showDelMode(position);
                setTopToolbarInAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Replaces back and settings with cancel and Done, then asks the current page's helper to
     * enter delete mode at the given position.
     */
    private void showDelMode(int position) {

        mImgBack.setVisibility(View.GONE);
        mImgCancel.setVisibility(View.VISIBLE);
        mImgSetting.setVisibility(View.GONE);
        mTvDone.setVisibility(View.VISIBLE);

        if (currentPage.equals(PROGRAM)) {

            if (testProgramHelp2 != null) {

                testProgramHelp2.showDeleteModel(position);
            }
        } else if (currentPage.equals(NEWS)) {

            if (testProgramHelp3 != null) {

                testProgramHelp3.showDeleteModel(position);
            }
        }
    }

    private void setTopToolbarInAnimation() {
        MyAnimationUtils.startAnimation(this, program_toolbar_root, R.anim.top_in,
                new LinearInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                program_toolbar_root.clearAnimation();

                if (currentPage.equals(PROGRAM)) {

                    if (testProgramHelp2 != null) {

                        testProgramHelp2.showDeleteUI();
                    }
                } else if (currentPage.equals(NEWS)) {

                    if (testProgramHelp3 != null) {

                        testProgramHelp3.showDeleteUI();
                    }
                }
                isAnimationing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The exit-mode slide-in only clears isAnimationing, because hideDeleteUI has already restored
     * the helpers before it starts.
     */
    private void setTopToolbarInAnimationTwo() {
        MyAnimationUtils.startAnimation(this, program_toolbar_root, R.anim.top_in,
                new LinearInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                program_toolbar_root.clearAnimation();
                isAnimationing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Both arguments take View visibility constants, such as VISIBLE or GONE.
     */
    private void setBottomAddDelAndHideShow(int visabilityDataAdd, int visabilityDataDel) {
        program_add_layout.setVisibility(visabilityDataAdd);
        mProgramDelete.setVisibility(visabilityDataDel);
    }


    /**
     * Exit chain: the toolbar slides out, hideDeleteUI restores the normal icons and title, and
     * the toolbar slides back in.
     */
    private void setTopToolbarOutAnimationTwo() {
        MyAnimationUtils.startAnimation(this, program_toolbar_root, R.anim.top_out,
                new LinearInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                program_toolbar_root.clearAnimation();
                hideDeleteUI();
                setTopToolbarInAnimationTwo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Exit mode on the bottom bar: after sliding out, add becomes visible and delete is hidden,
     * then the bar slides back in.
     */
    private void setMBottonOutAnimationTwo() {
        MyAnimationUtils.startAnimation(this, mBottom, R.anim.bottom_out,
                new LinearInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBottom.clearAnimation();
                setBottomAddDelAndHideShow(View.VISIBLE, View.GONE);
                setMBottonInAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void hideDeleteUI() {

        mImgBack.setVisibility(View.VISIBLE);
        mImgCancel.setVisibility(View.GONE);
        mImgSetting.setVisibility(View.VISIBLE);
        mTvDone.setVisibility(View.GONE);
        // Puts back the screen name in place of the selected-count title set during edit mode.
        mTvTitle.setText(mScreenName);

        if (testProgramHelp2 != null) {

            testProgramHelp2.hideDeleteUI();
        }

        if (testProgramHelp3 != null) {

            testProgramHelp3.hideDeleteUI();
        }
    }

    private void setMBottonInAnimation() {
        MyAnimationUtils.startAnimation(this, mBottom, R.anim.bottom_in,
                new LinearInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing the finished animation is the only work done at the end of the
                // slide-in.
                mBottom.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Enter mode on the bottom bar: after sliding out, add is hidden and delete is shown, then the
     * bar slides back in.
     */
    @Override
    public void setMBottonOutAnimation() {
        MyAnimationUtils.startAnimation(this, mBottom, R.anim.bottom_out,
                new LinearInterpolator(), new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mBottom.clearAnimation();
                setBottomAddDelAndHideShow(View.GONE, View.VISIBLE);
                setMBottonInAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    // 当去编辑模式的时候，取消选择，恢复全选文字
    @Override
    public void showAllSelectedText() {

        // Only acts when the flag is currently set, so repeat calls leave the text alone.
        if (mIsSelectedAll) {

            mTvDone.setText(R.string.program_selected_all);
            mIsSelectedAll = false;
        }
    }


    @Override
    public void showUNAllSelectedText(int selectedSize, int totalSize) {

        // Only switches to unselect-all when every item is selected. Any other count leaves the
        // button and the flag as they were.
        if (selectedSize == totalSize) {

            mTvDone.setText(R.string.program_unselected_all);
            mIsSelectedAll = true;
        }
    }

    @Override
    public void screenData(String teid, int type) {

        Log.e(TAG,isAnimationing+"  "+canLoad+" "+type);
        // A push is handled only for this screen's teid, when no toolbar animation is running and
        // the activity is resumed. For example, type 1 reloads just the current program, while
        // type 2 reloads the whole program list. The news list is never refreshed from here.
        if (teid != null && !isAnimationing && canLoad && this.teid.equals(teid) && type != 3) {
            // 类型1只刷新当前课程，类型3不处理，其他类型刷新列表
            if (type == 1) {

                if (testProgramHelp2 != null) {

                    testProgramHelp2.getCurrentProgram(userId, teid);
                }
            } else {

                reFreshProgramList(teid, userId);
            }
        }
    }

    /**
     * 确定删除时候的弹框显示
     *
     * @param total
     */
    @Override
    public void showPopupWindow(final int total) {
        // The popup is built from its own layout, shown over root, and kept in mPopup so that both
        // buttons can dismiss it.
        View popupView = View.inflate(this, R.layout.layout_program_delete_dialog, null);
        popupView.setPadding(0, 0, 0, StatusUtils.getNavigationBarHeight(TestProgramListActivity.this));  //解决与android底部虚拟导航栏冲突问题
        TextView delete_sure = (TextView) popupView.findViewById(R.id.program_delete_sure);
        TextView delete_cancle = (TextView) popupView.findViewById(R.id.program_delete_cancle);
        mPopup = PopupWindowFactory.showPopupWindow(TestProgramListActivity.this, popupView, root);

        if (currentPage.equals(PROGRAM)) {

            delete_sure.setText(getString(R.string.program_delete) + total +
                    getString(R.string.program_choose_text_numb));
        } else if (currentPage.equals(NEWS)) {
            delete_sure.setText(getString(R.string.program_delete) + total +
                    getString(R.string.news_choose_text_numb));
        }


        // Uses the total passed in when the popup opened, not the static field.
        delete_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e(TAG, "==total==" + total);
                // With nothing selected, only a toast is shown and the popup stays open.
                if (total == 0) {

                    ToastUtils.setToastToShow(TestProgramListActivity.this,
                            R.string.program_no_choose_item);
                } else {

                    // Without a network, a toast is shown and the popup stays open. Otherwise Done
                    // and Delete are disabled and the title shows the deleting count before the
                    // helper is asked to delete. A failure re-enables them through
                    // errerDelProgramResult.
                    if (InternetUtils.isNetworkAvailable(getApplicationContext())) {

                        mTvDone.setEnabled(false);
                        setmProgramDeleteEnabled(false);
                        setDelProgramTitle(total);

                        if (currentPage.equals(PROGRAM)) {

                            if (testProgramHelp2 != null) {

                                testProgramHelp2.getSelectedProgramToDel();
                            }
                        } else if (currentPage.equals(NEWS)) {

                            if (testProgramHelp3 != null) {

                                testProgramHelp3.getSelectedNewsToDel();
                            }
                        }
                        mPopup.dismiss();
                    } else {

                        ToastUtils.setToastToShow(TestProgramListActivity.this, R.string.get_data_error);
                    }
                }
            }
        });
        delete_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopup.dismiss();
            }
        });
    }

    @Override
    public void setmProgramDeleteEnabled(boolean action) {

        // The label color follows the enabled state: white when enabled and a dim text color when
        // disabled.
        mProgramDelete.setEnabled(action);

        if (action) {

            delete_text.setTextColor(getResources().getColor(R.color.white));
        } else {

            delete_text.setTextColor(getResources().getColor(R.color.text_bright_light_4));
        }
    }

    @OnClick(R.id.program_delete)
    void deleteProgram () {

        // Forwards the delete tap to the helper of the visible page.
        if (currentPage.equals(PROGRAM)) {

            if (testProgramHelp2 != null) {

                testProgramHelp2.deleteButtonClick();
            }

        } else if (currentPage.equals(NEWS)) {

            if (testProgramHelp3 != null) {

                testProgramHelp3.deleteButtonClick();
            }
        }
    }

    /**
     * These list and progress callbacks are empty on this screen.
     */
    public void renderProgramList(int total, Collection<ProgramListBeanModel> onLinePrograms, ScreenMsgModel screenMsgModel) {

    }

    public void viewProgram(ProgramListBeanModel programModel) {

    }

    public void getCurrentProgramEnd(DataCurrentProgram dataCurrentProgram) {

    }

    public void deleteProgramResult() {

    }

    @Override
    public void progreamProgress(String totalSize, ReFreshStatusModel reFreShStatus) {

    }

    public void loadProgramListEnd(boolean error, int total) {

    }

    public void delProgramEnd(boolean errer, String deleteSize, int posion, int currentProgramIndex) {

    }

    @Override
    public void loadMsgEnd(ScreenMsgModel model) {

        // The screen info arrives here from the presenter call made in loadSrceenMsg.
        setSettingHasNewVersion(model); //获取到屏幕通知号，提示是否需要显示红点
    }

    /**
     * 获取屏幕信息
     */
    private void loadSrceenMsg() {

        // The presenter is null-checked here, although other methods call it directly.
        if (mProgramListPresenter != null) {

            mProgramListPresenter.getScreenMsg(teid, userId);
        }
    }

    private void setSettingHasNewVersion(ScreenMsgModel screenMsgModel) {
        // The red dot shows only when the model reports a newer version and this teid has not been
        // marked read. A null model leaves the dot unchanged.
        if (screenMsgModel != null) {

            if (VersionUtils.hasNewVersion(screenMsgModel.getVersion(),
                    screenMsgModel.getTopVersion())) { //可以更新版本

                if (PreferencesUtils.isNotMarkedRead(TestProgramListActivity.this, this.teid)) {

                    red_tv.setVisibility(View.VISIBLE); //显示小红点
                    isNotifEnd = true;
                } else {

                    red_tv.setVisibility(View.INVISIBLE); //隐藏小红点
                }
            } else {

                red_tv.setVisibility(View.INVISIBLE); //隐藏小红点
            }
        }
    }

    @OnClick(R.id.program_img_setting)
    void settingScreen () {

        // The dot is cleared and marked read before the settings screen opens.
        setUpDataVisility(isNotifEnd);
        mProgramListPresenter.openScreenSettings(this, mScreenName, teid);
    }

    private void setUpDataVisility(boolean isDisplay) {
        // When nothing was flagged, this does nothing, and the stored read flag stays as it was.
        if (isDisplay) {

            red_tv.setVisibility(View.INVISIBLE);
            PreferencesUtils.setRedFlag(TestProgramListActivity.this, teid, true); //设置为已读
        }
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onDestroy() {

        // total is static, so it is reset here so the next instance does not start with this one's
        // count. The presenter is released and the shared presenter's key-1 registration is
        // removed before the views are unbound.
        super.onDestroy();
        total = 0;
        mProgramListPresenter.release();
        if (reFreshScreenPresenter != null) {

            reFreshScreenPresenter.removeView(1);
            reFreshScreenPresenter = null;
        }
        ButterKnife.unbind(this);
        program_toolbar_root = null;
        testProgramHelp2 = null;
        testProgramHelp3 = null;

        ToastUtils.cleanToast();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onPause() {

        // Stopping the presenter and clearing canLoad makes screenData ignore pushes while the
        // activity is not in the foreground.
        super.onPause();
        mProgramListPresenter.stop();
        canLoad = false;
    }

    @Override
    protected void onRestart() {

        // Each return from the stopped state reloads both lists through whichever helpers are
        // registered.
        super.onRestart();
        reFreshProgramList(teid, userId);
        reFreshNewsList(teid, userId);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Restarts the presenter and lets screenData accept pushes again.
        mProgramListPresenter.start();
        canLoad = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Saves the pager item so that onCreate can restore the page and currentPage.
        outState.putInt(TAG, program_viewpager.getCurrentItem());
    }

    private void setPresenterView() {

        // Registers with the shared presenter under key 1, the same key onDestroy removes.
        reFreshScreenPresenter.setView(1, this);
        mProgramListPresenter.setView(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only leaves edit mode when the visible page's helper is in it, and the event is
        // then consumed. Any other key or state falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (currentPage.equals(PROGRAM) && testProgramHelp2 != null) {

                if (testProgramHelp2.getIsShowDeleteModel()) {//如果已经显示编辑模式
                    breakDelUI(); //退出返回键时退出编辑模式
                    return true ;
                }
            } else if (currentPage.equals(NEWS) && testProgramHelp3 != null) {

                if (testProgramHelp3.getIsShowDeleteModel()) {//如果已经显示编辑模式
                    breakDelUI(); //退出返回键时退出编辑模式
                    return true ;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
