/*
 * Sets or reads the paging footer's state through the RecyclerView's
 * HeaderAndFooterRecyclerViewAdapter. getWrapper yields null for any other adapter, and then each
 * public method does nothing or reports Normal. The two setters taking a Context go through
 * setFooterState, which reuses the first footer or creates and adds a LoadingFooter; the setter
 * without a Context only updates an existing footer. The first footer is cast to LoadingFooter, so
 * it must be one.
 */
package com.renroria.classring.presentation.view.component.recyclerviewadapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 设置/读取分页列表底部 {@link LoadingFooter} 的状态. The RecyclerView's adapter must be a
 * {@link HeaderAndFooterRecyclerViewAdapter}; other adapters are left alone.
 */
public class RecyclerViewStateUtils {

    private static HeaderAndFooterRecyclerViewAdapter getWrapper(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        // A null adapter fails instanceof too, so it also gives null.
        if (outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            return (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
        }
        return null;
    }

    /**
     * 设置底部状态，没有底部时添加一个，并滚到底部让它可见.
     *
     * @param instance      the hosting activity; nothing happens once it is finishing
     * @param pageSize      a list with fewer rows than one page gets no footer
     * @param errorListener not used; every caller passes null
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (instance == null || instance.isFinishing()) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = getWrapper(recyclerView);
        if (adapter == null) {
            return;
        }
        // 只有一页的时候不加FooterView
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        setFooterState(instance, adapter, state);
        // After setFooterState the footer is the last item, so this brings it on screen, including
        // one that was just added.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * 设置底部状态，没有底部时添加一个
     */
    public static void setFooterViewState(Context context, RecyclerView recyclerView, LoadingFooter.State state) {
        HeaderAndFooterRecyclerViewAdapter adapter = getWrapper(recyclerView);
        if (adapter != null) {
            setFooterState(context, adapter, state);
        }
    }

    /**
     * 只设置已有底部的状态，没有底部时不做什么
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        HeaderAndFooterRecyclerViewAdapter adapter = getWrapper(recyclerView);
        if (adapter != null && adapter.getFooterViewsCount() > 0) {
            ((LoadingFooter) adapter.getFooterView()).setState(state);
        }
    }

    /**
     * 获取底部状态，没有底部时为Normal
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = getWrapper(recyclerView);
        if (adapter != null && adapter.getFooterViewsCount() > 0) {
            return ((LoadingFooter) adapter.getFooterView()).getState();
        }
        return LoadingFooter.State.Normal;
    }

    private static void setFooterState(Context context, HeaderAndFooterRecyclerViewAdapter adapter,
                                       LoadingFooter.State state) {
        LoadingFooter footerView;
        // Reusing the first footer keeps this path from adding a second one on repeated calls.
        if (adapter.getFooterViewsCount() > 0) {
            footerView = (LoadingFooter) adapter.getFooterView();
            footerView.setState(state);
        } else {
            footerView = new LoadingFooter(context);
            // State is set before adding, so the first bind already shows it.
            footerView.setState(state);
            adapter.addFooterView(footerView);
        }
    }
}
