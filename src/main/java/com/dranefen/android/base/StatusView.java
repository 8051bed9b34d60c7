/*
 * A fragment holding a loading layout that bound views control. setStatus stores a status code and
 * refreshes, showing the layout only for status 0 and only once onCreateView has bound the views.
 */
package com.dranefen.android.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.dranefen.android.R;

public class StatusView extends Fragment {

    @BindView(R.id.ll_loading)
    LinearLayout mLoadingLl;
    @BindView(R.id.av_loading)
    AVLoadingIndicatorView mLoadingAv;

    private View mParentView;
    private int status;

    public StatusView() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root does not take layout params from the container.
        mParentView = inflater.inflate(R.layout.common_status_layout, null);
        ButterKnife.bind(this, mParentView);
        return mParentView;
    }

    /**
     * 加载中
     */
    private void loadingView(boolean isLoading) {
        // Shows the loading layout when true and removes it from layout when false.
        mLoadingLl.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏弹窗
     */
    private void hide() {
        mLoadingLl.setVisibility(View.GONE);
    }

    public void setStatus(int status) {
        this.status = status;
        refreshView();
    }

    private void refreshView() {
        // status 0 means loading
        if (mLoadingLl != null && status == 0) {
            loadingView(true);
        }
    }
}
