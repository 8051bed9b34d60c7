/*
 * Fills FeedbackActivity's two view fields from views found by id under the source view, and sets
 * them back to null on unbind. A missing or wrongly typed view makes the lookup fail at bind time.
 */
package com.dranefen.android.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
        target.mFeedbackEt = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mFeedbackEt'", EditText.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // The target is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightTv = null;
        target.mFeedbackEt = null;

        super.unbind();
    }
}
