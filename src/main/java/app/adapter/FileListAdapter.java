/*
 * Shows files as thumbnail rows, with a play icon on .mp4 files. onCreateViewHolder inflates
 * items_file_view into a FileViewHolder, and creates one inflater on its first call and reuses it.
 * onBindViewHolder loads the file path through Glide and attaches a FileClickListener, which
 * passes only the row position to fileListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvitra.instagramVideoSaver.R;

import app.databinding.FileItemBinding;
import app.listener.PositionListener;

import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<File> files;
    public PositionListener fileListener;
    /**
     * Created from the first parent's context on the first onCreateViewHolder call and reused for
     * every later row.
     */
    public LayoutInflater inflater;

    public FileListAdapter(Context context, ArrayList<File> items, PositionListener fileListener) {
        this.context = context;
        this.files = items;
        this.fileListener = fileListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, final int position) {
        final FileViewHolder holder = (FileViewHolder) holder_;
        File file = files.get(position);
        try {
            // Takes the name from its last dot, for example "clip.mp4" gives ".mp4". A name with
            // no dot makes lastIndexOf return -1, substring throws, and the empty catch skips the
            // icon and the thumbnail, so a recycled row keeps its old ones. The match is
            // case-sensitive, so ".MP4" hides the icon.
            String extension = file.getName().substring(file.getName().lastIndexOf("."));
            if (extension.equals(".mp4")) {
                holder.binding.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.binding.playIcon.setVisibility(View.GONE);
            }

            Glide.with(context)
                    .load(file.getPath())
                    .into(holder.binding.thumbImage);
        } catch (Exception e) {
        }

        // Set outside the try, so a row whose thumbnail failed to load still reports taps.
        holder.binding.rootLayout.setOnClickListener(new FileClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Inflate a layout from the parent ViewGroup.
        FileItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.items_file_view, parent, false);
        // Return a new ViewHolder containing the inflated layout.
        return new FileViewHolder(binding);
    }


    public class FileViewHolder extends RecyclerView.ViewHolder {
        public FileItemBinding binding;

        public FileViewHolder(FileItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

}
