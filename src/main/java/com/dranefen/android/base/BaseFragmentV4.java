/*
 * Support-library base fragment that, on top of the layout, binding and presenter setup, records
 * display metrics and shows a StatusView child fragment while loading. onCreateView inflates only
 * once and returns the cached root on later calls. Toolbar setup, binding, presenter init and
 * initView therefore run only for the first view. loadingView and hideStatusView show and hide the
 * status fragment inside the fl_content container through the child fragment manager.
 */
package com.dranefen.android.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranefen.android.R;
import com.dranefen.android.utils.UIUtil;

public abstract class BaseFragmentV4<T extends BasePresenter> extends Fragment implements BaseView {
  public T mPresenter;
  protected View mParentView;

  /**
   * 宽高
   */
  public DisplayMetrics mDisplayMetrics;

  /**
   * 状态栏高度
   */
  protected int mStatusBarHeight = 0;

  public BaseFragmentV4 setPresenter(T presenter) {
    mPresenter = presenter;
    return this;
  }

  protected StatusView mStatusView;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    // A repeat onCreateView on the same instance reuses the root, so it avoids a second bind and a
    // second presenter init.
    if (mParentView != null) {
      return mParentView;
    }
    mParentView = inflater.inflate(getLayoutResourceId(), null);
    // A new StatusView is created with the first view; it is added only when loadingView first
    // runs.
    mStatusView = new StatusView();
    // Reads the host activity's window manager, so the fragment must be attached here.
    getDm();
    initToolBar();
    mStatusBarHeight = UIUtil.getStatusBarHeight(getContext());
    ButterKnife.bind(this, mParentView);
    mPresenter = (T) getPresenter();
    if (mPresenter != null) {
      mPresenter.init(getActivity(), this);
    }
    // A subclass that binds its own click on tv_no_network keeps it.
    if (mRetryTv != null && !mRetryTv.hasOnClickListeners()) {
      mRetryTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          reTry();
        }
      });
    }
    // savedInstanceState is null on a fresh creation; subclasses receive it for restoring state.
    initView(savedInstanceState);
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

  @Nullable
  @BindView(R.id.tv_no_network)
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

  protected abstract void initView(Bundle savedInstanceState);

  @Override
  public void reTry() {

  }

  @Override
  public void setNoNetWork(boolean hasNetWork) {

  }

  /**
   * title
   */
  private String mTitle;

  public BaseFragmentV4<T> setTitle(String title) {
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
  private Toolbar mToolbar;

  private void initToolBar() {
    mToolbar = (Toolbar) mParentView.findViewById(R.id.tb_bar);
    if (mToolbar != null) {
      setHasOptionsMenu(true);
      ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
    }
  }

  public Toolbar getToolbar() {
    return mToolbar;
  }

  /**
   * Fills mDisplayMetrics with the current metrics of the default display.
   */
  private void getDm() {
    WindowManager wm = getActivity().getWindowManager();
    mDisplayMetrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
  }

  @Override
  public void loadingView() {
    // The status is set before the fragment is shown or added, so it displays that state right
    // away.
    mStatusView.setStatus(0);
    // An already added status fragment is only shown again. Otherwise it replaces the contents of
    // fl_content, which this fragment's layout must contain. Committing with state loss allowed
    // avoids an exception after state has been saved.
    if (mStatusView.isAdded()) {
      if (getFragmentManager() != null) {
        getChildFragmentManager().beginTransaction().show(mStatusView).commitAllowingStateLoss();
      }
    } else {
      if (getFragmentManager() != null) {
        getChildFragmentManager().beginTransaction()
            .replace(R.id.fl_content, mStatusView).commitAllowingStateLoss();
      }
    }
  }

  /**
   * The fragment is hidden rather than removed, so the next loadingView takes the show branch;
   * mStatusView is null only before the first view.
   */
  protected void hideStatusView() {
    if (mStatusView != null) {
      getChildFragmentManager().beginTransaction().hide(mStatusView).commitAllowingStateLoss();
    }
  }
}
