/*
 * Shows one downloaded file as a page inside GalleryFullViewActivity. Glide shows the file at path
 * as an image, and for .mp4 paths a play button plays it in a VideoView with a MediaController.
 * Share chooses video or image sharing by extension. Delete removes the file from disk and from
 * the host viewer's images list and pager, and goes back once the list is empty. onPause pauses
 * the video view and onResume starts it.
 */
package app.timeline;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.GalleryFullViewActivity;
import com.bumptech.glide.Glide;

import java.io.File;

public class MediaPreviewFragment extends Fragment{

    public Activity activity;
    public VideoView videoView;
    /**
     * Stays -1 and only feeds log lines unless the "positi" argument sets it.
     */
    public int position=-1;
    /**
     * getString may return null if "path" is absent, and endsWith is then called on it, so path
     * has to be set by the time the view is built.
     */
    public String path="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_slide_down,container,false);

        ImageView imageView=view.findViewById(R.id.im_fullViewImage);
        ImageView play=view.findViewById(R.id.im_vpPlay);
        ImageView share=view.findViewById(R.id.im_share);
        ImageView delete=view.findViewById(R.id.im_delete);
        videoView=view.findViewById(R.id.videoView);

        if (getArguments()!=null){
            position=getArguments().getInt("positi");
            path=getArguments().getString("path");
        }

        // activity comes from onAttach, which runs before onCreateView.
        Glide.with(activity).load(path).into(imageView);

        if (path.endsWith(".mp4")) {
            {
                play.setVisibility(View.VISIBLE);
            }
        } else {
            play.setVisibility(View.GONE);
        }

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video view is shown over the preview before playback, and the completion
                // listener hides it again so the image shows once the video ends.
                videoView.setVisibility(View.VISIBLE);
                try {
                    MediaController mediaController = new MediaController(activity);
                    mediaController.setAnchorView(videoView);
                    Uri video = Uri.parse(path);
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
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            videoView.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    // A failure here is only printed, and the video view stays visible.
                    e.printStackTrace();
                }


            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (path != null && !path.equals("")) {
                    File file = new File(path);
                    // If delete returns false there is no toast, and the viewer's list and pager
                    // are left as they were.
                    if (file.delete()) {
                        AppUtils.showToast(activity, getResources().getString(R.string.file_deleted));
                        // The viewer's list and pager drop the file too, as the viewer's own delete does.
                        GalleryFullViewActivity viewer = (GalleryFullViewActivity) activity;
                        viewer.images.remove(file);
                        viewer.pagerAdapter.notifyDataSetChanged();
                        // Deleting the last remaining file leaves the viewer through
                        // onBackPressed.
                        if (viewer.images.size() == 0) {
                            viewer.onBackPressed();
                        }
                    }
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only .mp4 counts as video. Every other path, .png and .jpg included, goes to
                // shareImage.
                if (path.endsWith(".mp4")){
                    AppUtils.shareVideo(activity, path);
                }else {
                    AppUtils.shareImage(activity, path);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("On Destroy---"+position);
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("On Pause---"+position);
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches the pause in onPause, so coming back to this page resumes the video view.
        videoView.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity=(Activity) context;
    }
}
