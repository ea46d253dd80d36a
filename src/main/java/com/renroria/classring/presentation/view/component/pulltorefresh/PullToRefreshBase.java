package com.renroria.classring.presentation.view.component.pulltorefresh;

import android.view.View;

/**
 * A view that can be pulled past its start or end to refresh; {@code T} is the view whose
 * content is refreshed.
 */
public interface PullToRefreshBase<T extends View> {

    /**
     * The view holding the content (for a list, the ListView itself).
     */
    T getRefreshableView();

    /**
     * The labels of the start and/or end indicator, set together.
     *
     * @param includeStart include the indicator at the start (pull down)
     * @param includeEnd   include the indicator at the end (pull up)
     */
    ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd);

    void setMode(Mode mode);

    /**
     * Where the view may be pulled to refresh.
     */
    enum Mode {
        /** Pulling is off. */
        DISABLED
    }
}
