/*
 * Plain holder for one video's ID, name, stored path, downloaded flag, download URL, size and MD5,
 * plus cover and thumbnail addresses. Values go in only through setters. There is no constructor
 * beyond the default, so every string starts null and the flag starts false until set.
 */
package com.renroria.classring.domain.beans;

/**
 * Setters exist for every field, but getters only for the name, the video's and cover's addresses
 * and thumbnail.
 */
public class Video {
    private String videoId;//视频ID
    private String videoName;//视频名称
    private String videoPath;//视频存储路径
    /**
     * Stays false until setDownloaded(true) is called; nothing here flips it automatically.
     */
    private boolean downloaded;// 是否已下载
    private String videoUrl;// 资源的下载路径
    /**
     * Kept as text, not a number, so callers must parse it before comparing or adding sizes.
     */
    private String videoSize;// 资源大小
    /**
     * Stored as given; nothing in this class computes or checks it against a file.
     */
    private String videoMd5;// 资源md5

    private String coverUrl;// 视频封面路径
    private String thumbnail;// 缩略图


    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
