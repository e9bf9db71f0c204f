package app.listeners;

import com.alvitra.instagramVideoSaver.activity.InstagramActivity;
import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

public class ResponseModelTypeToken extends TypeToken<ResponseModel> {

    /**
     * The callback argument is ignored; the class adds nothing beyond its generic argument.
     */
    public ResponseModelTypeToken(DisposableObserver<JsonObject> callback) {
    }
}
