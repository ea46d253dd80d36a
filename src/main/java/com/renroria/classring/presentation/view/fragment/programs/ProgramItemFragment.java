/*
 * Shows one terminal's program list in a swipe-to-refresh list. An injected ProgramItemPresenter
 * drives it, calling back through the ProgramItemView methods to toggle the loading, retry, empty
 * and screen-state panels and to hand over data. A host activity implementing TestProgramHelp1,
 * held in a static field, drives a multi-select delete mode: a long press asks it to animate,
 * showDeleteModel checks one item, taps toggle items while total counts them, and
 * getSelectedProgramToDel sends the checked ones to the presenter. delProgramEnd and
 * deleteProgramResult take the results, leave delete mode and reload.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.domain.beans.screens.DataCurrentProgram;
import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.ProgramItemView;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp1;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp2;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.model.programs.ProgramListBeanModel;
import com.renroria.classring.presentation.presenter.screens.ProgramItemPresenter;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.programs.WebActivity2;
import com.renroria.classring.presentation.view.adapter.ProgramListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ProgramItemFragment extends Fragment implements ProgramItemView, TestProgramHelp2, ProgramListAdapter.AddProgramListPuTo {

    /**
     * TAG is both the argument key for the terminal id and the suffix of the preference key for
     * the last refresh time.
     */
    public final static String TAG = "ProgramItemFragment";
    private final static String TPH = "TestProgramHelp1";
    private final static String MODE = "whatefrom";
    /**
     * Result code that switches the screen from the list to screen_state_layout;
     * loadProgramListEnd routes 3005 to 3008 the same way.
     */
    private final static int CODE_ONLINE = 3003;

    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;
    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;
    @Bind(R.id.pullToRefresh)
    ListView refreshableView;
    @Bind(R.id.program_list_empty)
    RelativeLayout program_list_empty;
    @Bind(R.id.screen_state_layout)
    RelativeLayout screen_state_layout;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    private String teid;
    private String userId;
    /**
     * Set when a pull-to-refresh or post-delete reload is in flight, so renderProgramList can show
     * the empty panel for an empty successful result and then clear the flag.
     */
    private boolean isFresh;
    private long lastRefreshTime;
    /**
     * True once a delete empties the list; breakProgramListDelMode then keeps pull-to-refresh
     * disabled instead of re-enabling it, and showDeleteUI resets it.
     */
    private boolean mIsEmpty = false;
    /**
     * Whether the multi-select delete mode is active; while true, refreshes, item opens, list
     * reloads and current-program updates are suppressed.
     */
    private boolean mIsShowDeleteModel;
    /**
     * True from the moment checked programs are sent for deletion until breadDelPresenter or
     * errerDelProgramResult clears it; item taps cannot change the selection meanwhile.
     */
    private boolean isDel;

    /**
     * Number of programs currently checked in delete mode, kept in step with the items' checked
     * flags by changCheckedItem, done and showDeleteModel.
     */
    private int total;
    private TextView programTotalText;
    private List<ProgramListBeanModel> mProgramCollection;
    @Inject
    ProgramItemPresenter programItemPresenter;
    @Inject
    ProgramListAdapter mProgramListAdapter;
    /**
     * Static, so one host callback is shared by every instance of this fragment; it is set in
     * onAttach and may be cleared in onDestroy.
     */
    private static TestProgramHelp1 testProgramHelp1;

    /**
     * Stores the terminal id under TAG in the arguments, where onCreateView reads it back.
     */
    public static ProgramItemFragment getCallingFragment(String teid, TestProgramHelp1 testProgramHelp) {
        ProgramItemFragment programItemFragment = new ProgramItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, teid);
        Log.e(TAG, "==========getCallingFragment==" + (testProgramHelp != null));
        programItemFragment.setArguments(bundle);

        return programItemFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing TestProgramHelp1 is stored; otherwise any earlier value stays,
        // and the null checks elsewhere decide whether delete mode and refreshes run.
        if (context instanceof TestProgramHelp1) {
            Log.e(TAG, "====onAttach==");
            testProgramHelp1 = (TestProgramHelp1) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills programItemPresenter and mProgramListAdapter, which onCreateView uses,
        // so it must run first; the application object must be an AndroidApplication for the cast
        // to hold.
        DaggerProgramCommitComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
        Log.e(TAG, "==========onCreate==" + (mProgramCollection != null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.test_layout_program_list, container, false);
        // Views must be bound before any presenter callback touches them.
        ButterKnife.bind(this, fragmentView);
        teid = getArguments().getString(TAG);
        if (null != testProgramHelp1) {
            testProgramHelp1.setView(this);
        }
        // Starts from an empty list so showLoading and showRetry, which act only on an empty
        // collection, show their panels during the first load.
        this.mProgramCollection = new ArrayList<>();
        getLastRefreshTime(teid);
        // The presenter gets its view before loadData, initView and loadProgramList, because its
        // results come back through this view.
        this.programItemPresenter.setView(this);
        this.programItemPresenter.loadData();//一些数据的初始化
        this.programItemPresenter.initView();//刷新头部视图
        this.programItemPresenter.loadProgramList(userId, teid);
        Log.e(TAG, "==========onCreateView==");
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "==========onResume==");
        // Presenter start and stop are paired with onResume and onPause.
        this.programItemPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "==========onPause==");
        this.programItemPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared callback only when its host activity itself is going away.
        if (getActivity() != null && testProgramHelp1 == getActivity()
                && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            testProgramHelp1 = null;
        }
        Log.e(TAG, "==========onDestroy==");
        ToastUtils.cleanToast();
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "==========onDestroyView==");
        super.onDestroyView();
        // Saves under the teid-based key before the presenter is destroyed and the views unbound;
        // for a teid of T1 the key is T1ProgramItemFragment.
        saveLastRefreshTime(teid);//记录最新刷新时间
        this.programItemPresenter.destroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initData() {
        // userId falls back to an empty string when nothing is stored; list loads and deletes pass
        // it on as is.
        userId = PreferencesUtils.getString2(getActivity(), "userId", "");
        screen_state_layout.setVisibility(View.GONE);
    }

    @Override
    public void initRefreshView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_count_program, null);
        programTotalText = (TextView) headView.findViewById(R.id.program_list_total);
        // The header takes list position 0, which is why the item listeners subtract 1 to index
        // mProgramCollection; false makes the header itself unselectable.
        refreshableView.addHeaderView(headView, null, false);
        refreshableView.setDivider(getResources().getDrawable(R.drawable.list_divider));
        refreshableView.setDividerHeight(10);
        refreshableView.setAdapter(mProgramListAdapter);
    }

    @Override
    public void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh is refused while the host is missing, delete mode is on or the host is
                // animating; the spinner is stopped at once so it does not hang.
                if (testProgramHelp1 == null || mIsShowDeleteModel
                        || testProgramHelp1.getAnimationing()) {
                    completeRefreshing();
                    return;
                }
                if (null != programItemPresenter) {
                    // Marks the reload as user-started so renderProgramList treats an empty result
                    // specially.
                    isFresh = true;
                    programItemPresenter.loadProgramList(userId, teid);
                }
            }
        });
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // In delete mode a tap toggles a check unless a deletion is in flight;
                // addDeleteItem rejects the header's index of -1.
                if (mIsShowDeleteModel) {
                    if (!isDel) {
                        addDeleteItem(position-1);
                    }
                } else {
                    // Outside delete mode, position 0 is the header, and position 1 opens
                    // mProgramCollection index 0.
                    if (position < 1) {
                        return;
                    }
                    ProgramListBeanModel mBean = mProgramCollection.get(position - 1);
                    // Only programs whose getCanEidt is 1 open in WebActivity2; the rest go to the
                    // presenter's toast.
                    if (mBean.getCanEidt() == 1) {
                        startActivity(WebActivity2.getCallingIntent(getContext(), TAG).putExtra("programName", mBean.getProgramName())
                                .putExtra("teid", teid).putExtra("program", mBean));
                    } else {
                        programItemPresenter.showCannotEditToast(ProgramItemFragment.this.getContext(), TAG, teid, mBean);
                    }
                }
            }

        });
        refreshableView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                if(testProgramHelp1 == null){
                    return true;
                }
                // A long press during delete mode or a running refresh is swallowed; returning
                // true consumes it so no click follows.
                if(mIsShowDeleteModel || swipe_refresh_layout.isRefreshing()){
                    return true;
                }
                // Sets the animation flag before the animations start, which makes onRefresh,
                // getCurrentProgramEnd and renderProgramList skip their work until it is cleared;
                // pull-to-refresh is disabled meanwhile.
                testProgramHelp1.setAnimationing(true);
                swipe_refresh_layout.setEnabled(false);
                testProgramHelp1.setTopToolbarOutAnimation(position-1);
                testProgramHelp1.setMBottonOutAnimation();
                return true;
            }
        });
    }

    @Override
    public void getCurrentProgram(String teid, String userId) {
        if (null != this.programItemPresenter && !mIsShowDeleteModel) {
            this.programItemPresenter.loadCurrentProgram(userId, teid);
        }
    }

    @Override
    public void getCurrentProgramEnd(DataCurrentProgram currentProgram) {
        Log.e(TAG, "====current=program==" + currentProgram.toString());
        // Updates arriving during delete mode or an animation are dropped, not queued.
        if (testProgramHelp1 == null || mIsShowDeleteModel
                || testProgramHelp1.getAnimationing()) {
            return;
        }
        this.mProgramListAdapter.updateCurrentProgram(currentProgram);
    }

    @Override
    public void getLoadProgramList(String terminalId, String userId) {
        if (null != this.programItemPresenter && !mIsShowDeleteModel) {
            this.programItemPresenter.loadProgramList(userId, terminalId);
        }
    }

    @Override
    public void loadProgramListEnd(boolean isRefresh, int resultCode) {
        // The spinner stops first, so every result ends the refresh gesture, in delete mode too.
        completeRefreshing();
        if (mIsShowDeleteModel) {
            return;
        }
        // Codes 3003 and 3005 to 3008 all switch to the screen-state panel; any other code goes to
        // ToastUtils.reusltCode.
        switch (resultCode) {
            case 3003:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
                setScreenStateVisibility(CODE_ONLINE);
                break;
            default:
                ToastUtils.reusltCode(getActivity(), resultCode);
        }
    }

    @Override
    public void showLoading() {
        // The progress panel appears only when nothing is listed yet, so refreshing a filled list
        // shows the swipe spinner alone.
        if (this.mProgramCollection.isEmpty()) {
            Log.e("loadItemProgram", "==========showLoading===");
            this.rl_progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        Log.e("loadItemProgram", "==========hideLoading===");
        this.rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void showRetry() {
        if (this.mProgramCollection.isEmpty()) {
            Log.e("loadItemProgram", "==========showRetry===");
            this.rl_retry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRetry() {
        Log.e("loadItemProgram", "==========hideRetry===");
        this.rl_retry.setVisibility(View.GONE);
    }

    @Override
    public boolean getIsShowDeleteModel() {
        return mIsShowDeleteModel;
    }

    @Override
    public void hideEmpty() {
        // INVISIBLE rather than GONE keeps the empty panel's space in the layout.
        program_list_empty.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDeleteUI() {
        if (testProgramHelp1 != null){
            // Passes the current count so the host can enable its delete button; pull-to-refresh
            // stays off during selection.
            testProgramHelp1.setProgramDeleteEnabled(total);
        }
        swipe_refresh_layout.setEnabled(false);
        this.mIsEmpty = false;
        mProgramListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSelectedProgramToDel() {
        // Blocks further toggles until a result returns; checked items are copied into a separate
        // list, so mProgramCollection itself is not changed here.
        isDel = true;
        Iterator<ProgramListBeanModel> iterator = mProgramCollection.iterator();
        List<ProgramListBeanModel> cacheDeletePrograms = new ArrayList<>();
        while (iterator.hasNext()) {
            ProgramListBeanModel data = iterator.next();
            if (data.isChecked()) {
                cacheDeletePrograms.add(data);
            }
        }
        this.programItemPresenter.deletePrograms(teid, cacheDeletePrograms, userId);
    }

    @Override
    public void breadDelPresenter() {
        isDel = false;
        if (null != this.programItemPresenter) {
            this.programItemPresenter.cancelDelete();
        }
    }

    @Override
    public void hideDeleteUI() {
        // Acts only when actually leaving delete mode, clearing the checked flags before the
        // adapter drops its select mode.
        if (this.mIsShowDeleteModel) {
            this.mIsShowDeleteModel = false;
            //恢复选项
            breakProgramListDelMode();
            this.mProgramListAdapter.disableSelectMode();
        }
    }

    @Override
    public void showDeleteModel(int position) {
        // The count restarts at 0 and becomes 1 for the item checked here; position indexes
        // mProgramCollection directly, not the list with its header.
        this.total = 0;
        this.mIsShowDeleteModel = true;
        //选中当前item
        this.mProgramCollection.get(position).setChecked(true);
        //通知adapter
        mProgramListAdapter.enableSelectMode();
        this.total++;
        if(null != testProgramHelp1){
            testProgramHelp1.showSelecedMode(total, mProgramCollection.size());
            testProgramHelp1.setCheckedTitle(total);
        }

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void reFreshProgramCount(int size) {
        // The header text is two resource strings around the count: a size of 3 gives the first
        // string, then 3, then the second.
        programTotalText.setText(getString(R.string.screen_hava_program_text) +
                size + getString(R.string.program_choose_text_numb));
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String message) {
        completeRefreshing();
        ToastUtils.setToastToShow(getContext(), message);
    }

    /**
     * 显示刷新
     */
    @Override
    public void renderProgramList(int resultCode, Collection<ProgramListBeanModel> programs) {
        // The state panel is chosen from resultCode before any guard, so a CODE_ONLINE result is
        // shown even in delete mode.
        completeRefreshing();
        setScreenStateVisibility(resultCode);
        if(mIsShowDeleteModel || testProgramHelp1 == null
                || testProgramHelp1.getAnimationing() ){
            swipe_refresh_layout.setEnabled(false);
            return;
        }
        Log.e("ondestroyp", "===2===size=" + programs.size());
        if (this.mProgramCollection == null) {
            return;
        }
        // The empty panel appears only if both the old and the new list are empty; if either has
        // items, the list stays and refresh is enabled.
        if (this.mProgramCollection.size() != 0) {
            program_list_empty.setVisibility(View.GONE);
            swipe_refresh_layout.setEnabled(true);
        } else if (programs.size() != 0) {
            program_list_empty.setVisibility(View.GONE);
            swipe_refresh_layout.setEnabled(true);
        } else {
            showProgramListEmpty();
        }
        // After a user-started refresh, a successful empty result shows the empty panel even if
        // the old list had items: with 3 old items and 0 new ones the branch above hides it and
        // this one shows it again.
        if (isFresh) {
            completeRefreshing();
            isFresh = false;
            if (resultCode == 0 && programs.size() == 0) {
                showProgramListEmpty();
            }
        }
        // Requires programs to be an ArrayList at runtime; the same list object is then shared
        // with the adapter, so later removals from mProgramCollection change what the adapter
        // shows.
        this.mProgramCollection = (ArrayList<ProgramListBeanModel>) programs;
        this.mProgramListAdapter.setProgramList(mProgramCollection, this);
    }

    @Override
    public void addProgramList(List<ProgramListBeanModel> mProgramCollection) {
        this.mProgramCollection = mProgramCollection;
    }

    @OnClick(R.id.rl_retry)
    void retry() {
        programItemPresenter.loadProgramList(userId, teid);
    }

    /**
     * 重置程序删除界面状态
     */
    private void breakProgramListDelMode() {
        // After a delete has emptied the list, mIsEmpty keeps pull-to-refresh off; otherwise
        // refresh is re-enabled and every check is cleared.
        if (!mIsEmpty) {
            swipe_refresh_layout.setEnabled(true);
            for (ProgramListBeanModel data : mProgramCollection) {
                data.setChecked(false);
            }
            if(null != testProgramHelp1){
                testProgramHelp1.setIsSelectedAll(false);
            }
        } else {
            swipe_refresh_layout.setEnabled(false);
        }
    }

    /**
     * 根据结果码切换列表与屏幕状态视图
     */
    private void setScreenStateVisibility(int resultCode) {
        // CODE_ONLINE hides both the list and the empty panel and disables refresh; any other code
        // restores the list but leaves the empty panel as it is.
        if (resultCode == CODE_ONLINE) {
            program_list_empty.setVisibility(View.INVISIBLE);
            refreshableView.setVisibility(View.INVISIBLE);
            swipe_refresh_layout.setEnabled(false);
            screen_state_layout.setVisibility(View.VISIBLE);
        } else {
            swipe_refresh_layout.setEnabled(true);
            refreshableView.setVisibility(View.VISIBLE);
            screen_state_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 保存刷新时间
     */
    private void saveLastRefreshTime(String teid) {
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        sp.putLong(teid + TAG, lastRefreshTime);
        // commit writes synchronously, so the value is stored before the view is torn down.
        sp.commit();
    }

    /**
     * 加载刷新时间
     */
    private void getLastRefreshTime(String teid) {
        // A missing key gives 0.
        lastRefreshTime = PreferenceManager.getDefaultSharedPreferences(getActivity()).getLong(teid + TAG, 0);
    }

    private void completeRefreshing() {
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    private void showProgramListEmpty() {
        program_list_empty.setVisibility(View.VISIBLE);
        refreshableView.setVisibility(View.INVISIBLE);
        swipe_refresh_layout.setEnabled(false);
    }

    @Override
    public void deleteButtonClick() {
        // With nothing checked, the host's confirm popup is not opened; a toast asks for a
        // selection instead.
        if(total == 0){
            ToastUtils.setToastToShow(getActivity(),R.string.program_no_choose_item);
            return;
        }
        if(testProgramHelp1 != null){
            testProgramHelp1.showPopupWindow(total);
        }
    }

    @Override
    public void done(boolean isChecked) {
        Iterator<ProgramListBeanModel> iterator = mProgramCollection.iterator();
        // isChecked is the current select-all state, so false selects all and true clears all;
        // with 5 items, done(false) checks all five and sets total to 5.
        if (isChecked == false) {
            while (iterator.hasNext()) {
                iterator.next().setChecked(true);
            }
            total = mProgramCollection.size();
            if(null != testProgramHelp1){
                testProgramHelp1.setIsSelectedAll(true);
                testProgramHelp1.setmTvDoneText(getString(R.string.program_unselected_all));
            }
        } else {
            while (iterator.hasNext()) {
                iterator.next().setChecked(false);
            }
            total = 0;
            if(null != testProgramHelp1){
                testProgramHelp1.setIsSelectedAll(false);
                testProgramHelp1.setmTvDoneText(getString(R.string.program_selected_all));
            }
        }
        mProgramListAdapter.notifyDataSetChanged();
        if(null != testProgramHelp1){
            testProgramHelp1.setCheckedTitle(total);
            testProgramHelp1.setProgramDeleteEnabled(total);
        }
    }

    @Override
    public void delProgramEnd(boolean result, String program, int resultCode, int size) {
        if (!mIsShowDeleteModel || testProgramHelp1 == null) {
            return;
        }
        // On success the named program is removed and the count drops by one, never below 0.
        if (result) {
            delProgramForList(program, size);
            if (this.total > 0) {
                this.total--;
            }
            mProgramListAdapter.notifyDataSetChanged();
            testProgramHelp1.setDelProgramTitle(total);
        } else {
            // On failure the delete button is re-enabled, an error toast is shown and delete mode
            // is left through the presenter and the host.
            testProgramHelp1.setmProgramDeleteEnabled(true);
            switch (resultCode) {
                case 3003:
                    ToastUtils.setToastToShow(getActivity(), getString(R.string.program_del_unsucceed));
                    break;
                default:
                    ToastUtils.reusltCode(getActivity(), resultCode);
            }
            breadDelPresenter();
            testProgramHelp1.breakDelUI();
        }
    }

    @Override
    public void deleteProgramResult() {
        if (!this.mIsShowDeleteModel || testProgramHelp1 == null) {
            return;
        }
        // All deletions are done, so the count resets; an emptied list shows the empty panel and
        // sets mIsEmpty so refresh stays off.
        this.total = 0;
        if (mProgramCollection.size() == 0) {
            refreshableView.setVisibility(View.INVISIBLE);
            program_list_empty.setVisibility(View.VISIBLE);
            this.mIsEmpty = true;
        }
        testProgramHelp1.setmProgramDeleteEnabled(true);
        breadDelPresenter();
        testProgramHelp1.breakDelUI();
        // isFresh makes the reload show the empty panel for an empty result; getLoadProgramList
        // sends it only if delete mode has been cleared by then.
        isFresh = true;
        getLoadProgramList(teid, userId);
        mProgramListAdapter.notifyDataSetChanged();
    }

    @Override
    public Context context() {
        return this.getContext();
    }

    @Override
    public void errerDelProgramResult(String program) {
        if (mIsShowDeleteModel && testProgramHelp1 != null) {
            // Clears the in-flight flag so items can be toggled again; the error toast shows even
            // outside delete mode.
            this.isDel = false;
            testProgramHelp1.errerDelProgramResult(total);
        }
        ToastUtils.setToastToShow(getActivity(),R.string.get_data_error);
    }

    private void delProgramForList(String program, int size) {
        Iterator<ProgramListBeanModel> iterator = mProgramCollection.iterator();
        while (iterator.hasNext()) {
            ProgramListBeanModel programId = iterator.next();
            // Matches by program name and removes only the first match; breaking right after
            // remove keeps the iterator from advancing over the changed list.
            if (programId.getProgramName().equals(program)) {
                ToastUtils.setToastToShow(getActivity(), getString(R.string.program_del_text) + size + getString(R.string.programs));
                mProgramCollection.remove(programId);
                break;
            }
        }
    }

    private void changCheckedItem(ProgramListBeanModel data) {
        // Flipping the flag and moving total together keeps total equal to the number of checked
        // items.
        if (data.isChecked()) {
            data.setChecked(false);
            this.total--;
        } else {
            data.setChecked(true);
            this.total++;
        }
    }

    private void addDeleteItem(int position) {
        //选中当前item
        if (mProgramCollection == null || position < 0 || position >= mProgramCollection.size()) {
            return;
        }
        ProgramListBeanModel data = mProgramCollection.get(position);
        if (null != testProgramHelp1) {
            //是否全选
            testProgramHelp1.showAllSelectedText();
            // The host is told before and after the toggle and gets the new count and list size to
            // set its select-all text.
            changCheckedItem(data);
            testProgramHelp1.showUNAllSelectedText(total, mProgramCollection.size());
            testProgramHelp1.setProgramDeleteEnabled(total);
            mProgramListAdapter.notifyDataSetChanged();
            testProgramHelp1.setCheckedTitle(total);
        }
    }
}
