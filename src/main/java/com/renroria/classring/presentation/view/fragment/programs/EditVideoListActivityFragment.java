/*
 * Shows a paged two-column grid of videos that an injected VideoListPresenter loads and an
 * injected EditVideoListAdapter holds, and implements VideoListView so the presenter can push
 * items and loading states back. Injection happens in onCreate, onCreateView binds views and
 * builds the list, and onViewCreated registers the fragment with the presenter before it asks for
 * the first page. onResume and onPause forward start and stop, and onDestroy destroys the
 * presenter. Scrolling to the end requests the next page unless the footer already shows Loading.
 */
package com.renroria.classring.presentation.view.fragment.programs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.interfaces.programs.VideoListView;
import com.renroria.classring.presentation.internal.di.components.ProgramComponent;
import com.renroria.classring.presentation.model.programs.VideoModel;
import com.renroria.classring.presentation.presenter.programs.VideoListPresenter;
import com.renroria.classring.presentation.view.adapter.EditVideoListAdapter;
import com.renroria.classring.presentation.view.adapter.VideosLayoutManager;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.EndlessRecyclerOnScrollListener;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.HeaderAndFooterRecyclerViewAdapter;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.HeaderSpanSizeLookup;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.LoadingFooter;
import com.renroria.classring.presentation.view.component.recyclerviewadapter.RecyclerViewStateUtils;
import com.renroria.classring.presentation.view.fragment.BaseFragment;

import java.util.Collection;

import javax.inject.Inject;

public class EditVideoListActivityFragment extends BaseFragment implements VideoListView {


    @Inject
    VideoListPresenter videoListPresenter;


    @Inject
    EditVideoListAdapter editVideoListAdapter;

    @Bind(R.id.rv_videos)
    RecyclerView rv_videos;

    @Bind(R.id.rl_progress)
    RelativeLayout rl_progress;

    @Bind(R.id.rl_retry)
    RelativeLayout rl_retry;


    /**
     * A retained instance is not recreated with its activity, so onCreate and onDestroy, and with
     * them injection and presenter teardown, run once while only the view is rebuilt.
     */
    public EditVideoListActivityFragment() {
        // Required empty public constructor
        setRetainInstance(true);
    }


    /**
     * Skips the request while the footer is in Loading state, which loadingNextPage sets, so the
     * same page is not fetched twice.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(rv_videos);
            if (state == LoadingFooter.State.Loading) {
                return;
            }
            Log.e("zlf", "onLoadNextPage");
            videoListPresenter.loadNextPage();
        }
    };

    /**
     * Forwards a tapped video to the presenter, ignoring a null model or a presenter not yet
     * injected.
     */
    private EditVideoListAdapter.OnItemClickListener onItemClickListener =
            new EditVideoListAdapter.OnItemClickListener() {
                @Override
                public void onVideoPreviewClicked(VideoModel videoModel) {
                    if (videoListPresenter != null && videoModel != null) {
                        videoListPresenter.viewVideo(videoModel);
                    }
                }
            };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before loading, so the presenter has a view to deliver results to.
        this.videoListPresenter.setView(this);

        // Loads on first creation, or when the adapter is empty after the process was recreated.
        if (savedInstanceState == null || this.editVideoListAdapter.getItemCount() == 0) {
            this.loadVideoList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, where setupRecyclerView uses the injected adapter.
        getComponent(ProgramComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_edit_video_list, container, false);

        ButterKnife.bind(this, fragmentView);

        this.setupRecyclerView();

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoListPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The injected adapter outlives the view in this retained fragment, so the wrapper is
        // detached from the old RecyclerView before the fields are cleared.
        this.rv_videos.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.videoListPresenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.videoListPresenter.onStart();
    }

    @Override
    public void appendVideoList(Collection<VideoModel> videoModelCollection) {
        // Null is ignored. A further page goes to addVideos, while renderVideoList passes a full
        // list to setVideos.
        if (videoModelCollection != null) {
            editVideoListAdapter.addVideos(videoModelCollection);
        }
    }

    @Override
    public void viewVideo(VideoModel videoModel) {
        Log.e("zlf", "viewVideo");

    }

    @Override
    public Context context() {
        // Requires the fragment to be attached, since getActivity returns null otherwise.
        return this.getActivity().getApplicationContext();
    }

    @Override
    public void hideLoading() {
        this.rl_progress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        this.rl_progress.setVisibility(View.VISIBLE);

    }

    @Override
    public void showRetry() {
        this.rl_retry.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRetry() {
        this.rl_retry.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
    }

    /**
     * Render a video list in the UI.
     *
     * @param videoModelCollection The collection to render.
     */
    @Override
    public void renderVideoList(Collection<VideoModel> videoModelCollection) {
        // Null is ignored, leaving the current items in place.
        if (videoModelCollection != null) {
            editVideoListAdapter.setVideos(videoModelCollection);
        }
    }


    public void loadingNormal() {
        // Returns the footer to Normal, after which the scroll listener may request pages again.
        RecyclerViewStateUtils.setFooterViewState(rv_videos, LoadingFooter.State.Normal);
    }

    public void loadingNextPage() {
        // Puts the footer into Loading, which also makes the scroll listener skip further
        // requests.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_videos, 10,
                LoadingFooter.State.Loading, null);
    }

    public void loadingNetworkError() {
    }

    public void loadingEnd() {
        // Marks the footer as TheEnd. The scroll listener skips only Loading, so further scrolling
        // can still call loadNextPage.
        RecyclerViewStateUtils.setFooterViewState(getActivity(), rv_videos, 20,
                LoadingFooter.State.TheEnd, null);
    }

    @OnClick(R.id.rl_retry)
    void onButtonRetryClick() {
        this.loadVideoList();
    }

    /**
     * The wrapper is set on the RecyclerView first, because the span lookup reads it back through
     * getAdapter and casts it. The lookup also gets the layout manager's span count of 2.
     */
    private void setupRecyclerView() {
        this.editVideoListAdapter.setItemClickListener(this.onItemClickListener);
        HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter =
                new HeaderAndFooterRecyclerViewAdapter(editVideoListAdapter);
        this.rv_videos.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        final VideosLayoutManager m = new VideosLayoutManager(context(), 2);
        HeaderSpanSizeLookup headerSpanSizeLookup = new HeaderSpanSizeLookup(
                (HeaderAndFooterRecyclerViewAdapter) rv_videos.getAdapter(), m.getSpanCount());
        m.setSpanSizeLookup(headerSpanSizeLookup);
        this.rv_videos.setLayoutManager(m);

        this.rv_videos.addOnScrollListener(mOnScrollListener);
    }

    /**
     * 加载视频列表
     */
    private void loadVideoList() {
        // Used both on first view creation and by the retry overlay's click.
        this.videoListPresenter.loadFirstPage();
    }

}
