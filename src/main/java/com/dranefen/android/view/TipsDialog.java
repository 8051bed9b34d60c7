/*
 * Shows a tip dialog with a title, content text, an image and a confirm button, built on
 * BaseDialog. initViews binds the views and connects the confirm button to either a stored
 * listener or dismiss. Long-pressing the image saves it to the gallery. The text and image setters
 * use bound views, so they work only after initViews has run.
 */
package com.dranefen.android.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.dranefen.android.R;
import com.dranefen.android.utils.AndroidUtils;

public class TipsDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;
    /**
     * Turns the image's current drawable into a bitmap and saves it under a fixed title. Returning
     * true consumes the long press, so no click follows.
     */
    @OnLongClick(R.id.iv_img)
    boolean saveImg(){
        AndroidUtils.saveBmp2Gallery(AndroidUtils.drawableToBitmap(mIv.getDrawable()),"掌上校信的赏赞码",getContext());
        return  true;
    }
    @BindView(R.id.iv_img)
    ImageView mIv;
    /**
     * Remembered so that a listener set before initViews is still applied when the views are
     * bound.
     */
    private View.OnClickListener mConfirmClickListener;


    public TipsDialog(Context context) {
        super(context);
    }

    @Override
    public int configLayoutId() {
        return R.layout.common_dialog_tips_layout;
    }

    /**
     * When no confirm listener was set, the button only dismisses the dialog. A listener set later
     * through setConfirmClickListener replaces this one.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        if (mConfirmClickListener != null) {
            mConfirmTv.setOnClickListener(mConfirmClickListener);
        } else {
            mConfirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Works before or after binding. Before binding, the listener is stored for initViews. After
     * binding, it is applied right away. Passing null after binding leaves the button with no
     * action, not even dismiss.
     */
    public void setConfirmClickListener(View.OnClickListener clickListener) {
        mConfirmClickListener = clickListener;
        if (mConfirmTv != null)
            mConfirmTv.setOnClickListener(mConfirmClickListener);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setContent(String content) {
        mContentTv.setText(content);
    }

    public void setBtnTitle(String content) {
        mConfirmTv.setText(content);
    }

    public void setImg(int imgRscId) {
        mIv.setImageResource(imgRscId);
    }
}
