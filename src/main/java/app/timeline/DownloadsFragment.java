/*
 * Lists the downloaded .mp4, .png and .jpg files in AppUtils.storyDirectory, newest first, and
 * opens GalleryFullViewActivity at a tapped file. onAttach and onResume set activity, then every
 * onResume and swipe refresh rebuilds the list and its adapter through loadFiles. onResume also
 * logs a PageView analytics event. The tapped position indexes the files list as loadFiles last
 * sorted it.
 */
package app.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.adapter.FileListAdapter;
import app.databinding.DownloadsBinding;
import app.listener.PositionListener;
import app.util.AppUtils;

import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.activity.GalleryFullViewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class DownloadsFragment extends Fragment implements PositionListener {

    public DownloadsBinding binding;
    public FileListAdapter adapter;
    public ArrayList<File> files;
    public Activity activity;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            getArguments().getString("m");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

       binding= DataBindingUtil.inflate(inflater, R.layout.fragment_tab_downs,container,false);

        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadFiles();
            // loadFiles reads the directory synchronously, so the spinner can be turned off as
            // soon as it returns.
            binding.swipeRefresh.setRefreshing(false);
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity=getActivity();

        // Runs after activity is assigned, because loadFiles hands activity to the new adapter.
        loadFiles();



        analytics = FirebaseAnalytics.getInstance(activity);

        Bundle b = new Bundle();
        b.putString("Page", "Downloads");
        analytics.logEvent("PageView", b);


    }

    public final void loadFiles() {

        // Each call builds a fresh list and a fresh adapter, so files and adapter always refer to
        // the list currently on screen.
        files=new ArrayList<>();
        adapter=new FileListAdapter(activity, files,DownloadsFragment.this);
        binding.recyclerView.setAdapter(adapter);



            // When listFiles returns null, the new adapter stays empty and noDataView keeps
            // whatever visibility it had before.
            File[] storedFiles = AppUtils.storyDirectory.listFiles();
            if(storedFiles!=null) {
                for (File f : storedFiles) {
                    // The match is a case-sensitive suffix test on the file URI string, so
                    // "clip.mp4" is listed but "clip.MP4" is not.
                    if (Uri.fromFile(f).toString().endsWith(".mp4") || Uri.fromFile(f).toString().endsWith(".png")|| Uri.fromFile(f).toString().endsWith(".jpg"))
                        files.add(f);
                }

            // Newest first, by modification time.
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

            if (files.size() > 0) {
                binding.noDataView.setVisibility(View.GONE);
            } else {
                binding.noDataView.setVisibility(View.VISIBLE);
            }


            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means the host must be an Activity. onResume then overwrites this field with
        // getActivity().
        activity= (Activity) context;
    }

    @Override
    public void onPositionSelected(int position) {
        Intent intent=new Intent(activity,GalleryFullViewActivity.class);
        // The whole list goes with the index, so position refers to the sorted list.
        intent.putExtra("ImageDataFile", files);
        intent.putExtra("Position", position);
        activity.startActivity(intent);
    }
}
