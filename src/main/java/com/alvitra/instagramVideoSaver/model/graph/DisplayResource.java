/*
 * One image variant of a post, read from a "display_resources" entry. src holds its link.
 */
package com.alvitra.instagramVideoSaver.model.graph;

import com.google.gson.annotations.SerializedName;

public class DisplayResource {
    @SerializedName("src")
    public String src;

    public String getSrc() {
        return src;
    }
}
