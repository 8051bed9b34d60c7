/*
 * Looks up each of HomeSearchActivity's eight bound views by id and assigns it to the matching
 * field, failing with the quoted field name if a view is missing or of the wrong type. unbind
 * clears every one of those fields and may run only once.
 */
package com.dranefen.android.ui.home.home.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.FlowLayout;
import com.dranefen.android.view.MyListView;

public class HomeSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeadRl'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mConfirmTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mConfirmTv'", TextView.class);
    target.mSearchLv = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchLv'", MyListView.class);
    target.mHistoryLl = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'mHistoryLl'", LinearLayout.class);
    target.mSearchHistoryLv = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistoryLv'", MyListView.class);
    target.mTipsLl = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'mTipsLl'", LinearLayout.class);
    target.mSuggestFl = Utils.findRequiredViewAsType(source, R.id.fl_tips_tag, "field 'mSuggestFl'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // Throws on a second call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRl = null;
    target.mSearchEt = null;
    target.mConfirmTv = null;
    target.mSearchLv = null;
    target.mHistoryLl = null;
    target.mSearchHistoryLv = null;
    target.mTipsLl = null;
    target.mSuggestFl = null;

    // The parent class's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
