/*
 * Connects the description fragment's TextView to the inflated layout and clears that reference
 * again on unbind.
 */
package com.dranefen.android.ui.school.fragment.desc;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

public class DescFragment_ViewBinding extends BaseFragment_ViewBinding {

    private DescFragment target;

    @UiThread
    public DescFragment_ViewBinding(DescFragment target, View view) {
        super(target, view);
        this.target = target;

        // Throws if the layout lacks tv_school_desc or that view is not a TextView, so a layout
        // change fails at bind time rather than on first use.
        target.mSchoolDescTv = Utils.findRequiredViewAsType(view, R.id.tv_school_desc, "field 'mSchoolDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DescFragment target = this.target;
        // A second unbind throws, because the first one drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSchoolDescTv = null;

        super.unbind();
    }
}
