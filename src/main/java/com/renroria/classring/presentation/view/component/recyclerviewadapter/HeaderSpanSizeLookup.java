package com.renroria.classring.presentation.view.component.recyclerviewadapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * For a GridLayoutManager showing a {@link HeaderAndFooterRecyclerViewAdapter}: the footer rows
 * take the full width, the inner adapter's rows one span each.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int mSpanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isFooter(position) ? mSpanSize : 1;
    }
}
