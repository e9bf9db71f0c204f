package app.listeners;

import com.alvitra.instagramVideoSaver.activity.LoginWebviewActivity;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;
import com.alvitra.instagramVideoSaver.model.detail.FullDetailModel;

import com.google.gson.reflect.TypeToken;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class MultiUserListTypeToken extends TypeToken<ArrayList<MultiUserModel>> {

    /**
     * The callback argument is ignored; the class adds nothing beyond its generic argument, the
     * user list type.
     */
    public MultiUserListTypeToken(DisposableObserver<FullDetailModel> callback) {
    }
}
