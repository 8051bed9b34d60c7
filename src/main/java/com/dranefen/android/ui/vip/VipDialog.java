/*
 * Dialog offering a free VIP level in exchange for sharing the app. The dialog is sized to part of
 * the screen, and it fills a three-column grid with one VIP card. The card binder tells the dialog
 * which card is selected, and the dialog then turns the claim button on or off. Tapping the button
 * dismisses the dialog and opens the share sheet through the host activity. A completed share sets
 * the shared-VIP flag in MemoryCatch. A cancelled share shows the dialog again.
 */
package com.dranefen.android.ui.vip;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.vip.adapter.VipItemViewBinder;
import com.dranefen.android.ui.vip.entity.VipItem;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.utils.WindowUtil;
import com.dranefen.android.view.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class VipDialog extends BaseDialog {

    @BindView(R.id.rl_parent)
    RelativeLayout mParentRl;

    @BindView(R.id.rv_vip)
    RecyclerView mVipRv;

    @BindView(R.id.tv_lq)
    TextView mLQTv;

    MultiTypeAdapter mVipAdapter;

    VipItemViewBinder mVipItemViewBinder;

    /**
     * The activity the share sheet is launched from; when it is null, the claim button does
     * nothing.
     */
    private BaseActivity mBaseActivity;

    public VipDialog(Context context, BaseActivity context1) {
        super(context);
        mBaseActivity = context1;
    }

    @Override
    public int configLayoutId() {
        return R.layout.vip_layout;
    }

    @Override
    public void initViews() {
        // Binding must come first, because mParentRl and mVipRv are null until ButterKnife fills
        // them.
        ButterKnife.bind(this);
        setAnimation(0);
        // The dialog root becomes 85% of the screen width and 70% of its height, truncated to int;
        // a 1080x1920 display gives 918x1344.
        double with = WindowUtil.getDisplayMetrics(context).widthPixels;
        with = with * 0.85;
        double height = WindowUtil.getDisplayMetrics(context).heightPixels;
        height = height * 0.7;
        // The new size is written into the root's existing layout params object rather than a new
        // one.
        ViewGroup.LayoutParams mapParams = mParentRl.getLayoutParams();
        mapParams.width = (int) with;
        mapParams.height = (int) height;
        initAdapter();
    }

    @OnClick(R.id.tv_lq)
    void onLQ() {
        UMWeb web = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.dranefen.android");
        web.setTitle("我发现一个不错的查学校APP《掌上校信》");
        web.setDescription("快来看看吧，和我一起探索新世界！");
        if (mBaseActivity == null) {
            return;
        }
        // The share callbacks run after the dismiss below. A finished share records the VIP flag,
        // a cancel brings this dialog back, and an error leaves it closed.
        ShareUtils.share(mBaseActivity, web, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                MemoryCatch.getInstance().setShareVip(true);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                VipDialog.this.show();
            }
        });
        // Hides the dialog while the share UI is in front; onCancel is the only path that shows it
        // again.
        dismiss();
    }

    /**
     * Creates the adapter, binder and grid only on the first call, so repeated calls reuse the
     * same adapter. The item list is rebuilt and redrawn on every call.
     */
    private void initAdapter() {
        if (mVipAdapter == null) {
            mVipAdapter = new MultiTypeAdapter();
            mVipItemViewBinder = new VipItemViewBinder();
            mVipItemViewBinder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection index decides the button state: card 0 gets the active share
                    // text and a clickable button, and any other index gets the unsupported text
                    // and a disabled button.
                    if (mVipItemViewBinder.getSelectIndex() == 0) {
                        mLQTv.setText("分享免费领VIP");
                        mLQTv.setEnabled(true);
                        mLQTv.setClickable(true);
                    } else {
                        mLQTv.setText("暂不支持");
                        mLQTv.setEnabled(false);
                        mLQTv.setClickable(false);
                    }
                }
            });
            mVipAdapter.register(VipItem.class, mVipItemViewBinder);
            // Lays the VIP cards out three per row.
            mVipRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mVipRv.setAdapter(mVipAdapter);
        }
        List<Object> mItems = new ArrayList<>();
        // Arguments go in constructor order (title, price, desc, selectDesc), so the second string
        // fills the price view and "0" is the highlight text.
        mItems.add(new VipItem("分享王 VIP", "无限制查看学校", "立即分享，即可免费领取", "0"));
        mVipAdapter.setItems(mItems);
        mVipAdapter.notifyDataSetChanged();
    }
}
