/*
 * Wraps one carousel child, whose "node" is parsed with the same ShortcodeMedia type as the post.
 */
package com.alvitra.instagramVideoSaver.model.graph;

import com.google.gson.annotations.SerializedName;

public class Edge {
    @SerializedName("node")
    public ShortcodeMedia node;

    public ShortcodeMedia getNode() {
        return node;
    }
}
