package app.timeline;

import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import json.reflect.TypeCapture;

/**
 * Supplies ResponseModel as the type argument; the callback passed in is not kept.
 */
public class FeedResponseHandler extends TypeCapture<ResponseModel> {

    public FeedResponseHandler(StoryTabFragment.TimelineCallback callback) {
    }
}
