/*
 * Shows a two-column grid of school images passed in through the launching intent, with a tab
 * strip above it for filtering. initView reads the image list and title from the extras, builds a
 * first catch-all tab and then one tab per image name, and hands the list to ImageAdapter.
 * Selecting a tab passes its text to the adapter, which filters by exact name match.
 */
package com.dranefen.android.ui.school.image;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.entity.Images;
import com.dranefen.android.ui.school.image.adapter.ImageAdapter;
import com.dranefen.android.utils.SpaceItemDecoration;

import java.util.ArrayList;

@Route(path = "/school/detail/images")
public class ImageListActivity extends BaseActivity<ImageListContract.Presenter>
        implements ImageListContract.View, TabLayout.OnTabSelectedListener {

    /**
     * Extra key for the screen title. A missing or empty value falls back to a fixed default.
     */
    public static final String TITLE = "title";
    /**
     * Extra key for a serializable ArrayList of Images. getImageList casts it without checking
     * element types.
     */
    public static final String IMAGES_LIST = "imageList";

    /**
     * Stays an empty list unless the intent carries the image extra. In that case the screen shows
     * only the first tab and no images.
     */
    private ArrayList<Images> mImageList = new ArrayList<>();

    @BindView(R.id.tb_menu)
    TabLayout mTabLayout;
    @BindView(R.id.rv_img)
    RecyclerView mImgRv;

    private ImageAdapter mImageAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_image_list_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new ImagePresenter();
    }

    @Override
    protected void initView() {
        // The list must be read before setImageTitle and the adapter are built, since both use
        // mImageList.
        getImageList(getIntent().getExtras());
        setTitle(getTitle(getIntent().getExtras()));
        setImageTitle();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mImgRv.addItemDecoration(new SpaceItemDecoration(10));
        mImgRv.setLayoutManager(layoutManager);
        // The adapter keeps this same list as its full set and filters a copy of it.
        mImageAdapter = new ImageAdapter(this, mImageList);
        mImgRv.setAdapter(mImageAdapter);
        // The listener is added after the tabs. TabLayout selects the first tab as it is added, so
        // registering earlier would call onTabSelected before mImageAdapter exists.
        mTabLayout.addOnTabSelectedListener(this);
    }

    /**
     * Adds the catch-all tab first, so it is the tab selected on entry. Then it adds one tab per
     * image in list order, and two images that share a name give two tabs with the same text.
     */
    private void setImageTitle() {
        TabLayout.Tab tab = mTabLayout.newTab();
        tab.setText("全部");
        mTabLayout.addTab(tab);
        for (Images images : mImageList) {
            TabLayout.Tab newImgTab = mTabLayout.newTab();
            newImgTab.setText(images.imgName);
            mTabLayout.addTab(newImgTab);
        }
    }

    /**
     * Returns the title extra when it is present and non-empty. A null bundle, a missing key or an
     * empty string all yield the fixed default.
     */
    private String getTitle(Bundle bundle) {
        String title = "";
        if (bundle != null) {
            title = bundle.getString(TITLE);
        }
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "图片";
    }

    private void getImageList(Bundle bundle) {
        if (bundle != null && bundle.getSerializable(IMAGES_LIST) != null) {
            mImageList = (ArrayList<Images>) bundle.getSerializable(IMAGES_LIST);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab text is the filter key. The first tab's label makes the adapter show every
        // image, and any other text shows the images whose imgName equals it.
        mImageAdapter.setData(tab.getText().toString());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
