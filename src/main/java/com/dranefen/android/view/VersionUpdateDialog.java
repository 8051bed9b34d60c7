/*
 * A version-update dialog with a title, a description, an update button and a skip button, built
 * on BaseDialog. initViews looks up the views and sets the content width to 85% of the screen. The
 * constructor then fills in the title and description, and the setters attach the button actions
 * and change the update text.
 */
package com.dranefen.android.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranefen.android.R;
import com.dranefen.android.utils.WindowUtil;

public class VersionUpdateDialog extends BaseDialog {

    private TextView skip_btn;
    private TextView update_btn;
    private LinearLayout dialog_content_layout;

    private TextView update_title_tv;
    private TextView update_describ_tv;
    /**
     * The text views are used right after super. Unless initViews has already assigned them by
     * then, these calls throw a NullPointerException.
     */
    public VersionUpdateDialog(Context context, String title, String describ) {
        super(context);
        update_title_tv.setText(title);
        update_describ_tv.setText(describ);
    }

    @Override
    public int configLayoutId() {
        return R.layout.version_update_dialog;
    }

    @Override
    public void initViews() {
        update_title_tv = (TextView) findView(R.id.update_title_tv);
        update_describ_tv = (TextView) findView(R.id.update_describ_tv);
        update_btn = (TextView) findView(R.id.update_btn);
        skip_btn = (TextView) findView(R.id.skip_btn);
        dialog_content_layout = (LinearLayout) findView(R.id.dialog_content_layout);
        setAnimation(0);
        DisplayMetrics metrics = WindowUtil.getDisplayMetrics(context);
        int winWidth = metrics.widthPixels;
        // Sets the width to 85% of the screen width, cut down to a whole number. A 1080-pixel
        // screen gives 918.
        dialog_content_layout.getLayoutParams().width = (int)(winWidth*.85);

    }

    /**
     * Wraps the listener so that a null one makes a click do nothing, with no null check needed
     * inside onClick.
     */
    public void setUpdateBtnListener(final View.OnClickListener updateBtnListener){
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateBtnListener !=null){
                    updateBtnListener.onClick(view);
                }
            }
        });
    }
    /**
     * Set directly, so passing null removes any click action from the skip button.
     */
    public void setSkipBtnListener(View.OnClickListener skipBtnListener){
        skip_btn.setOnClickListener(skipBtnListener);
    }

    public void setUpdateBtnText(String text){
        update_btn.setText(text);
    }


}
