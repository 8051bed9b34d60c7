// Stand-in for SmartRefreshLayout 1.x's RefreshInternal interface, written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * A header or footer part of the refresh layout.
 */
public interface RefreshInternal {

    /**
     * The view the refresh layout shows for this part.
     */
    @NonNull
    View getView();
}
