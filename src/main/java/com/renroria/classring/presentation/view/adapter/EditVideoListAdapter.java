/*
 * Shows VideoModel items as cells with a title and a Glide thumbnail, tracks a single selected
 * position and passes taps on the preview icon to an OnItemClickListener. setVideos replaces the
 * whole list and clears the selection. addVideos appends and reports only the inserted range. A
 * tap on a cell moves the selection and refreshes both the old and new cells, so onBindViewHolder
 * redraws the check mark and mask through setSelectedState.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.programs.VideoModel;
import com.renroria.classring.presentation.view.widget.views.SquaredImageView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class EditVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private final LayoutInflater inflater;
    private List<VideoModel> videos;
    /**
     * -1 means nothing is selected. Appends do not shift earlier items, so addVideos leaves this
     * unchanged.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;
    private Context context;

    public EditVideoListAdapter(Context context) {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Collections.emptyList is immutable, so addVideos with a non-empty collection needs
        // setVideos to have supplied a list that supports addAll.
        videos = Collections.emptyList();
        this.context = context;
    }

    private void checkNotNull(Collection<VideoModel> list) {
        if (list == null) {
            throw new IllegalArgumentException("The list cannot be null");
        }
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * The collection must really be a List, or the cast throws ClassCastException. It is stored by
     * reference, so addVideos later writes into the caller's list.
     */
    public void setVideos(Collection<VideoModel> list) {
        checkNotNull(list);
        videos = (List<VideoModel>) list;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * With 10 items and 5 added, preLastIndex is 10 and the call reports the range (10, 5). addAll
     * returns false when nothing changed, so no notification is sent then. The parameter shadows
     * the field of the same name.
     */
    public void addVideos(Collection<VideoModel> videos) {
        int preLastIndex = this.videos.size();
        if (this.videos.addAll(videos)) {
            notifyItemRangeInserted(preLastIndex, videos.size());
        }
    }

    @Override
    public int getItemCount() {
        return (videos != null) ? videos.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Always true here, because onCreateViewHolder only builds VideoViewHolder.
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) viewHolder;
            final VideoModel model = videos.get(position);
            videoHolder.titleText.setText(model.getName());
            Glide.with(context)
                    .load(model.getUrlImage())
                    .dontAnimate()
                    .into(videoHolder.squaredImage);
            // Restated on every bind so that a recycled holder does not keep another cell's check
            // mark.
            videoHolder.setSelectedState(selectedPosition == position);
            // A new listener is created on each bind, capturing the model for this position.
            videoHolder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EditVideoListAdapter.this.itemClickListener != null){
                        itemClickListener.onVideoPreviewClicked(model);
                    }

                }
            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.raw_video, viewGroup, false);
        return new VideoViewHolder(view);
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.video_list_image) SquaredImageView squaredImage;
        @Bind(R.id.tv_video_title) TextView titleText;
        @Bind(R.id.iv_check_mark) ImageView checkMark;
        @Bind(R.id.iv_preview) ImageView previewImage;
        @Bind(R.id.mask) View maskView;

        public VideoViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Example: with 2 selected, tapping cell 5 refreshes 2, sets 5 and refreshes 5. The
            // range checks skip the -1 start value and a NO_POSITION result from
            // getLayoutPosition.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = getLayoutPosition();
                    if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
                        notifyItemChanged(selectedPosition);
                    }
                }
            });

        }

        /**
         * INVISIBLE hides the check mark and mask but keeps their layout space, so the cell size
         * does not change.
         */
        public void setSelectedState(boolean selected) {
            if (selected) {
                checkMark.setVisibility(View.VISIBLE);
                maskView.setVisibility(View.VISIBLE);
            } else {
                checkMark.setVisibility(View.INVISIBLE);
                maskView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * An interface that defines a click behavior on a view.
     */
    public interface OnItemClickListener {


        /**
         * Called when a video preview is clicked.
         *
         * @param model the video selected
         */
        void onVideoPreviewClicked(VideoModel model);
    }
}
