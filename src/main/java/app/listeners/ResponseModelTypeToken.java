package app.listeners;

import com.alvitra.instagramVideoSaver.activity.InstagramActivity;
import com.alvitra.instagramVideoSaver.model.graph.ResponseModel;

import e.d.e.d0.a;

public class ResponseModelTypeToken extends a<ResponseModel> {

    /**
     * The callback argument is ignored; the class adds nothing beyond its generic argument.
     */
    public ResponseModelTypeToken(InstagramActivity.ResponseCallback callback) {
    }
}
