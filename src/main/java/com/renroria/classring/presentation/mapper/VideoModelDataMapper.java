package com.renroria.classring.presentation.mapper;

import com.renroria.classring.domain.beans.Video;
import com.renroria.classring.presentation.model.programs.VideoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Class used to transform from {@link com.renroria.classring.domain.beans.Video} (in the
 * domain layer) to {@link com.renroria.classring.presentation.model.programs.VideoModel} in the
 * presentation layer.
 * 
 */
public class VideoModelDataMapper { 

    public VideoModelDataMapper() {
    }

    /**
     * Transform a {@link Video} into an {@link VideoModel}.
     *
     * @param video Object to be transformed.
     * @return {@link VideoModel}.
     */
    public VideoModel mapVideo(Video video) {
        if (video == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        VideoModel videoModel = new VideoModel();
        videoModel.setName(video.getVideoName());
        videoModel.setUrlImage(video.getCoverUrl());
        videoModel.setUrlVideo(video.getVideoUrl());
        return videoModel;
    }

    /**
     * Transform a List of {@link Video} into a Collection of {@link VideoModel}.
     *
     * @param videoCollection Object Collection to be transformed.
     * @return {@link VideoModel}.
     */
    public Collection<VideoModel> mapVideos(Collection<Video> videoCollection) {
        Collection<VideoModel> videoModelsCollection;

        if (videoCollection != null && !videoCollection.isEmpty()) {
            videoModelsCollection = new ArrayList<VideoModel>();
            for (Video video : videoCollection) {
                videoModelsCollection.add(mapVideo(video));
            }
        } else {
            videoModelsCollection = Collections.emptyList();
        }

        return videoModelsCollection;
    }
}
