/*
 * One tray entry, which exposes only the "user" object, parsed as a UserModel.
 */
package com.alvitra.instagramVideoSaver.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrayModel implements Serializable {
    @SerializedName("user")
    public UserModel user;

    public UserModel getUser() {
        return user;
    }
}
