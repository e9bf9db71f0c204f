package app.listeners;

import com.alvitra.instagramVideoSaver.activity.LoginWebviewActivity;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;

import e.d.e.d0.a;

import java.util.ArrayList;

public class MultiUserListTypeToken extends a<ArrayList<MultiUserModel>> {

    /**
     * The callback argument is ignored; the class adds nothing beyond its generic argument, the
     * user list type.
     */
    public MultiUserListTypeToken(LoginWebviewActivity.UserListCallback callback) {
    }
}
