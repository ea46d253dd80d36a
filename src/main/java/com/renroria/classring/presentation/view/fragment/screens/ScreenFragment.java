/*
 * Shows the user's terminals as a horizontal row of scaled cards and keeps them current from three
 * sources: full list loads through the injected list presenter, periodic state polls from a timer,
 * and pushed change notices through the refresh presenter. The list lives in a static collection
 * read by the static query helpers; onCreate creates it only when null and onDestroy clears and
 * nulls it. renderScreenList replaces its contents, then notifyScreenAdapter and CardScaleHelper
 * keep the shown card and the "n/total" index in step with the static position. Views must be
 * bound in onCreateView before any render or state callback arrives.
 */
package com.renroria.classring.presentation.view.fragment.screens;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.ReFreshScreenView;
import com.renroria.classring.presentation.interfaces.screens.ScreenListView;
import com.renroria.classring.presentation.internal.di.components.DaggerScreenComponent;
import com.renroria.classring.presentation.model.ReFreshStatusModel;
import com.renroria.classring.presentation.model.screens.CurrentProgramModel;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.model.screens.ScreenModel;
import com.renroria.classring.presentation.model.screens.ScreenStateModel;
import com.renroria.classring.presentation.presenter.ReFreshScreenPresenter;
import com.renroria.classring.presentation.presenter.screens.ScreenListPresenter;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.adapter.CardAdapter;
import com.renroria.classring.presentation.view.component.zxing.CaptureActivity;
import com.renroria.classring.presentation.view.fragment.BaseFragment;
import com.renroria.classring.presentation.view.widget.recyclview.CardScaleHelper;
import com.renroria.classring.presentation.view.widget.recyclview.SpeedRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 终端管理的Fragment
 */
public class ScreenFragment extends BaseFragment implements ReFreshScreenView,ScreenListView,
        Serializable {
    /**
     * Request code that links needPermission in addScreen to the annotated success and fail
     * handlers.
     */
    private static final int CAMERA_CODE = 1002;
    private static final String ADT = "ScreenFragment";
    /**
     * Index of the card in view; written by the scroll listener, delete handling and the shrink
     * clamp, and read to pick which terminals to poll.
     */
    public static int position = 0;
    public static List<ScreenListModel> mScreensCollection;
    private CardAdapter cardAdapter;
    private static List<ScreenListModel> onLineScreens;
    private static List<ScreenListModel> noLineScreens;
    private CardScaleHelper mCardScaleHelper;
    private Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Tick counter that cycles 1, 2, 1, 2; the timer task acts only on ticks that read 2, and
     * screenData resets it to 1 to push the next poll back.
     */
    private long countTime = 0;
    /**
     * Latest raw list from renderScreenList; state updates edit this copy and then rebuild
     * mScreensCollection from it.
     */
    private List<ScreenListModel> beanScreens;
    private int pagerWidth = 0;
    private int pagerHeight = 0;
    private String userId;
    /**
     * List size before the latest render, compared with the new size to detect that cards were
     * removed.
     */
    private int oldScreenListSize;
    public static ScreenFragment screenFragment;
    /**
     * canLoad is true between onResume and onPause; isDel marks that the next adapter refresh
     * follows a deletion; isScrolling blocks state polls while the row moves.
     */
    private boolean canLoad = true, isDel = false, isScrolling = false;
    private boolean isUDPRefresh = false;
    @Bind(R.id.speedrecyclerview)
    SpeedRecyclerView speedRecyclerView;
    @Bind(R.id.screen_index)
    TextView mScreenIndex;
    @Bind(R.id.img_right)
    ImageView addScreen;
    @Inject
    ScreenListPresenter mScreenListPresenter;
    ReFreshScreenPresenter reFreshScreenPresenter;
    @Bind(R.id.rl_progress)
    RelativeLayout mLoading;
    @Bind(R.id.rl_retry)
    RelativeLayout mRetry;
    @Bind(R.id.rl_no_screen)
    RelativeLayout mNoScreen;
    /**
     * Set once a list render has arrived; the timer then polls states instead of reloading the
     * whole list.
     */
    private boolean oldLoadEnd = false;

    /**
     * Lazily creates one shared instance; onDestroy nulls it so the next call builds a fresh
     * fragment.
     */
    public static ScreenFragment getScreenFragment() {
        if (screenFragment == null) {
            screenFragment = new ScreenFragment();
        }
        return screenFragment;
    }

    public static List<ScreenListModel> getScreenList() {
        return mScreensCollection;
    }

    /**
     * 获取Screen列表的数量
     */
    public static int getScreenListCount() {
        return mScreensCollection != null ? mScreensCollection.size() : 0;
    }

    /**
     * 是否有在线终端
     */
    public static boolean hasLineScreen() {
        // Loops over a copy, so entries added to or removed from the shared list during the loop
        // do not affect it; any entry with a non-zero status counts.
        if (mScreensCollection != null) {
            List<ScreenListModel> newScreenList = new ArrayList<>();
            newScreenList.addAll(mScreensCollection);
            for (ScreenListModel screenList : newScreenList) {
                if (screenList.getStatus() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 校验名称是否重复
     *
     * @param name 终端名称
     * @param teid 终端的ID
     */
    public static boolean hasScreenName(String name, String teid) {
        // Entries with the same teid are skipped, so a terminal keeping its own name is not
        // reported as a duplicate.
        if (mScreensCollection != null) {
            List<ScreenListModel> newScreenList = new ArrayList<>();
            newScreenList.addAll(mScreensCollection);
            for (ScreenListModel screenList : newScreenList) {
                if (screenList.getName().equals(name) && !screenList.getTeid().equals(teid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 初始化滑动帮助类
     */
    private void initCardScaleHelper(int pos) {
        CardScaleHelper.ChangePositionListener changePositionListener = new CardScaleHelper.ChangePositionListener() {
            @Override
            public void currentPosition(int pos) {
                // The listener is the only place a settled scroll updates position, e.g. pos 2 of
                // 5 shows "3/5".
                position = pos;
                mScreenIndex.setText(pos + 1 + "/" + mScreensCollection.size());
            }
        };
        mCardScaleHelper = new CardScaleHelper(changePositionListener);
        mCardScaleHelper.setCurrentItemPos(pos);
        mCardScaleHelper.attachToRecyclerView(speedRecyclerView);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Horizontal layout so the cards page sideways.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        speedRecyclerView.setLayoutManager(manager);
        speedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isScrolling = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement marks scrolling; only the idle state clears it, so reStartFlush
                // skips polls until the row stops.
                isScrolling = true;
            }
        });
        speedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        speedRecyclerView.setAdapter(cardAdapter);
    }

    private void initTimer() {
        handler = new Handler();
        if (timer == null) {
            timer = new Timer();
        }
        // The task runs on the Timer thread, so the refresh is posted to the main-thread handler
        // before touching views or the list.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                final Timer currentTimer = timer;
                if (currentTimer != null) {
                    // Trace with countTime starting at 0: the first run at 30 s reads 0 and sets
                    // 1, 32.5 s reads 1 and sets 2, 35 s reads 2, posts a refresh and sets 1;
                    // after that a refresh fires every 5 s.
                    if (countTime == 2 && handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(mScreensCollection != null){
                                    if(oldLoadEnd) {
                                        reStartFlush();
                                    }else{
                                        screenSynchronized();
                                    }
                                }
                            }
                        });
                    }
                    synchronized (currentTimer) {
                        countTime = (countTime < 2) ? countTime + 1 : 1;
                    }
                }
            }
        };
        // First run after 30 seconds, then every 2.5 seconds until onDestroy cancels the timer.
        timer.schedule(timerTask, 30000, 2500);
    }

    /**
     * 加载终端列表
     */
    private void loadScreenList() {
        if (mScreenListPresenter != null) {
            mScreenListPresenter.loadScreens(userId);
        }
    }

    /**
     * 终端为零的界面的显示
     */
    private void noScreenIsShow(Collection<ScreenListModel> screens) {
        // Only toggles the empty-state layout; the card list is left as it is.
        if (screens.size() == 0) {
            mNoScreen.setVisibility(View.VISIBLE);
        } else {
            mNoScreen.setVisibility(View.GONE);
        }
    }

    /**
     * 设置当前的节目列表的模型的节目单
     *
     * @param teim              终端的ID
     * @param currentProgramModel 设置节目单
     */
    private void setScreenCurrentProgramInList(String teim, CurrentProgramModel currentProgramModel) {
        if (mScreensCollection != null && mScreensCollection.size() != 0) {
            // Stops at the first terminal whose teid matches; the adapter is not told here.
            for (ScreenListModel screenModel : mScreensCollection) {
                if (screenModel.getTeid().equals(teim)) {
                    screenModel.setCurrentProgramModel(currentProgramModel);
                    break;
                }
            }
        }
    }

    /**
     * 获取当前终端的状态进行设置
     *
     * @param teim        终端的ID
     * @param stateModel
     * @param currentProgramModel
     */
    private void setScreenStateInList(String teim, ScreenStateModel stateModel, CurrentProgramModel currentProgramModel) {
        if (mScreensCollection != null && mScreensCollection.size() != 0) {
            if(currentProgramModel != null){
            Log.e(ADT,"===setScreenStateInList==s==="+currentProgramModel.toString());}
            // Nothing changes when beanScreens is null; otherwise the matching raw entry takes the
            // new program, ret and status, and mScreensCollection is refilled from beanScreens in
            // full.
            if (beanScreens != null) {
                for (ScreenListModel beanScreen : beanScreens) {
                    if (beanScreen.getTeid().equals(teim)) {
                        beanScreen.setCurrentProgramModel(currentProgramModel);
                        beanScreen.setRet(stateModel.getRet());
                        beanScreen.setStatus(stateModel.getState());
                        break;
                    }
                }
                mScreensCollection.clear();
                mScreensCollection.addAll(sortScreenList(beanScreens));
            }
        }
    }

    /**
     * 定位到初始卡片的位置
     */
    private void showRecyclerCurrenItem() {
        // With more than one terminal the row starts on the second card, index 1, so a card shows
        // on each side.
        if (mScreensCollection.size() > 1) {
            mCardScaleHelper.setCurrentItemPos(1);
            speedRecyclerView.smoothScrollToPosition(1);
            position = 1;
        } else {
            mCardScaleHelper.setCurrentItemPos(0);
            speedRecyclerView.smoothScrollToPosition(0);
            position = 0;
        }
    }

    /**
     * 推送的终端信息的进行修改
     *
     * @param teim
     * @param typeCode
     */
    private void showScreenMastRefresh(String teim, int typeCode) {
        int size = mScreensCollection.size();
        // Push type 3 reloads the whole list; types 5 and 6 fetch the state of that one terminal
        // if it is in the list.
        if (typeCode == 3) {//终端列表有变化
            screenSynchronized();
        } else if (teim != null && size != 0) {
            if (typeCode == 5 || typeCode == 6) {//终端上线下线
                for (ScreenListModel screen : mScreensCollection) {
                    if (screen.getTeid().equals(teim)) {
                        List<String> checks = new ArrayList<>();
                        checks.add(teim);
                        mScreenListPresenter.loadScreenStates(checks, userId);
                        break;
                    }
                }
            } else if (typeCode == 1 || typeCode == 2) {//创建、编辑或删除节目
                // Types 1 and 2 only act for terminals near the visible card: the window is
                // position-3 up to position+1, clamped to the list; e.g. position 4, size 10
                // checks indices 1 to 5.
                int end = position + 2 > size ? size : position + 2;
                int start = position - 3 < 0 ? 0 : position - 3;
                if (end >= start) {
                    for (int i = start; i < end; i++) {
                        if (mScreensCollection.get(i).getTeid().equals(teim)) {
                            Log.e(ADT, "=====typeCode====" + typeCode + "==teid=" + teim);
                            // Type 1 fetches the terminal's current program; type 2 fetches its
                            // state.
                            if (typeCode == 1) {//创建、编辑或删除节目
                                mScreenListPresenter.loadCurrentProgramOfScreen(userId, teim);
                            } else {//创建、编辑或删除节目
                                List<String> checks = new ArrayList<>();
                                checks.add(teim);
                                mScreenListPresenter.loadScreenStates(checks, userId);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    private void showToastScreenUp(String teid, int typeCode) {
        // Shows the "came online" toast only for type 5 with a known teid, and only while the
        // fragment is resumed.
        if (typeCode == 5 && teid != null) {
            for (ScreenListModel screen : mScreensCollection) {
                if (screen.getTeid().equals(teid)) {
                    if (canLoad) {
                        Toast.makeText(getActivity(), getString(R.string.screen_name) + "\"" + screen.getName() + "\"" + getString(R.string.screen_up_line), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }
        }
    }

    @PermissionSuccess(requestCode = CAMERA_CODE)
    public void doSomething() {
        // Called by PermissionGen once the camera permission is granted; opens the QR scanner.
        startActivity(CaptureActivity.getCallingIntent(getActivity()));
    }

    @PermissionFail(requestCode = CAMERA_CODE)
    public void doFailSomething() {
        Toast.makeText(getActivity(), getString(R.string.permission_canera), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.img_right)
    void addScreen() {//添加终端
        PermissionGen.needPermission(this, CAMERA_CODE, new String[] {
                Manifest.permission.CAMERA
        });
    }

    private synchronized List<ScreenListModel> sortScreenList(Collection<ScreenListModel> screens) {
        // Returns the given collection itself, cast to List, with no copy and no reordering, so
        // callers must pass a List and share its contents.
        return (List<ScreenListModel>) screens;
    }

    @Override
    public Context context() {
        // Uses getActivity(), so it is only valid while the fragment is attached.
        return getActivity().getApplicationContext();
    }

    /**
     * 删除终端后改变节目列表
     *
     * @param position
     */
    public void delScreenList(int position) {
        isDel = true;
        // Does nothing but set isDel unless the list, scale helper and adapter all exist.
        if (mScreensCollection != null && mCardScaleHelper != null && cardAdapter != null) {
            if (position != 0) {
                // Deleting the last card moves to the one before it, e.g. size 4, position 3 goes
                // to 2; otherwise the index is kept and the next card slides into that slot.
                if (position == mScreensCollection.size() - 1) {
                    mCardScaleHelper.setCurrentItemPos(position - 1);
                    mCardScaleHelper.setCurrentItemOffset();
                    ScreenFragment.position = position - 1;
                } else {
                    mCardScaleHelper.setCurrentItemPos(position);
                    mCardScaleHelper.setCurrentItemOffset();
                }
            } else {
                mCardScaleHelper.setCurrentItemPos(position);
                mCardScaleHelper.setCurrentItemOffset();
            }
            cardAdapter.notifyDataSetChanged();
            // Reloads the list so it matches the server after the delete; the following
            // notifyScreenAdapter sees isDel and rescales the cards.
            screenSynchronized();
        }
    }

    @Override
    public void errerScreenData(String error) {

    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
        // Also stops the activity's title-bar progress indicator that showLoading turned on.
        getActivity().setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public void hideRetry() {
        mRetry.setVisibility(View.GONE);
    }

    @Override
    public void loadCurrnetProgramEnd(String teid, int code, CurrentProgramModel s) {
        // Only a zero result code updates the card's program.
        if (code == 0) {
            setScreenCurrentProgramInList(teid, s);
            notifyScreenAdapter();
        }
    }

    @Override
    public void loadScreenListEnd(boolean success, int code) {
        if (!success) {
            ToastUtils.reusltCode(getActivity(), code);
        }
        // Shows retry only when nothing is on screen yet, and not for code 3003.
        if (code != 3003 && mScreensCollection.size() == 0) {
            hideLoading();
            showRetry();
        }
    }

    @Override
    public void loadScreenStateEnd(String teid, int code, ScreenStateModel s, CurrentProgramModel currentProgramModel) {
        if (code == 0) {
            if (s != null) {
                setScreenStateInList(teid, s,currentProgramModel);
                notifyScreenAdapter();
            }
        } else if (code == 3010) {
            screenSynchronized();
        }
    }

    /**
     * 通知适配器改变页面
     */
    public void notifyScreenAdapter() {
        if (cardAdapter != null && mScreensCollection != null && mCardScaleHelper != null) {
            // After a deletion the cards are rescaled once and the flag is cleared.
            if (isDel) {
                cardAdapter.refreshCardScale(mCardScaleHelper);
                isDel = false;
            } else if (oldScreenListSize != 1 && oldScreenListSize - mScreensCollection.size() > 0 && position >= mScreensCollection.size()) {
                int position = mScreensCollection.size();
                ScreenFragment.position = position - 1;
                mCardScaleHelper.setCurrentItemPos(position - 1);
                mCardScaleHelper.setCurrentItemOffset();
                mScreenIndex.setText(position + "/" + position);
                cardAdapter.notifyDataSetChanged();
            } else {
                cardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected before the presenter is used, which needs the host to be
        // MainActivity.
        DaggerScreenComponent.builder().applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(((MainActivity) getActivity()).getActivityModule()).build().inject(this);
        // The static lists survive while any instance is alive, so they are created only if an
        // earlier onDestroy has nulled them.
        if (mScreensCollection == null) {
            mScreensCollection = new ArrayList<>();
            onLineScreens = new ArrayList<>();
            noLineScreens = new ArrayList<>();
            beanScreens = new ArrayList<>();
        }
        mScreenListPresenter.setView(this);
        reFreshScreenPresenter = ReFreshScreenPresenter.getInstance();
        // Registers under slot 0 so pushed changes reach screenData and reFreshScreenList;
        // onDestroy removes slot 0.
        reFreshScreenPresenter.setView(0, this);
        initTimer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen, container, false);
        ButterKnife.bind(this, view);
        // The adapter shares the static list object, so changes made in place show after a notify.
        cardAdapter = new CardAdapter(mScreensCollection, getActivity());
        initRecyclerView();
        initCardScaleHelper(0);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the poll timer before the shared lists are nulled, so a late tick finds
        // mScreensCollection null and skips its refresh.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mScreensCollection != null) {
            mScreensCollection.clear();
            mScreensCollection = null;
        }
        if (onLineScreens != null) {
            onLineScreens.clear();
            onLineScreens = null;
        }
        if (noLineScreens != null) {
            noLineScreens.clear();
            noLineScreens = null;
        }
        mScreenListPresenter.destroy();
        reFreshScreenPresenter.removeView(0);
        // Clears the singleton so getScreenFragment builds a new one next time.
        screenFragment = null;
        ToastUtils.cleanToast();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, pushed notices other than types 2, 3, 5 and 6 are ignored, and polling and
        // toasts stop.
        canLoad = false;
        mScreenListPresenter.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls doSomething or doFailSomething by request
        // code.
        PermissionGen.onRequestPermissionsResult(ScreenFragment.this,requestCode,permissions,grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        canLoad = true;
        mScreenListPresenter.start();
        // Scrolls back to the saved card if it is still in range for the adapter.
        if (speedRecyclerView != null && position >= 0 && position < speedRecyclerView.getAdapter().getItemCount()) {
            speedRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userId = PreferencesUtils.getString2(getActivity(), "userId", "");
        oldLoadEnd = false;
        // The initial load and IP report happen only on a fresh start, not when the fragment is
        // restored from saved state.
        if (savedInstanceState == null) {
            loadScreenList();
            sendPhoneIP();
        }
    }

    @Override
    public void progreamProgress(String mUid, ReFreshStatusModel s) {//暂时无用

    }

    @Override
    public void reFreshScreenList() {
        screenSynchronized();
    }

    public void reStartFlush(){
        if (mScreensCollection.size() != 0) {
            // A zero old size clears a stale scrolling flag; otherwise the old size is updated to
            // the current size.
            if (oldScreenListSize == 0) {
                isScrolling = false;
            } else {
                oldScreenListSize = mScreensCollection.size();
            }
            if (canLoad && !isScrolling) {//可加载
                // Polls states for up to ten terminals around the current card, from position-5 up
                // to position+4; e.g. position 7 of 20 asks for indices 2 to 11.
                int end = position + 5 > mScreensCollection.size() ? mScreensCollection.size() : position + 5;
                int start = position - 5 < 0 ? 0 : position - 5;
                if (end >= start) {
                    List<String> checkStates = new ArrayList<>();
                    for (int i = start; i < end; i++) {
                        checkStates.add(mScreensCollection.get(i).getTeid());
                    }
                    mScreenListPresenter.loadScreenStates(checkStates, userId);
                }
            }
        }
    }

    @Override
    public void renderScreenList(Collection<ScreenListModel> screens) {
        // The old size is taken before the list is replaced, so notifyScreenAdapter can spot a
        // shrink.
        oldScreenListSize = mScreensCollection.size();
        oldLoadEnd = true;
        if (screens != null) {
            noScreenIsShow(screens);
            if (beanScreens != null) {
                beanScreens.clear();
                beanScreens.addAll(screens);
            } else {
                beanScreens = new ArrayList<>();
                beanScreens.addAll(screens);
            }
            List<ScreenListModel> sorts = sortScreenList(screens);
            // First load: fills the list, starts the index at "1/n" and positions the row; later
            // loads keep the current position.
            if (mScreensCollection.size() == 0) {
                mScreensCollection.addAll(sorts);
                mScreenIndex.setText("1/" + mScreensCollection.size());
                cardAdapter.setScreens(mScreensCollection);
                showRecyclerCurrenItem();
                cardAdapter.notifyDataSetChanged();
            } else {
                mScreensCollection.clear();
                mScreensCollection.addAll(sorts);
                mScreenIndex.setText((position + 1) + "/" + mScreensCollection.size());
                notifyScreenAdapter();
            }
        } else {
            // A null result shows the empty-state layout and leaves the current list as it is.
            mNoScreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderScreenListBean(Collection<ScreenListBeanModel> screens) {
    }

    @OnClick(R.id.rl_retry)
    void retry() {
        // Repeats the start-up sequence: reload the list and report the phone's IP.
        loadScreenList();
        sendPhoneIP();
    }

    @Override
    public void screenData(String teim, int typeCode) {
        // A position one past the end is pulled back to the last index before the notice is
        // handled.
        if (mScreensCollection != null && position == mScreensCollection.size()) {
            position = position - 1;
        }
        if (mScreensCollection != null) {
            // While paused only types 2, 3, 5 and 6 are handled; whenever a notice is handled,
            // countTime is reset so the next timer poll is delayed.
            if (canLoad || typeCode == 2 || typeCode == 6 || typeCode == 3 || typeCode == 5) {
                countTime = 1;
                showScreenMastRefresh(teim, typeCode);
            }
            showToastScreenUp(teim, typeCode);
        }
    }

    public void screenSynchronized() {
        // Skips the reload while the retry layout is showing, so an explicit retry tap is needed
        // after a failure.
        if (mRetry != null && mRetry.getVisibility() != View.VISIBLE) {
            loadScreenList();
        }
    }

    public void screenSynchronized(boolean loadEnd) {
        // Sets whether the timer should poll states or reload the list, then reloads now without
        // checking the retry layout.
        oldLoadEnd = loadEnd;
        loadScreenList();
    }

    public void sendPhoneIP() {
        reFreshScreenPresenter.sendCurrentIp();
    }

    @Override
    public void showError(String message) {
        ToastUtils.setToastToShow(getContext(), message);
        // On an error, falls back to the retry layout only when no terminals are shown.
        if (mScreensCollection.size() == 0) {
            hideLoading();
            showRetry();
        }
    }

    @Override
    public void showLoading() {
        // The loading layout appears only for an empty list, so background refreshes do not cover
        // the cards.
        if (mScreensCollection.size() == 0) {
            mLoading.setVisibility(View.VISIBLE);
            getActivity().setProgressBarIndeterminateVisibility(true);
        }
    }

    @Override
    public void showRetry() {
        if (mScreensCollection.size() == 0) {
            mRetry.setVisibility(View.VISIBLE);
        }
    }

    public void viewScreen(ScreenModel screenModel) {

    }
}
