/*
 * Wraps the action bar layout. It looks up the left, right and first-title TextViews inside the
 * given parent and forwards their clicks to an IActionBarClickListener. The left button can also
 * close the host screen; mLeftIsBack controls this and defaults to true.
 */
package com.dranefen.android.ui.home.dk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranefen.android.R;
import com.dranefen.android.view.IActionBarClickListener;

public class DKView {

    private Context mContext;
    private RelativeLayout mParentView;

    private TextView mLeftTv;
    private TextView mRightTv;
    private TextView mTitleTv1;

    private IActionBarClickListener mActionBarClickListener;
    /**
     * When true, a left click finishes the Activity after the listener has run.
     */
    private boolean mLeftIsBack = true;

    /**
     * The context must be an Activity, because the left click casts it to Activity in order to
     * finish it.
     */
    public DKView(Context context, RelativeLayout parentView) {
        ButterKnife.bind(context, parentView);
        mContext = context;
        mParentView = parentView;
        initView();
    }

    public void setActionBarClickListener(IActionBarClickListener actionBarClickListener) {
        mActionBarClickListener = actionBarClickListener;
    }

    public void setLeftIsBack(boolean leftIsBack) {
        mLeftIsBack = leftIsBack;
        // Passing false keeps whatever background the left view already has; only true sets the
        // arrow.
        if(leftIsBack) {
            mLeftTv.setBackgroundResource(R.drawable.icon_arrow_left);
        }
    }

    private void initView() {
        mLeftTv = (TextView) mParentView.findViewById(R.id.tv_left);
        mRightTv = (TextView) mParentView.findViewById(R.id.tv_right);
        mTitleTv1 = (TextView) mParentView.findViewById(R.id.tv_title_1);
        mLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActionBarClickListener != null) {
                    mActionBarClickListener.onLeftClick(mLeftTv);
                }

                // This runs after the listener, so a listener sees the click before the screen
                // closes.
                if(mContext != null && mLeftIsBack) {
                    ((Activity) mContext).finish();
                }
            }
        });
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActionBarClickListener != null) {
                    mActionBarClickListener.onRightClick(mRightTv);
                }
            }
        });
        mTitleTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActionBarClickListener != null) {
                    // Always reports false for the isTitle2 flag.
                    mActionBarClickListener.onTitle1Click(mTitleTv1, false);
                }
            }
        });
    }

    /**
     * 设置标题一
     * @param title1
     */
    public void setTitle1(String title1) {
        mTitleTv1.setVisibility(View.VISIBLE);
        mTitleTv1.setText(title1);
    }

    /**
     * 设置标题一
     * @param title1Id
     */
    public void setTitle1(int title1Id) {
        // Resolves the string resource and delegates, so this overload also makes the title
        // visible.
        String title1 = mContext.getResources().getString(title1Id);
        setTitle1(title1);
    }

    /**
     * 隐藏标题一
     */
    public void hideTitle1() {
        mTitleTv1.setVisibility(View.GONE);
    }

    /**
     * 隐藏标题二
     */
    public void hideTitle2() {
        mTitleTv1.setVisibility(View.GONE);
    }

    public TextView getLeftTv() {
        return mLeftTv;
    }

    public TextView getRightTv() {
        return mRightTv;
    }

    public TextView getTitleTv1() {
        return mTitleTv1;
    }

    /**
     * 左侧按钮不可显示
     */
    public void setLeftGone() {
        mLeftTv.setVisibility(View.GONE);
    }

}
