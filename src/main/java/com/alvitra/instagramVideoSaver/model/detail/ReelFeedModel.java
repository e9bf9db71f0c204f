/*
 * Gson target for a response whose "items" array holds media items, each read as an ItemModel.
 */
package com.alvitra.instagramVideoSaver.model.detail;

import com.alvitra.instagramVideoSaver.model.story.ItemModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReelFeedModel implements Serializable {
    /**
     * This is null, not empty, when the key is missing.
     */
    @SerializedName("items")
    public ArrayList<ItemModel> items;

    public ArrayList<ItemModel> getItems() {
        return items;
    }
}
