/*
 * Gson target for one post node. The type recurses through edge_sidecar_to_children, so a carousel
 * is a ShortcodeMedia whose children are ShortcodeMedia too.
 */
package com.alvitra.instagramVideoSaver.model.graph;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The post itself, and also each child node of a carousel (Edge.getNode()).
 */
public class ShortcodeMedia {
    @SerializedName("id")
    public String id;

    /**
     * Defaults to false when the key is missing, so a node without the flag reads as not a video.
     */
    @SerializedName("is_video")
    public boolean is_video;

    @SerializedName("video_url")
    public String video_url;

    @SerializedName("display_resources")
    public List<DisplayResource> display_resources;

    /**
     * Null when the JSON has no such key, so check it before reading the edges.
     */
    @SerializedName("edge_sidecar_to_children")
    public EdgeSidecarToChildren edge_sidecar_to_children;

    public String getId() {
        return id;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<DisplayResource> getDisplay_resources() {
        return display_resources;
    }

    public EdgeSidecarToChildren getEdge_sidecar_to_children() {
        return edge_sidecar_to_children;
    }
}
