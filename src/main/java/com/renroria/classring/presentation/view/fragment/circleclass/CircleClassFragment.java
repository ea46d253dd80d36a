/*
 * Shows a paged list of class circle posts with pull-to-refresh, a publish button and a help icon,
 * and serves as the CircleClassInterfaces view for CircleClassPresenter. onCreate injects the
 * presenter and gives it context, view and the stored userId. onCreateView then binds views,
 * builds the list adapter inside a header/footer adapter, wires scroll, refresh and item
 * listeners, and starts the first load. The presenter answers through the interface methods, which
 * replace or append adapter data, keep the latest CircleClassModle for paging, and move the
 * loading footer between Normal, Loading and TheEnd. Each scroll-idle event drives both the
 * next-page check and the fade of the publish button.
 */
package com.renroria.classring.presentation.view.fragment.circleclass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.AndroidApplication;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.circleclass.CircleClassInterfaces;
import com.renroria.classring.presentation.internal.di.components.DaggerCircleClassComponent;
import com.renroria.classring.presentation.model.circleclass.CircleClassItemModle;
import com.renroria.classring.presentation.model.circleclass.CircleClassModle;
import com.renroria.classring.presentation.presenter.circleclass.CircleClassPresenter;
import com.renroria.classring.presentation.util.AnimateUtil;
import com.renroria.classring.presentation.util.LogUtils;
import com.renroria.classring.presentation.util.PreferencesUtils;
import com.renroria.classring.presentation.util.ToastUtils;
import com.renroria.classring.presentation.view.activity.ImageFullPreviewActivity;
import com.renroria.classring.presentation.view.activity.MainActivity;
import com.renroria.classring.presentation.view.activity.circleofclass.ClassCircleHeplActivity;
import com.renroria.classring.presentation.view.activity.circleofclass.EditorCircleClassActivity;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;
import com.renroria.classring.presentation.view.dialog.CommonDialog;
import com.renroria.classring.presentation.view.fragment.BaseFragment;
import com.renroria.classring.presentation.view.widget.recyclview.circleclassrv.CircleClassRecyclerAdapter;
import com.renroria.classring.presentation.view.widget.recyclview.circleclassrv.CircleClassRecyclerView;
import com.renroria.classring.presentation.view.widget.recyclview.circleclassrv.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;
import javax.inject.Inject;

public class CircleClassFragment extends BaseFragment implements CircleClassInterfaces {

    private final static String TAG = "CircleClassFragment";
    /**
     * Request code for the editor screen; onActivityResult refreshes the list only when this code
     * comes back with RESULT_OK.
     */
    private final static int RESULT_CODE_TO_EDITOR = 11;

    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;
    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;
    @Bind(R.id.add_circleofclass_btn)
    ImageView add_circleofclass_btn;
    @Bind(R.id.circleofclass_layout)
    FrameLayout circleofclass_layout;
    @Bind(R.id.circleclass_rv)
    CircleClassRecyclerView circleclass_rv;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * One instance held statically: newInstance reuses it and onDestroy sets it back to null.
     */
    private static CircleClassFragment circleClassFragment;

    private String userId;
    /**
     * teid and flag are read in onCreate from the argument keys that newInstance writes, with flag
     * stored under the key "CircleClassFragment".
     */
    private String teid;
    private String flag;

    /**
     * Created in onCreateView; the paging and button checks read visible positions from it.
     */
    private MyLinearLayoutManager myLinearLayoutManager;
    @Inject
    CircleClassPresenter circleClassPresenter;
    private CircleClassRecyclerAdapter circleClassRecyclerAdapter;

    private ProgressDialog progressDialog;

    /**
     * Latest page result, set in the same success callbacks that fill the adapter, so it is
     * present whenever onLoadNextPage finds posts in the adapter.
     */
    private CircleClassModle circleClassModle;

    /**
     * Reuses the static instance if one exists, and on every call replaces its arguments with a
     * new Bundle holding teid and flag.
     */
    public static CircleClassFragment newInstance(String flag, String teid) {
        if (circleClassFragment == null) {
            circleClassFragment = new CircleClassFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("teid", teid);
        bundle.putString("CircleClassFragment", flag);
        circleClassFragment.setArguments(bundle);
        return circleClassFragment;
    }

    /**
     * Runs on every scroll-state change and requests the next page only if every gate passes: no
     * pull refresh running, at least one attached child, an idle state, a non-empty post list, a
     * first visible position other than 0, and a last visible position at or past the post count.
     * Example: with 10 posts, lastVisibleItemPosition 9 logs "not at bottom", and 10 or more moves
     * on to the footer check.
     */
    private void onLoadNextPage(RecyclerView recyclerView, int newState) {
        // 滑动停止且到达底部时加载下一页；通过Footer的状态判断是否正在加载中，防止重复加载

        if (swipe_refresh_layout.isRefreshing()) {
            LogUtils.d(TAG, "onLoadNextPage: 正在刷新...");
            return;
        }

        int lastVisibleItemPosition = myLinearLayoutManager.findLastVisibleItemPosition();
        int firstVisibleItemPosition = myLinearLayoutManager.findFirstVisibleItemPosition();
        int visibleItemCount = myLinearLayoutManager.getChildCount();
        int totalItemCount = myLinearLayoutManager.getItemCount();

        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            LogUtils.d(TAG, "onLoadNextPage: 滑动已停止...");
            int classCircleItemsCount = circleClassRecyclerAdapter.getCircleClassItemModlesCount();
            // An empty post list only triggers a redraw; no page is requested.
            if (classCircleItemsCount == 0) {
                LogUtils.d(TAG, "onLoadNextPage: 班级圈为空");
                circleClassRecyclerAdapter.notifyDataSetChanged();
            } else {
                // While row 0 is visible nothing happens, so a list that fits on one screen is
                // never paged from here.
                if (firstVisibleItemPosition != 0) {
                    LogUtils.d(TAG, "onScrollStateChanged: lastVisibleItemPosition:" + lastVisibleItemPosition + " firstVisibleItemPosition:" + firstVisibleItemPosition + " visibleItemCount:" + visibleItemCount
                            + " totalItemCount:" + totalItemCount + " 班级圈总数：" + classCircleItemsCount);
                    // Post count plus one must be at least the number of attached children, or the
                    // footer is reset to Normal. Example: 3 posts and 5 children gives 4 < 5, so
                    // Normal is set.
                    if ((classCircleItemsCount + 1) >= visibleItemCount) {
                        if (lastVisibleItemPosition < classCircleItemsCount) {
                            LogUtils.d(TAG, "onLoadNextPage: 没有滑动到达底部！");
                        } else {
                            // A footer already in Loading means a request is in flight, so no
                            // second one is sent.
                            if (RecyclerViewStateUtils.getFooterViewState(recyclerView) == LoadingFooter.State.Loading) {
                                LogUtils.d(TAG, "onLoadNextPage: 正在加载中...");
                            } else {
                                int totalCounts = circleClassModle.getCount();
                                int nextPageNo = circleClassModle.getPageNo();
                                // Page count is count/20 rounded up. For example, 45 posts gives 3
                                // pages, and 40 posts gives 2. When pageNo reaches that value, the
                                // footer switches to TheEnd.
                                int totalPageCount = (totalCounts + 19) / 20;
                                LogUtils.d(TAG, "onLoadMore: pageCount:" + totalPageCount + " pageNo:" + nextPageNo);
                                // Paging stops once pageNo reaches the page count. With 45 posts
                                // the count is 3: pageNo 3 gives 3 <= 3 and the footer turns
                                // TheEnd, while pageNo 2 sets Loading and asks the presenter for
                                // the next page.
                                if (totalPageCount <= nextPageNo) {
                                    LogUtils.d(TAG, "onLoadNextPage: 加载完最后一页，没有更多了！");
                                    setLoadingFooterState(LoadingFooter.State.TheEnd);
                                } else {
                                    // 加载更多
                                    setLoadingFooterState(LoadingFooter.State.Loading);
                                    if (circleClassPresenter != null) {
                                        LogUtils.d(TAG, "onLoadNextPage: 加载下一页。。。");
                                        circleClassPresenter.loadNextPageCircleClassData();
                                    }
                                }
                            }
                        }
                    } else {
                        LogUtils.d(TAG, "onLoadNextPage: 列表显示的Item数大于班级圈总数");
                        setLoadingFooterState(LoadingFooter.State.Normal);
                    }
                }
            }
        }
    }

    /**
     * Used after the editor returns and on a toolbar double click. It scrolls to the top, shows
     * the spinner only if it is not already spinning, then reloads the first page.
     */
    private void reFreshNewData() {
        //将滚动条移至顶部
        circleclass_rv.smoothScrollToPosition(0);
        //主动刷新
        if (!swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(true);
        }
        if (circleClassPresenter != null) {
            circleClassPresenter.loadCircleClassNewData();
        }
    }

    /**
     * Runs only on an idle state and only once the layout manager and button exist. It fades the
     * publish button out while row 0 is visible and fades it back in once the list has scrolled
     * past it. The isShown checks stop a fade from starting again when the button already has the
     * target state.
     */
    private void setAddCircleofclassButtonShow(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                myLinearLayoutManager != null && add_circleofclass_btn != null) {
            //设置发布动画效果
            int firstVisibleItemPosition = myLinearLayoutManager.findFirstVisibleItemPosition();
            LogUtils.d(TAG, "onScrollStateChanged: firstVisibleItemPosition=" + firstVisibleItemPosition
                    + " isShown:" + add_circleofclass_btn.isShown());
            if (firstVisibleItemPosition == 0) {
                if (add_circleofclass_btn.isShown()) {
                    AnimateUtil.fadeOut(add_circleofclass_btn, 0, 200, new Runnable() {
                        @Override
                        public void run() {
                            // Alpha 0 and INVISIBLE make isShown false, so the next idle event
                            // with row 0 visible skips the fade-out.
                            add_circleofclass_btn.setAlpha(0f);
                            add_circleofclass_btn.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            } else {
                if (!add_circleofclass_btn.isShown()) {
                    AnimateUtil.fadeIn(add_circleofclass_btn, 0, 200, new Runnable() {
                        @Override
                        public void run() {
                            // VISIBLE with full alpha makes isShown true, so later idle events
                            // past row 0 do not fade the button in again.
                            add_circleofclass_btn.setAlpha(1f);
                            add_circleofclass_btn.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置加载状态：
     * Normal：初始化状态
     * Loading：加载中状态
     * TheEnd：加载结束状态
     */
    private void setLoadingFooterState(LoadingFooter.State state) {
        // Skipped when the list view is not bound, for example after ButterKnife.unbind has
        // cleared it.
        if (circleclass_rv != null) {
            RecyclerViewStateUtils.setFooterViewState(getContext(), circleclass_rv, state);
            Log.i(TAG, "setLoadingFooterState: footerViewState:"+RecyclerViewStateUtils.getFooterViewState(circleclass_rv)+" state:"+state);
        }
    }


    @OnClick(R.id.add_circleofclass_btn)
    void addCircleOfClass(View view) {
        //开启发型班级圈
        if (circleClassPresenter != null) {
            circleClassPresenter.openEditorCircleClass();
        }
    }

    @Override
    public void clickImageToFullPreview(String imageContainImagePath, int clickPosition) {
        LogUtils.d(TAG, "clickImageToFullPreview: 全屏浏览图片");
        if (circleClassRecyclerAdapter != null) {
            // Collects every image path of the post that holds the clicked image. The preview
            // opens at clickPosition only when that list is non-empty, and the cast requires the
            // adapter to return an ArrayList.
            List<String> itemImagePaths = circleClassRecyclerAdapter.getItemImagePaths(imageContainImagePath);
            if (itemImagePaths != null && !itemImagePaths.isEmpty()) {
                startActivity(ImageFullPreviewActivity.getIntentCalling(getContext(), (ArrayList<String>) itemImagePaths, clickPosition));
            }
        }
    }

    @Override
    public void deleteItemCircleClassDataFailure() {

    }

    /**
     * Resets the footer to Normal and removes the row by id. The button check then runs as if
     * scrolling had stopped, since removing a row can change the first visible position.
     */
    @Override
    public void deleteItemCircleClassDataSuccess(String itemId) {
        if (circleClassRecyclerAdapter != null) {
            setLoadingFooterState(LoadingFooter.State.Normal);
            circleClassRecyclerAdapter.removedItemViewForId(itemId);
        }
        setAddCircleofclassButtonShow(RecyclerView.SCROLL_STATE_IDLE);
    }

    @OnClick(R.id.img_right)
    void helpClick(View view) {
        startActivity(ClassCircleHeplActivity.getCallingIntent(getContext()));
    }
    @Override
    public void hideProgressLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideRefreshLoading() {
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void loadCircleClassNewDataFailure() {
        // A failed refresh only resets the footer; the list keeps its current items.
        setLoadingFooterState(LoadingFooter.State.Normal);
    }

    @Override
    public void loadCircleClassNewDataSuccess(CircleClassModle circleClassModle) {
        // Replaces the whole list with the first page and stores the result for paging, but drops
        // the result if the adapter is not built yet; the button check then runs against the new
        // first visible row.
        if (circleClassRecyclerAdapter != null) {
            this.circleClassModle = circleClassModle;

            circleClassRecyclerAdapter.clearAdapterList();
            circleClassRecyclerAdapter.addFirstItemViews(circleClassModle.getDealResult());
        }
        setAddCircleofclassButtonShow(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Override
    public void loadNextPageCircleClassDataFailure() {
        setLoadingFooterState(LoadingFooter.State.Normal);
    }

    @Override
    public void loadNextPageCircleClassDataSuccess(CircleClassModle circleClassModle) {
        // Stores the new CircleClassModle, whose pageNo the next onLoadNextPage compares with the
        // page count, resets the footer, and appends the rows.
        if (circleClassRecyclerAdapter != null) {
            this.circleClassModle = circleClassModle;
            setLoadingFooterState(LoadingFooter.State.Normal);
            circleClassRecyclerAdapter.addLastItemViews(circleClassModle.getDealResult());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: requestCode:" + requestCode + " resultCode:" + resultCode);
        // Only RESULT_OK coming back for RESULT_CODE_TO_EDITOR triggers a refresh; every other
        // result is ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case RESULT_CODE_TO_EDITOR: //刷新列表
                        reFreshNewData();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.incloud_circleofclass_toolbar)
    public void onClickTitle(View view) {
        // Refreshes only when the presenter reports a double click on the toolbar view; a single
        // tap does nothing.
        if (circleClassPresenter != null && circleClassPresenter.isDoubleClick(view)) {
            //刷新列表
            reFreshNewData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The casts require the host activity to be a MainActivity and the application to be an
        // AndroidApplication; the component then fills circleClassPresenter.
        DaggerCircleClassComponent.builder()
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .activityModule(((MainActivity) getActivity()).getActivityModule())
                .build().inject(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            teid = bundle.getString("teid");
            flag = bundle.getString("CircleClassFragment");
        }

        userId = PreferencesUtils.getString2(getActivity(), "userId", "");

        // The presenter gets context, view and user id here, before onCreateView starts the first
        // load.
        circleClassPresenter.setContext(getContext());
        circleClassPresenter.setView(this);
        circleClassPresenter.setUserId(userId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params on the layout root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.circleofclass_layout, null);
        ButterKnife.bind(this, view);

        myLinearLayoutManager = new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        //配置RecyclerView
        circleclass_rv.setLayoutManager(myLinearLayoutManager);//设置线性管理器

        // 解决调用 notifyItemChanged 闪烁问题,取消默认动画
        ((SimpleItemAnimator) circleclass_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The presenter is handed to the inner adapter. The wrapper adds the footer whose state
        // setLoadingFooterState changes and onLoadNextPage reads.
        circleClassRecyclerAdapter = new CircleClassRecyclerAdapter(getContext(), circleClassPresenter);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(circleClassRecyclerAdapter);
        circleclass_rv.setAdapter(adapter);
        circleclass_rv.setItemAnimator(new SlideInLeftAnimator());
        circleclass_rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //设置发布动画效果
                setAddCircleofclassButtonShow(newState);
                //自动分页加载下一页
                onLoadNextPage(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Row deletes and image taps from the adapter go to the presenter; the fragment's own
        // onDeleteClick and clickImageToFullPreview are separate entry points called through the
        // interface.
        circleClassRecyclerAdapter.setOnAdapterClickeListener(new CircleClassRecyclerAdapter.OnAdapterClickeListener() {
            @Override
            public void onDeleteClick(CircleClassItemModle circleClassItemModle) {
                if (circleClassPresenter != null) {
                    circleClassPresenter.requestDeleteItem(circleClassItemModle);
                }
            }

            @Override
            public void onImageItemClick(String imageContainImagePath, int clickPosition) {
                if (circleClassPresenter != null) {
                    circleClassPresenter.previewClassCircleImage(imageContainImagePath, clickPosition);
                }
            }
        });

        // Pull-to-refresh reloads the first page. Unlike reFreshNewData, it neither scrolls nor
        // sets the spinner, because the swipe gesture already shows it.
        swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (circleClassPresenter != null) {
                    circleClassPresenter.loadCircleClassNewData();
                }
            }
        });
        // The first page is requested each time the view is created.
        if (circleClassPresenter != null) {
            circleClassPresenter.loadCircleClassNewData();
        }
        return view;
    }

    @Override
    public void onDeleteClick(final CircleClassItemModle circleClassItemModle) {
        // Shows a confirmation dialog, and only its positive button sends deleteItemClassCircle
        // for the captured item.
        CommonDialog dialog = new CommonDialog(getContext(), 1);
        dialog.setTitalText(R.string.dialog_delete_classcircle_title_str)
                .setContentText(R.string.dialog_delete_classcircle_content_str).
                setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (circleClassPresenter != null) {
                            circleClassPresenter.deleteItemClassCircle(circleClassItemModle);
                        }
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        // Clears toasts, dismisses the progress dialog and unbinds the views before clearing the
        // static instance, so the next newInstance builds a fresh fragment.
        ToastUtils.cleanToast();
        hideProgressLoading();
        ButterKnife.unbind(this);
        super.onDestroy();
        this.circleClassFragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showErrorCodeText(int errorCode) {
        ToastUtils.reusltCode(getContext(), errorCode);
    }

    @Override
    public void showProgressLoading(String msg) {
        // One dialog is reused across calls: each call updates its message and shows it only if it
        // is not already visible.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showRefreshLoading() {
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(true);
        }
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.setToastToShow(getContext(), resId);
    }

    @Override
    public void toEditorCircleClass() {
        // Starts the editor for a result under RESULT_CODE_TO_EDITOR, which onActivityResult
        // checks before refreshing.
        startActivityForResult(EditorCircleClassActivity.getCallingIntent(getContext()), RESULT_CODE_TO_EDITOR);
    }

}
