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

    private Mode mMode = Mode.PULL_FROM_START;
    private final LoadingLayout mHeaderLayout = new LoadingLayout();
    private final LoadingLayout mFooterLayout = new LoadingLayout();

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

    @Override
    public ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) mHeaderLayout.pullLabel = pullLabel;
                if (includeEnd) mFooterLayout.pullLabel = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) mHeaderLayout.refreshingLabel = refreshingLabel;
                if (includeEnd) mFooterLayout.refreshingLabel = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) mHeaderLayout.releaseLabel = releaseLabel;
                if (includeEnd) mFooterLayout.releaseLabel = releaseLabel;
            }
        };
    }

    @Override
    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Labels of one indicator.
     */
    private static class LoadingLayout {
        CharSequence pullLabel;
        CharSequence refreshingLabel;
        CharSequence releaseLabel;
    }
}
