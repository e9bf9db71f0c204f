/*
 * Binds timeline posts into cards with the author's name and avatar, the like count, the post
 * image, the caption and a relative time. It wires five tap targets to the TimelineListener given
 * at construction. Each tap listener is built from this adapter and the bind position and reads
 * listener and items from the adapter when tapped, so the list and listener are shared by
 * reference. All binding runs in one try block, so an exception partway through leaves the rest of
 * that row's views as the recycled holder last had them.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VideoItemBaseBinding;
import app.listener.TimelineListener;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alvitra.instagramVideoSaver.R;
import com.alvitra.instagramVideoSaver.model.story.CandidatesModel;
import com.alvitra.instagramVideoSaver.model.story.ImageVersionsModel;
import com.alvitra.instagramVideoSaver.model.timeline.TimelineItemModel;

import java.util.ArrayList;

public class TimelineAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<TimelineItemModel> items;
    public TimelineListener listener;


    public TimelineAdapter(Context context, ArrayList<TimelineItemModel> items, TimelineListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new inflater is taken from the parent for each holder; none is cached.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        VideoItemBaseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_timeline, parent, false);
        return new TimelineViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TimelineViewHolder viewHolder = (TimelineViewHolder) holder;
        try {
            // media_type 1 hides videoIcon and any other value shows it. Both branches are set
            // for recycled rows.
            if (items.get(position).getMedia_type() == 1) {
                viewHolder.binding.videoIcon.setVisibility(View.GONE);
            } else {
                viewHolder.binding.videoIcon.setVisibility(View.VISIBLE);
            }
            // A null user throws here, and the catch below skips the rest of this row's binding.
            viewHolder.binding.fullNameText.setText(items.get(position).getUser().getFull_name());
            // The text is the count, a space and the localised likes string. For example, 42 and a
            // string of "likes" give "42 likes".
            viewHolder.binding.likesText.setText(items.get(position).getLike_count() + " " + context.getResources().getString(R.string.likes));
            RequestBuilder<Drawable> builder = Glide.with(context).load(items.get(position).getUser().getProfile_pic_url());
            builder.thumbnail(0.2f);
            builder.into(viewHolder.binding.userImage);

            // Only the first image candidate is loaded into postImage. A post without one loads null,
            // which clears the image a recycled row still shows.
            ImageVersionsModel versions = items.get(position).getImage_versions2();
            builder = Glide.with(context).load(versions == null || versions.getCandidates() == null || versions.getCandidates().isEmpty() ? null : ((CandidatesModel) versions.getCandidates().get(0)).getUrl());
            builder.thumbnail(0.2f);
            builder.into(viewHolder.binding.postImage);

            // long captions start collapsed and get a "more" button
            if (items.get(position).getCaption() != null) {
                viewHolder.binding.captionText.setVisibility(View.VISIBLE);
                viewHolder.binding.captionText.setText(items.get(position).getCaption().getText());
                // The limit is reset to three lines on every bind because CaptionExpandListener
                // raises it on the holder. Without the reset, a recycled holder would keep an
                // expanded caption.
                viewHolder.binding.captionText.setMaxLines(3);
                // The threshold counts characters, not lines. A 100-character caption gets no
                // button and a 101-character one does, whether or not it needs more than three
                // lines on screen.
                if (items.get(position).getCaption().getText() != null && items.get(position).getCaption().getText().length() > 100) {
                    viewHolder.binding.moreButton.setVisibility(View.VISIBLE);
                }  else {
                    viewHolder.binding.moreButton.setVisibility(View.GONE);
                }
            } else {
                // Hiding both views keeps a recycled row from showing the previous post's caption
                // or button.
                viewHolder.binding.captionText.setVisibility(View.GONE);
                viewHolder.binding.moreButton.setVisibility(View.GONE);
            }
            // The L suffix makes the product a long, so a value such as 1,700,000,000 multiplied
            // by 1000 gives 1,700,000,000,000 without int overflow.
            viewHolder.binding.timeAgoText.setText(AppUtils.getTimeAgo(items.get(position).getTaken_at() * 1000L, context));

            // The expand listener holds the view holder itself, so it acts on whatever caption
            // that holder currently shows.
            viewHolder.binding.moreButton.setOnClickListener(new CaptionExpandListener(viewHolder));

            // The listener class names differ from their callbacks. rootLayout calls
            // onTimelineUserClicked, postImage onTimelineOpened, thumbImage onTimelineDownload, playIcon
            // onTimelineRepost and menuIcon onTimelineShare.
            viewHolder.binding.rootLayout.setOnClickListener(new TimelineInfoListener(this, position));

            viewHolder.binding.postImage.setOnClickListener(new TimelineLikeListener(this, position));

            viewHolder.binding.thumbImage.setOnClickListener(new TimelineCommentListener(this, position));

            viewHolder.binding.playIcon.setOnClickListener(new TimelineShareListener(this, position));

            viewHolder.binding.menuIcon.setOnClickListener(new TimelineSaveListener(this, position));

        } catch (Exception e) {
            // The error is printed and the row stays partly bound; the other rows are unaffected.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    /**
     * Holds the row's binding. CaptionExpandListener reaches captionText through this field.
     */
    public class TimelineViewHolder extends RecyclerView.ViewHolder {

        public VideoItemBaseBinding binding;

        public TimelineViewHolder(VideoItemBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }



}
