/*
 * Gson target for one page of a following list: the users on this page plus the values needed to
 * ask for the next page.
 */
package com.alvitra.instagramVideoSaver.model.following;

import com.alvitra.instagramVideoSaver.model.story.UserModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowingUserModel implements Serializable {
    @SerializedName("users")
    public ArrayList<UserModel> userList;

    @SerializedName("big_list")
    public boolean big_list;

    /**
     * Cursor for the next page. It stays null when the response leaves it out.
     */
    @SerializedName("next_max_id")
    public String next_max_id;

    public ArrayList<UserModel> getUserList() {
        return userList;
    }

    public boolean isBig_list() {
        return big_list;
    }

    public String getNext_max_id() {
        return next_max_id;
    }
}
