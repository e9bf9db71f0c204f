/*
 * A plain data holder for one account's session values and profile details. It has a getter and
 * setter per field and no logic or validation.
 */
package com.alvitra.instagramVideoSaver.model;

/**
 * One saved account. Stored with Gson under the pref "MultiUserList", so the field names are the
 * JSON names.
 */
public class MultiUserModel {
    /**
     * The session values are kept as raw strings and nothing here checks them. Any field missing
     * from the stored JSON stays null after Gson reads it.
     */
    public String cookies;
    public String csrf;
    public String session_id;
    public String user_id;
    /**
     * Gson maps these field names directly. Renaming one would make already-saved lists load that
     * value as null.
     */
    public String fullname;
    public String username;
    public String profileImageUrl;

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getCsrf() {
        return csrf;
    }

    public void setCsrf(String csrf) {
        this.csrf = csrf;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
