/*
 * Plain holder for one user's identity and profile picture data. It is filled through its
 * five-argument constructor and then read or changed through matching getter and setter pairs. It
 * carries no Gson annotations and is not Serializable, so any JSON mapping has to rely on the
 * field names themselves.
 */
package com.alvitra.instagramVideoSaver.model;

public class FavModel {

    /**
     * Because pk is a primitive long, an unset value reads as 0 rather than null.
     */
    public long pk;
    public String username;
    public String full_name;
    public String profile_pic_url;
    public String profile_pic_id;

    /**
     * Arguments are stored as given, with no null or format checks. Four of them are Strings, so
     * callers swapping their order still compiles silently.
     */
    public FavModel(long pk, String username, String full_name, String profile_pic_url, String profile_pic_id) {
        this.pk = pk;
        this.username = username;
        this.full_name = full_name;
        this.profile_pic_url = profile_pic_url;
        this.profile_pic_id = profile_pic_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public long getPk() {
        return pk;
    }

    public String getProfile_pic_id() {
        return profile_pic_id;
    }

    public String getProfile_pic_url() {
        return profile_pic_url;
    }

    public String getUsername() {
        return username;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public void setProfile_pic_id(String profile_pic_id) {
        this.profile_pic_id = profile_pic_id;
    }

    public void setProfile_pic_url(String profile_pic_url) {
        this.profile_pic_url = profile_pic_url;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
