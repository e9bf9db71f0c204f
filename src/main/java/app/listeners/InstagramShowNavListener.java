/*
 * Shows the how-to panel held in the Instagram screen's layout by making its container visible.
 * Nothing in this listener hides it again.
 */
package app.listeners;

import android.view.View;

import com.alvitra.instagramVideoSaver.activity.InstagramActivity;

public class InstagramShowNavListener implements View.OnClickListener {

    public final InstagramActivity activity;

    public InstagramShowNavListener(InstagramActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View view) {
        activity.binding.howTo.container.setVisibility(View.VISIBLE);
    }
}
