/*
 * Gson-mapped feed page nested inside FullDetailModel: a list of ItemModel entries plus counters
 * and flags, each taken from the JSON key named in its annotation. It shares ItemModel with
 * IGTVModel, so changes to that class affect both. next_max_id and the two booleans are stored
 * exactly as received, and nothing here checks them against items.
 */
package com.alvitra.instagramVideoSaver.model.detail;

import com.alvitra.instagramVideoSaver.model.story.ItemModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedModel implements Serializable{

    @SerializedName("num_results")
    public int num_results;

    @SerializedName("more_available")
    public boolean more_available;

    @SerializedName("auto_load_more_enabled")
    public boolean auto_load_more_enabled;

    @SerializedName("next_max_id")
    public String next_max_id;

    @SerializedName("items")
    public ArrayList<ItemModel> items;

    public ArrayList<ItemModel> getItems() {
        return items;
    }

    public String getNext_max_id() {
        return next_max_id;
    }

    public int getNum_results() {
        return num_results;
    }

    public boolean isAuto_load_more_enabled() {
        return auto_load_more_enabled;
    }

    public boolean isMore_available() {
        return more_available;
    }

    public void setAuto_load_more_enabled(boolean auto_load_more_enabled) {
        this.auto_load_more_enabled = auto_load_more_enabled;
    }

    public void setItems(ArrayList<ItemModel> items) {
        this.items = items;
    }

    public void setMore_available(boolean more_available) {
        this.more_available = more_available;
    }

    public void setNext_max_id(String next_max_id) {
        this.next_max_id = next_max_id;
    }

    public void setNum_results(int num_results) {
        this.num_results = num_results;
    }
}
