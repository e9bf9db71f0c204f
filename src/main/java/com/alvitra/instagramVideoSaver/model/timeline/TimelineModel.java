/*
 * Gson target for one page of timeline posts.
 */
package com.alvitra.instagramVideoSaver.model.timeline;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TimelineModel implements Serializable {
    @SerializedName("items")
    public ArrayList<TimelineItemModel> items;

    /**
     * Tells whether another page exists. next_max_id is the cursor for that request and is null
     * when the response leaves it out.
     */
    @SerializedName("more_available")
    public boolean more_available;

    @SerializedName("next_max_id")
    public String next_max_id;

    public ArrayList<TimelineItemModel> getItems() {
        return items;
    }

    public boolean isMore_available() {
        return more_available;
    }

    public String getNext_max_id() {
        return next_max_id;
    }
}
