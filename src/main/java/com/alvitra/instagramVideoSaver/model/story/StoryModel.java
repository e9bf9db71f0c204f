/*
 * Gson target for a story tray response. Each "tray" entry is a TrayModel that points at one user.
 */
package com.alvitra.instagramVideoSaver.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoryModel implements Serializable {
    @SerializedName("tray")
    public ArrayList<TrayModel> tray;

    public ArrayList<TrayModel> getTray() {
        return tray;
    }
}
