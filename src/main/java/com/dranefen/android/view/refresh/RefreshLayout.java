/*
 * Extends SwipeRefreshLayout with pull-up loading. On the first drag it inspects its first child,
 * and for a ListView or RecyclerView it attaches a scroll watcher whose bottom callback invokes
 * the pull-up listener. mIsLoading lets only one load run at a time; the caller clears it with
 * setOnRefrePullToBottomFinish once loading ends, and until then no further bottom loads fire.
 */
package com.dranefen.android.view.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * desc : 自定义 刷新布局
 *
 */

public class RefreshLayout extends SwipeRefreshLayout {

    private static final String TAG = RefreshLayout.class.getName();

    private boolean mIsLoading = false;

    //刷新接口
    private OnRefreshListener mPullUpRefreshListener;
    //防止重复添加监听
    private boolean mHasListener = false;

    public RefreshLayout(@NonNull Context context) {
        super(context);
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置上拉刷新监听
     * @param mPullUpRefreshListener
     */
    public void setPullUpRefreshListener(OnRefreshListener mPullUpRefreshListener){
        this.mPullUpRefreshListener = mPullUpRefreshListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        super.onInterceptTouchEvent(event);
        // The watcher is attached lazily on the first ACTION_MOVE, when the children already
        // exist; mHasListener stops a second watcher from being added on later drags.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !mHasListener){
            //添加滑动监听
            listenerMove();
            mHasListener = true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setOnRefrePullToBottomFinish(){
        mIsLoading = false;
    }

    //layout 子类
    private void listenerMove(){
        int childCount = getChildCount();
        // With fewer than two children the code only logs and attaches no watcher; with two or
        // more, only child 0 is examined.
        if (childCount >= 2){
            View childView = getChildAt(0);
            if (childView instanceof ListView){
                Log.d(TAG,"当前页面包裹为ListView");
                // The watcher registers itself in its constructor, so the instance does not need
                // to be kept.
                new ListViewListenerScroll((ListView) childView) {
                    @Override
                    public void onScrollToBottom() {
                        super.onScrollToBottom();
                        // If a load is already running, the pull-up listener is skipped, but the
                        // log line below still runs.
                        if (!mIsLoading){
                            mIsLoading = true;
                            //刷新
                            if (mPullUpRefreshListener != null){
                                mPullUpRefreshListener.onRefresh();
                            }
                        }
                        Log.d(TAG,"页面滑动至底部");
                    }
                };
            }else if (childView instanceof RecyclerView){
                Log.d(TAG,"当前页面包裹为RecyclerView");
                new RecycleViewListenerScroll((RecyclerView) childView) {
                    @Override
                    public void onScrollToBottom() {
                        super.onScrollToBottom();
                        if (!mIsLoading){
                            mIsLoading = true;
                            //刷新
                            if (mPullUpRefreshListener != null){
                                mPullUpRefreshListener.onRefresh();
                            }
                        }
                        Log.d(TAG,"页面滑动至底部");
                    }
                };
            }else {
                Log.d(TAG,"暂未找到匹配类型"+childView.getClass().getName());
            }
        }else {
            Log.d(TAG,"不支持多页面包裹多个view"+childCount);
        }

    }
}
