// Stand-in for SmartRefreshLayout 1.x's RefreshFooter interface, written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * Shown below the content while more is loading.
 */
public interface RefreshFooter extends RefreshInternal {
}
