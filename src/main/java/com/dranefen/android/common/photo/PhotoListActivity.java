/*
 * Grid picker for device images, four columns wide, fed page by page by PhotoListPresenter as the
 * list scrolls to its end. The adapter reports each check change to onItemClick, which updates the
 * presenter's selected paths, the count in the title and the total-size label. The confirm button
 * returns the selected paths as the "selectPhoto" string list extra with RESULT_OK and finishes.
 */
package com.dranefen.android.common.photo;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.common.adapter.PhotoListAdapter;
import com.dranefen.android.common.entity.PhotoObject;
import com.dranefen.android.utils.FileSizeUtil;
import com.dranefen.android.utils.SpaceItemDecoration;
import com.dranefen.android.view.EndLessOnScrollListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择aty
 */
@Route(path = "/common/photoList")
public class PhotoListActivity extends BaseActivity<PhotoListPresenter> implements PhotoListContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.rv_photo_list)
    RecyclerView mPhotoListRv;
    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.cb_yuantu)
    AppCompatCheckBox mAppCompatCheckBox;
    @BindView(R.id.tv_select)
    TextView mSelectTv;

    PhotoListAdapter mPhotoListAdapter;

    /**
     * Passed to the adapter as its cap and shown as the denominator in the title.
     */
    private static final int MAX_SELECT_SIZE = 9;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_photo_list_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new PhotoListPresenter();
    }

    @Override
    protected void initView() {
        // Checked before its listener is registered, so this first call triggers no size
        // calculation. While it is checked, the label is refreshed on every selection change.
        mAppCompatCheckBox.setChecked(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mPhotoListRv.addItemDecoration(new SpaceItemDecoration(10));
        mPhotoListRv.setLayoutManager(layoutManager);

        setTitle("选择图片");
        // The presenter calls setPhotoList directly within this call, so the adapter is created
        // here from the first page.
        mPresenter.getPhoto();
        mRightTv.setText("确定");
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Passes the presenter's own list of selected file paths, in the order they were
                // checked.
                intent.putStringArrayListExtra("selectPhoto",mPresenter.getSelectPhoto());
                PhotoListActivity.this.setResult(RESULT_OK,intent);
                PhotoListActivity.this.finish();
            }
        });
        // Replaces the plain title set above with the count, which starts as 0 of 9.
        setTitle("选择图片（" + mPresenter.getSelectPhoto().size() +"/" + MAX_SELECT_SIZE + "）");
        mPhotoListRv.addOnScrollListener(new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int pageTotal) {
                // pageTotal is ignored; the presenter's cursor remembers how far it has read, so
                // each call loads the next page.
                mPresenter.getPhoto();
            }
        });
        mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setPhotoListSize();
            }
        });
    }

    /**
     * Does nothing while the box is unchecked, so the label keeps its last text. Otherwise it sums
     * the sizes of all selected files; a file that throws contributes nothing. For example,
     * selecting files of 1,048,576 and 524,288 bytes gives a sum of 1,572,864 bytes, formatted by
     * FileSizeUtil for the label.
     */
    private void setPhotoListSize() {
        if(!mAppCompatCheckBox.isChecked()){
            return;
        }
        ArrayList<String> selectPhoto = mPresenter.getSelectPhoto();
        long size = 0;
        for (String str:selectPhoto) {
            try {
                File file = new File(str);
                size = size + FileSizeUtil.getFileSize(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAppCompatCheckBox.setText("原图:" + FileSizeUtil.FormetFileSize(size));
    }

    @Override
    public void setPhotoList(ArrayList<PhotoObject> list) {
        Log.d("Photo","获取到图片：" + list.size());
        // The first page creates and configures the adapter; each later page is appended, keeping
        // positions equal to indexes in the presenter's mPhotoObjects.
        if(mPhotoListAdapter==null){
            mPhotoListAdapter = new PhotoListAdapter(this,list);
            mPhotoListRv.setAdapter(mPhotoListAdapter);
            mPhotoListAdapter.setMaxSelectSize(MAX_SELECT_SIZE);
            mPhotoListAdapter.setOnItemClickListener(this);
        } else {
            mPhotoListAdapter.addPhotoList(list);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int currentSelIndex, long isAdd) {
        if(isAdd==0){
            Log.d("图片选择","移除"+currentSelIndex);
            mPresenter.removeSelectPhoto(currentSelIndex);
        }else if(isAdd==1){
            Log.d("图片选择","添加"+currentSelIndex);
            mPresenter.addSelectPhoto(currentSelIndex);
        }
        setTitle("选择图片（" + mPresenter.getSelectPhoto().size() +"/" + MAX_SELECT_SIZE + "）");
        setPhotoListSize();
    }

}
