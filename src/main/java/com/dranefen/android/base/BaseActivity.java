/*
 * Base for presenter-backed screens. onCreate fixes the order of setup: the swipe-back helper,
 * then the layout, view binding, router injection and toolbar, then presenter init and finally the
 * subclass's initView. Subclasses supply the layout id, the presenter and initView, and may
 * override init, the retry hook and the swipe-back hooks. A back press goes through the swipe
 * helper when one exists. The class also offers helpers for the look of the status bar.
 */
package com.dranefen.android.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView, BGASwipeBackHelper.Delegate {
  /**
   * Null when getPresenter returns null; onDestroy sets it back to null.
   */
  public T mPresenter;

  protected Context mContext;

  protected Toolbar mToolbar;

  protected View mParentView;

  /**
   * 宽高
   */
  public DisplayMetrics mDisplayMetrics;

  @Nullable
  @BindView(R.id.tv_no_network)
  TextView mRetryTv;

  @Nullable
  @BindView(R.id.ll_no_network)
  LinearLayout mNoNetWorkLl;

  /**
   * 侧滑返回，不支持侧滑时为null
   */
  protected BGASwipeBackHelper mSwipeBackHelper;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // 侧滑返回要在super.onCreate之前初始化
    if (isSupportSwipeBack()) {
      mSwipeBackHelper = new BGASwipeBackHelper(this, this);
    }
    super.onCreate(savedInstanceState);
    mContext = this;
    init();
    setContentView(getLayoutResourceId());
    mParentView = getWindow().getDecorView();
    mDisplayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
    // Must come after setContentView, since the views are looked up in the window. The no-network
    // views are @Nullable, so layouts without them still bind.
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    initToolBar();
    // Unchecked cast, so getPresenter must return an instance of T or null.
    mPresenter = (T) getPresenter();
    if (mPresenter != null) {
      mPresenter.init(this, this);
    }
    // Only layouts that include tv_no_network get the retry click.
    if (mRetryTv != null) {
      mRetryTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          reTry();
        }
      });
    }
    // Runs last, so subclasses see bound views, the toolbar and an initialised presenter.
    initView();
  }

  protected abstract int getLayoutResourceId();

  protected abstract BasePresenter getPresenter();

  protected abstract void initView();

  /**
   * setContentView之前调用
   */
  protected void init() {
  }

  /**
   * tb_bar作为ActionBar，返回键关闭页面
   */
  protected void initToolBar() {
    mToolbar = (Toolbar) findViewById(R.id.tb_bar);
    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * 状态栏文字颜色，dark为true时为深色
   */
  public void setAndroidNativeLightStatusBar(boolean dark) {
    View decor = getWindow().getDecorView();
    if (dark) {
      // setSystemUiVisibility replaces all flags, so the false branch also drops the
      // light-status-bar flag. Both branches keep the layout under the status bar.
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }

  /**
   * 内容延伸到透明的状态栏下
   */
  protected void fullScreen() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // Needed for setStatusBarColor to take effect; with the translucent flag cleared, the
    // transparent colour lets the content show through.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  @Override
  public void reTry() {
  }

  @Override
  public void loadingView() {
  }

  @Override
  public void setNoNetWork(boolean hasNetWork) {
  }

  @Override
  public boolean isSupportSwipeBack() {
    // Subclasses return false to opt out, and mSwipeBackHelper then stays null.
    return true;
  }

  @Override
  public void onSwipeBackLayoutSlide(float slideOffset) {
  }

  @Override
  public void onSwipeBackLayoutCancel() {
  }

  @Override
  public void onSwipeBackLayoutExecuted() {
    mSwipeBackHelper.swipeBackward();
  }

  @Override
  public void onBackPressed() {
    // When the helper exists, back goes through it instead of the default finish.
    if (mSwipeBackHelper != null) {
      mSwipeBackHelper.backward();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresenter = null;
  }
}
