/*
 * Attaches a RefreshHeadView as the header of the given SmartRefreshLayout as soon as this object
 * is built.
 */
package com.dranefen.android.view;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefershManager {
    private SmartRefreshLayout mSmartRefreshLayout;

    public RefershManager(SmartRefreshLayout smartRefreshLayout) {
        mSmartRefreshLayout = smartRefreshLayout;
        initListener();
    }

    private void initListener() {
        // Passes null attributes, so the header takes its look only from the layout it inflates.
        mSmartRefreshLayout.setRefreshHeader(new RefreshHeadView(mSmartRefreshLayout.getContext(),null));
    }
}
