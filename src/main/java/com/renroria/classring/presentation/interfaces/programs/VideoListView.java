package com.renroria.classring.presentation.interfaces.programs;

import com.renroria.classring.presentation.interfaces.LoadDataView;
import com.renroria.classring.presentation.model.programs.VideoModel;

import java.util.Collection;

public interface VideoListView extends LoadDataView {
    /**
     * Replaces the list, unlike appendVideoList, which adds to the existing one.
     */
    void renderVideoList(Collection<VideoModel> videoList);

    void viewVideo(VideoModel videoModel);

    /**
     * Appends a collection of {@link VideoModel} to the existing video list.
     * @param videoSet set of videos to be appended to the existing video list.
     */
    void appendVideoList(Collection<VideoModel> videoSet);

    /**
     * Three states for next-page loading; each call sets one.
     */
    void loadingNextPage();

    void loadingNetworkError();

    void loadingNormal();
}
