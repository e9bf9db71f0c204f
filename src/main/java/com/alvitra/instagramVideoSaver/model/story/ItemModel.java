/*
 * Gson target for one media item: its id, code and type, along with image candidates and video
 * versions.
 */
package com.alvitra.instagramVideoSaver.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemModel implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("code")
    public String code;

    /**
     * Stays 0 when absent, because Gson leaves primitive fields at their Java default.
     */
    @SerializedName("media_type")
    public int media_type;

    @SerializedName("image_versions2")
    public ImageVersionsModel image_versions2;

    /**
     * A list of video files for the item. It is null when the JSON has no video_versions key.
     */
    @SerializedName("video_versions")
    public ArrayList<VideoVersionModel> video_versions;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getMedia_type() {
        return media_type;
    }

    public ImageVersionsModel getImage_versions2() {
        return image_versions2;
    }

    public ArrayList<VideoVersionModel> getVideo_versions() {
        return video_versions;
    }
}
