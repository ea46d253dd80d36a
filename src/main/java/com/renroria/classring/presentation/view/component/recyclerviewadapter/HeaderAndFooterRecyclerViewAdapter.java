/*
 * Wraps an inner RecyclerView adapter and appends footer views after its rows. Positions below the
 * inner count go to the inner adapter, and each later position maps to footer index position minus
 * the inner count. Footer view types are numbered upward from Integer.MIN_VALUE, so
 * onCreateViewHolder can turn a type back into a footer index. The observer registered in the
 * constructor re-announces every inner change at the same positions, which stay valid because
 * footers only ever follow the inner rows.
 */
package com.renroria.classring.presentation.view.component.recyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and shows extra views after its rows (the paging footer,
 * {@link LoadingFooter}). Changes announced by the inner adapter are passed on.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 尾部视图的类型从这里起算，与内部适配器的类型分开 */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE;

    /**
     * Owns every row before the footers; its counts and positions are used unchanged by the
     * wrapper.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    /**
     * Footer views in display order: index i is shown at position innerCount + i.
     */
    private final List<View> mFooterViews = new ArrayList<>();

    /**
     * Inner positions equal wrapper positions because no header rows exist, so each notification
     * is forwarded with the same arguments.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // The adapter API has only a single-item move notification, so a moved range is
            // replayed one item at a time.
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        // Registered here so inner changes reach the RecyclerView from the moment the wrapper
        // exists.
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addFooterView(View footer) {
        mFooterViews.add(footer);
        // getItemCount already includes the new footer, so count minus one is its position; with
        // 20 inner rows and no footers, the insert is announced at 20.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 返回第一个尾部视图，没有时为null
     */
    public View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public boolean isFooter(int position) {
        // With 20 inner rows, positions 20 and up are footers.
        return position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = mInnerAdapter.getItemCount();
        if (position >= innerCount) {
            // With 20 inner rows, position 21 gives MIN_VALUE + 1, the second footer; inner types
            // must stay out of this range or they would be taken for footers.
            return TYPE_FOOTER_VIEW + position - innerCount;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the mapping in getItemViewType: only types within the current footer count are
        // footers.
        if (viewType >= TYPE_FOOTER_VIEW && viewType < TYPE_FOOTER_VIEW + mFooterViews.size()) {
            return new ViewHolder(mFooterViews.get(viewType - TYPE_FOOTER_VIEW));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are never bound, so a footer shows whatever its view currently displays,
        // such as a LoadingFooter's latest state.
        if (position < mInnerAdapter.getItemCount()) {
            mInnerAdapter.onBindViewHolder(holder, position);
        }
    }

    /**
     * Holder of a footer view; the view is shown as it is, nothing is bound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
