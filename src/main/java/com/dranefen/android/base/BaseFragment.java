/*
 * Base for platform fragments that inflates the layout, binds views, attaches a presenter and
 * wires a retry click, all in one pass of onCreateView. Subclasses supply the layout id, the
 * presenter and initView. The presenter is initialized with the host activity and this fragment
 * before initView runs, and it is dropped in onDestroy. A toolbar with id tb_bar becomes the
 * host's support action bar, so the host must then be an AppCompatActivity.
 */
package com.dranefen.android.base;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranefen.android.R;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
  public T mPresenter;

  /**
   * 根布局
   */
  private View mParentView;

  /**
   * 状态栏高度
   */
  protected int mStatusBarHeight = 0;

  public BaseFragment setPresenter(T presenter) {
    mPresenter = presenter;
    return this;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the container's layout params are not applied; the root is
    // rebuilt on every call.
    mParentView = inflater.inflate(getLayoutResourceId(), null);
    // If the platform dimen is not found, the id is 0 and the height keeps its default of 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      mStatusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }
    ButterKnife.bind(this, mParentView);
    initToolBar();
    // The result of getPresenter overwrites any presenter given through setPresenter; a null
    // result skips init.
    mPresenter = (T) getPresenter();
    if (mPresenter != null) {
      mPresenter.init(getActivity(), this);
    }
    // The generated binding fills only the three annotated fields, so mRetryTv is looked up here
    // directly; without a tv_no_network view no retry click is wired.
    mRetryTv = (TextView) mParentView.findViewById(R.id.tv_no_network);
    if (mRetryTv != null) {
      mRetryTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          reTry();
        }
      });
    }
    initView();
    return mParentView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mPresenter = null;
  }

  public TextView mRetryTv;

  @Nullable
  @BindView(R.id.ll_no_network)
  public LinearLayout mNoNetWorkLl;

  @Nullable
  @BindView(R.id.tv_no_result)
  public TextView mNoResultTv;

  @Nullable
  @BindView(R.id.ll_no_result)
  public LinearLayout mNoResultLl;

  protected abstract int getLayoutResourceId();

  protected abstract BasePresenter getPresenter();

  protected abstract void initView();

  /**
   * Empty hooks; subclasses override them to react to retry, loading and network changes.
   */
  @Override
  public void reTry() {

  }

  @Override
  public void loadingView() {
  }

  @Override
  public void setNoNetWork(boolean hasNetWork) {

  }

  /**
   * title
   */
  private String mTitle;

  public BaseFragment<T> setTitle(String title) {
    this.mTitle = title;
    return this;
  }

  public String getTitle() {
    return this.mTitle;
  }

  /**
   * titleBar
   */
  @Nullable
  private Toolbar toolbar;

  /**
   * Turns on the options menu only when the layout has a tb_bar toolbar.
   */
  private void initToolBar() {
    toolbar = (Toolbar) mParentView.findViewById(R.id.tb_bar);
    if (toolbar != null) {
      setHasOptionsMenu(true);
      ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

    }
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  /**
   * The cast fails if the host activity is not an AppCompatActivity.
   */
  @Nullable
  public ActionBar getActionBar() {
    return ((AppCompatActivity) getActivity()).getSupportActionBar();
  }
}
