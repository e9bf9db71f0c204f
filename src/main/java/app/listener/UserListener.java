/*
 * Callback that reports a clicked user with its position and UserModel.
 */
package app.listener;

import com.alvitra.instagramVideoSaver.model.story.UserModel;

public interface UserListener {

    void onUserClicked(int position, UserModel userModel);

}
