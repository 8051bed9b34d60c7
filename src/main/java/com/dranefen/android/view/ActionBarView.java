/*
 * Wires an action bar: the constructor finds the left, right and two title views in the given
 * layout and attaches click handlers. Clicks are passed to an optional listener. The left button
 * also finishes the activity while mLeftIsBack is true. Tapping a title selects it, fades the
 * other and tells the listener whether it was already selected.
 */
package com.dranefen.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranefen.android.R;

/**
 * Action bar with a left and a right button and two titles that act as tabs: one of them is
 * selected at a time, title one at first.
 */
public class ActionBarView {

    private Activity mActivity;

    /**
     * Found by id in the parent layout, which must contain tv_left, tv_right, tv_title_1 and
     * tv_title_2.
     */
    private TextView mLeftTv;
    private TextView mRightTv;
    private TextView mTitleTv1;
    private TextView mTitleTv2;

    /**
     * May stay null; each click handler checks it before calling.
     */
    private IActionBarClickListener mActionBarClickListener;
    /**
     * True by default, so a left tap closes the activity unless setLeftIsBack(false) is called.
     */
    private boolean mLeftIsBack = true;

    public ActionBarView(Activity activity, RelativeLayout parentView) {
        mActivity = activity;
        mLeftTv = (TextView) parentView.findViewById(R.id.tv_left);
        mRightTv = (TextView) parentView.findViewById(R.id.tv_right);
        mTitleTv1 = (TextView) parentView.findViewById(R.id.tv_title_1);
        mTitleTv2 = (TextView) parentView.findViewById(R.id.tv_title_2);
        initView();
    }

    private void initView() {
        mLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the click before the activity is finished.
                if (mActionBarClickListener != null) {
                    mActionBarClickListener.onLeftClick(mLeftTv);
                }
                if (mLeftIsBack) {
                    mActivity.finish();
                }
            }
        });
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionBarClickListener != null) {
                    mActionBarClickListener.onRightClick(mRightTv);
                }
            }
        });
        mTitleTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read before selectTitle, so the listener learns whether this tab
                // was already active, which is true on a repeated tap.
                boolean selected = mTitleTv1.isSelected();
                selectTitle(true);
                if (mActionBarClickListener != null) {
                    mActionBarClickListener.onTitle1Click(mTitleTv1, selected);
                }
            }
        });
        mTitleTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = mTitleTv2.isSelected();
                selectTitle(false);
                if (mActionBarClickListener != null) {
                    mActionBarClickListener.onTitle2Click(mTitleTv2, selected);
                }
            }
        });
        // Starting state: title one selected and fully opaque, title two at 0.6 alpha.
        selectTitle(true);
    }

    /**
     * The title that is not selected is shown faded.
     */
    private void selectTitle(boolean title1) {
        mTitleTv1.setSelected(title1);
        mTitleTv2.setSelected(!title1);
        mTitleTv1.setAlpha(title1 ? 1f : 0.6f);
        mTitleTv2.setAlpha(title1 ? 0.6f : 1f);
    }

    public void setActionBarClickListener(IActionBarClickListener actionBarClickListener) {
        mActionBarClickListener = actionBarClickListener;
    }

    /**
     * true shows the back arrow on the left button, which then closes the activity.
     */
    public void setLeftIsBack(boolean leftIsBack) {
        mLeftIsBack = leftIsBack;
        // Passing false only stops the finish call; a background set earlier stays.
        if (leftIsBack) {
            mLeftTv.setBackgroundResource(R.drawable.icon_arrow_left);
        }
    }

    /**
     * 设置标题一
     */
    public void setTitle1(int title1Id) {
        // Each title becomes visible only when it is set; a title never set keeps the visibility
        // given in the layout.
        mTitleTv1.setVisibility(View.VISIBLE);
        mTitleTv1.setText(title1Id);
    }

    /**
     * 设置标题二
     */
    public void setTitle2(int title2Id) {
        mTitleTv2.setVisibility(View.VISIBLE);
        mTitleTv2.setText(title2Id);
    }
}
