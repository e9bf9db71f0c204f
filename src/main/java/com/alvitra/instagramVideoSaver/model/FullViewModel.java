package com.alvitra.instagramVideoSaver.model;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so adding, removing or retyping a field changes
 * the computed ID and breaks reading older serialized instances.
 */
public class FullViewModel implements Serializable {

    public String id;
    public String Thumbnail;
    public String ImageUrl;
    public boolean isVideo;
    public String VideoUrl;


    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    /**
     * setVideo writes isVideo, and isVideo() reads it, following the boolean bean naming.
     */
    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

}
