/*
 * Gson target for a user-detail response. The top-level "user" object gives the names and a nested
 * "hd_profile_pic_url_info" object, whose "url" holds the profile picture link.
 */
package com.alvitra.instagramVideoSaver.model.detail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetailModel implements Serializable {
    @SerializedName("user")
    public User user;

    public User getUser() {
        return user;
    }

    public static class User implements Serializable {
        @SerializedName("full_name")
        public String full_name;

        @SerializedName("username")
        public String username;

        @SerializedName("hd_profile_pic_url_info")
        public HdProfileModel hdProfileModel;

        public String getFull_name() {
            return full_name;
        }

        public String getUsername() {
            return username;
        }

        public HdProfileModel getHdProfileModel() {
            return hdProfileModel;
        }
    }

    /**
     * Declared static, so Gson can build it without an outer instance.
     */
    public static class HdProfileModel implements Serializable {
        @SerializedName("url")
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
