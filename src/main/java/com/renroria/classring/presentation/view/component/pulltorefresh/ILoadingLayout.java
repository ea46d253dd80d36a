package com.renroria.classring.presentation.view.component.pulltorefresh;

/**
 * The texts a pull-to-refresh indicator shows while the list is pulled, once the pull is far
 * enough to refresh on release, and while refreshing.
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
