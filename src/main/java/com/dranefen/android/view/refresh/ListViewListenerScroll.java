/*
 * Watches a ListView's scroll changes and turns them into onScrollToTop or onScrollToBottom calls,
 * which subclasses override because the base versions do nothing. The listener is wired in the
 * constructor, so a null list, or a device below API 23 (M), gets no callbacks at all.
 */
package com.dranefen.android.view.refresh;

import android.os.Build;
import android.view.View;
import android.widget.ListView;

/**
 * desc : ListView 滑动监听
 *
 */

public abstract class ListViewListenerScroll implements IListenerScroll{

    private ListView mRefreshListView;

    public ListViewListenerScroll(ListView listView){
        if (listView != null){
            mRefreshListView = listView;
            setListener();
        }
    }

    private void setListener(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            mRefreshListView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // This is the bottom branch: either the view scrolled down, or it is away from
                    // the top with the last item showing. With 20 items, first visible 12 and last
                    // visible 19, the code enters here and fires bottom. Otherwise top fires only
                    // when item 0 is visible.
                    if (i1 - i3 > 0 || (mRefreshListView.getFirstVisiblePosition() > 0
                            && mRefreshListView.getLastVisiblePosition() == mRefreshListView.getCount() - 1)){
                        //listView 显示的最后一个 item
                        if (mRefreshListView.getLastVisiblePosition() == mRefreshListView.getCount() - 1){
                            onScrollToBottom();
                        }
                    }else {
                        //listView 显示的第一个 item
                        if (mRefreshListView.getFirstVisiblePosition() == 0){
                            onScrollToTop();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onScrollToTop() {

    }

    @Override
    public void onScrollToBottom() {

    }

    @Override
    public void onScroll() {

    }

}
