/*
 * Gson-mapped top-level response grouping three sections, feed, reel_feed and user_detail, each
 * parsed into its own model from the matching JSON key. Any section absent from the JSON stays
 * null, so callers must check each getter's result before use.
 */
package com.alvitra.instagramVideoSaver.model.detail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FullDetailModel implements Serializable{
    @SerializedName("feed")
    public FeedModel feed;

    @SerializedName("reel_feed")
    public ReelFeedModel reel_feed;

    @SerializedName("user_detail")
    public UserDetailModel user_detail;

    public FeedModel getFeed() {
        return feed;
    }

    public ReelFeedModel getReel_feed() {
        return reel_feed;
    }

    public UserDetailModel getUser_detail() {
        return user_detail;
    }

    public void setFeed(FeedModel feed) {
        this.feed = feed;
    }

    public void setReel_feed(ReelFeedModel reel_feed) {
        this.reel_feed = reel_feed;
    }

    public void setUser_detail(UserDetailModel user_detail) {
        this.user_detail = user_detail;
    }


}
