/*
 * Binds the comment screen's send label and input box to the activity's fields by looking them up
 * by id under the given root, or under the window's decor view if none is given. unbind sets both
 * fields to null and drops the stored activity. Call unbind at most once: a second call throws
 * IllegalStateException because the target is already null.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class CommentWriterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommentWriterActivity target;

  @UiThread
  public CommentWriterActivity_ViewBinding(CommentWriterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentWriterActivity_ViewBinding(CommentWriterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mSendTv'", TextView.class);
    target.mCommentWriterEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentWriterEt'", EditText.class);
  }

  @Override
  public void unbind() {
    CommentWriterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendTv = null;
    target.mCommentWriterEt = null;

    super.unbind();
  }
}
