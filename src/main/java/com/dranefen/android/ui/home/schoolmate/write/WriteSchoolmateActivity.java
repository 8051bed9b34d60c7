/*
 * Lets the user write a schoolmate-circle post with photos. The top-right label reads send only
 * while the text is non-empty; tapping it hands the text to WritePresenter, and a successful reply
 * is shown as a toast before the screen closes. Photos arrive through onActivityResult under
 * REQUEST_CODE_PHOTO. The grid adapter takes the chosen paths, each path is uploaded through the
 * inherited uploadFile, and every URL that comes back is added to the presenter.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.OSSBaseActivity;
import com.dranefen.android.base.UploadPhotoCallBack;
import com.dranefen.android.ui.home.schoolmate.adapter.CircleImgAdapter;
import com.dranefen.android.ui.home.schoolmate.entity.response.SendSchoolmateCircleResponseBody;
import com.dranefen.android.view.MyGridView;

import java.util.ArrayList;

@Route(path = "/school/schoolmate/write")
public class WriteSchoolmateActivity extends OSSBaseActivity<WritePresenter>
  implements WriteContract.View,View.OnClickListener  {

    /**
     * Only activity results carrying this request code are handled as photo picks.
     */
    public final static int REQUEST_CODE_PHOTO = 10001;
    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.et_state)
    EditText mStateEt;
    @BindView(R.id.gv_photo_list)
    MyGridView mPhotoListGv;//九宫图

    private CircleImgAdapter mCircleImgAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new WritePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_write_schoolmate_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.schoolmate_circle_write_title);
        mStateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // With no text, the label is blanked rather than hidden, so it keeps its click
                    // listener.
                    mRightTv.setText(R.string.send);
                }else {
                    mRightTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRightTv.setOnClickListener(this);

        ArrayList<String> photoList = new ArrayList<>();
        // The grid starts with a single empty-string entry, which becomes the adapter's initial
        // path list.
        photoList.add("");
        mCircleImgAdapter = new CircleImgAdapter(mContext, photoList);
        mPhotoListGv.setAdapter(mCircleImgAdapter);

        mPhotoListGv.setVisibility(View.VISIBLE);//显示图片列表

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://右上角按钮点击
                // The text is sent as typed, including when it is an empty string.
                mPresenter.sendState(mStateEt.getText().toString());
                break;

        }
    }

    @Override
    public void sendResult(SendSchoolmateCircleResponseBody body) {
        // Requires a reply whose data field is non-null, since sendResponseContent is read from it
        // directly.
        Toast.makeText(this, body.data.sendResponseContent, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Results with another request code, a cancelled pick or no Intent are ignored once
            // the superclass has seen them.
            if (requestCode == REQUEST_CODE_PHOTO && data != null) {
                ArrayList<String> photoList = data.getStringArrayListExtra("selectPhoto");
                Log.d("Photo", "开始上传图片：" + photoList.size());
                for (String path : photoList) {
                    Log.d("Photo", "上传图片地址：" + path);
                }
                // The uploads run in the callback passed to setImgPathList, after the adapter has
                // taken the new paths. They read the paths back from the adapter, not from
                // photoList.
                mCircleImgAdapter.setImgPathList(photoList, new Runnable() {
                    @Override
                    public void run() {
                        // The new pick replaces the shown photos, so the URLs of the earlier ones go.
                        mPresenter.clearImgUrl();
                        for (String path : mCircleImgAdapter.getImgPathList()){
                            // A failed upload adds no URL and says so.
                            uploadFile(null, path, new UploadPhotoCallBack() {
                                @Override
                                public void onSuccess(String imgUrl) {
                                    // Each successful upload appends its returned URL to the
                                    // presenter's list.
                                    mPresenter.addImgUrl(imgUrl);
                                }

                                @Override
                                public void onFailure() {
                                    // The failure callback may not run on the main thread, so the
                                    // toast is posted through runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        }
    }
}
