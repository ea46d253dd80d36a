/*
 * Shows the program list for one teid, loads it through the injected presenter and lets the user
 * tick entries for batch deletion. The presenter talks to it through the NewsItemView callbacks.
 * The host activity, kept in a static field, is told each selection change so it can update its
 * toolbar, delete button and select-all text. mNewsCollection is the list the adapter shows, and
 * total counts its ticked entries, so every selection change must keep the two in step. The
 * lifecycle order matters: onAttach stores the host, onCreate injects, onCreateView binds views
 * and starts the first load, and onDestroyView saves the refresh time, destroys the presenter and
 * unbinds the views.
 */
package com.renroria.classring.presentation.view.fragment.programs;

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
import com.renroria.classring.presentation.interfaces.NewsItemView;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp1;
import com.renroria.classring.presentation.interfaces.programs.TestProgramHelp3;
import com.renroria.classring.presentation.internal.di.components.DaggerProgramCommitComponent;
import com.renroria.classring.presentation.internal.di.modules.ActivityModule;
import com.renroria.classring.presentation.model.news.NewsModel;
import com.renroria.classring.presentation.presenter.screens.NewsItemPresenter;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.adapter.NewsListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

public class ProgramNewsItemFragment extends Fragment implements NewsItemView, TestProgramHelp3, NewsListAdapter.AddProgramListPuTo {

    public static final String TAG = "ProgramNewsItemFragment";
    /**
     * MODE and TPH are not read by any code in this class.
     */
    private static final String TPH = "TestProgramHelp1";
    private static final String MODE = "whatefrom";
    @Bind(R.id.rl_progress) RelativeLayout rl_progress;
    @Bind(R.id.rl_retry) RelativeLayout rl_retry;
    @Bind(R.id.pullToRefresh) ListView refreshableView;
    @Bind(R.id.news_list_empty) RelativeLayout news_list_empty;//无节目的View
    @Bind(R.id.screen_state_layout) RelativeLayout screen_state_layout;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    @Inject
    NewsListAdapter mNewsListAdapter;
    @Inject
    NewsItemPresenter newsItemPresenter;
    private boolean mIsShowDeleteModel;//是否选择删除模式
    private boolean mIsEmpty = false;//是否显示空画面
    /**
     * Read from and written to default shared preferences under the key teid + TAG, with 0 when
     * nothing is stored yet.
     */
    private long lastRefreshTime;//上次刷新时间
    /**
     * Set before a reload the user asked for, so renderNewsList knows to run its empty-list check
     * once and then clears it.
     */
    private boolean isFresh;//是否为刷新操作
    /**
     * True while a batch delete is in flight. Item taps in delete mode are ignored while it is
     * set, so the ticked set cannot change mid-request.
     */
    private boolean isDel;//判断删除操作
    private String teid;
    private String userId;//用户id
    /**
     * This field is static, so all instances share the host set by the latest onAttach. It is
     * cleared in onDestroy only when that host activity is finishing.
     */
    private static TestProgramHelp1 testProgramHelp1;
    private List<NewsModel> mNewsCollection;
    private View headerView;
    private TextView programTotalText;
    /**
     * Number of ticked entries in mNewsCollection while in delete mode. It is reset to 0 on
     * entering the mode, on select-none and after a batch delete.
     */
    private int total;
    private static final int CODE_ONLINE = 3003;

    /**
     * 选择删除模式下切换单个节目的选中状态
     *
     * @param position 当前节目位置
     */
    private void addDeleteItem(int position) {
        // position is already an index into mNewsCollection, because the click handler subtracts
        // one for the list header.
        NewsModel mNews = mNewsCollection.get(position);
        if (testProgramHelp1 != null) {
            // Nothing changes unless a host is attached. The entry is toggled and total adjusted
            // first, and only then are the new total and list size passed to the host and the
            // adapter redrawn.
            testProgramHelp1.showAllSelectedText();
            changCheckedItem(mNews);
            testProgramHelp1.showUNAllSelectedText(total, mNewsCollection.size());
            testProgramHelp1.setProgramDeleteEnabled(total);
            mNewsListAdapter.notifyDataSetChanged();
            testProgramHelp1.setCheckedTitle(total);
        }
    }

    /**
     * 退出节目选择删除模式
     */
    private void breakNewsListDelMode() {
        // When the list is empty, swipe-to-refresh stays disabled and the tick flags are left
        // alone, because there are no entries to clear.
        if (!mIsEmpty) {
            swipe_refresh_layout.setEnabled(true);
            for (NewsModel mNews : mNewsCollection) {
                mNews.setChecked(false);
            }
            if (testProgramHelp1 != null) testProgramHelp1.setIsSelectedAll(false);
        } else {
            swipe_refresh_layout.setEnabled(false);
        }
    }

    /**
     * 切换节目的选中状态并更新选中个数
     *
     * @param mNews 节目
     */
    private void changCheckedItem(NewsModel mNews) {
        // Example: with total 2, tapping a ticked entry unticks it and total drops to 1; tapping
        // an unticked one ticks it and total rises to 3.
        if (mNews.isChecked()) {
            mNews.setChecked(false);
            total--;
        } else {
            mNews.setChecked(true);
            total++;
        }
    }

    /**
     * 完成刷新操作
     */
    private void completeRefreshing() {
        if (swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
    }

    /**
     * 删除节目操作，节目列表刷新
     *
     * @param mid     删除节目id
     * @param newsNum 删除节目个数
     */
    private void delNewsForList(String mid, int newsNum) {
        // Only the first entry with a matching mid is removed. The loop breaks right after remove,
        // because continuing the for-each over a list it just changed is not allowed.
        for (NewsModel news : mNewsCollection) {
            if (news.mid.equals(mid)) {
                ToastUtils.setToastToShow(getActivity(), getString(R.string.program_del_text) + newsNum + getString(R.string.del_news));
                mNewsCollection.remove(news);
                break;
            }
        }
    }

    /**
     * 获取Fragment对象
     *
     * @param teid    存入参数的teid
     * @param testPro 仅用于日志输出
     * @return Fragment对象实例
     */
    public static ProgramNewsItemFragment getCallingFragment(String teid, TestProgramHelp1 testPro) {
        // teid travels in the arguments bundle under the TAG key, and onCreateView reads it back
        // from there.
        ProgramNewsItemFragment f = new ProgramNewsItemFragment();
        Bundle args = new Bundle();
        args.putString(TAG, teid);
        Log.e(TAG, "==========getCallingFragment==" + (testPro != null));
        f.setArguments(args);
        return f;
    }

    /**
     * 获取最后的刷新时间
     *
     * @param teid 标签
     */
    private void getLastRefreshTime(String teid) {
        // Each teid has its own key, for example teid "a1" becomes "a1" followed by the TAG text.
        lastRefreshTime = PreferenceManager.getDefaultSharedPreferences(getActivity()).getLong(teid + TAG, 0L);
    }

    /**
     * 保存最后的刷新时间
     *
     * @param teid 标签
     */
    private void saveLastRefreshTime(String teid) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        editor.putLong(teid + TAG, lastRefreshTime);
        // apply writes in the background, so this does not block onDestroyView.
        editor.apply();
    }

    @Override
    public void addNewsList(List<NewsModel> newsList) {
        // The given list replaces the current one as it is, without copying.
        mNewsCollection = newsList;
    }

    /**
     * 删除结束，Adapter废弃删除Presenter
     */
    @Override
    public void breadDelPresenter() {
        // Clearing isDel lets item taps toggle ticks again. The presenter's delete subscription is
        // dropped only if the presenter is there.
        isDel = false;
        if (newsItemPresenter != null) newsItemPresenter.unsubscribeDelete();
    }

    @Override
    public Context context() {
        return getContext();
    }

    /**
     * 删除结束根据返回状态值，刷新界面
     *
     * @param isResult  true：删除成功 fals：删除失败
     * @param mid       删除节目id
     * @param errorCode 失败时返回的错误值
     * @param newsNum   删除节目个数
     */
    @Override
    public void delNewsEnd(boolean isResult, String mid, int errorCode, int newsNum) {
        // Results that arrive after delete mode has ended, or with no host, are ignored.
        if (mIsShowDeleteModel && testProgramHelp1 != null) {
            if (isResult) {
                // On success, one entry is removed and total is lowered by one, never below 0,
                // before the host title is updated with the new count.
                delNewsForList(mid, newsNum);
                if (total > 0) total--;
                mNewsListAdapter.notifyDataSetChanged();
                testProgramHelp1.setDelProgramTitle(total);
            } else {
                // On failure, the delete button is re-enabled and a toast is shown: a fixed
                // message for CODE_ONLINE, a code-based one for any other code. Then the delete
                // request ends and the host leaves its delete UI.
                testProgramHelp1.setmProgramDeleteEnabled(true);
                if (errorCode == CODE_ONLINE) {
                    ToastUtils.setToastToShow(getActivity(), getString(R.string.program_del_unsucceed));
                } else {
                    ToastUtils.reusltCode(getActivity(), errorCode);
                }
                breadDelPresenter();
                testProgramHelp1.breakDelUI();
            }
        }
    }

    @Override
    public void deleteButtonClick() {
        // With nothing ticked, only a toast is shown; otherwise the host shows its confirm popup
        // with the count.
        if (total == 0) {
            ToastUtils.setToastToShow(getActivity(), R.string.program_no_choose_item);
        } else {
            if (testProgramHelp1 != null) testProgramHelp1.showPopupWindow(total);
        }
    }

    /**
     * 批量删除完成，重新拉取列表数据
     */
    @Override
    public void deleteNewsResult() {
        //如果新闻是选择模式
        if (mIsShowDeleteModel && testProgramHelp1 != null) {
            // The list is not replaced here; only the selection count is reset. If the list is
            // already empty, the empty view is shown and mIsEmpty makes breakNewsListDelMode keep
            // swipe-to-refresh off.
            total = 0;
            if (mNewsCollection.size() == 0) {
                refreshableView.setVisibility(View.INVISIBLE);
                news_list_empty.setVisibility(View.VISIBLE);
                mIsEmpty = true;
            }
            testProgramHelp1.setmProgramDeleteEnabled(true);
            breadDelPresenter();
            testProgramHelp1.breakDelUI();
            isFresh = true;
            // getLoadNewsList skips loading while mIsShowDeleteModel is still true, so this reload
            // only happens if delete mode was left by this point.
            getLoadNewsList(teid, userId);
            mNewsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 全选和全不选操作
     *
     * @param isAll true：当前已全选，改为全不选 false：全选
     */
    @Override
    public void done(boolean isAll) {
        Iterator<NewsModel> newsIt = mNewsCollection.iterator();

        // isAll false ticks every entry and sets total to the list size, for example 5 entries
        // gives total 5. isAll true unticks all and sets total to 0. In both cases the host title
        // and delete button then get the new total.
        if (!isAll) {
            while (newsIt.hasNext()) {
                newsIt.next().setChecked(true);
            }
            total = mNewsCollection.size();
            if (testProgramHelp1 != null) {
                testProgramHelp1.setIsSelectedAll(true);
                testProgramHelp1.setmTvDoneText(getString(R.string.program_unselected_all));
            }

        } else {
            while (newsIt.hasNext()) {
                newsIt.next().setChecked(false);
            }
            total = 0;
            if (testProgramHelp1 != null) {
                testProgramHelp1.setIsSelectedAll(false);
                testProgramHelp1.setmTvDoneText(getString(R.string.program_selected_all));
            }
        }
        mNewsListAdapter.notifyDataSetChanged();
        if (testProgramHelp1 != null) {
            testProgramHelp1.setCheckedTitle(total);
            testProgramHelp1.setProgramDeleteEnabled(total);
        }
    }

    /**
     * 删除失败的回调
     *
     * @param mError 错误信息
     */
    @Override
    public void errerDelNewsResult(String mError) {
        if (mIsShowDeleteModel && testProgramHelp1 != null) {
            // The isDel reset and host update happen only in delete mode, but the error toast is
            // shown in every case.
            isDel = false;
            testProgramHelp1.errerDelProgramResult(total);
        }
        ToastUtils.setToastToShow(getActivity(), R.string.get_data_error);
    }

    public void getCurrentNews(String userid, String sid) {}
    public void getCurrentNewsEnd(DataCurrentProgram news) {}

    /**
     * 是否为选择删除模式
     *
     * @return IsShowDeleteModel 是为true 否为false
     */
    @Override
    public boolean getIsShowDeleteModel() {
        return mIsShowDeleteModel;
    }

    @Override
    public void getLoadNewsList(String teid, String userId) {
        if (newsItemPresenter != null) {
            // No load is started while in delete mode, so the list under the user's selection is
            // not swapped out.
            if (!mIsShowDeleteModel) newsItemPresenter.loadNewsList(userId, teid);
        }
    }

    /**
     * 选择删除模式在能项目列表中点击删除后的回调
     */
    @Override
    public void getSelectedNewsToDel() {
        // isDel is set before the request, so taps are ignored until a result callback clears it.
        // The ticked entries are gathered in list order and sent in one call.
        isDel = true;
        Iterator<NewsModel> newsIt = mNewsCollection.iterator();
        Boolean isSelectedToDel;
        List<NewsModel> collection = new ArrayList<>();
        while (newsIt.hasNext()) {
            NewsModel news = newsIt.next();
            isSelectedToDel = news.isChecked();
            if (isSelectedToDel) {
                collection.add(news);
            }
        }
        newsItemPresenter.deleteNews(teid, collection, userId);
    }

    /**
     * 选择删除模式下隐藏操作栏
     */
    @Override
    public void hideDeleteUI() {
        // Does nothing unless delete mode is on. The flag is cleared before breakNewsListDelMode,
        // and then the adapter leaves select mode.
        if (mIsShowDeleteModel) {
            mIsShowDeleteModel = false;
            breakNewsListDelMode();
            mNewsListAdapter.disableSelectMode();
        }
    }

    @Override
    public void hideEmpty() {
        news_list_empty.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void hideRetry() {
        rl_retry.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // userId is assigned only here. Loads started before this runs pass whatever userId held
        // before.
        userId = PreferencesUtils.getString2(getActivity(), "userId", "");
        screen_state_layout.setVisibility(View.GONE);
    }

    /**
     * 监听初始化事件
     */
    @Override
    public void initListener() {
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A reload starts only with a host, outside delete mode, while the host is not
                // animating and with a presenter. Any other case stops the spinner at once so it
                // does not keep spinning.
                if (testProgramHelp1 != null) {
                    if (!mIsShowDeleteModel && !testProgramHelp1.getAnimationing()) {
                        if (newsItemPresenter != null) {
                            isFresh = true;
                            newsItemPresenter.loadNewsList(userId, teid);
                            return;
                        }
                    }
                }
                completeRefreshing();
            }
        });
        refreshableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果是选择模式
                if (mIsShowDeleteModel) {
                    Log.e(TAG, "=======isDel====" + isDel);
                    if (!isDel) addDeleteItem(position - 1);
                } else {
                    // Position 0 is the header and does nothing. The host activity's "name" intent
                    // extra is passed as the title.
                    if (position >= 1) {
                        NewsModel news = mNewsCollection.get(position - 1);
                        // 标题用宿主页面（屏幕页）的屏幕名称
                        newsItemPresenter.openNewsText(getContext(), getActivity().getIntent().getStringExtra("name"), news);
                    }
                }
            }
        });
        refreshableView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //选中条目
                if (testProgramHelp1 != null) {
                    Log.e(TAG, "=======isShowDeleteModel====" + mIsShowDeleteModel);
                    // Long-press starts the host's enter animation only outside delete mode and
                    // when no refresh is running. It disables swipe-to-refresh and passes the
                    // entry index to the host.
                    if (!mIsShowDeleteModel) {
                        if (!swipe_refresh_layout.isRefreshing()) {
                            testProgramHelp1.setAnimationing(true);
                            swipe_refresh_layout.setEnabled(false);
                            testProgramHelp1.setTopToolbarOutAnimation(position - 1);
                            testProgramHelp1.setMBottonOutAnimation();
                        }
                    }
                }
                // Returning true marks the long-press as handled, so no item click follows it.
                return true;
            }
        });
    }

    @Override
    public void initRefreshView() {
        // The count header is added before setAdapter, which ListView needs on older platform
        // versions. Passing false makes the header unselectable, and it shifts every entry's
        // position by one.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headview_count_program, null);
        programTotalText = (TextView) headerView.findViewById(R.id.program_list_total);
        refreshableView.addHeaderView(headerView, null, false);
        refreshableView.setDivider(getResources().getDrawable(R.drawable.list_divider));
        refreshableView.setDividerHeight(10);
        refreshableView.setAdapter(mNewsListAdapter);
    }

    /**
     * 根据请求返回状态刷新UI
     *
     * @param loadResult   true：获取成功 fals：获取失败
     * @param errorMessage 获取失败返回的错误
     */
    @Override
    public void loadNewsListEnd(boolean loadResult, int errorMessage) {
        // Error codes 3003 and 3005 to 3008 switch the screen to the state layout. Any other code
        // only shows a code-based toast. Nothing beyond stopping the spinner happens in delete
        // mode.
        completeRefreshing();
        if (!mIsShowDeleteModel) {
            if (errorMessage == CODE_ONLINE || errorMessage == 3005 || errorMessage == 3006
                    || errorMessage == 3007 || errorMessage == 3008) {
                setScreenStateVisibility(CODE_ONLINE);
            } else {
                ToastUtils.reusltCode(getActivity(), errorMessage);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement TestProgramHelp1 leaves the static field as it was, which
        // may be a host from an earlier attach.
        if (context instanceof TestProgramHelp1) {
            Log.e(TAG, "=====onAttach=====");
            testProgramHelp1 = (TestProgramHelp1) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because onCreateView uses newsItemPresenter
        // right away.
        DaggerProgramCommitComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication())
                        .getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.test_layout_news_list, container, false);
        ButterKnife.bind(this, fragmentView);
        // The view is registered with the host and the list is created empty before the presenter
        // is set up, because the presenter's calls and showLoading read them.
        teid = getArguments().getString(TAG);
        if (testProgramHelp1 != null) {
            testProgramHelp1.setView(this);
        }
        mNewsCollection = new ArrayList<>();
        getLastRefreshTime(teid);
        newsItemPresenter.setView(this);
        newsItemPresenter.initViewData();
        newsItemPresenter.initViewListeners();
        //加载数据
        newsItemPresenter.loadNewsList(userId, teid);
        Log.e(TAG, "==========onCreateView==");
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static host is cleared only if it is this fragment's own activity and that activity
        // is finishing, so a host set by a newer attach is kept.
        if (testProgramHelp1 == getActivity() && getActivity() != null && getActivity().isFinishing()) {
            testProgramHelp1 = null;
        }
        Log.e(TAG, "==========onDestroy==");
        ToastUtils.cleanToast();

    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "==========onDestroyView==");
        super.onDestroyView();
        // The refresh time is saved while the arguments' teid is still known, and the presenter is
        // destroyed before the views are unbound.
        saveLastRefreshTime(teid);
        newsItemPresenter.destroy();
        headerView = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "==========onPause==");
        // Presenter work is paired with visibility: stopped in onPause and restarted in onResume.
        newsItemPresenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "==========onResume==");
        newsItemPresenter.onStart();
    }


    /**
     * 刷新节目总数UI
     *
     * @param count 节目总数
     */
    @Override
    public void reFreshNewsCount(int count) {
        // The header text is the count placed between two string resources.
        programTotalText.setText(getString(R.string.screen_hava_program_text) + count
                + getString(R.string.news_choose_text_numb));
    }


    /**
     * 获取到节目列表后刷新页面
     *
     * @param errorCode 状态码
     * @param newsList  节目列表
     */
    @Override
    public void renderNewsList(int errorCode, Collection<NewsModel> newsList) {
        // The screen state is set first, and that re-enables swipe-to-refresh for non-3003 codes.
        // The else branch below then turns it off again in delete mode or with no host.
        completeRefreshing();
        //根据状态码切换状态画面
        setScreenStateVisibility(errorCode);
        //刷新结束在线状态才返回设置数据源，选中删除模式的时候不能再刷新只能继续选择删除条目
        if (!mIsShowDeleteModel && testProgramHelp1 != null) {
            // If the host is animating, neither branch runs and the old list stays on screen.
            if (!testProgramHelp1.getAnimationing()) {
                if (mNewsCollection != null) {
                    //根据列表是否为空显示或隐藏空画面
                    if (mNewsCollection.size() != 0) {
                        news_list_empty.setVisibility(View.GONE);
                        swipe_refresh_layout.setEnabled(true);
                    } else {
                        if (newsList.size() != 0) {
                            news_list_empty.setVisibility(View.GONE);
                            swipe_refresh_layout.setEnabled(true);
                        } else {
                            showProgramListEmpty();
                        }
                    }
                    //刷新结束后，列表为空则显示空画面
                    if (isFresh) {
                        completeRefreshing();
                        isFresh = false;
                        if (errorCode == 0 && newsList.size() == 0) {
                            showProgramListEmpty();
                        }
                    }
                    // The adapter gets the new list, and this fragment becomes its
                    // AddProgramListPuTo listener.
                    mNewsCollection = (ArrayList<NewsModel>) newsList;
                    mNewsListAdapter.setNewsList(mNewsCollection, this);
                }
            }
        } else {
            swipe_refresh_layout.setEnabled(false);
        }
    }

    @OnClick(R.id.rl_retry)
    void retry() {
        newsItemPresenter.loadNewsList(userId, teid);
    }

    /**
     * 是否显示选择删除选择模式
     *
     * @param type 点击时的节目索引
     */
    @Override
    public void showDeleteModel(int type) {
        // total restarts from 0, and the entry that started delete mode is ticked, so total is 1
        // when the host is told.
        total = 0;
        mIsShowDeleteModel = true;
        mNewsCollection.get(type).setChecked(true);
        //删除选择模式开启
        mNewsListAdapter.enableSelectMode();
        total++;
        if (testProgramHelp1 != null) {
            testProgramHelp1.showSelecedMode(total, mNewsCollection.size());
            testProgramHelp1.setCheckedTitle(total);
        }
    }

    /**
     * 进入删除模式后刷新界面
     */
    @Override
    public void showDeleteUI() {
        // Entering delete mode clears mIsEmpty, so leaving it later turns swipe-to-refresh back
        // on.
        if (testProgramHelp1 != null) testProgramHelp1.setProgramDeleteEnabled(total);
        swipe_refresh_layout.setEnabled(false);
        mIsEmpty = false;
        mNewsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        completeRefreshing();
        ToastUtils.setToastToShow(getContext(), message);
    }

    @Override
    public void showLoading() {
        // The progress overlay is only shown over an empty list, so a reload keeps existing
        // entries in view.
        if (mNewsCollection.isEmpty()) {
            rl_progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据返回的状态设置显示UI
     *
     * @param errorCode 状态码
     */
    private void setScreenStateVisibility(int errorCode) {
        // Code 3003 hides both the list and the empty view and shows the state layout. Any other
        // code shows the list again but leaves the empty view's visibility unchanged.
        if (errorCode == 3003) {
            news_list_empty.setVisibility(View.INVISIBLE);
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
     * 显示节目列表为空UI
     */
    private void showProgramListEmpty() {
        news_list_empty.setVisibility(View.VISIBLE);
        refreshableView.setVisibility(View.INVISIBLE);
        swipe_refresh_layout.setEnabled(false);
    }

    @Override
    public void showRetry() {
        // As with loading, the retry area only shows when there are no entries to display.
        if (mNewsCollection.isEmpty()) {
            rl_retry.setVisibility(View.VISIBLE);
        }
    }
}
