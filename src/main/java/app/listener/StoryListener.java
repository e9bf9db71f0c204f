package app.listener;

import com.alvitra.instagramVideoSaver.model.story.UserModel;

/**
 * Receives the tapped story's list position together with its user model.
 */
public interface StoryListener {

    void onStoryClicked(int position, UserModel userModel);

}
