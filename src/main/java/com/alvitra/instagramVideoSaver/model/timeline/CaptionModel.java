/*
 * Caption object of a timeline post. text holds the caption body and is null when the key is
 * missing.
 */
package com.alvitra.instagramVideoSaver.model.timeline;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CaptionModel implements Serializable {
    @SerializedName("text")
    public String text;

    public String getText() {
        return text;
    }
}
