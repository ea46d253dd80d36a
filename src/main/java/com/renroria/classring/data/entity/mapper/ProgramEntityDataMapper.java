/*
 * Turns a video list response into domain Video beans. toVideoList walks the response's results
 * and passes each to toVideo, which copies nine fields one by one and returns null for a null
 * entry; those null returns are dropped, so the list holds only built videos in source order.
 */
package com.renroria.classring.data.entity.mapper;

import com.renroria.classring.data.entity.Result;
import com.renroria.classring.data.entity.TestResponse;
import com.renroria.classring.domain.beans.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频接口返回实体 细化为 领域实体 的mapper类
 */
public class ProgramEntityDataMapper {

    public ProgramEntityDataMapper() {
    }


    public Video toVideo(Result classProgramListEntity , int position) {
        Video video = null;
        if (classProgramListEntity != null) {
            video = new Video();
            video.setVideoId(classProgramListEntity.getVideoId());
            video.setVideoName(classProgramListEntity.getVideoName());
            video.setVideoPath(classProgramListEntity.getVideoPath());
            video.setVideoUrl(classProgramListEntity.getVideoUrl());
            video.setVideoSize(classProgramListEntity.getVideoSize());
            video.setVideoMd5(classProgramListEntity.getVideoMd5());
            video.setCoverUrl(classProgramListEntity.getCoverUrl());
            video.setDownloaded(classProgramListEntity.getDownloaded());
            video.setThumbnail(classProgramListEntity.getThumbnail());
        }
        return video;
    }

    public List<Video> toVideoList(TestResponse testResponse, int position) {
        List<Video> videoList = new ArrayList<>();
        Video video;
        // testResponse and its results list must be non-null, or this throws NullPointerException;
        // an empty results list gives an empty list.
        for (Result entity : testResponse.getResults()) {
            video = toVideo(entity, position);
            if (video != null) {
                videoList.add(video);
            }
        }
        return videoList;
    }

}
