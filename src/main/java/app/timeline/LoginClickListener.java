/*
 * Opens LoginWebviewActivity when clicked, using the fragment's activity field, which onAttach
 * sets, as the Intent's context.
 */
package app.timeline;

import android.content.Intent;
import android.view.View;

import com.alvitra.instagramVideoSaver.activity.LoginWebviewActivity;

public class LoginClickListener implements View.OnClickListener {

    public final StoryTabFragment fragment;

    public LoginClickListener(StoryTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.activity, LoginWebviewActivity.class);
        fragment.startActivity(intent);
    }
}
