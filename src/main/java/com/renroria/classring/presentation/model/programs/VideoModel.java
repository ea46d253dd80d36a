package com.renroria.classring.presentation.model.programs;

/**
 * One row of the video list: its title, the picture shown for it and the address of the video.
 */
public class VideoModel {

    private String name;
    private String urlImage;
    private String urlVideo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }
}
