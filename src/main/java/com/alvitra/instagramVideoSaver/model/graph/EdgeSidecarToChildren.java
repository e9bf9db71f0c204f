/*
 * Holds the "edges" list of a carousel post. Each Edge wraps one child media node.
 */
package com.alvitra.instagramVideoSaver.model.graph;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeSidecarToChildren {
    @SerializedName("edges")
    public List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }
}
