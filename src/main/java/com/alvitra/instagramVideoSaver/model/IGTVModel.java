/*
 * Gson-mapped page of items from one titled collection, with each annotated field filled from the
 * JSON key named in its annotation. The items reuse ItemModel from the story package.
 * more_available and max_id are stored exactly as received, and nothing here checks them against
 * the list. The getters and setters only expose the public fields.
 */
package com.alvitra.instagramVideoSaver.model;

import com.alvitra.instagramVideoSaver.model.story.ItemModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IGTVModel implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("items")
    public ArrayList<ItemModel> items;


    @SerializedName("more_available")
    public boolean more_available;

    @SerializedName("max_id")
    public String max_id;

    @SerializedName("title")
    public String title;

    @SerializedName("status")
    public String status;


    public String getId() {
        return id;
    }

    public ArrayList<ItemModel> getItems() {
        return items;
    }

    public String getMax_id() {
        return max_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMore_available() {
        return more_available;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(ArrayList<ItemModel> items) {
        this.items = items;
    }

    public void setMax_id(String max_id) {
        this.max_id = max_id;
    }

    public void setMore_available(boolean more_available) {
        this.more_available = more_available;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
