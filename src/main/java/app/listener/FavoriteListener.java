/*
 * One callback method; implementations decide what a favorite tap does.
 */
package app.listener;

import com.alvitra.instagramVideoSaver.model.story.UserModel;

/**
 * Receives the list position and user model of a tapped favorite icon.
 */
public interface FavoriteListener {

    void onFavoriteClicked(int position, UserModel userModel);

}
