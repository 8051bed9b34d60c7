// Stand-in for SmartRefreshLayout 1.x's RefreshHeader interface, written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * Shown above the content while it is pulled down.
 */
public interface RefreshHeader extends RefreshInternal {
}
