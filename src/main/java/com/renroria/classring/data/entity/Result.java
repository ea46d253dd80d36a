/*
 * Read-only holder for one video. Every field is private and has a getter, but there is no setter
 * and no constructor argument, so a field stays null (and downloaded stays false) unless something
 * fills it by reflection.
 */
package com.renroria.classring.data.entity;

/**
 * One video of a TestResponse page.
 */
public class Result {
    private String videoId;
    private String videoName;
    private String videoPath;
    private String videoUrl;
    /**
     * The size is kept as text, so any arithmetic on it needs parsing first.
     */
    private String videoSize;
    private String videoMd5;
    private String coverUrl;
    private boolean downloaded;
    private String thumbnail;

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
