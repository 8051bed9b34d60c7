/*
 * Shows the current entry with its like button, above a paged list of entries. initView asks the
 * presenter for both before it wires up the refresh layout and the adapter. Results come back
 * through the GYContract.View methods, and setGYList ends whichever refresh or load-more gesture
 * is pending. Pull-to-refresh calls cleanList and then getGYList, while load-more calls getGYList
 * alone.
 */
package com.dranefen.android.ui.home.dk.gy;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.adapter.GYItemViewBinder;
import com.dranefen.android.ui.home.entity.DKListDTO;
import com.dranefen.android.utils.JumpUrlUtils;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

@Route(path = "/dk/gyList")
public class GYListActivity extends BaseActivity<GYPresenter> implements GYContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_zan)
    TextView mZanTv;
    @BindView(R.id.tv_gy)
    TextView mGYTv;
    @BindView(R.id.tv_user_name)
    TextView mGYUserName;
    @BindView(R.id.tv_gy_tips)
    TextView mGYTipsTv;
    @BindView(R.id.tv_gy_num)
    TextView mGYNumTv;
    @BindView(R.id.rv_gy)
    RecyclerView mGYList;
    @BindView(R.id.sv_gy)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Renders DKListDTO rows through GYItemViewBinder. It is created in initView, so setGYList
     * depends on initView having run.
     */
    MultiTypeAdapter mGYAdapter;

    @OnClick(R.id.tv_zan)
    void zanDK() {
        mPresenter.zanDK();
    }

    @OnClick(R.id.rv_add_gy)
    void addGY() {
        JumpUrlUtils.createJump("/dk/add").start();
    }

    @Override
    protected BasePresenter getPresenter() {
        return new GYPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dk_gy_list_layout;
    }

    @Override
    protected void initView() {
        setTitle("今日格言");
        mPresenter.getCurrentGY();
        mPresenter.getGYList();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mGYList.setLayoutManager(new LinearLayoutManager(mContext));
        mGYAdapter = new MultiTypeAdapter();
        // A like on a row sends that row's id to the zanDK(String) overload. The header's like
        // button uses the no-argument zanDK.
        mGYAdapter.register(DKListDTO.class, new GYItemViewBinder(new GYItemViewBinder.ItemClickListener() {
            @Override
            public void onZanItem(DKListDTO gyDto) {
                mPresenter.zanDK(gyDto.id);
            }
        }));
        mGYList.setAdapter(mGYAdapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getGYList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.cleanList();
        mPresenter.getGYList();
    }

    @Override
    public void setGYList(ArrayList<DKListDTO> list) {
        // A null list shows an empty list instead of keeping the old rows.
        if(list != null) {
            mGYAdapter.setItems(list);
        } else {
            mGYAdapter.setItems(new ArrayList<>());
        }
        mGYAdapter.notifyDataSetChanged();
        // Both finish calls run on every result, so the indicator of whichever gesture started the
        // request stops.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setCurrentGY(DKListDTO bean) {
        if (bean == null) return;
        mGYTv.setText(bean.content);
        mZanTv.setText(bean.zanNums);
        mGYUserName.setText("by-" + bean.belongUser.memberNickname);
        // The icon is red only when the logged-in user's id matches a memberId in zanUserList. The
        // method returns on the first match, and every other path leaves the icon white.
        if (MemoryCatch.getInstance().isLogin()) {
            if (bean.zanUserList != null) {
                mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0, 0, 0);
                for (UserObject userObject : bean.zanUserList) {
                    // getUserId() is the receiver of equals, so a null memberId in the list simply
                    // fails to match.
                    if (MemoryCatch.getInstance().getUserId().equals(userObject.memberId)) {
                        mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_red, 0, 0, 0);
                        return;
                    } else {
                        mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0, 0, 0);
                    }
                }
            } else {
                mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0, 0, 0);
            }

        } else {
            mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0, 0, 0);
        }
    }

    @Override
    public void setGYTips(String tips) {
        // A null or empty tip keeps whatever text mGYTipsTv already shows.
        if(!TextUtils.isEmpty(tips)) {
            mGYTipsTv.setText(tips);
        }
    }

    @Override
    public void setHasLoadMore(boolean mHasLoadMore) {
        // Passing false disables pulling up for more pages.
        mSmartRefreshLayout.setEnableLoadMore(mHasLoadMore);
    }

    @Override
    public void setAllSize(int size) {
        // A size of 0 leaves the count text unchanged. Otherwise, for example, 12 replaces XX to
        // give (12条).
        if (size != 0)
            mGYNumTv.setText("(XX条)".replaceAll("XX", size + ""));
    }

}
