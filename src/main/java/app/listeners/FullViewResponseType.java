package app.listeners;

import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

// Carries the ResponseModel type.
public class FullViewResponseType extends TypeToken<ResponseModel> {

    /**
     * The callback argument is neither stored nor used.
     */
    public FullViewResponseType(DisposableObserver<JsonObject> callback) {

    }
}
