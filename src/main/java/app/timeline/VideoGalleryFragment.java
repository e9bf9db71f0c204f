/*
 * Lists the .mp4 files in AppUtils.storyDirectory and opens the tapped one in
 * GalleryFullViewActivity, passing the whole list and the index. The list is rebuilt from disk on
 * every resume and on pull-to-refresh, each time with a new list and adapter. galleryActivity
 * comes from onAttach and is read again in onResume.
 */
package app.timeline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.adapter.FileListAdapter;
import app.databinding.GalleryFragmentBinding;
import app.listener.PositionListener;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.GalleryActivity;
import com.alvitra.instagramVideoSaver.activity.GalleryFullViewActivity;

import java.io.File;
import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;

public class VideoGalleryFragment extends Fragment implements PositionListener {

    public FileListAdapter adapter;
    public GalleryFragmentBinding binding;
    /**
     * Replaced on each load; adapter positions index into the current list.
     */
    public ArrayList<File> videoFiles;
    public GalleryActivity galleryActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);

        // The spinner is stopped right after loadVideos returns, because the directory scan runs
        // on this thread.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadVideos();
            binding.swipeRefresh.setRefreshing(false);
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taken before loadVideos so that the new adapter gets the current activity.
        galleryActivity = (GalleryActivity) getActivity();
        loadVideos();
    }

    public final void loadVideos() {

        // A fresh list and adapter on each call, so files deleted from disk drop out of the view.
        videoFiles = new ArrayList<>();
        adapter = new FileListAdapter(galleryActivity, videoFiles, this);
        binding.recyclerView.setAdapter(adapter);

        // listFiles returns null if the directory is missing or unreadable. In that case the list
        // stays empty and the empty view keeps its previous state.
        File[] files = AppUtils.storyDirectory.listFiles();
        if (files != null) {
            for (File file : files) {

                // The match is case-sensitive on the end of the file URI, so clip.MP4 is not
                // listed.
                if (Uri.fromFile(file).toString().endsWith(".mp4")) {
                    videoFiles.add(file);
                }
            }

            if (videoFiles.size() > 0) {
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be a GalleryActivity, or this cast throws.
        galleryActivity = (GalleryActivity) context;
    }

    @Override
    public void onPositionSelected(int position) {
        Intent intent = new Intent(galleryActivity, GalleryFullViewActivity.class);
        // Uses the same "ImageDataFile" key as the image gallery, so the full view gets video
        // lists under that name too.
        intent.putExtra("ImageDataFile", videoFiles);
        intent.putExtra("Position", position);
        galleryActivity.startActivity(intent);
    }
}
