/*
 * Mutable, Serializable record of one media entry: an id, thumbnail and image URLs, and a flag
 * saying whether videoUrl applies. It has only the implicit no-argument constructor, so callers
 * fill it through the setters or the public fields.
 */
package com.alvitra.instagramVideoSaver.model;

import java.io.Serializable;

public class FullViewModel implements Serializable {

    public String id;
    public String thumbnail;
    public String imageUrl;
    /**
     * Defaults to false. Its accessors are isVideo() and setVideo(), so bean-style tools see a
     * property named video, not isVideo.
     */
    public boolean isVideo;
    public String videoUrl;


    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
