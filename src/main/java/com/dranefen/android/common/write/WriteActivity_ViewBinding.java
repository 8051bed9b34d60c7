/*
 * Binds the send label and the comment box of a WriteActivity after the base binding, looking them
 * up in the window's decor view by default. unbind clears both fields and then the base ones, and
 * throws IllegalStateException if called a second time.
 */
package com.dranefen.android.common.write;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class WriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WriteActivity target;

  @UiThread
  public WriteActivity_ViewBinding(WriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteActivity_ViewBinding(WriteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mSendTv'", TextView.class);
    target.mCommentWriterEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentWriterEt'", EditText.class);
  }

  @Override
  public void unbind() {
    WriteActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendTv = null;
    target.mCommentWriterEt = null;

    super.unbind();
  }
}
