/*
 * Shows a checkable list of screens in a RecyclerView and reports taps through OnClikeLisner.
 * setScreenList keeps the caller's list, for type 13 also picks firstUncheckedIndex, and
 * refreshes. getItemViewType hands back the position, so onCreateViewHolder can give header rows
 * the indicator layout by index and each holder constructor can read its model through the view
 * tag. onBindViewHolder fills name, status, orientation and header texts, then bindIndicatorHolder
 * or bindViewHolder sets the checkbox and its listener. Checked state lives on the models:
 * selectAll and deselectAll set it and countChecked reads it, while taps change only the checkbox
 * view and leave the model to the listener.
 */
package com.renroria.classring.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renroria.classring.presentation.R;
import com.renroria.classring.presentation.model.screens.ScreenListBeanModel;

import java.util.Collection;
import java.util.List;

public class ScreenSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reads the header strings for type 13 and the message thrown for a null list.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setScreenList; until then getItemCount returns 0, and countChecked, selectAll and
     * deselectAll do nothing. setScreenList stores the caller's collection itself, so selectAll
     * and deselectAll change the caller's models.
     */
    private List<ScreenListBeanModel> screenList;
    // 11, 12 or 13; decides which rows get the indicator layout
    private final int adapterType;
    /**
     * May be null; both click handlers check it before calling, so without a listener taps still
     * toggle the checkbox but nothing is reported.
     */
    private OnClikeLisner listener;
    /**
     * When it is "NewsFragment", the lineing label is hidden, selectAll and deselectAll skip rows
     * whose status is 0, and types 11 and 12 disable those rows. selectAll and deselectAll call
     * equals on it, so it must not be null there; the two-argument constructor sets it to empty.
     */
    private String sourceFragment;
    /**
     * Compared with each model's getTeid: in types 12 and 13 row 0 shows the current label only on
     * a match, and type 13 skips the matching row when picking firstUncheckedIndex. A null value
     * matches no row.
     */
    private String selectedTeid;
    /**
     * Used only by type 13. It is the first row that is unchecked and is not the selected screen,
     * and that row gets a second header. It is 0 until setScreenList finds such a row, and it
     * goes back to 0 when a later list has no match.
     */
    private int firstUncheckedIndex;

    /**
     * Receives the row's CheckBox, whose tag is the row's model, so the callback can read the new
     * checked state and write it back to the model.
     */
    public interface OnClikeLisner {
        void onClike(View view);
    }

    /**
     * @param context context
     * @param type the adapter type (11, 12 or 13)
     */
    public ScreenSelectedAdapter(Context context, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.adapterType = type;
        this.sourceFragment = "";
    }

    /**
     * Like the two-argument constructor, but takes the source name that switches the NewsFragment
     * rules on or off.
     */
    public ScreenSelectedAdapter(Context context, int type, String sourceFragment) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.adapterType = type;
        this.sourceFragment = sourceFragment;
    }


    /**
     * Counts models, not checkbox views, so a tap reaches this count only after the listener
     * writes the checkbox state into the model. Three models with two checked give 2; no list
     * gives 0.
     */
    public int countChecked() {
        int count = 0;
        if (screenList != null) {
            for (ScreenListBeanModel s : screenList) {
                if (s.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Replaces any earlier listener; the handlers read the field at tap time, so a listener set
     * after binding still receives taps.
     */
    public void setListener(OnClikeLisner listener) {
        this.listener = listener;
    }

    /**
     * For types 12 and 13 this must be set before rows are bound. It must also be set before
     * setScreenList, so type 13 can skip the selected screen when choosing firstUncheckedIndex.
     */
    public void setSelectedTeid(String selectedTeid) {
        this.selectedTeid = selectedTeid;
    }


    public void setScreenList(Collection<ScreenListBeanModel> screenList) {
        // Throws IllegalArgumentException on null before any field changes, so the earlier list
        // stays. The cast needs a List; another Collection kind fails with ClassCastException.
        checkNotNullCollection(screenList);
        this.screenList = (List<ScreenListBeanModel>) screenList;
        // Example for type 13: A checked, B unchecked with the selected teid, and C unchecked give
        // firstUncheckedIndex 2, so rows 0 and 2 get headers. With every row checked it stays 0,
        // and only row 0 has a header.
        if (adapterType == 13) {
            firstUncheckedIndex = 0;
            for (int j = 0; j < this.screenList.size(); j++) {
                ScreenListBeanModel s = this.screenList.get(j);
                if (!s.isChecked()) {
                    if (!s.getTeid().equals(selectedTeid)) {
                        firstUncheckedIndex = j;
                        break;
                    }
                }
            }

        }
        Log.e("renderScreenListm", "======size=" + this.screenList.size());
        // Rebinds every row; since view types equal positions, a longer list also needs new
        // holders for the new positions.
        notifyDataSetChanged();
    }

    /**
     * With NewsFragment, rows with status 0 keep their current state; otherwise every model is
     * checked. No notify follows, so the caller must refresh the adapter before the checkboxes
     * show the change.
     */
    public void selectAll() {
        if (screenList != null) {
            for (ScreenListBeanModel s : screenList) {
                if (sourceFragment.equals("NewsFragment")) {
                    if (s.getStatus() != 0) {
                        s.setChecked(true);
                    }
                } else {
                    s.setChecked(true);
                }
            }
        }
    }

    /**
     * Mirror of selectAll: the same NewsFragment rule applies, and again no refresh is made.
     */
    public void deselectAll() {
        if (screenList != null) {
            for (ScreenListBeanModel s : screenList) {
                if (sourceFragment.equals("NewsFragment")) {
                    if (s.getStatus() != 0) {
                        s.setChecked(false);
                    }
                } else {
                    s.setChecked(false);
                }
            }
        }
    }

    /**
     * @return int the amount of screen list
     */
    @Override
    public int getItemCount() {
        return null != screenList ? screenList.size() : 0;
    }


    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position. onCreateViewHolder depends on this to choose header rows by index, and the
     * holder constructors depend on it to read the right model from the tag. A list of 4 rows
     * yields types 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        Log.e("renderScreenListm", "======getItemViewType=====" + position);
        return position;
    }

    /**
     * Type 11 puts the indicator layout on row 0, type 12 on rows 0 and 1, and type 13 on row 0
     * and firstUncheckedIndex; all other rows get the plain layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("renderScreenListm", "======onCreateViewHolder=====" + viewType);
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (adapterType) {
            case 11:
                if (viewType == 0) {
                    view = inflater.inflate(R.layout.activity_screen_selected_item_with_indicator, parent, false);
                    // The tag must be set before the holder is built, because its constructor
                    // reads screenList at this index; the same holds in every branch below.
                    view.setTag(viewType);
                    viewHolder = new ScreenIndicatorViewHolder(view);
                } else {
                    view = inflater.inflate(R.layout.activity_screen_selected_item, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenViewHolder(view);
                }
                break;
            case 12:
                if (viewType == 1 || viewType == 0) {
                    view = inflater.inflate(R.layout.activity_screen_selected_item_with_indicator, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenIndicatorViewHolder(view);
                } else {
                    view = inflater.inflate(R.layout.activity_screen_selected_item, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenViewHolder(view);
                }
                break;
            case 13:
                // When firstUncheckedIndex is 0 both tests match the same row, so only one header
                // row is created.
                if (viewType == 0||viewType==firstUncheckedIndex) {
                    view = inflater.inflate(R.layout.activity_screen_selected_item_with_indicator, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenIndicatorViewHolder(view);
                } else {
                    view = inflater.inflate(R.layout.activity_screen_selected_item, parent, false);
                    view.setTag(viewType);
                    viewHolder = new ScreenViewHolder(view);
                }
                break;
        }
        return viewHolder;
    }

    /**
     * Every branch sets each visibility it uses both ways, because a holder is bound again after
     * notifyDataSetChanged and must not keep state from the previous list.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ScreenListBeanModel s = screenList.get(position);
        String name = s.getName();
        switch (adapterType) {
            case 11:
                if (holder instanceof ScreenIndicatorViewHolder) {
                    ScreenIndicatorViewHolder indicatorViewHolder = (ScreenIndicatorViewHolder) holder;
                    // Type 11 hides the header text even on row 0 and never shows the current
                    // label, so its indicator row looks like a plain row.
                    indicatorViewHolder.indicator.setVisibility(View.GONE);
                    indicatorViewHolder.title.setText(name);
                    indicatorViewHolder.current.setVisibility(View.GONE);
                    // From NewsFragment the lineing label stays hidden; elsewhere it shows only
                    // for status 0.
                    if ("NewsFragment".equals(sourceFragment)) {
                        indicatorViewHolder.lineing.setVisibility(View.GONE);
                    } else {
                        if (s.getStatus() == 0) {
                            indicatorViewHolder.lineing.setVisibility(View.VISIBLE);
                        } else {
                            indicatorViewHolder.lineing.setVisibility(View.GONE);
                        }
                    }
                    // Ret 0 shows the horizontal label and any other value shows the orientation
                    // label, so exactly one of the two is visible.
                    if (s.getRet() == 0) {
                        indicatorViewHolder.orientation.setVisibility(View.GONE);
                        indicatorViewHolder.horizontal.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.orientation.setVisibility(View.VISIBLE);
                        indicatorViewHolder.horizontal.setVisibility(View.GONE);
                    }
                    bindIndicatorHolder(position, s, indicatorViewHolder);
                } else if (holder instanceof ScreenViewHolder) {
                    ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
                    viewHolder.title.setText(name);
                    viewHolder.current.setVisibility(View.GONE);
                    if ("NewsFragment".equals(sourceFragment)) {
                        viewHolder.lineing.setVisibility(View.GONE);
                    } else {
                        if (s.getStatus() == 0) {
                            viewHolder.lineing.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.lineing.setVisibility(View.GONE);
                        }
                    }

                    if (s.getRet() == 0) {
                        viewHolder.orientation.setVisibility(View.GONE);
                        viewHolder.horizontal.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.orientation.setVisibility(View.VISIBLE);
                        viewHolder.horizontal.setVisibility(View.GONE);
                    }
                    bindViewHolder(position, s, viewHolder);
                }
                break;
            case 12:
                if (holder instanceof ScreenIndicatorViewHolder) {
                    ScreenIndicatorViewHolder indicatorViewHolder = (ScreenIndicatorViewHolder) holder;
                    indicatorViewHolder.indicator.setVisibility(View.GONE);
                    indicatorViewHolder.title.setText(name);
                    // Row 0 shows the current label only when its teid equals selectedTeid. In
                    // type 12, row 1 also uses this layout but never shows the label.
                    if (position == 0 && s.getTeid().equals(selectedTeid)) {
                        indicatorViewHolder.current.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.current.setVisibility(View.GONE);
                    }
                    if ("NewsFragment".equals(sourceFragment)) {
                        indicatorViewHolder.lineing.setVisibility(View.GONE);
                    } else {
                        if (s.getStatus() == 0) {
                            indicatorViewHolder.lineing.setVisibility(View.VISIBLE);
                        } else {
                            indicatorViewHolder.lineing.setVisibility(View.GONE);
                        }
                    }
                    if (s.getRet() == 0) {
                        indicatorViewHolder.orientation.setVisibility(View.GONE);
                        indicatorViewHolder.horizontal.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.orientation.setVisibility(View.VISIBLE);
                        indicatorViewHolder.horizontal.setVisibility(View.GONE);
                    }
                    bindIndicatorHolder(position, s, indicatorViewHolder);
                } else if (holder instanceof ScreenViewHolder) {
                    ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
                    viewHolder.title.setText(name);
                    viewHolder.current.setVisibility(View.GONE);
                    if ("NewsFragment".equals(sourceFragment)) {
                        viewHolder.lineing.setVisibility(View.GONE);
                    } else {
                        if (s.getStatus() == 0) {
                            viewHolder.lineing.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.lineing.setVisibility(View.GONE);
                        }
                    }

                    if (s.getRet() == 0) {
                        viewHolder.orientation.setVisibility(View.GONE);
                        viewHolder.horizontal.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.orientation.setVisibility(View.VISIBLE);
                        viewHolder.horizontal.setVisibility(View.GONE);
                    }
                    bindViewHolder(position, s, viewHolder);
                }
                break;
            case 13:
                if (holder instanceof ScreenIndicatorViewHolder) {
                    ScreenIndicatorViewHolder indicatorViewHolder = (ScreenIndicatorViewHolder) holder;
                    // Type 13 always shows the header: row 0 gets screen_select_exist_program, and
                    // the other header row, firstUncheckedIndex, gets screen_select_other.
                    indicatorViewHolder.indicator.setVisibility(View.VISIBLE);
                    if (position==0){
                        indicatorViewHolder.indicator.setText(context.getString(R.string.screen_select_exist_program));
                    }else {
                        indicatorViewHolder.indicator.setText(context.getString(R.string.screen_select_other));
                    }
                    indicatorViewHolder.title.setText(name);
                    if (position == 0 && s.getTeid().equals(selectedTeid)) {
                        indicatorViewHolder.current.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.current.setVisibility(View.GONE);
                    }
                    if ("NewsFragment".equals(sourceFragment)) {
                        indicatorViewHolder.lineing.setVisibility(View.GONE);
                    } else {
                        if (s.getStatus() == 0) {
                            indicatorViewHolder.lineing.setVisibility(View.VISIBLE);
                        } else {
                            indicatorViewHolder.lineing.setVisibility(View.GONE);
                        }
                    }
                    if (s.getRet() == 0) {
                        indicatorViewHolder.orientation.setVisibility(View.GONE);
                        indicatorViewHolder.horizontal.setVisibility(View.VISIBLE);
                    } else {
                        indicatorViewHolder.orientation.setVisibility(View.VISIBLE);
                        indicatorViewHolder.horizontal.setVisibility(View.GONE);
                    }
                    bindIndicatorHolder(position, s, indicatorViewHolder);
                } else if (holder instanceof ScreenViewHolder) {
                    ScreenViewHolder viewHolder = (ScreenViewHolder) holder;
                    viewHolder.title.setText(name);
                    viewHolder.current.setVisibility(View.GONE);
                    if ("NewsFragment".equals(sourceFragment)) {
                        viewHolder.lineing.setVisibility(View.GONE);
                    } else {
                        if (s.getStatus() == 0) {
                            viewHolder.lineing.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.lineing.setVisibility(View.GONE);
                        }
                    }

                    if (s.getRet() == 0) {
                        viewHolder.orientation.setVisibility(View.GONE);
                        viewHolder.horizontal.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.orientation.setVisibility(View.VISIBLE);
                        viewHolder.horizontal.setVisibility(View.GONE);
                    }
                    bindViewHolder(position, s, viewHolder);
                }
                break;
        }
    }

    /**
     * Sets the checkbox and row state for a header row. Types 11 and 12 from NewsFragment lock
     * status 0 rows; type 13 and other sources leave every row selectable, with the checkbox
     * mirroring the model.
     */
    private void bindIndicatorHolder(int position, ScreenListBeanModel screen, ScreenIndicatorViewHolder viewHolder) {
        // The tag is refreshed on every bind so the listener receives the model of the current
        // list, not the one seen when the holder was built.
        viewHolder.checkBox.setTag(screen);

        if (adapterType != 13
                && "NewsFragment".equals(sourceFragment)) {
            if (screen.getStatus() == 0) {
                // Disabling the root stops the row click handler for this row; the checkbox is
                // hidden and nolineText shows in its place.
                viewHolder.rootLayout.setEnabled(false);
                viewHolder.checkBox.setClickable(false);
                viewHolder.checkBox.setFocusable(false);
                // This unchecks only the view; the model keeps its isChecked value, so
                // countChecked may still count this row.
                viewHolder.checkBox.setChecked(false);
                viewHolder.checkBox.setVisibility(View.GONE);
                viewHolder.nolineText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rootLayout.setEnabled(true);
                viewHolder.checkBox.setClickable(true);
                viewHolder.checkBox.setFocusable(true);
                viewHolder.checkBox.setChecked(screen.isChecked());
                viewHolder.checkBox.setVisibility(View.VISIBLE);
                viewHolder.nolineText.setVisibility(View.GONE);
                // Each bind sets the checkbox listener again, replacing the one from the previous
                // bind.
                setCheckBoxClickListener(viewHolder.checkBox, position);
            }
        } else {
            viewHolder.rootLayout.setEnabled(true);
            viewHolder.checkBox.setClickable(true);
            viewHolder.checkBox.setFocusable(true);
            viewHolder.checkBox.setChecked(screen.isChecked());
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.nolineText.setVisibility(View.GONE);
            setCheckBoxClickListener(viewHolder.checkBox, position);
        }
    }

    /**
     * bind the view holder
     *
     * @param position the index of list
     * @param screen   the screen item data
     * @param holder   the view holder
     */
    private void bindViewHolder(int position, ScreenListBeanModel screen, ScreenViewHolder holder) {
        // Follows the same rules as bindIndicatorHolder for plain rows, and the two must change
        // together or header and plain rows will disagree.
        holder.checkBox.setTag(screen);
        if (adapterType != 13
                && "NewsFragment".equals(sourceFragment)) {
            if (screen.getStatus() == 0) {
                holder.rootLayout.setEnabled(false);
                holder.checkBox.setClickable(false);
                holder.checkBox.setFocusable(false);
                holder.checkBox.setChecked(false);
                holder.checkBox.setVisibility(View.GONE);
                holder.nolineText.setVisibility(View.VISIBLE);
            } else {
                holder.rootLayout.setEnabled(true);
                holder.checkBox.setClickable(true);
                holder.checkBox.setFocusable(true);
                holder.checkBox.setChecked(screen.isChecked());
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.nolineText.setVisibility(View.GONE);
                setCheckBoxClickListener(holder.checkBox, position);
            }
        } else {
            holder.rootLayout.setEnabled(true);
            holder.checkBox.setClickable(true);
            holder.checkBox.setFocusable(true);
            holder.checkBox.setChecked(screen.isChecked());
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.nolineText.setVisibility(View.GONE);
            setCheckBoxClickListener(holder.checkBox, position);
        }

    }

    /**
     * Plain row holder; ButterKnife fills the fields from the row layout in the constructor,
     * before the click listener is attached.
     */
    class ScreenViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_screen_selected_title)
        TextView title;
        @Bind(R.id.activity_screen_selected_current)
        TextView current;
        @Bind(R.id.is_lineing_tv)
        TextView lineing;
        @Bind(R.id.activity_screen_selected_orientation)
        TextView orientation;
        @Bind(R.id.activity_screen_selected_horizontal)
        TextView horizontal;
        @Bind(R.id.activity_screen_screen_check)
        CheckBox checkBox;
        @Bind(R.id.root_layout)
        RelativeLayout rootLayout;
        @Bind(R.id.is_noline_text)
        TextView nolineText;

        public ScreenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag is the view type, which equals the position, so it indexes the list. The
            // checkbox tag is set to the current model again on every bind.
            ScreenListBeanModel screen = screenList.get((Integer) itemView.getTag());
            checkBox.setTag(screen);
            setRowClickListener(rootLayout, checkBox);
        }
    }

    /**
     * Header row holder: the plain row fields plus indicator, the header text that
     * onBindViewHolder shows only in type 13.
     */
    class ScreenIndicatorViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.activity_screen_selected_include_title)
        TextView indicator;
        @Bind(R.id.activity_screen_selected_title)
        TextView title;
        @Bind(R.id.activity_screen_selected_current)
        TextView current;
        @Bind(R.id.is_lineing_tv)
        TextView lineing;
        @Bind(R.id.activity_screen_selected_orientation)
        TextView orientation;
        @Bind(R.id.activity_screen_selected_horizontal)
        TextView horizontal;
        @Bind(R.id.activity_screen_screen_check)
        CheckBox checkBox;
        @Bind(R.id.root_layout)
        RelativeLayout rootLayout;
        @Bind(R.id.is_noline_text)
        TextView nolineText;

        public ScreenIndicatorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only reached when getItemCount is above 0, which needs a list to be set, so
            // screenList is not null here.
            ScreenListBeanModel screen = screenList.get((Integer) itemView.getTag());
            checkBox.setTag(screen);
            // The row listener is attached once per holder; since holders stay with one position,
            // it keeps toggling this row's checkbox.
            setRowClickListener(rootLayout, checkBox);
        }
    }

    /***
     * set the item click listener
     *
     * @param itemView the root of item
     * @param checkBox the select bnt  of item
     */
    private void setRowClickListener(final View itemView, final CheckBox checkBox) {
        // A row tap flips the checkbox view first and then reports it, so the listener sees the
        // new state. The model is not touched here; writing it back is the listener's job.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                if (listener != null) {
                    listener.onClike(checkBox);
                }
            }
        });
    }

    /**
     * set the select bnt click listener
     *
     * @param checkBox get the check box view
     * @param position the index of item
     */
    private void setCheckBoxClickListener(final CheckBox checkBox, final int position) {
        // The CheckBox toggles itself before onClick runs, so this only forwards the checkbox,
        // already in its new state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClike(checkBox);
                }
            }
        });
    }

    /**
     * check the data for screen list
     *
     * @param screens the data for screen list
     */
    private void checkNotNullCollection(Collection<ScreenListBeanModel> screens) {
        // The message comes from a string resource, so context must be valid when a null list is
        // passed.
        if (screens == null) {
            throw new IllegalArgumentException(context.getString(R.string.screen_list_not_cant_null));
        }
    }
}
