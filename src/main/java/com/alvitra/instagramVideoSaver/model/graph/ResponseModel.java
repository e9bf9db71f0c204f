/*
 * Root Gson target for a post lookup. Reading graphql and then shortcode_media reaches the post
 * data.
 */
package com.alvitra.instagramVideoSaver.model.graph;

import com.google.gson.annotations.SerializedName;

public class ResponseModel {
    @SerializedName("graphql")
    public Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
