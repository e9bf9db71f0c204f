/*
 * Lists the .png and .jpg files in AppUtils.storyDirectory and opens a full view of the one
 * tapped. The list is rebuilt from disk on every resume and on pull-to-refresh, each time with a
 * new list and adapter. A tap passes that list and the tapped index to GalleryFullViewActivity.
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

public class ImageGalleryFragment extends Fragment implements PositionListener {

    public FileListAdapter adapter;
    public GalleryFragmentBinding binding;
    /**
     * Replaced on each load; adapter positions index into the current list.
     */
    public ArrayList<File> imageFiles;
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

        // The spinner is stopped right after loadFiles returns, because the directory scan runs on
        // this thread.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadFiles();
            binding.swipeRefresh.setRefreshing(false);
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taken before loadFiles so that the new adapter gets the current activity.
        galleryActivity = (GalleryActivity) getActivity();
        loadFiles();
    }

    public final void loadFiles() {

        // A fresh list and adapter on each call, so files deleted from disk drop out of the view.
        imageFiles = new ArrayList<>();
        adapter = new FileListAdapter(galleryActivity, imageFiles, this);
        binding.recyclerView.setAdapter(adapter);

        // listFiles returns null if the directory is missing or unreadable. In that case the list
        // stays empty and the empty view keeps its previous state.
        File[] files = AppUtils.storyDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Matching is by the end of the file URI and is case-sensitive, so photo.PNG is
                // not listed.
                if (Uri.fromFile(file).toString().endsWith(".png") || Uri.fromFile(file).toString().endsWith(".jpg")) {
                    imageFiles.add(file);
                }
            }
            if (imageFiles.size() > 0) {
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
        // Assigned here and again in onResume, so the context must be a GalleryActivity or the cast
        // throws.
        galleryActivity = (GalleryActivity) context;
    }

    @Override
    public void onPositionSelected(int position) {
        Intent intent = new Intent(galleryActivity, GalleryFullViewActivity.class);
        // The whole list goes as a Serializable extra, since ArrayList and File are both
        // Serializable, together with the tapped index.
        intent.putExtra("ImageDataFile", imageFiles);
        intent.putExtra("Position", position);
        galleryActivity.startActivity(intent);
    }
}
