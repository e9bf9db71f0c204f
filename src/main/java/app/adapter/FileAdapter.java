/*
 * Binds a list of story items into thumbnail rows, one FileViewHolder per row, and forwards row
 * taps through FileItemClickListener to the PositionListener given at construction. The adapter
 * keeps the caller's list by reference and reads items on every bind and count, so callers change
 * it in place and then notify. Each bind sets the play overlay from the media type, loads the
 * first image candidate with Glide, and attaches a new click listener that carries that bind's
 * position.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FileItemBinding;
import app.listener.PositionListener;

import com.bumptech.glide.Glide;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.story.CandidatesModel;
import com.alvitra.instagramVideoSaver.model.story.ItemModel;

import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ItemModel> items;
    public PositionListener listener;
    public LayoutInflater inflater;

    public FileAdapter(Context context, ArrayList<ItemModel> items, PositionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created from the first parent it sees and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        FileItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.items_file_view, parent, false);
        return new FileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FileViewHolder viewHolder = (FileViewHolder) holder;
        ItemModel item = items.get(position);
        try {

            // Media type 2 shows the play overlay and any other value hides it. Both branches set
            // visibility because a recycled holder keeps the previous row's state.
            if (item.getMedia_type() == 2) {
                viewHolder.binding.playIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.playIcon.setVisibility(View.GONE);
            }
            // Only candidate 0 is read. A null image_versions2, an empty candidate list or a
            // failed cast throws here, before Glide is called, so the catch below leaves the
            // holder's previous thumbnail in place.
            Log.d("ASD","Data Load e--"+((CandidatesModel) item.getImage_versions2().getCandidates().get(0)).getUrl());
            Glide.with(context)
                    .load(((CandidatesModel) item.getImage_versions2().getCandidates().get(0)).getUrl())
                    .into(viewHolder.binding.thumbImage);
            Log.d("ASD","Data Load-- r");
        } catch (Exception e) {
            // thumbnail errors are ignored
        }

        // This sits outside the try, so a row whose thumbnail failed still gets a tap handler.
        viewHolder.binding.rootLayout.setOnClickListener(new FileItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }


    public class FileViewHolder extends RecyclerView.ViewHolder {
        public FileItemBinding binding;

        public FileViewHolder(FileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
