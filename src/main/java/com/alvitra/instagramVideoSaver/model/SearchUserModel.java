/*
 * Gson-mapped result of a user search, holding a status string, the returned users as UserModel
 * objects, a rank_token, a has_more flag and a num_results count. Each field takes its value from
 * the JSON key in its annotation. Note that userList is filled from the key "users", so the Java
 * name and the wire name differ.
 */
package com.alvitra.instagramVideoSaver.model;

import com.alvitra.instagramVideoSaver.model.story.UserModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchUserModel implements Serializable {
    @SerializedName("status")
    public String status;

    @SerializedName("users")
    public ArrayList<UserModel> userList;

    @SerializedName("rank_token")
    public String rank_token;

    @SerializedName("has_more")
    public boolean has_more;

    @SerializedName("num_results")
    public int num_results;


    public int getNum_results() {
        return num_results;
    }

    public String getRank_token() {
        return rank_token;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<UserModel> getUserList() {
        return userList;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setNum_results(int num_results) {
        this.num_results = num_results;
    }

    public void setRank_token(String rank_token) {
        this.rank_token = rank_token;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserList(ArrayList<UserModel> userList) {
        this.userList = userList;
    }
}
