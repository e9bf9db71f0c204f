/*
 * Gson target for one timeline post. It carries identifiers, type, timestamp and like count. It
 * also holds the author as a UserModel, the image candidates and an optional caption, reusing the
 * story package's model types.
 */
package com.alvitra.instagramVideoSaver.model.timeline;

import com.alvitra.instagramVideoSaver.model.story.ImageVersionsModel;
import com.alvitra.instagramVideoSaver.model.story.UserModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimelineItemModel implements Serializable {
    @SerializedName("pk")
    public long pk;

    @SerializedName("id")
    public String id;

    @SerializedName("code")
    public String code;

    @SerializedName("media_type")
    public int media_type;

    /**
     * Kept as a long copied straight from the JSON number. No unit conversion happens here.
     */
    @SerializedName("taken_at")
    public long taken_at;

    @SerializedName("like_count")
    public int like_count;

    /**
     * Parsed with the same UserModel as story trays, so its isFav stays 0 unless the JSON carries
     * it.
     */
    @SerializedName("user")
    public UserModel user;

    @SerializedName("image_versions2")
    public ImageVersionsModel image_versions2;

    /**
     * Stays null for a post whose JSON has no caption, so check it before calling getText().
     */
    @SerializedName("caption")
    public CaptionModel caption;

    public long getPk() {
        return pk;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getMedia_type() {
        return media_type;
    }

    public long getTaken_at() {
        return taken_at;
    }

    public int getLike_count() {
        return like_count;
    }

    public UserModel getUser() {
        return user;
    }

    public ImageVersionsModel getImage_versions2() {
        return image_versions2;
    }

    public CaptionModel getCaption() {
        return caption;
    }
}
