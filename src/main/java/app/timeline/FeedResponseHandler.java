package app.timeline;

import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

/**
 * Supplies ResponseModel as the type argument; the callback passed in is not kept.
 */
public class FeedResponseHandler extends TypeToken<ResponseModel> {

    public FeedResponseHandler(DisposableObserver<JsonObject> callback) {
    }
}
