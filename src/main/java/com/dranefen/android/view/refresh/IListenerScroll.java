/*
 * Callbacks a scroll watcher fires when its list reaches the top or bottom, or scrolls.
 */
package com.dranefen.android.view.refresh;

/**
 * desc : 滑动监听接口
 *
 */

public interface IListenerScroll {

    /**
     * 滑动到最顶部
     */
    void onScrollToTop();

    /**
     * 滑动到最底部
     */
    void onScrollToBottom();

    void onScroll();
}
