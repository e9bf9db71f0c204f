/*
 * Middle layer of the post response. It unwraps "shortcode_media" into the ShortcodeMedia that
 * describes the post itself.
 */
package com.alvitra.instagramVideoSaver.model.graph;

import com.google.gson.annotations.SerializedName;

public class Graphql {
    @SerializedName("shortcode_media")
    public ShortcodeMedia shortcode_media;

    public ShortcodeMedia getShortcode_media() {
        return shortcode_media;
    }
}
