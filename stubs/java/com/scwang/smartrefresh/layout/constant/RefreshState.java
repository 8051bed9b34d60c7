// Stand-in for SmartRefreshLayout 1.x's RefreshState, written from this app's callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * Where the refresh layout is: idle, being pulled, refreshing or loading more.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    Loading
}
