package com.renroria.classring.presentation.view.component.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView with the pull-to-refresh settings: the mode and the labels of the start and end
 * indicators. It is its own refreshable view, so layouts may also bind it as a plain ListView
 * (send_status_activity is bound both ways). It draws no indicator: the only mode the app sets is
 * {@link Mode#DISABLED} (SendStatusActivity refreshes on its own timer), under which the list is
 * not pulled and the labels are not shown.
 */
public class PullToRefreshListView extends ListView implements PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ListView getRefreshableView() {
        return this;
    }

    /**
     * No indicator is drawn, so the labels are not kept.
     */
    @Override
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
            }
        };
    }

    /**
     * Pulling is never enabled, so there is nothing to change.
     */
    @Override
    public void setMode(Mode mode) {
    }
}
