/*
 * Shows the welcome screen's logo strip. initView resizes it to a fixed share of the screen height
 * and pins it to the bottom, and the presenter adds nothing.
 */
package com.dranefen.android.ui.welcome.flash;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.home.schoolmate.fragment.ForwardContract;

public class FlashFragment extends BaseFragmentV4<FlashContract.Presenter> implements ForwardContract.View {

    @BindView(R.id.ll_logo)
    LinearLayout mLogoLl;

    @Override
    protected BasePresenter getPresenter() {
        return new FlashPresenter() ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if(mLogoLl.getLayoutParams()!=null){
            //显示logo区域占屏幕18%
            ViewGroup.LayoutParams layoutParams = mLogoLl.getLayoutParams();
            // On a 1920-pixel screen, 0.18 × 1920 = 345.6, which the cast cuts down to 345. The
            // cast to RelativeLayout params on the next line assumes the parent is a
            // RelativeLayout and throws ClassCastException otherwise.
            layoutParams.height = (int)(0.18*mDisplayMetrics.heightPixels);
            ((RelativeLayout.LayoutParams)mLogoLl.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.welcome_flash_layout;
    }
}
