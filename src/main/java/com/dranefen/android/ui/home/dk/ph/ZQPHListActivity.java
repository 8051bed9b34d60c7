/*
 * Shows the early-rise check-in leaderboard: the first three entries go into three fixed podium
 * slots, the rest into a RecyclerView, and a header shows the logged-in user's own check-in state.
 * Data flows one way: initView, onResume and the refresh callbacks ask PHPresenter to fetch, and
 * results come back through the PHContract.View setters setZQList, setMineZQ, setTimeTips and
 * setHasLoadMore. Entry index 0 is drawn in slot 2, index 1 in slot 1 and index 2 in slot 3. The
 * three like handlers read the presenter's mZQArrayList with that same mapping, so the drawing
 * code and the handlers must change together.
 */
package com.dranefen.android.ui.home.dk.ph;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.adapter.ZQItemViewBinder;
import com.dranefen.android.ui.home.entity.ZQListDTO;
import com.dranefen.android.ui.home.entity.response.GetZQMineResponse;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

@Route(path = "/dk/zqList")
public class ZQPHListActivity extends BaseActivity<PHPresenter> implements PHContract.View, OnRefreshLoadMoreListener {
    /**
     *
     * 点赞 ~~~
     * */
    @OnClick(R.id.tv_zan_1)
    void zan1(){
        // Slot 1 shows entry index 1, so at least two entries are needed; size()>1 guards the
        // get(1) call, and with fewer entries only the toast appears.
        if(mPresenter.mZQArrayList!=null && mPresenter.mZQArrayList.size()>1){
            mPresenter.zqZan(mPresenter.mZQArrayList.get(1).id);
        }else {
            Toast.makeText(mContext,"暂无人打卡，不能点赞！",Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_zan_2)
    void zan2(){
        // Slot 2 shows entry index 0, the top entry, so a single entry is enough here.
        if(mPresenter.mZQArrayList!=null && mPresenter.mZQArrayList.size()>0){
            mPresenter.zqZan(mPresenter.mZQArrayList.get(0).id);
        }else {
            Toast.makeText(mContext,"暂无人打卡，不能点赞！",Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.tv_zan_3)
    void zan3(){
        // Slot 3 shows entry index 2, so three entries are needed before get(2) is safe.
        if(mPresenter.mZQArrayList!=null && mPresenter.mZQArrayList.size()>2){
            mPresenter.zqZan(mPresenter.mZQArrayList.get(2).id);
        }else {
            Toast.makeText(mContext,"暂无人打卡，不能点赞！",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     *
     * 打卡 ~ ~
     * */

    @BindView(R.id.tv_zq_time) TextView mZQTimeTv;
    @BindView(R.id.tv_position) TextView mZQPositionTv;
    /**
     * Check-in needs a session: without one the presenter is never called and the login route
     * opens instead.
     */
    @OnClick(R.id.tv_dk) void dk(){
        if(MemoryCatch.getInstance().isLogin()){
            mPresenter.dk();
        }else{
            JumpUrlUtils.createJump("/account/login").start();
        }
    }

    /**
     *
     * 生命周期
     * */
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the login page opened by dk fills in the
        // name, avatar and check-in status; while logged out the header is left as it is.
        if(MemoryCatch.getInstance().isLogin()){
            //加载完个人信息后加载。
            mUserNameTv.setText(MemoryCatch.getInstance().getUser().memberNickname);
            mDkTv.setText("立即打卡");
            // An empty avatar URL is handed to Picasso as null instead of an empty string.
            Picasso.with(mContext).load(TextUtils.isEmpty(MemoryCatch.getInstance().getUser().memberHeadImgUrl) ? null : MemoryCatch.getInstance().getUser().memberHeadImgUrl).into(mUserRv);
            // The result is drawn by setMineZQ.
            mPresenter.getMineZQ();
        }
    }
    @Override
    public void setMineZQ(GetZQMineResponse.ResponseBody info) {
        // zqStatus 0 means not checked in today, so the button is enabled; 1 means already checked
        // in, so the time and position come from zqListDTO and the button is disabled; 2 means
        // check-in has not opened yet, so it is also disabled. Any other value leaves every view
        // as it was.
        switch (info.zqStatus){
            case 0:
                //今天未打卡
                mZQTimeTv.setText("-- : -- : --");
                mZQPositionTv.setText("--");
                mDkTv.setClickable(true);
                mDkTv.setEnabled(true);
                mDkTv.setText("立即打卡");
                break;
            case 1:
                //已打卡
                mZQTimeTv.setText(info.zqListDTO.creatTime);
                mZQPositionTv.setText(info.zqListDTO.position);
                mDkTv.setClickable(false);
                mDkTv.setEnabled(false);
                mDkTv.setText("今天已经打过卡了");
                break;
            case 2:
                //暂未开始打卡
                mZQTimeTv.setText("-- : -- : --");
                mZQPositionTv.setText("--");
                mDkTv.setClickable(false);
                mDkTv.setEnabled(false);
                mDkTv.setText("暂未开始打卡");
                break;
                default:
                    break;
        }
    }

    @BindView(R.id.tv_zq_time_tips) TextView mZQTimeTipsTv;
    @Override
    public void setTimeTips(String s) {
        // A null or empty tip keeps the previous text instead of blanking the view.
        if(!TextUtils.isEmpty(s)){
            mZQTimeTipsTv.setText(s);
        }
    }

    //前三名
    @BindView(R.id.ll_tab_1) LinearLayout mTabLl1;
    @BindView(R.id.ll_tab_2) LinearLayout mTabLl2;
    @BindView(R.id.ll_tab_3) LinearLayout mTabLl3;
    @BindView(R.id.rv_1) RoundedImageView mIv1;
    @BindView(R.id.rv_2) RoundedImageView mIv2;
    @BindView(R.id.rv_3) RoundedImageView mIv3;
    @BindView(R.id.tv_user_name_1) TextView mUserNameTv1;
    @BindView(R.id.tv_user_name_2) TextView mUserNameTv2;
    @BindView(R.id.tv_user_name_3) TextView mUserNameTv3;
    @BindView(R.id.tv_zq_time_1)TextView mZQTimeTv1;
    @BindView(R.id.tv_zq_time_2) TextView mZQTimeTv2;
    @BindView(R.id.tv_zq_time_3) TextView mZQTimeTv3;
    @BindView(R.id.tv_zan_1) TextView mZanTv1;
    @BindView(R.id.tv_zan_2) TextView mZanTv2;
    @BindView(R.id.tv_zan_3) TextView mZanTv3;

    @BindView(R.id.rl_ph_1) RelativeLayout mPhRl1;
    @BindView(R.id.rl_ph_2) RelativeLayout mPhRl2;
    @BindView(R.id.rl_ph_3) RelativeLayout mPhRl3;

    //无结果
    @BindView(R.id.tv_ph_no_result) TextView mNoResultTv;

    //排行列表。
    @BindView(R.id.rv_list) RecyclerView mZqListRv;
    /**
     * Holds only the entries after the top three; setZQList fills it.
     */
    MultiTypeAdapter mZQAdapter;
    @BindView(R.id.rv_img) RoundedImageView mUserRv;
    @BindView(R.id.tv_user_name) TextView mUserNameTv;
    @BindView(R.id.tv_dk) TextView mDkTv;

    @Override
    protected BasePresenter getPresenter() {
        return new PHPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.zq_ph_list_layout;
    }

    @Override
    protected void initView() {
        mZqListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mZQAdapter = new MultiTypeAdapter();
        // A like tapped on a list row sends that row's id to the same presenter call the podium
        // handlers use.
        mZQAdapter.register(ZQListDTO.class, new ZQItemViewBinder(new ZQItemViewBinder.ItemClickListener() {
            @Override
            public void onZanItem(ZQListDTO dto) {
                mPresenter.zqZan(dto.id);
            }
        }));

        mZqListRv.setAdapter(mZQAdapter);
        // Only the first fetch starts here; later ones come from the refresh and load-more
        // callbacks registered below.
        mPresenter.getZQList();

        setTitle("早起排行榜");

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @BindView(R.id.sv_list) SmartRefreshLayout mSmartRefreshLayout;
    @Override
    public void setZQList(ArrayList<ZQListDTO> list) {
        // Everything is reset before drawing: all slots are hidden and the adapter is emptied.
        // Without this, a list shorter than the previous one would leave stale slots or rows on
        // screen.
        mTabLl1.setVisibility(View.GONE);
        mTabLl2.setVisibility(View.GONE);
        mTabLl3.setVisibility(View.GONE);
        mZQAdapter.setItems(new ArrayList<ZQListDTO>());
        mZQAdapter.notifyDataSetChanged();

        if(list ==null || list.isEmpty()){
            mNoResultTv.setVisibility(View.VISIBLE);
        }else {
            // The no-result text is about the list below the podium. With one to three entries,
            // all of them go into slots and the RecyclerView is empty, so the text shows. For
            // example, 3 entries show it and 4 entries hide it.
            if(list.size()<=3){
                mNoResultTv.setVisibility(View.VISIBLE);
            }else {
                mNoResultTv.setVisibility(View.GONE);
            }
            // Slot 2 takes entry index 0 and is shown whenever the list is not empty.
            mTabLl2.setVisibility(View.VISIBLE);
            ZQListDTO dto2 = list.get(0);
            UserObject info2 = dto2.belongUser;
            // If belongUser is null, the slot is still made visible but keeps whatever its views
            // showed before.
            if(info2!=null){
                Picasso.with(mContext).load(TextUtils.isEmpty(info2.memberHeadImgUrl) ? null : info2.memberHeadImgUrl)
                        .into(mIv2);
                mUserNameTv2.setText(info2.memberNickname);
                mZQTimeTv2.setText(dto2.creatTime);
                // The like count shown is the size of zanUserList.
                mZanTv2.setText(dto2.zanUserList.size()+"");
                boolean zaned = false;
                // This scans the likers for the current user's id. On a match, the selected icon
                // is set and the view becomes unclickable; with no match, the normal icon is set
                // and the view is clickable. Both branches set clickability because the same views
                // are reused on every call.
                for(UserObject useri:dto2.zanUserList){
                    if(!TextUtils.isEmpty(useri.memberId)&& useri.memberId.equals(MemoryCatch.getInstance().getUserId())){
                        zaned = true;
                        mZanTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_s, 0);
                        mZanTv2.setClickable(false);
                    }
                }
                if(!zaned){
                    mZanTv2.setClickable(true);
                    mZanTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_n, 0);
                }
            }

            // Slot 1 takes entry index 1, so it appears only when there are at least two entries.
            if(list.size()>1){
                mTabLl1.setVisibility(View.VISIBLE);
                ZQListDTO dto1 = list.get(1);
                UserObject info1 = dto1.belongUser;
                if(info1!=null){
                    Picasso.with(mContext).load(TextUtils.isEmpty(info1.memberHeadImgUrl) ? null : info1.memberHeadImgUrl)
                            .into(mIv1);
                    mUserNameTv1.setText(info1.memberNickname);
                    mZQTimeTv1.setText(dto1.creatTime);
                    mZanTv1.setText(dto1.zanUserList.size()+"");
                    boolean zaned = false;
                    for(UserObject useri:dto1.zanUserList){
                        if(!TextUtils.isEmpty(useri.memberId) && useri.memberId.equals(MemoryCatch.getInstance().getUserId())){
                            zaned = true;
                            mZanTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_s, 0);
                            mZanTv1.setClickable(false);
                        }
                    }
                    if(!zaned){
                        mZanTv1.setClickable(true);
                        mZanTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_n, 0);
                    }
                }
            }

            // Slot 3 takes entry index 2. The remaining rows are built only inside this branch, so
            // with three entries or fewer the adapter stays empty from the reset above.
            if(list.size()>2){
                mTabLl3.setVisibility(View.VISIBLE);
                ZQListDTO dto3 = list.get(2);
                UserObject info3 = dto3.belongUser;
                if(info3!=null){
                    Picasso.with(mContext).load(TextUtils.isEmpty(info3.memberHeadImgUrl) ? null : info3.memberHeadImgUrl)
                            .into(mIv3);
                    mUserNameTv3.setText(info3.memberNickname);
                    mZQTimeTv3.setText(dto3.creatTime);
                    mZanTv3.setText(dto3.zanUserList.size()+"");
                    boolean zaned = false;
                    for(UserObject useri:dto3.zanUserList){
                        if(!TextUtils.isEmpty(useri.memberId) &&useri.memberId.equals(MemoryCatch.getInstance().getUserId())){
                            zaned = true;
                            mZanTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_s, 0);
                            mZanTv3.setClickable(false);
                        }
                    }
                    if(!zaned){
                        mZanTv3.setClickable(true);
                        mZanTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_zq_zan_n, 0);
                    }
                }

                // ArrayList.clone gives a shallow copy, so dropping the top three here leaves the
                // caller's list untouched. For example, 5 entries leave 2 rows in temp.
                ArrayList<ZQListDTO> temp = (ArrayList<ZQListDTO>)list.clone();
                // This always holds, since it sits inside the size()>2 branch.
                if(temp.size()>2){
                    //前三不显示列表里面
                    temp.remove(0);
                    temp.remove(0);
                    temp.remove(0);

                    mZQAdapter.setItems(temp);
                    mZQAdapter.notifyDataSetChanged();
                }
            }
        }
        // Both indicators are finished because the same callback answers both a refresh and a
        // load-more.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter's list is not cleared here, unlike onRefresh, so whatever state the
        // presenter keeps between calls carries over.
        mPresenter.getZQList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The presenter's list is cleared before fetching, so a pull-to-refresh does not build on
        // what was loaded earlier.
        mPresenter.cleanList();
        mPresenter.getZQList();
    }

    @Override
    public void setHasLoadMore(boolean hasMore) {
        // Whether the load-more gesture is enabled follows the presenter's hasMore flag.
        mSmartRefreshLayout.setEnableLoadMore(hasMore);
    }
}
