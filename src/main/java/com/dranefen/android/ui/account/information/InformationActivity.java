/*
 * Shows another user's homepage: a header filled from a UserObject passed as the "userInfo" extra,
 * a tab strip linked to a pager, and follow and chat buttons. initView makes the toolbar
 * transparent, fills the header, then asks the presenter for tab titles, which calls back into
 * setTitle. A follow click sends the member id to addFocus, and on success the presenter calls
 * focusResult to mark the button as followed.
 */
package com.dranefen.android.ui.account.information;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.information.adapter.InformationPagerAdapter;
import com.dranefen.android.view.CustomViewPager;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;

@Route(path = "/account/information/homepage")
public class InformationActivity extends BaseActivity<InformationContract.Presenter> implements InformationContract.View, View.OnClickListener {

    @BindView(R.id.sv_parent)
    ScrollView mParentSv;
    @BindView(R.id.ll_top)
    LinearLayout mToolBarLl;
    @BindView(R.id.tb_bar)
    Toolbar mToolbar;
    @BindView(R.id.view_line)
    View mLineView;
    @BindView(R.id.ll_head)
    LinearLayout mHeadLl;
    @BindView(R.id.iv_head)
    RoundedImageView mHeadIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_sign)
    TextView mSignTv;

    @BindView(R.id.tb_title)
    TabLayout mTitleTab;
    @BindView(R.id.vp_information)
    CustomViewPager mInformationVp;

    @BindView(R.id.rl_btn_1)
    RelativeLayout mFocusRl;
    @BindView(R.id.rl_btn_2)
    RelativeLayout mChatRl;
    @BindView(R.id.tv_focus)
    TextView mFocusTv;

    /**
     * Created lazily on the first setTitle call and reused afterwards.
     */
    private InformationPagerAdapter mInformationPagerAdapter;

    /**
     * Null when the intent carries no "userInfo" extra; onClick checks this before following.
     */
    private UserObject mUserObject;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_home_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new InformationPresenter();
    }

    @Override
    protected void initView() {
        // The empty string resolves to the Activity title overload, not the tab-list setTitle
        // below.
        setTransparentTitle();

        // The cast throws ClassCastException if the extra holds another Serializable type.
        mUserObject = (UserObject) getIntent().getSerializableExtra("userInfo");
        if(mUserObject != null){
            mNameTv.setText(mUserObject.memberNickname);
            mSignTv.setText(mUserObject.signature);
            Glide.with(mContext).load(mUserObject.memberHeadImgUrl).into(mHeadIv);
        }

        // The presenter answers synchronously by calling setTitle, so the tabs and pager are set
        // up before initView returns.
        mPresenter.getTitle();
        mChatRl.setOnClickListener(this);
        mFocusRl.setOnClickListener(this);
    }

    private void setTransparentTitle(){
        setTitle("");
        mToolbar.setNavigationIcon(R.drawable.icon_back_white);
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mLineView.setVisibility(View.GONE);
        mToolBarLl.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void setTitle(ArrayList<String> title) {
        // Each string becomes one tab in list order; an empty list adds none.
        for(String tmpTitle : title){
            TabLayout.Tab tab = mTitleTab.newTab();
            tab.setText(tmpTitle);
            mTitleTab.addTab(tab);
        }
        if(mInformationPagerAdapter == null){
            mInformationPagerAdapter = new InformationPagerAdapter(getSupportFragmentManager());
            mInformationVp.setAdapter(mInformationPagerAdapter);
        }
        // Links tab selection with pager swipes in both directions.
        mTitleTab.setupWithViewPager(mInformationVp);
    }

    @Override
    public void focusResult() {
        mFocusTv.setText("已关注");

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_has_focus);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic size.
        drawable.setBounds(0,0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mFocusTv.setCompoundDrawables(drawable, null, null, null);
        // Disabling the button blocks a second follow request for the same user.
        mFocusRl.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_btn_1:
                // Both a missing UserObject and an empty id, e.g. memberId "", lead to the "user
                // does not exist" toast instead of a request.
                if(mUserObject != null && !TextUtils.isEmpty(mUserObject.memberId)){
                    mPresenter.addFocus(mUserObject.memberId);
                } else {
                    Toast.makeText(this, "该用户不存在", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_btn_2:
                break;
        }
    }
}
