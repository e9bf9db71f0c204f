package app.listeners;

import com.alvitra.instagramVideoSaver.activity.FullViewDataCallback;
import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import e.d.e.d0.a;

// Carries the ResponseModel type.
public class FullViewResponseType extends a<ResponseModel> {

    /**
     * The callback argument is neither stored nor used.
     */
    public FullViewResponseType(FullViewDataCallback callback) {

    }
}
