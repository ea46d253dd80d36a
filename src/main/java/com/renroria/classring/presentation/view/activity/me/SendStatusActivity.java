/*
 * Shows the user's program send processes in a list, polls their status while any is still
 * sending, and lets the user select rows and delete them in a batch. Loading, deleting and
 * resending go through the injected SendStatusPresenter, which answers through the SendStatusView
 * callbacks here; pushed progress arrives through ReFreshScreenPresenter. The adapter owns row and
 * selection state and reports back through its item listener. The activity keeps the selected
 * count in total and switches the toolbar between normal and delete mode. onCreate must bind views
 * and inject before anything else, and onDestroy undoes the timer, presenter, push registration
 * and binding.
 */
package com.renroria.classring.presentation.view.activity.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.ReFreshScreenView;
import com.renroria.classring.presentation.interfaces.me.SendStatusView;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.renroria.classring.presentation.model.ReFreshStatusModel;
import com.renroria.classring.presentation.model.me.DeleteProcessModel;
import com.renroria.classring.presentation.model.me.ProgramProcessListModel;
import com.renroria.classring.presentation.presenter.ReFreshScreenPresenter;
import com.renroria.classring.presentation.presenter.me.SendStatusPresenter;
import com.renroria.classring.presentation.util.InternetUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ProgressDialogFactory;
import com.renroria.classring.presentation.util.StatusUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.adapter.SendStatusAdapter;
import com.renroria.classring.presentation.view.component.pulltorefresh.ILoadingLayout;
import com.renroria.classring.presentation.view.component.pulltorefresh.PullToRefreshBase;
import com.renroria.classring.presentation.view.component.pulltorefresh.PullToRefreshListView;
import com.renroria.classring.presentation.view.dialog.DeleteStatusDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SendStatusActivity extends BaseActivity implements ReFreshScreenView, SendStatusView, SendStatusAdapter.StatusItemClickListenier, DeleteStatusDialog.DeleteStatusListener {

    private static final String TAG = "SendStatusActivity";

    private static final String PROGRAM_ID = "program_id";

    @Inject
    SendStatusPresenter sendStatusPresenter;

    @Bind(R.id.toolbar_edite)
    TextView toolbar_edite;

    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;

    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;

    @Bind(R.id.status_back)
    ImageView status_back;

    @Bind(R.id.status_del_cancle)
    ImageView status_del_cancle;

    @Bind(R.id.status_del_select_tv)
    TextView status_del_select_tv;

    @Bind(R.id.isempty_layout)
    RelativeLayout isempty_layout;

    @Bind(R.id.program_toolbar_title)
    TextView program_toolbar_title;

    @Bind(R.id.root_linear)
    LinearLayout root_linear;

    @Bind(R.id.pullToRefresh)
    PullToRefreshListView pullToRefreshListView;

    @Bind(R.id.program_delete)
    RelativeLayout program_delete;

    @Bind(R.id.delete_text)
    TextView delete_text;

    /**
     * Number of selected rows as last reported by selectTotal; deleteOneEnd lowers it per removed
     * row. It drives select-all toggling and the count shown in the delete dialog.
     */
    private int total;

    /**
     * True only between onResume and onPause; the timer skips polling while it is false.
     */
    private boolean loadSendTimer;

    /**
     * Caller tag from the intent; loadProgramStatus picks its query by it, and any value other
     * than "MeFragment" or "WebActivity" loads nothing.
     */
    private String from;
    private String userId;
    private String programId;
    /**
     * Backing list shared with the adapter; its emptiness gates the loading and retry overlays and
     * setTextEnable.
     */
    private ArrayList<ProgramProcessListModel> programStatusModels;
    private SendStatusAdapter sendStatusAdapter;
    private Timer timer;
    private Handler handler;

    private PopupWindow mPopup;
    private DeleteStatusDialog deleteStatusDialog;

    private ProgressDialog progressDialog;

    /**
     * Stores from under the TAG key; with this variant programId stays null, so only the
     * "MeFragment" path loads data.
     */
    public static Intent getCallingIntent(Context context, String from) {
        Intent i = new Intent(context, SendStatusActivity.class);
        i.putExtra(TAG, from);
        return i;
    }

    /**
     * Adds the program id that the "WebActivity" path of loadProgramStatus passes to the
     * presenter.
     */
    public static Intent getCallingIntent(Context context, String from, String programId) {
        Intent i = new Intent(context, SendStatusActivity.class);
        i.putExtra(TAG, from);
        i.putExtra(PROGRAM_ID, programId);
        return i;
    }

    /**
     * Creates the list and adapter, adds a fixed footer row and sets pull labels. Mode.DISABLED
     * turns pulling off, so the list is reloaded only from code.
     */
    private void initReFreshView() {
        programStatusModels = new ArrayList<>();
        sendStatusAdapter = new SendStatusAdapter(this, programStatusModels);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.addFooterView(LayoutInflater.from(this).inflate(R.layout.send_status_list_footer, null));
        ILoadingLayout loadingProxy = pullToRefreshListView.getLoadingLayoutProxy(true, false);
        loadingProxy.setPullLabel(getString(R.string.down_pull_refresh_text));
        loadingProxy.setRefreshingLabel(getString(R.string.refresh_loading_text));
        loadingProxy.setReleaseLabel(getString(R.string.letgo_refresh_text));
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setDivider(getResources().getDrawable(R.drawable.list_divider));
        // setDividerHeight takes pixels, so this gap is 30 px whatever the screen density.
        listView.setDividerHeight(30);
        listView.setAdapter(sendStatusAdapter);
    }

    /**
     * The TimerTask runs on the Timer's own thread, so it posts to a Handler created here on the
     * main thread; the adapter is then touched only on the main thread. This must be called from
     * the main thread. The first run comes after 2000 ms, then every 1000 ms.
     */
    private void initTimer() {
        handler = new Handler();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            /*当程序进入到后台时，不执行计时器的操作*/
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Polling is skipped while paused, in select mode (a reload would replace
                        // rows under the user's selection), or when no row is still sending.
                        if (sendStatusAdapter != null && loadSendTimer && !sendStatusAdapter.isSelectMode() && sendStatusAdapter.hasSendingProcess()) {
                            loadProgramStatus();
                        }
                    }
                });
            }
        }, 2000, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.send_status_activity);

        // Must run before hideDelView and initReFreshView, which use the bound views.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusUtils.setStatusBarColor((Context) this, Color.parseColor("#479DDC"));
        } else {
            StatusUtils.setStatusBarColorResource(this, R.color.theme_color_half);
        }

        // Injection fills sendStatusPresenter, which setView and loadProgramStatus below need.
        DaggerProgramCommitComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
        userId = PreferencesUtils.getString3(SendStatusActivity.this, "userId");
        Log.e("useridisnull", "=====userId==" + userId);
        hideDelView();
        initReFreshView();

        Intent intent = getIntent();

        from = intent.getStringExtra(TAG);
        // programId stays null when the intent carries none.
        if (intent.hasExtra(PROGRAM_ID)) {
            programId = intent.getStringExtra(PROGRAM_ID);
        }

        sendStatusPresenter.setView(this);
        // Key 3 takes the pushed send progress (typeCode 7); onDestroy removes the same key.
        ReFreshScreenPresenter.getInstance().setView(3, this);

        // The first load happens at once; the timer starts afterwards and polls only while rows
        // are sending.
        loadProgramStatus();
        initTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further runs of the polling task.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        hideProgressDialog();
        sendStatusPresenter.unsubscribe();
        ReFreshScreenPresenter.getInstance().removeView(3);
        ButterKnife.unbind(this);
        ToastUtils.cleanToast();
    }

    @OnClick(R.id.rl_retry)
    void retry(View view) {
        if (sendStatusPresenter != null) {
            loadProgramStatus();
        }
    }

    @OnClick(R.id.status_back)
    void backClick(View view) {
        finish();
    }

    @OnClick(R.id.status_del_cancle)
    void cancleClick(View view) {
        backDelMode();
    }

    /**
     * Restores the normal toolbar and leaves adapter select mode; shared by the cancel button, the
     * back key and deleteAllEnd.
     */
    private void backDelMode() {
        hideDelView();
        sendStatusAdapter.exitSelectMode();
    }

    @OnClick(R.id.toolbar_edite)
    void editeClick(View view) {
        editeClick();
    }

    /**
     * Shared by the toolbar button and long press. The delete button stays disabled until
     * selectTotal reports a count above zero.
     */
    private void editeClick() {
        sendStatusAdapter.setSelectMode(true);
        showDelView();
    }

    @OnClick(R.id.program_delete)
    void delLayoutClick(View view) {
        // The adapter is locked while a batch delete runs, so no second dialog opens.
        if (!sendStatusAdapter.isLocked())
            showPopupWindow();
    }

    @OnClick(R.id.status_del_select_tv)
    void delSelectClickk(View view) {
        // Ignored while a delete is running. If every process is already selected, for example 4
        // of 4, a tap clears all; with 2 of 4 it selects all.
        if (sendStatusAdapter.isSelectMode() && !sendStatusAdapter.isLocked()) {
            if (sendStatusAdapter.getProcessCount() == total) {
                sendStatusAdapter.unselectAll();
            } else {
                sendStatusAdapter.selectAll();
            }
            sendStatusAdapter.notifyDataSetChanged();
        }
    }

    private void showDelView() {
        program_delete.setVisibility(View.VISIBLE);
        program_delete.setEnabled(false);
        status_back.setVisibility(View.GONE);
        status_del_cancle.setVisibility(View.VISIBLE);
        toolbar_edite.setVisibility(View.GONE);
        status_del_select_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Also used in onCreate to set the normal state before any data loads.
     */
    private void hideDelView() {
        program_delete.setVisibility(View.GONE);
        program_delete.setEnabled(false);
        status_back.setVisibility(View.VISIBLE);
        status_del_cancle.setVisibility(View.GONE);
        toolbar_edite.setVisibility(View.VISIBLE);
        status_del_select_tv.setVisibility(View.GONE);
    }

    // 显示批量删除弹框
    private void showPopupWindow() {
        // The dialog gets the selected count as text.
        deleteStatusDialog = new DeleteStatusDialog(SendStatusActivity.this, total + "");
        deleteStatusDialog.setDeleteStatusListener(this);
        deleteStatusDialog.show();
    }

    /**
     * The label offers unselect all only when the count equals all processes, for example 3 of 3;
     * otherwise it offers select all.
     */
    private void setSelectText(int numChecked) {
        if (numChecked == sendStatusAdapter.getProcessCount()) {
            status_del_select_tv.setText(R.string.program_unselected_all);
        } else {
            status_del_select_tv.setText(R.string.program_selected_all);
        }
    }

    @Override
    public void loadProgramStatusEnd(int code, List<ProgramProcessListModel> programStatusModelList) {
        // Results are dropped unless the code is 0 and the adapter is out of select mode, so a
        // poll answer never replaces rows the user is choosing.
        if (programStatusModelList != null && code == 0 && sendStatusAdapter != null && !sendStatusAdapter.isSelectMode()) {
            programStatusModels.clear();
            programStatusModels.addAll(programStatusModelList);
            sendStatusAdapter.setData(programStatusModels);
        }
    }

    @Override
    public void selectTotal(int total) {
        // The adapter calls this as the selection changes; outside select mode it only resets the
        // toolbar.
        if (sendStatusAdapter.isSelectMode()) {
            this.total = total;
            setSelectText(total);
            if (total == 0) {
                program_delete.setEnabled(false);
            } else {
                program_delete.setEnabled(true);
            }
        } else {
            hideDelView();
        }
    }

    @Override
    public void setTextEnable(boolean enable) {
        // Acts only while the list is empty; with rows present the edit button keeps its state.
        if (programStatusModels.isEmpty()) {
            toolbar_edite.setEnabled(enable);
            if (enable) {
                toolbar_edite.setVisibility(View.VISIBLE);
            } else {
                toolbar_edite.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showDelModeFormLongClick() {
        editeClick();
    }

    @Override
    public void progreamProgress(String processKey, ReFreshStatusModel reFreshStatusModel) {
        // Pushed progress is matched to a row by processKey; a null model is ignored.
        if (reFreshStatusModel != null) {
            Log.e(TAG, "======reFreshStatusModel===" + reFreshStatusModel.toString());
            sendStatusAdapter.updateProgress(processKey, reFreshStatusModel.program_name, reFreshStatusModel.percent, reFreshStatusModel.state);
        }
    }

    @Override
    public void screenData(String retType, int LooperCount) {

    }

    /**
     * Called from the dialog; b passes through to the presenter unchanged. With nothing selected
     * or no network, a toast shows and the dialog stays open.
     */
    @Override
    public void deleteStatus(String b) {
        Log.e("DeleteStatusDialog", "=======b===" + b);
        if (total == 0) {   // 如果没有勾选节目，则不删除
            ToastUtils.setToastToShow(this, R.string.program_no_choose_item);
        } else if (!InternetUtils.isNetworkAvailable(getApplicationContext())) {  // 判断是否有网络
            ToastUtils.setToastToShow(this, R.string.get_data_error);
        } else {
            List<DeleteProcessModel> removeProgram = sendStatusAdapter.getSelectedProcesses();
            // Locking makes select-all and the delete button ignore taps until deleteAllEnd or
            // deleteError unlocks; the batch starts at index 0.
            if (removeProgram.size() != 0) {
                sendStatusAdapter.setLocked(true);
                sendStatusPresenter.deleteProcesses(removeProgram, 0, b);
                deleteStatusDialog.dismiss();
            }
        }
    }

    /**
     * Called once per item. lastIndex 0 counts as success: the toast shows the running
     * succeedCount, total drops by one but not below zero, and the row is removed by program name
     * and teid. Any other lastIndex shows errorCount failures instead.
     */
    @Override
    public void deleteOneEnd(DeleteProcessModel item, int lastIndex, int succeedCount, int errorCount) {
        if (lastIndex == 0) {
            ToastUtils.setToastToShow(this, getString(R.string.delete_succeed) + succeedCount + getString(R.string.numb_record_2));
            if (total > 0) total--;
            sendStatusAdapter.removeProcess(item.getProgramName(), item.getTeid());
        } else {
            ToastUtils.setToastToShow(this, getString(R.string.program_del_unsucceed) + errorCount + getString(R.string.numb_record_2));
        }
        sendStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAllEnd() {
        if (sendStatusAdapter != null) {
            sendStatusAdapter.setLocked(false);
        }
        backDelMode();
        loadProgramStatus();
    }

    /**
     * Synchronized on the activity. "MeFragment" loads every process of userId; "WebActivity"
     * loads the status of programId alone.
     */
    private synchronized void loadProgramStatus() {
        if ("MeFragment".equals(from)) {
            sendStatusPresenter.loadAllProcesses(userId);
        } else if ("WebActivity".equals(from)) {
            sendStatusPresenter.loadProgramStatus(programId, userId);
        }
    }

    @Override
    public void reSendFaild() {
        ToastUtils.setToastToShow(this, getString(R.string.send_program_fail));
    }

    @Override
    public void reSendProgram(DeleteProcessModel deleteProcessModel) {
        if (sendStatusPresenter != null && deleteProcessModel != null) {
            sendStatusPresenter.resendProgram(deleteProcessModel);
        }
    }

    @Override
    public void reSendProgramError(String error) {
        ToastUtils.setToastToShow(this, getString(R.string.send_program_fail));
    }

    @Override
    public void reSendSucceed() {
        ToastUtils.setToastToShow(this, getString(R.string.send_program_succeed));
    }

    @Override
    public void showError(String message) {
        ToastUtils.setToastToShow(this, message);
    }

    @Override
    public void deleteError(String error) {
        // Unlocking lets the user try the deletion again; select mode stays on.
        ToastUtils.setToastToShow(this, error);
        if (sendStatusAdapter != null) {
            sendStatusAdapter.setLocked(false);
        }
    }

    @Override
    public void showLoading() {
        // Shown only when no rows are displayed, so timer reloads don't cover an existing list.
        if (programStatusModels.isEmpty()) rl_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        // Same rule as showLoading: the retry panel appears only over an empty list.
        if (programStatusModels.isEmpty()) rl_retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        rl_retry.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        isempty_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        isempty_layout.setVisibility(View.GONE);
    }

    @Override
    public Context context() {
        // Hands out the application context rather than the activity.
        return this.getApplicationContext();
    }

    @Override
    public void showProgressDialog() {
        // Kept in a field so hideProgressDialog and onDestroy can dismiss it.
        progressDialog = ProgressDialogFactory.showProgressDialog(this, getString(R.string.resend_program_ing));
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops timer polling without cancelling the timer.
        loadSendTimer = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSendTimer = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, since polling was stopped while the activity was paused.
        loadProgramStatus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // In select mode the back key only leaves select mode and consumes the event; otherwise
        // the superclass handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && sendStatusAdapter.isSelectMode()) {
            backDelMode();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

}
