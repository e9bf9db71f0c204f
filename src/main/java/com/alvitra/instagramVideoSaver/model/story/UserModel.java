/*
 * Gson target for a user summary: a numeric pk plus names and profile picture data. It is shared
 * by story trays, following lists and timeline items.
 */
package com.alvitra.instagramVideoSaver.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {
    @SerializedName("pk")
    public long pk;

    @SerializedName("username")
    public String username;

    @SerializedName("full_name")
    public String full_name;

    @SerializedName("profile_pic_url")
    public String profile_pic_url;

    @SerializedName("profile_pic_id")
    public String profile_pic_id;

    public int isFav;

    public long getPk() {
        return pk;
    }

    public String getUsername() {
        return username;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
