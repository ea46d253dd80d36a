/*
 * Shows a list of ScreenListModel entries as cards in a RecyclerView, with a name, a program image
 * or a status text, and a marker image on each card. onCreateViewHolder passes to createItemView,
 * which inflates the card and lets CardAdapterHelper adjust it. onBindViewHolder passes to
 * bindItem, which stores the entry in currentModel and then picks the image views by the entry's
 * ret value. It then sets visibility and text by status, loads the program image with Glide and
 * attaches the tap handlers. currentModel is shared by bindItem and updateImageVisibility, so it
 * must be set before updateImageVisibility runs.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.screens.ScreenListModel;
import com.renroria.classring.presentation.view.activity.screens.TestProgramListActivity;
import com.renroria.classring.presentation.view.widget.recyclview.CardAdapterHelper;
import com.renroria.classring.presentation.view.widget.recyclview.CardScaleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder must cast to the inner ViewHolder.
 * The cast holds because onCreateViewHolder only ever returns that type.
 */
public class CardAdapter extends RecyclerView.Adapter {


    private final Context context;
    /**
     * Called on both create and bind, and given the parent, the position and the item count.
     */
    private CardAdapterHelper cardHelper = new CardAdapterHelper();
    /**
     * Replaced by the constructor and read by getItemCount through size(), so a null list there
     * throws NullPointerException.
     */
    private List<ScreenListModel> screens = new ArrayList<>();

    /**
     * Holds only the entry most recently bound, not one per holder. bindItem sets it and
     * updateImageVisibility reads it.
     */
    private ScreenListModel currentModel;


    /**
     * Keeps the caller's list by reference; it is not copied, so later edits to it appear after
     * the next notify.
     */
    public CardAdapter(List<ScreenListModel> screens, Context context) {

        this.screens = screens;
        this.context = context;

    }


    /**
     * Loads the root_ainmation resource on each call. OvershootInterpolator lets the animation
     * pass its end value and then settle back.
     */
    private void startCardAnimation(final CardView view) {

        final Animation ainmation = AnimationUtils.loadAnimation(context, R.anim.root_ainmation);
        ainmation.setInterpolator(new OvershootInterpolator());
        view.startAnimation(ainmation);
    }

    /**
     * A tap starts TestProgramListActivity with "name" and "teid" extras from the model. A long
     * tap plays the card animation and returns true to consume the event, so no tap follows it. A
     * View holds one listener of each kind, so calling this on every bind replaces the listeners
     * from the last bind.
     */
    private void bindCardListeners(final CardView view, final ScreenListModel model) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = TestProgramListActivity.getCallingIntent(context);
                intent1.putExtra("name", model.getName());
                intent1.putExtra("teid", model.getTeid());
                context.startActivity(intent1);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startCardAnimation(view);
                return true;
            }
        });

    }

    /**
     * The argument order is the text view and its visibility, then the layout and its visibility.
     * Both values are logged at error level.
     */
    private void setViewVisibility(TextView nullText, int textStatus, LinearLayout dataLayout, int layoutStatus) {
        Log.e("CardAdapter", "==setViewVisibility==" + textStatus + "====" + layoutStatus);
        dataLayout.setVisibility(layoutStatus);
        nullText.setVisibility(textStatus);
    }

    /**
     * When ret is 1, placeholderImage and image point at the views with ids img_xbh_shu and img,
     * verticalImageLayout is shown and horizontalImageLayout is hidden. Any other ret uses img_xbh
     * and img_h with the reverse layouts. The two holder fields are reassigned on every bind
     * because a recycled holder may last have been bound with a different ret.
     */
    private void updateImageVisibility(ViewHolder viewHolder) {
        if (currentModel.getRet() == 1) {
            viewHolder.placeholderImage = (ImageView) viewHolder.rootView.findViewById(R.id.img_xbh_shu);
            viewHolder.placeholderImage.setVisibility(View.VISIBLE);
            viewHolder.image = (ImageView) viewHolder.rootView.findViewById(R.id.img);
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.horizontalImageLayout.setVisibility(View.GONE);
            viewHolder.verticalImageLayout.setVisibility(View.VISIBLE);

            // The marker is INVISIBLE, keeping its space, when count or status is 0. For example,
            // count 5 with status 0 still hides it.
            if (currentModel.getCount() == 0 || currentModel.getStatus() == 0) {
                viewHolder.verticalNewsImage.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.verticalNewsImage.setVisibility(View.VISIBLE);

            }

        } else {
            viewHolder.placeholderImage = (ImageView) viewHolder.rootView.findViewById(R.id.img_xbh);
            viewHolder.placeholderImage.setVisibility(View.VISIBLE);
            viewHolder.image = (ImageView) viewHolder.rootView.findViewById(R.id.img_h);
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.horizontalImageLayout.setVisibility(View.VISIBLE);
            viewHolder.verticalImageLayout.setVisibility(View.GONE);


            if (currentModel.getCount() == 0 || currentModel.getStatus() == 0) {
                viewHolder.horizontalNewsImage.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.horizontalNewsImage.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself. The helper sees the
     * parent and the view before the holder wraps it.
     */
    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        cardHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // Receives the position and the total count, for example position 0 of 4.
        cardHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        currentModel = screens.get(position);
        Log.e("CardAdapter", "====position===" + position + "====" + currentModel.toString());
        // Must follow the assignment above because it reads currentModel. It also sets
        // holder.image and holder.placeholderImage, which the switch below uses.
        updateImageVisibility(holder);


        holder.nameText.setText(currentModel.getName());

        // For status 1 with a current program, the image and data layout are shown. For status 1
        // with none, and for 0, 2 and 3, the placeholder and nullText are shown with a string
        // resource. Any other status keeps the visibility set by updateImageVisibility, where both
        // images are visible.
        switch (currentModel.getStatus()) {
            case 1:
                Log.e("CardAdapter", position + "==isnull==" + (currentModel.getCurrentProgramModel() != null));
                if (currentModel.getCurrentProgramModel() != null) {
                    holder.image.setVisibility(View.VISIBLE);
                    holder.placeholderImage.setVisibility(View.INVISIBLE);
                    setViewVisibility(holder.nullText, View.INVISIBLE, holder.dataLayout, View.VISIBLE);
                    // Glide is used only with a non-null context. The placeholder drawable is
                    // chosen by the same ret value as updateImageVisibility. DiskCacheStrategy.ALL
                    // caches both the source and the transformed result.
                    if (context != null) {
                        if (currentModel.getRet() == 1) {
                            Glide.with(context)
                                    .load(currentModel.getCurrentProgramModel().getImgurl())
                                    .placeholder(R.mipmap.hht_def_img)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .into(holder.image);
                        } else {
                            Glide.with(context)
                                    .load(currentModel.getCurrentProgramModel().getImgurl())
                                    .placeholder(R.mipmap.hht_def_img_h)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .into(holder.image);
                        }
                    }
                    // The program name is set even when context is null and no image was
                    // requested.
                    holder.programText.setText(currentModel.getCurrentProgramModel().getName());

                    break;
                } else {
                    holder.image.setVisibility(View.INVISIBLE);
                    holder.placeholderImage.setVisibility(View.VISIBLE);
                    setViewVisibility(holder.nullText, View.VISIBLE, holder.dataLayout, View.INVISIBLE);
                    // This shows the same screen_state_0 text as status 0.
                    holder.nullText.setText(context.getString(R.string.screen_state_0));
                    Log.e("CardAdapter", position + "==isnull====" + currentModel.getStatus());
                }
                break;
            case 0://screen_state_0
                holder.image.setVisibility(View.INVISIBLE);
                setViewVisibility(holder.nullText, View.VISIBLE, holder.dataLayout, View.INVISIBLE);
                holder.nullText.setText(context.getString(R.string.screen_state_0));
                Log.e("CardAdapter", position + "==noline==" + currentModel.getStatus());
                holder.placeholderImage.setVisibility(View.VISIBLE);
                break;
            case 2://screen_state_2
                holder.placeholderImage.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.INVISIBLE);
                setViewVisibility(holder.nullText, View.VISIBLE, holder.dataLayout, View.INVISIBLE);
                holder.nullText.setText(context.getString(R.string.screen_state_2));
                Log.e("CardAdapter", position + "==没有播放节目==" + currentModel.getStatus());
                break;
            case 3://没有节目
                holder.placeholderImage.setVisibility(View.VISIBLE);
                holder.image.setVisibility(View.INVISIBLE);
                setViewVisibility(holder.nullText, View.VISIBLE, holder.dataLayout, View.INVISIBLE);
                holder.nullText.setText(context.getString(R.string.no_program));
                break;

        }

        // The listeners capture currentModel as it is now, so each card's tap opens the entry
        // bound last to that card.
        bindCardListeners(holder.rootCard, currentModel);
    }

    /**
     * All items are rebound first, then the scale helper resets its item offset and width.
     */
    public void refreshCardScale(CardScaleHelper mCardScaleHelper) {
        notifyDataSetChanged();
        mCardScaleHelper.setCurrentItemOffset();
        mCardScaleHelper.initWidth2();
    }


    /**
     * Does not notify, so the caller must follow with refreshCardScale or another notify before
     * the list is redrawn.
     */
    public void setScreens(List<ScreenListModel> screens) {
        this.screens = screens;
    }

    @Override
    public int getItemCount() {
        return screens.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * The constructor looks up each view once. The exceptions are image and placeholderImage,
     * which stay null until updateImageVisibility fills them on the first bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image;

        public CardView rootCard;
        public TextView nameText;
        public LinearLayout dataLayout;
        public TextView programText;
        public TextView playingText;
        public TextView nullText;
        public LinearLayout horizontalImageLayout;
        public FrameLayout verticalImageLayout;
        public ImageView horizontalNewsImage;
        public ImageView verticalNewsImage;

        public ImageView placeholderImage;

        public ViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;


            rootCard = (CardView) itemView.findViewById(R.id.screen_item_layout_root);
            nameText = (TextView) itemView.findViewById(R.id.screen_name);
            // The name and root card are forced visible whatever the layout declares.
            nameText.setVisibility(View.VISIBLE);
            rootCard.setVisibility(View.VISIBLE);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.screen_data_layout);
            programText = (TextView) itemView.findViewById(R.id.play_content);
            playingText = (TextView) itemView.findViewById(R.id.is_playing);
            nullText = (TextView) itemView.findViewById(R.id.screen_text_null);
            horizontalImageLayout = (LinearLayout) itemView.findViewById(R.id.imge_layout_heng);
            verticalImageLayout = (FrameLayout) itemView.findViewById(R.id.imge_layout_shu);
            horizontalNewsImage = (ImageView) itemView.findViewById(R.id.news_h);
            verticalNewsImage = (ImageView) itemView.findViewById(R.id.news_shu);

        }
    }
}
