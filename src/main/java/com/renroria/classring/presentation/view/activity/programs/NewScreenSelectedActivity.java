/*
 * Lists the user's screens with checkboxes and returns the ones that are checked. onCreate reads
 * the launch extras and the stored userId, configures ScreenSelectedAdapter and asks
 * SendNewsPresenter for the list. loadScreenListEnd turns each ScreenListModel into a
 * ScreenListBeanModel row kept in screenList, which isSelectable, allSelected, done and the
 * adapter all read. Each click that changes a checked flag is followed by notifyDataSetChanged and
 * refreshSelection, so the counter, the Done button and the select-all label match the data. Which
 * extras were present decides the result format in done.
 */
package com.renroria.classring.presentation.view.activity.programs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.screens.SendNewsScreenSelectedView;
import com.renroria.classring.presentation.internal.di.components.DaggerScreenComponent;
import com.renroria.classring.presentation.model.circleclass.SendingScreenInfo;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.presenter.programs.SendNewsPresenter;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.BaseActivity;
import com.renroria.classring.presentation.view.adapter.ScreenSelectedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择接收屏幕：发通知（新闻页、单屏的发通知页）和发布班级圈都用它。列表来自 getScreenList。
 * <ul>
 * <li>发通知：带 from 打开，返回 "teids"、"screenNames"（同序）、原样带回的 "content"、"position"
 * 和 "userId"。from 为 "NewsFragment" 时离线屏幕不能选。</li>
 * <li>班级圈：不带 from 打开，返回 Serializable 的 "SendingScreenInfo"。</li>
 * </ul>
 * type 12 时 teid 对应的屏幕排在最前并默认选中。
 */
public class NewScreenSelectedActivity extends BaseActivity implements SendNewsScreenSelectedView,
        ScreenSelectedAdapter.OnClikeLisner {

    /**
     * EXTRA_NEWS and EXTRA_POSITION are not used on this screen; done copies them into the result
     * as "content" and "position".
     */
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_TEID = "teid";
    private static final String EXTRA_NEWS = "news";
    private static final String EXTRA_POSITION = "position";

    @Inject
    SendNewsPresenter sendNewsPresenter;

    private TextView doneTv;
    private TextView countTv;
    private TextView selectAllTv;
    private View progressView;
    private View retryView;
    private ScreenSelectedAdapter screenSelectedAdapter;
    /**
     * Starts empty, so allSelected and done work before loading finishes. loadScreenListEnd
     * replaces the whole list and never merges into it.
     */
    private List<ScreenListBeanModel> screenList = new ArrayList<>();

    /**
     * Null when the class-circle overload of getCallingIntent is used; done relies on that null.
     */
    private String from;
    private int type;
    private String teid;
    private String userId;

    /**
     * 发通知用
     */
    public static Intent getCallingIntent(Context context, String from, int type, String teid, String news, int position) {
        Intent intent = new Intent(context, NewScreenSelectedActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TEID, teid);
        intent.putExtra(EXTRA_NEWS, news);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    /**
     * 发布班级圈用
     */
    public static Intent getCallingIntent(Context context, int type, String teid) {
        Intent intent = new Intent(context, NewScreenSelectedActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TEID, teid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerScreenComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        setContentView(R.layout.activity_new_screen_selected);
        setupAppBar(getString(R.string.new_screen_selected_title));

        Intent intent = getIntent();
        from = intent.getStringExtra(EXTRA_FROM);
        // Defaults to 11 when the extra is missing; only 12 is handled specially here.
        type = intent.getIntExtra(EXTRA_TYPE, 11);
        teid = intent.getStringExtra(EXTRA_TEID);
        // Empty when nothing is stored. The same value is used for loading and is returned by
        // done.
        userId = PreferencesUtils.getString2(this, "userId", "");

        doneTv = (TextView) findViewById(R.id.toolbar_done);
        countTv = (TextView) findViewById(R.id.new_screen_selected_count);
        selectAllTv = (TextView) findViewById(R.id.new_screen_selected_all);
        progressView = findViewById(R.id.rl_progress);
        retryView = findViewById(R.id.rl_retry);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.new_screen_selected_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter never receives null; a missing from becomes "".
        screenSelectedAdapter = new ScreenSelectedAdapter(this, type, from == null ? "" : from);
        screenSelectedAdapter.setListener(this);
        screenSelectedAdapter.setSelectedTeid(teid);
        recyclerView.setAdapter(screenSelectedAdapter);

        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        selectAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: when every selectable row is checked it clears them all,
                // otherwise it checks them all.
                if (allSelected()) {
                    screenSelectedAdapter.deselectAll();
                } else {
                    screenSelectedAdapter.selectAll();
                }
                screenSelectedAdapter.notifyDataSetChanged();
                refreshSelection();
            }
        });
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendNewsPresenter.loadScreenList(userId);
            }
        });

        // Runs before any data arrives: the count is 0, so Done starts disabled and the label
        // reads "select all".
        refreshSelection();
        // The view must be set before loadScreenList so the presenter's callbacks reach this
        // activity.
        sendNewsPresenter.setView(this);
        sendNewsPresenter.loadScreenList(userId);
    }

    /**
     * 离线屏幕在发通知（from 为 "NewsFragment"）时不能选，也不计入"全选"
     */
    private boolean isSelectable(ScreenListBeanModel model) {
        // Example: with from "NewsFragment", a row with status 0 gives false. With from null, or
        // with any other status, it gives true.
        return !("NewsFragment".equals(from) && model.getStatus() == 0);
    }

    private boolean allSelected() {
        // Stays false for an empty list, or one where no row is selectable, so the label then
        // offers "select all" rather than "none".
        boolean hasSelectable = false;
        for (ScreenListBeanModel model : screenList) {
            if (isSelectable(model)) {
                hasSelectable = true;
                if (!model.isChecked()) {
                    return false;
                }
            }
        }
        return hasSelectable;
    }

    private void refreshSelection() {
        int count = screenSelectedAdapter.countChecked();
        countTv.setText(getString(R.string.new_screen_selected_count, count));
        // Done is usable only while at least one row is checked.
        doneTv.setEnabled(count > 0);
        selectAllTv.setText(allSelected() ? R.string.new_screen_selected_none : R.string.new_screen_selected_all);
    }

    @Override
    public void loadScreenListEnd(List<ScreenListModel> list) {
        // If several items share teid, each match overwrites this and the earlier ones end up in
        // neither place, so only the last one is shown. A null teid never matches.
        ScreenListBeanModel current = null;
        List<ScreenListBeanModel> beans = new ArrayList<>();
        for (ScreenListModel model : list) {
            ScreenListBeanModel bean = new ScreenListBeanModel();
            bean.setTeid(model.getTeid());
            bean.setName(model.getName());
            bean.setRet(model.getRet());
            bean.setStatus(model.getStatus());
            // Every row starts unchecked, so a reload after retry drops any earlier selection.
            bean.setChecked(false);
            if (type == 12 && model.getTeid().equals(teid)) {
                current = bean;
            } else {
                beans.add(bean);
            }
        }
        // type 12：当前屏幕放在第一行并默认选中（可选时）
        if (current != null) {
            // If the screen is offline in NewsFragment mode, it still goes first but stays
            // unchecked.
            current.setChecked(isSelectable(current));
            beans.add(0, current);
        }
        // The adapter gets the same list object, so checked flags set through either one are seen
        // by both.
        screenList = beans;
        screenSelectedAdapter.setScreenList(screenList);
        refreshSelection();
    }

    /**
     * 行或勾选框被点：勾选框已切换，这里同步到数据
     */
    @Override
    public void onClike(View view) {
        // The view's tag must be the row's ScreenListBeanModel; any other tag type throws
        // ClassCastException.
        ScreenListBeanModel model = (ScreenListBeanModel) view.getTag();
        model.setChecked(!model.isChecked());
        screenSelectedAdapter.notifyDataSetChanged();
        refreshSelection();
    }

    private void done() {
        // All three lists are filled in screenList order, so teids and screenNames line up index
        // by index.
        ArrayList<String> teids = new ArrayList<>();
        ArrayList<String> screenNames = new ArrayList<>();
        List<SendingScreenInfo.ScreenInfoBean> infoBeans = new ArrayList<>();
        for (ScreenListBeanModel model : screenList) {
            if (model.isChecked()) {
                teids.add(model.getTeid());
                screenNames.add(model.getName());
                SendingScreenInfo.ScreenInfoBean infoBean = new SendingScreenInfo.ScreenInfoBean();
                infoBean.setTeid(model.getTeid());
                infoBean.setScreenName(model.getName());
                infoBeans.add(infoBean);
            }
        }
        Intent data = new Intent();
        // Any non-null from, even "", selects the notice format. Only a launch without from
        // produces SendingScreenInfo.
        if (from != null) {
            Intent intent = getIntent();
            data.putStringArrayListExtra("teids", teids);
            data.putStringArrayListExtra("screenNames", screenNames);
            data.putExtra("content", intent.getStringExtra(EXTRA_NEWS));
            // Falls back to 0 when no position was passed.
            data.putExtra("position", intent.getIntExtra(EXTRA_POSITION, 0));
            data.putExtra("userId", userId);
        } else {
            SendingScreenInfo sendingScreenInfo = new SendingScreenInfo();
            sendingScreenInfo.screenInfoBeanList = infoBeans;
            data.putExtra("SendingScreenInfo", sendingScreenInfo);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showLoading() {
        // The progress and retry views only change visibility; the list stays in place under them.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        retryView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.setToastToShow(this, msg);
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter when the activity is destroyed, so the list load does not outlive
        // this screen.
        sendNewsPresenter.stop();
        ToastUtils.cleanToast();
    }
}
