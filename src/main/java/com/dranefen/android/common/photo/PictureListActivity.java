/*
 * Full-screen viewer that shows the pictures passed in the "pictureList" extra, starting at the
 * "pictureListPosition" index. The title shows the current page number out of the total, and
 * tapping a picture finishes the activity.
 */
package com.dranefen.android.common.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.common.adapter.PictureAdapter;
import com.dranefen.android.common.entity.PictureListObject;
import com.dranefen.android.common.entity.PictureObject;

import java.util.ArrayList;

@Route(path = "/common/pictureList")
public class PictureListActivity extends BaseActivity<PictureListContract.Presenter> implements PictureListContract.View {

    private ArrayList<PictureObject> mPictureObjects;

    private int mSelectIndex = 0;
    @BindView(R.id.vp_picture)
    ViewPager mPictureVp;
    @BindView(R.id.tv_center)
    TextView mTitleTv;
    @BindView(R.id.ll_top)
    LinearLayout mTopLl;
    @BindView(R.id.view_line)
    View mLineView;

    public PictureListActivity() {
        mPictureObjects = new ArrayList<>();
    }

    @Override
    protected BasePresenter getPresenter() {
        return new PicturePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        // Sets the window to full screen while returning the layout id.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.common_picture_list_layout;
    }

    @Override
    protected void initView() {
        // Without extras the list stays empty and the start index stays 0.
        Bundle bundle = (getIntent().getExtras());
        if (bundle != null) {
            PictureListObject pictureListObject = (PictureListObject) bundle.getSerializable("pictureList");
            if (pictureListObject != null) {
                this.mPictureObjects = pictureListObject.pictureListObjects;
            }
            // getInt returns 0 when the key is absent.
            mSelectIndex = bundle.getInt("pictureListPosition");
        }

        mPictureVp.setAdapter(new PictureAdapter(this, mPictureObjects, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureListActivity.this.finish();
            }
        }));
        // The starting page is set before the page listener is attached, so no callback fires for
        // it; the title is set by hand below.
        mPictureVp.setCurrentItem(mSelectIndex);
        setTitle("");
        mTopLl.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mPictureVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page numbers are shown 1-based, for example position 2 of five pictures shows
                // 3/5.
                mTitleTv.setText((position + 1) + "/" + mPictureObjects.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTitleTv.setText((mSelectIndex + 1) + "/" + mPictureObjects.size());
        mTitleTv.setVisibility(View.VISIBLE);
    }
}
