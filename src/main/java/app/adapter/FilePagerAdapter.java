/*
 * Pages one MediaPreviewFragment per File in the shared list and passes each page its index and
 * the file's path as arguments. Item ids come from the File's hashCode, so the pager keeps each
 * page matched to its file when the list shrinks.
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.timeline.MediaPreviewFragment;

import java.io.File;
import java.util.ArrayList;

public class FilePagerAdapter extends FragmentStateAdapter {

    public ArrayList<File> files;

    public FilePagerAdapter(@NonNull FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<File> files) {
        super(fragmentManager, lifecycle);
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new MediaPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("positi", position);
        bundle.putString("path", files.get(position).getPath());
        fragment.setArguments(bundle);
        return fragment;
    }

    // Ids follow the file, so after a delete the pager drops that file's page instead of reusing it.
    @Override
    public long getItemId(int position) {
        return files.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // This is a linear scan over the current files. An id that no current file produces
        // returns false, and FragmentStateAdapter then removes that page's fragment.
        for (File file : files) {
            if (file.hashCode() == itemId) return true;
        }
        return false;
    }

}
