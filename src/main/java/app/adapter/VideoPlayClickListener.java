/*
 * Plays a page's video in place inside its VideoView when the play icon is tapped, and hides the
 * view when playback ends. Each tap builds a new MediaController anchored to the VideoView. It
 * parses the video URL of the item at the stored position from the pager adapter, then starts
 * playback.
 */
package app.adapter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoPlayClickListener implements View.OnClickListener{

    public final FullViewPagerAdapter pagerAdapter;
    public final VideoView videoView;
    public final int position;

    public VideoPlayClickListener(FullViewPagerAdapter pagerAdapter, VideoView videoView, int position) {
        this.pagerAdapter = pagerAdapter;
        this.videoView = videoView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Made visible before the try block, so the view stays shown even if parsing or starting
        // the video throws.
        videoView.setVisibility(View.VISIBLE);
        try {
            MediaController mediaController = new MediaController(pagerAdapter.context);
            mediaController.setAnchorView(videoView);
            // The item is looked up at tap time, so the list must still hold this position when
            // the icon is pressed.
            Uri video = Uri.parse(pagerAdapter.items.get(position).getVideoUrl());
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(video);
            videoView.start();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Hides the VideoView so the page's image shows again; the play icon is left
                    // visible, so another tap plays the video from the start.
                    videoView.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
