/*
 * One entry of an image candidates list. url links to that image variant.
 */
package com.alvitra.instagramVideoSaver.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CandidatesModel implements Serializable {
    @SerializedName("url")
    public String url;

    public String getUrl() {
        return url;
    }
}
