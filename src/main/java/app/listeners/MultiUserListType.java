package app.listeners;

import com.alvitra.instagramVideoSaver.activity.MultiAccountActivity;
import com.alvitra.instagramVideoSaver.model.MultiUserModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Carries the ArrayList<MultiUserModel> type.
public class MultiUserListType extends TypeToken<ArrayList<MultiUserModel>> {

    /**
     * The activity argument is neither stored nor used.
     */
    public MultiUserListType(MultiAccountActivity activity) {

    }
}
