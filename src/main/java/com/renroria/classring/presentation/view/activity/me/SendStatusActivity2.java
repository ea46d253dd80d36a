/*
 * Shows the publishing progress of class-circle posts, either for one post passed in the Intent
 * (ONE_PROGRESS_RECORD) or for a paged list of all posts (ALL_PROGRESS_RECORD, the default), and
 * lets the user select and delete entries. SendStatusPresenter2 does the loading and calls back
 * into the SendStatusInterface methods here, which merge results into sendStatusModelsList, the
 * list shared with SendStatusAdapter2. The ListView scroll listener drives paging. While the
 * activity is resumed, a Timer polls every second for the status of the visible rows. The edit
 * button or a long press enters delete mode, which the adapter's deleteMode and readOnly flags
 * track and which ends on cancel, on back, or when a deletion finishes.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.me.SendStatusInterface;
import com.renroria.classring.presentation.internal.di.components.DaggerCircleClassComponent;
import com.renroria.classring.presentation.internal.di.modules.CircleClassModule;
import com.renroria.classring.presentation.model.circleclass.AllClassCircleProgressListModle;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressBean;
import com.renroria.classring.presentation.model.circleclass.ClassCircleProgressListModle;
import com.renroria.classring.presentation.model.me.DeleteProcessModel2;
import com.renroria.classring.presentation.model.me.ReSendModel;
import com.renroria.classring.presentation.presenter.me.SendStatusPresenter2;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.adapter.SendStatusAdapter2;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.renroria.classring.presentation.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SendStatusActivity2 extends BaseActivity implements SendStatusInterface, SendStatusAdapter2.StatusItemClickListenier {

    private final static String TAG = "SendStatusActivity";

    /**
     * Intent extra key for the single model shown in ONE_PROGRESS_RECORD mode; the mode itself
     * travels under the key "SendStatusActivity".
     */
    private static final String ONE_CLASSCIRCLE_PROGRESSLIST_MODLE = "classCircleProgressListModle";

    public static final String ONE_PROGRESS_RECORD = "ONE_PROGRESS_RECORD";
    public static final String ALL_PROGRESS_RECORD = "ALL_PROGRESS_RECORD";
    /**
     * Set once in onCreate. Any mode extra other than ONE_PROGRESS_RECORD, including none, becomes
     * ALL_PROGRESS_RECORD, so it is not null after onCreate.
     */
    private String recordMode;

    /**
     * Number of selected items last reported by the adapter through selectTotal in delete mode. It
     * is compared with countTotalTerminals to choose between select-all and deselect-all.
     */
    private int total;

    private Handler handler;
    private Timer timer;

    @Bind(R.id.root_linear)
    LinearLayout root_linear;

    @Bind(R.id.status_back)
    ImageView status_back;
    @Bind(R.id.status_del_cancle)
    ImageView status_del_cancle;
    @Bind(R.id.program_toolbar_title)
    TextView program_toolbar_title;
    @Bind(R.id.toolbar_edite)
    TextView toolbar_edite;
    @Bind(R.id.status_del_select_tv)
    TextView status_del_select_tv;

    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;
    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;

    @Bind(R.id.pullToRefresh)
    ListView listView;

    @Bind(R.id.program_delete)
    RelativeLayout program_delete;
    @Bind(R.id.delete_text)
    TextView delete_text;

    @Bind(R.id.isempty_layout)
    RelativeLayout isempty_layout;

    private String userId;

    @Inject
    SendStatusPresenter2 sendStatusPresenter;

    private ArrayList<ClassCircleProgressListModle> sendStatusModelsList;
    private SendStatusAdapter2 sendStatusAdapter;
    private ProgressDialog progressDialog;

    private LoadingFooter loadingFooter;

    private List<ClassCircleProgressListModle> currentShowProgressList = new ArrayList<>();
    private ClassCircleProgressListModle classCircleProgressListModle;

    private ArrayList<String> publishClassCircleIdList = new ArrayList<>();

    /**
     * Same values as AbsListView.OnScrollListener's scroll states, so they compare directly with
     * the state passed to onScrollStateChanged.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;
    /**
     * Last scroll state seen; in ALL mode loadSendStatus skips polling unless it is
     * SCROLL_STATE_IDLE.
     */
    private int scrollState;

    /**
     * True between onResume and onPause; the timer's handler only polls while it is set.
     */
    private boolean loadSendTimer;

    /**
     * listViewScrollBottom and exceedFirstScreen are updated on every onScroll and read when
     * scrolling settles: the first means the last row is visible, the second that the rows do not
     * all fit on screen. arriveLastPage means the presenter reported no more pages and is never
     * cleared here.
     */
    private boolean listViewScrollBottom = false;
    private boolean arriveLastPage = false;
    private boolean exceedFirstScreen = false;

    /**
     * Leaves delete mode by restoring the normal toolbar and clearing the adapter's selection.
     */
    private void backDelMode() {
        hideDeleteUI();
        sendStatusAdapter.resetSelection();
    }

    /**
     * 删除没有任何发布的班环
     */
    private void delNoScreenClassCircleList(List<ClassCircleProgressListModle> modleList) {
        // Matches are gathered first and removed afterwards, since removing inside the for-each
        // loop would throw ConcurrentModificationException. The list passed in is changed in
        // place.
        ArrayList<ClassCircleProgressListModle> delList = new ArrayList<>();
        for (ClassCircleProgressListModle modle : modleList) {
            List<ClassCircleProgressBean> pList = modle.getPublishClassCircleProgress();
            if (pList == null || pList.isEmpty()) {
                delList.add(modle);
            }
        }
        modleList.removeAll(delList);
    }

    /**
     * Enters delete mode; the edit button and the adapter's long-press callback both use it.
     */
    private void editeClick() {
        sendStatusAdapter.setDeleteMode(true);
        showDeleteUI();
    }

    /**
     * The mode string goes under the key "SendStatusActivity", which onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, String data) {
        Intent intent = new Intent(context, SendStatusActivity2.class);
        intent.putExtra("SendStatusActivity", data);
        return intent;
    }

    /**
     * Used for ONE_PROGRESS_RECORD; onCreate reads the model back with getSerializableExtra.
     */
    public static Intent getCallingIntent(Context context, String data, ClassCircleProgressListModle classCircleProgressListModle) {
        Intent intent = new Intent(context, SendStatusActivity2.class);
        intent.putExtra("SendStatusActivity", data);
        intent.putExtra(ONE_CLASSCIRCLE_PROGRESSLIST_MODLE, classCircleProgressListModle);
        return intent;
    }

    /**
     * Normal toolbar: back and edit are shown, cancel and select-all are hidden, and the delete
     * bar is hidden and disabled. showDeleteUI sets the opposite state.
     */
    private void hideDeleteUI() {
        program_delete.setVisibility(View.GONE);
        program_delete.setEnabled(false);
        status_back.setVisibility(View.VISIBLE);
        status_del_cancle.setVisibility(View.GONE);
        toolbar_edite.setVisibility(View.VISIBLE);
        status_del_select_tv.setVisibility(View.GONE);
    }

    private void initReFreshView() {

        // In ONE mode the list starts with the single model from the Intent; in ALL mode it starts
        // empty and is filled page by page.
        sendStatusModelsList = new ArrayList<>();
        if (ONE_PROGRESS_RECORD.equals(recordMode)) {
            if (classCircleProgressListModle != null) {
                sendStatusModelsList.add(classCircleProgressListModle);
            }
        }
        Log.i(TAG,
                "initReFreshView: recordMode:" + recordMode
                        + " is null:" + (classCircleProgressListModle != null)
                        + " size:" + sendStatusModelsList.size());
        sendStatusAdapter = new SendStatusAdapter2(this, sendStatusModelsList);
        loadingFooter = new LoadingFooter(this);
        loadingFooter.setState(LoadingFooter.State.Loading);

        // Paging happens here: the footer is shown and the next page requested only when scrolling
        // stops at the bottom.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 5 and visibleItemCount 4 of 9 rows gives 5 + 4 >= 9,
                // so the bottom is reached. With 4 visible of 4, exceedFirstScreen is false.
                listViewScrollBottom = firstVisibleItem + visibleItemCount >= totalItemCount;
                exceedFirstScreen = visibleItemCount < totalItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                SendStatusActivity2.this.scrollState = scrollState;
                LogUtils.debug(TAG, "onScrollStateChanged: scrollState:" + scrollState);
                if (scrollState == SCROLL_STATE_IDLE) {//列表滑动是否到达底部
                    LogUtils.debug(TAG, "onScrollStateChanged: 是否滑动到达底部 : " + listViewScrollBottom);
                    LogUtils.debug(TAG, "onScrollStateChanged: getFooterViewsCount " + listView.getFooterViewsCount()
                            + " arriveLastPage:" + arriveLastPage);
                    if (listViewScrollBottom) {//底部
                        // A footer count of at most 1 leaves room only for the loading footer. It
                        // is removed before being re-added so it never appears twice.
                        if (listView.getFooterViewsCount() <= 1 && !arriveLastPage) {
                            loadingFooter.setState(LoadingFooter.State.Loading);
                            listView.removeFooterView(loadingFooter);
                            // The footer is only added when the list is longer than one screen, so
                            // a short list shows no loading row.
                            if (exceedFirstScreen)
                                listView.addFooterView(loadingFooter);
                            // Only ALL mode loads pages; in ONE mode reaching the bottom only
                            // resets the footer.
                            if (sendStatusPresenter != null && ALL_PROGRESS_RECORD.equals(recordMode))
                                sendStatusPresenter.loadOnePageSendStatus();
                        }
                    } else {//中部或顶部
                        // After scrolling away from the bottom the loading footer is dropped, but
                        // a TheEnd footer set by arriveLastPage stays.
                        if (!arriveLastPage) {
                            listView.removeFooterView(loadingFooter);
                        }
                    }
                }
            }
        });
        // The ListView also shows this empty view by itself whenever the adapter has no rows,
        // apart from the explicit showEmpty calls.
        listView.setEmptyView(isempty_layout);
        /** 设置分割线高度 **/
        Drawable d = getResources().getDrawable(R.drawable.list_divider);
        listView.setDivider(d);
        // The divider height is in pixels.
        listView.setDividerHeight(30);

        listView.setAdapter(sendStatusAdapter);
    }

    private void initTimer() {
        // The Handler is created on the UI thread in onCreate, so handleMessage runs there while
        // the Timer thread only posts messages.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (sendStatusAdapter == null) {
                    return;
                }
                // Polls only while resumed, outside delete mode, and while the adapter reports
                // unfinished items, so a fully finished list sends no more requests.
                if (loadSendTimer) {
                    //如果正在发送进度,且不是删除模式,加载进度.
                    if (!sendStatusAdapter.isDeleteMode() && sendStatusAdapter.hasUnfinishedItems()) {
                        loadSendStatus();
                    }
                }
            }
        };
        timer = new Timer();
        // The first tick comes after 2000 ms and then every 1000 ms; each tick posts message 1
        // with a 10 ms delay.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessageDelayed(1, 10);
            }
        }, 2000, 1000);
    }

    /**
     * Asks the presenter for fresh status of what is on screen: in ALL mode the visible rows plus
     * one row above them, in ONE mode the single model. onCreate, onRestart and the timer call it.
     */
    synchronized private void loadSendStatus() {
        //加载当前显示列表的发布记录.
        if (ALL_PROGRESS_RECORD.equals(recordMode)) {
            // Skipped while the list scrolls or is empty, so the first call from onCreate in ALL
            // mode requests nothing.
            if (sendStatusAdapter == null
                    || scrollState != SCROLL_STATE_IDLE
                    || sendStatusAdapter.getCount() <= 0) {
                return;
            }
            // currentShowProgressList is reused between calls, so it is cleared before being
            // refilled.
            currentShowProgressList.clear();
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            if (firstVisiblePosition >= 0 && firstVisiblePosition <= lastVisiblePosition) {
                int sizeAll = sendStatusModelsList.size();
                int childCount = listView.getChildCount();
                // The window starts one row before the first visible one and is clipped to the
                // list. Example: first visible 3, 4 children and 5 items make i run from 2 to 6; 5
                // and 6 are skipped, so items 2, 3 and 4 are requested.
                for (int i = firstVisiblePosition - 1; i < firstVisiblePosition + childCount; i++) {
                    if (i >= sizeAll) continue;
                    if (i < 0) continue;
                    ClassCircleProgressListModle progressListModle = sendStatusModelsList.get(i);
                    currentShowProgressList.add(progressListModle);
                }
            }
            //获取新的
            sendStatusPresenter.clearSubscribes();
            sendStatusPresenter.loadCurrentSendStatuses(currentShowProgressList);
        } else if (ONE_PROGRESS_RECORD.equals(recordMode)) {
            sendStatusPresenter.clearSubscribes();
            sendStatusPresenter.loadCurrentSendStatus(classCircleProgressListModle);
        }
    }

    /**
     * When every item is selected the label offers deselect-all, otherwise select-all.
     */
    private void setSelectText(int total) {
        if (total == sendStatusAdapter.countTotalTerminals()) {
            status_del_select_tv.setText(R.string.program_unselected_all);
        } else {
            status_del_select_tv.setText(R.string.program_selected_all);
        }
    }

    /**
     * 显示删除编辑布局
     */
    private void showDeleteUI() {
        program_delete.setVisibility(View.VISIBLE);
        program_delete.setEnabled(false);
        status_back.setVisibility(View.GONE);
        status_del_cancle.setVisibility(View.VISIBLE);
        toolbar_edite.setVisibility(View.GONE);
        status_del_select_tv.setVisibility(View.VISIBLE);
    }

    private void showPopupWindow() {
        new CommonDialog(this, 1).setTitalText(R.string.dialog_delete_classcircle_title_str)
                .setContentText(R.string.dialog_delete_classcircle_content_str)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The positive button checks the selection and the network again before
                        // deleting. A non-empty selection makes the adapter read-only, which
                        // blocks further edits and delete clicks until deletePublishFinish clears
                        // it.
                        if (total == 0) {
                            ToastUtils.setToastToShow(SendStatusActivity2.this, R.string.program_no_choose_item);
                        } else if (!InternetUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtils.setToastToShow(SendStatusActivity2.this, R.string.get_data_error);
                        } else {
                            List<DeleteProcessModel2> deleteList = sendStatusAdapter.collectSelectedModels();
                            if (deleteList.size() == 0) return;
                            sendStatusAdapter.setReadOnly(true);
                            sendStatusPresenter.deletePublishProgress(deleteList,true);
                        }
                    }
                }).show();
    }

    /**
     * 到达最后一页
     */
    @Override
    public void arriveLastPage() {
        // The flag stops the scroll listener from requesting more pages. The footer switches to
        // TheEnd and, like the loading footer, is only added when the list exceeds one screen.
        arriveLastPage = true;
        listView.removeFooterView(loadingFooter);
        loadingFooter.setState(LoadingFooter.State.TheEnd);
        if (exceedFirstScreen)
            listView.addFooterView(loadingFooter);
    }

    @OnClick(R.id.status_back)
    void backClick(View v) {
        // In ONE mode the caller gets RESULT_OK when the screen closes.
        if (ONE_PROGRESS_RECORD.equals(recordMode))
            setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick(R.id.status_del_cancle)
    void cancleClick(View v) {
        backDelMode();
    }

    /**
     * 设置界面中的上下文
     */
    @Override
    public Context context() {
        // Returns the application context, not the activity.
        return this.getApplicationContext();
    }

    @OnClick(R.id.program_delete)
    void delLayoutClick(View v) {
        // Ignored while a deletion is running.
        if (!sendStatusAdapter.isReadOnly()) {
            showPopupWindow();
        }
    }

    ///全选全消
    @OnClick(R.id.status_del_select_tv)
    void delSelectClickk(View v) {
        // Ignored outside delete mode or while a deletion is running. If every item is selected a
        // click deselects all; otherwise it selects all.
        if (!sendStatusAdapter.isDeleteMode() || sendStatusAdapter.isReadOnly()) return;
        if (sendStatusAdapter.countTotalTerminals() == total) {
            sendStatusAdapter.deselectAll();//全消
        } else {
            sendStatusAdapter.selectAll();//全选
        }
        sendStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void deletePublishFaild() {

    }

    /**
     * 取消readOnly
     */
    @Override
    public void deletePublishFinish() {
        // Runs when a deletion ends: editing is enabled again and delete mode is left.
        if (sendStatusAdapter != null)
            sendStatusAdapter.setReadOnly(false);
        backDelMode();
    }

    /**
     * 移除一个删除模块成功
     */
    @Override
    public void deletePublishSuccess(DeleteProcessModel2 deleteProcessModel2) {
        // Runs once per deleted item, so the list shrinks as each deletion succeeds.
        if(sendStatusAdapter!=null)
            sendStatusAdapter.removeDeletedTerminals(deleteProcessModel2);
    }

    @OnClick(R.id.toolbar_edite)
    void editeClick(View v) {
        editeClick();
    }

    /**
     * 隐藏空状态布局
     */
    @Override
    public void hideEmpty() {
        isempty_layout.setVisibility(View.GONE);
    }

    /**
     * 隐藏加载进度状态
     */
    @Override
    public void hideLoading() {
        rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void hideRetry() {
        rl_retry.setVisibility(View.GONE);
    }

    @Override
    public void loadCurrentSendStatusFaild() {

    }

    /**
     * Only redraws the list; modle is neither inserted nor replaced here.
     */
    @Override
    public void loadCurrentSendStatusSuccess(ClassCircleProgressListModle modle) {
        if (sendStatusAdapter == null) {
            return;
        }
        if (modle != null) {
            sendStatusAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载一页数据失败
     */
    @Override
    public void loadOnePageSendStatusFaild() {
        // Only a footer still in Loading state is removed, so a TheEnd footer stays.
        if (LoadingFooter.State.Loading == loadingFooter.getState()) {
            listView.removeFooterView(loadingFooter);
        }
    }

    /**
     * 获取一页发布班环进度
     */
    @Override
    public void loadOnePageSendStatusSuccess(AllClassCircleProgressListModle allClassCircleProgressListModle) {

        // Merges one page into sendStatusModelsList. Entries whose publish id is already listed
        // replace the old entry at its index, and the rest are appended. Example: list [A, B] and
        // page [B', C] give [A, B', C].
        if (LoadingFooter.State.Loading == loadingFooter.getState()) {
            listView.removeFooterView(loadingFooter);
        }

        if (allClassCircleProgressListModle != null) {
            List<ClassCircleProgressListModle> cpmList = allClassCircleProgressListModle.getDealResult();
            // The emptiness check runs before entries without progress are dropped. A page whose
            // entries all lack progress therefore still enables the edit button but adds nothing.
            if (cpmList != null && !cpmList.isEmpty()) {
                setEditeButtonEnable(true);
            } else {
                showEmpty();
                return;
            }
            delNoScreenClassCircleList(cpmList);
            ArrayList<ClassCircleProgressListModle> removeModetList = new ArrayList<>();
            for (ClassCircleProgressListModle modle : cpmList) {
                LogUtils.debug(TAG, "loadOnePageSendStatusSuccess: 获取一页发布进度成功:" + modle);
                String progressClassCircleId = modle.getPublishClassCircleId();
                for (ClassCircleProgressListModle oldModle : sendStatusModelsList) {
                    if (progressClassCircleId.equals(oldModle.getPublishClassCircleId())) {
                        int index = sendStatusModelsList.indexOf(oldModle);
                        sendStatusModelsList.set(index, modle);
                        removeModetList.add(modle);
                        break;
                    }
                }
            }
            cpmList.removeAll(removeModetList);
            // In delete mode the replacements above are already in sendStatusModelsList, but new
            // entries are not appended and the adapter is not given the list.
            if (sendStatusAdapter == null || sendStatusAdapter.isDeleteMode()) return;
            //此时,已经有的被替换了,剩下的没有的直接可以添加.
            sendStatusModelsList.addAll(cpmList);
            sendStatusAdapter.setProgressList(sendStatusModelsList);
        } else {
            showEmpty();
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound and the presenter injected first, because hideDeleteUI, initReFreshView
        // and every presenter call below depend on them. The presenter gets its view and user id
        // before any load starts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_status_activity);
        ButterKnife.bind(this);
        setStatusBarColor(ContextCompat.getColor(this, R.color.theme_color_half));

        DaggerCircleClassComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .circleClassModule(new CircleClassModule())
                .build().inject(this);

        userId = PreferencesUtils.getString3(this, "userId");
        Intent intent = getIntent();
        recordMode = intent.getStringExtra("SendStatusActivity");
        Log.i(TAG, "onCreate: recordMode:" + recordMode);
        if (ONE_PROGRESS_RECORD.equals(recordMode)) {
            if (intent.hasExtra(ONE_CLASSCIRCLE_PROGRESSLIST_MODLE)) {
                classCircleProgressListModle = (ClassCircleProgressListModle)
                        intent.getSerializableExtra(ONE_CLASSCIRCLE_PROGRESSLIST_MODLE);
                Log.i(TAG, "onCreate: classCircleProgressListModle:" + classCircleProgressListModle);
            }
        } else {
            // Any other or missing mode becomes ALL_PROGRESS_RECORD.
            recordMode = ALL_PROGRESS_RECORD;
        }

        hideDeleteUI();
        initReFreshView();
        sendStatusPresenter.setView(this);
        sendStatusPresenter.setUserId(userId);
        if (recordMode.equals(ALL_PROGRESS_RECORD))
            sendStatusPresenter.loadOnePageSendStatus();
        loadSendStatus();
        initTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops new ticks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        sendStatusPresenter.release();
        hideProgressDialog();
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
    }


    /**
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In delete mode, back only leaves delete mode and consumes the key. Otherwise ONE
                // mode sets RESULT_OK and the default handling goes on.
                if (sendStatusAdapter.isDeleteMode()) {
                    backDelMode();
                    return true;
                }
                if (ONE_PROGRESS_RECORD.equals(recordMode))
                    setResult(Activity.RESULT_OK);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer's polling without cancelling the Timer; onResume turns polling back on.
        loadSendTimer = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes right away on return instead of waiting for the next timer tick.
        loadSendStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSendTimer = true;
    }

    @Override
    public void reSend(ReSendModel reSendModel) {
        // Forwards the adapter's resend request to the presenter; the outcome arrives in
        // reSendSucceed or reSendFaild.
        if (sendStatusPresenter != null && reSendModel != null) {
            sendStatusPresenter.reSend(reSendModel);
        }
    }

    @Override
    public void reSendFaild() {
        ToastUtils.setToastToShow(this, getString(R.string.resnd_faild_str));
    }

    @Override
    public void reSendSucceed(ClassCircleProgressListModle classCircleProgressListModle) {
        ToastUtils.setToastToShow(this, getString(R.string.resnd_success_str));
        // The returned model replaces the matching one in the adapter.
        if (sendStatusAdapter != null&&classCircleProgressListModle!=null) {
            sendStatusAdapter.replaceProgressModel(classCircleProgressListModle);
        }
    }

    /**
     * 加载一页数据
     */
    @OnClick(R.id.rl_retry)
    void retry(View v) {
        // Retry requests a page in either mode.
        if (sendStatusPresenter != null)
            sendStatusPresenter.loadOnePageSendStatus();
    }

    /**
     * 选中数量变化.
     */
    @Override
    public void selectTotal(int total) {
        // The count is used only in delete mode, where it sets the select label and enables the
        // delete bar for a non-zero selection. Outside delete mode the normal toolbar is restored.
        if (sendStatusAdapter.isDeleteMode()) {
            this.total = total;
            setSelectText(total);
            if (total == 0) {
                program_delete.setEnabled(false);
            } else {
                program_delete.setEnabled(true);
            }
        } else {
            hideDeleteUI();
        }
    }

    @Override
    public void setEditeButtonEnable(boolean arg) {
        // Acts only while the list is empty. loadOnePageSendStatusSuccess calls it before merging,
        // so only the first page can show the button, and in ONE mode with a model present it has
        // no effect.
        if (sendStatusModelsList.isEmpty()) {
            toolbar_edite.setEnabled(arg);
            if (arg) {
                toolbar_edite.setVisibility(View.VISIBLE);
            } else {
                toolbar_edite.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 长按进入删除模式.
     */
    @Override
    public void showDelModeFormLongClick() {
        editeClick();
    }

    /**
     * 显示空状态布局
     */
    public void showEmpty() {
        // showEmpty, showLoading and showRetry act only while no items are listed, so they do not
        // cover rows already shown.
        if (sendStatusModelsList.isEmpty()) {
            isempty_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.setToastToShow(this, message);
    }

    @Override
    public void showErrorCodeText(int resultCode) {
        ToastUtils.reusltCode(this, resultCode);
    }

    /**
     * 显示进度状态
     */
    @Override
    public void showLoading() {
        if (sendStatusModelsList.isEmpty()) {
            rl_progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressDialog(String text) {
        // One dialog is created on first use and reused. Its message is updated each time, and
        // show is skipped if it is already showing.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(text);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void showRetry() {
        if (sendStatusModelsList.isEmpty()) {
            rl_retry.setVisibility(View.VISIBLE);
        }
    }


}
