/*
 * The user's "mine" tab shows the name, avatar, signature and points, and links to account,
 * points, task, feedback, settings and web pages. In initView it registers a receiver for the
 * app's login action, so the header and points reload on each login or logout; onDestroy
 * unregisters it. MemoryCatch flags set in initView decide which entries are visible. The red
 * packet flow goes through the presenter: showRedPackage asks for a packet, setRedPackageView
 * opens it or shows a dialog, and setRedPackageResult passes the result to a result page.
 */
package com.dranefen.android.ui.home.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.broadcast.LoginBroadcastReceiver;
import com.dranefen.android.ui.account.msg.MsgActivity;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.integral.entity.response.GetIntegralDetailResponse;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.SpanUtils;
import com.dranefen.android.utils.UIUtil;

import java.util.Objects;

public class MineFragment extends BaseFragmentV4<MinePresenter> implements MineContract.View, View.OnClickListener {

    @BindView(R.id.ll_head_info)
    LinearLayout mAccountLl;
    @BindView(R.id.iv_head)
    ImageView mHeadIv;
    @BindView(R.id.tv_name)
    TextView mAccountName;
    @BindView(R.id.tv_role)
    TextView mRoleTv;
    @BindView(R.id.tv_vip)
    TextView mVipTv;

    @BindView(R.id.tv_current_day_integral)
    TextView mCurrentDayIntegralTv;
    @BindView(R.id.tv_current_integral)
    TextView mCurrentIntegralTv;
    @BindView(R.id.tv_all_integral)
    TextView mAllIntegralTv;

    @BindView(R.id.tv_integral)
    TextView mIntegralTv;
    @BindView(R.id.ll_integral)
    LinearLayout mIntegralLl;

    @BindView(R.id.tv_feedback)
    TextView mFeedbackTv;
    @BindView(R.id.tv_setting)
    TextView mSettingTv;

    @BindView(R.id.ll_top)
    LinearLayout mTopLl;
    @BindView(R.id.view_line)
    View mLineView;
    @BindView(R.id.tv_find)
    TextView mFindTv;
    @BindView(R.id.tv_about)
    TextView mAboutTv;
    @BindView(R.id.tv_jz)
    TextView mSzTv;
    @BindView(R.id.ll_my_ss)
    LinearLayout mMySsLl;

    /**
     * Created the first time a red packet dialog is needed and reused after that.
     */
    private RedPackageDialog mRedPackageDialog;
    @BindView(R.id.tv_red_package)
    TextView mRedPackageTv;

    /**
     * Kept so that onDestroy unregisters the same instance that was registered.
     */
    private LoginBroadcastReceiver mLoginBroadcastReceiver;

    @OnClick(R.id.tv_about)
    void onAbout() {
        ARouter.getInstance().build("/account/setting/about").navigation();
    }

    @OnClick(R.id.tv_find)
    void onFind() {
        ARouter.getInstance().build("/home/search").navigation();
    }

    @OnClick(R.id.tv_crash)
    void onCrash() {
        // The analytics event is logged before the cash page opens.
        MobclickAgent.onEvent(getContext(), "mine_integral_tixian");
        JumpUrlUtils.createJump("/integral/cash").start();
    }

    @OnClick(R.id.tv_ysxy)
    void onYSXY() {
        JumpUrlUtils.createJump("https://app.example/ys.html").start();
    }

    @OnClick(R.id.tv_jz)
    void onJz() {
        MobclickAgent.onEvent(getContext(), "mine_jz");
        JumpUrlUtils.createJump("/jz/home").start();
    }

    @OnClick(R.id.tv_red_package)
    void showRedPackage() {
        if (MemoryCatch.getInstance().isLogin()) {
            mPresenter.checkPermission(new Runnable() {
                @Override
                public void run() {
                    // Login is checked again when the permission callback runs; a user who is not
                    // logged in by then is sent to login.
                    if (MemoryCatch.getInstance().isLogin()) {
                        mPresenter.getRedPackage(false);
                    } else {
                        JumpUrlUtils.createJump("/account/login").start();
                    }
                }
            });
        } else {
            JumpUrlUtils.createJump("/account/login").start();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.mine_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setNoBack();

        mAccountLl.setOnClickListener(this);
        mVipTv.setOnClickListener(this);
        mIntegralTv.setOnClickListener(this);
        mIntegralLl.setOnClickListener(this);
        mFeedbackTv.setOnClickListener(this);
        mSettingTv.setOnClickListener(this);

        // Registered before the broadcast below is sent, so this fragment's own receiver also gets
        // it.
        addLoginListener();
        if (MemoryCatch.getInstance().isLogin()) {
            // When already logged in, the login state is broadcast to every receiver of this
            // action, including this fragment's, which calls setUserInfo again.
            Intent intent = new Intent("com.dranefen.android.login");
            intent.putExtra("loginState", LoginBroadcastReceiver.STATE_LOGIN_IN);
            getActivity().sendBroadcast(intent);
        }
        // Fills the header at once, since sendBroadcast delivers later and not during this call.
        setUserInfo();

        // isSh hides the task entry, and below it shows the about and find entries; isShareVip
        // hides both the red packet entry and the points block.
        mIntegralTv.setVisibility(MemoryCatch.getInstance().isSh() ? View.GONE : View.VISIBLE);
        mSzTv.setVisibility(MemoryCatch.getInstance().openSz() ? View.VISIBLE : View.GONE);
        mRedPackageTv.setVisibility(MemoryCatch.getInstance().isShareVip() ? View.GONE : View.VISIBLE);
        mIntegralLl.setVisibility(MemoryCatch.getInstance().isShareVip() ? View.GONE : View.VISIBLE);

        if (MemoryCatch.getInstance().isSh()) {
            mAboutTv.setVisibility(View.VISIBLE);
            mFindTv.setVisibility(View.VISIBLE);

            // Under isSh the block gets 10dp side margins and a -48dp top margin, which pulls it
            // 48dp up over the area above.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMySsLl.getLayoutParams();
            layoutParams.setMargins(UIUtil.dip2px(Objects.requireNonNull(getContext()), 10.0F),
                    UIUtil.dip2px(getContext(), -48.0F), UIUtil.dip2px(getContext(), 10.0F), 0);
        } else {
            mAboutTv.setVisibility(View.GONE);
            mFindTv.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the toolbar's back icon, background and title, hides the divider line, and moves the
     * top bar down by the status bar height so it does not sit under the status bar.
     */
    private void setNoBack() {
        getToolbar().setNavigationIcon(null);
        getToolbar().setBackgroundColor(getResources().getColor(android.R.color.transparent));
        getToolbar().setTitle("");
        mLineView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mTopLl.getLayoutParams();
        mTopLl.setBackgroundColor(
                getResources().getColor(android.R.color.transparent));
        // The params are changed in place, so no setLayoutParams call follows.
        layoutParams.topMargin = UIUtil.getStatusBarHeight(getActivity());
    }

    private void addLoginListener() {
        mLoginBroadcastReceiver = new LoginBroadcastReceiver(new LoginBroadcastReceiver.LoginInterface() {
            @Override
            public void login() {
                setUserInfo();
            }

            @Override
            public void logout() {
                setUserInfo();
            }
        });

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dranefen.android.login");
        getActivity().registerReceiver(mLoginBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if onDestroy runs before initView registered the receiver; unregistering a
        // receiver that was never registered would throw.
        if (mLoginBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mLoginBroadcastReceiver);
        }
    }

    /**
     * Logged in: shows the nickname, the signature with a fixed suffix, and the avatar. Logged
     * out: shows the login prompt, the default head icon, and hides the signature line.
     */
    private void setUserInfo() {
        if (MemoryCatch.getInstance().isLogin()) {
            mAccountName.setText(MemoryCatch.getInstance().getUser().memberNickname);

            mRoleTv.setVisibility(View.VISIBLE);

            // The suffix starts with two spaces, which set it apart from the signature text.
            String signature = MemoryCatch.getInstance().getUser().signature + "  更多资料 >";

            SpanUtils.setSelectTextColor(mRoleTv, R.color.action_bar_bg2, signature, new String[]{"  更多资料 >"});

            Glide.with(getActivity()).load(MemoryCatch.getInstance().getUser().memberHeadImgUrl).into(mHeadIv);
        } else {
            mAccountName.setText("立即登录");
            mHeadIv.setImageResource(R.drawable.icon_defaule_head);
            mRoleTv.setVisibility(View.GONE);
        }

        // Points are requested in both states, so the points fields update on login and on logout.
        mPresenter.getIntegral();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the tab is shown again through show/hide; points and the task list reload only
        // on showing, not on hiding.
        if (!hidden) {
            mPresenter.getIntegral();

            mPresenter.getTaskList();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_mine, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The item is matched by its title text rather than its id, so renaming it in menu_mine
        // stops this branch from running.
        if (item.getTitle().equals("消息")) {
            MsgActivity.startConversation(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head_info:
                // The header opens the profile page when logged in and the login page otherwise.
                if (MemoryCatch.getInstance().isLogin()) {
                    ARouter.getInstance().build("/account/information").navigation();
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }

                break;
            case R.id.tv_vip:
                // The VIP entry opens a web page through JumpUrlUtils, unlike the ARouter paths
                // used by the other entries.
                JumpUrlUtils.createJump("https://app.example/#/home").start();

                break;
            case R.id.tv_integral:
                ARouter.getInstance().build("/task/list").navigation();
                break;
            case R.id.ll_integral:
                ARouter.getInstance().build("/integral/main").navigation();
                break;
            case R.id.tv_feedback:
                ARouter.getInstance().build("/account/feedback").navigation();
                break;
            case R.id.tv_setting:
                ARouter.getInstance().build("/account/setting").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void setIntegralDetail(GetIntegralDetailResponse.ResponseBody responseBody) {
        if (responseBody != null) {
            // Concatenating with "" makes a String, so an int amount is shown as text and not
            // passed to the setText overload that takes a resource id.
            mCurrentDayIntegralTv.setText("" + responseBody.currentDayAmount);
            mCurrentIntegralTv.setText("" + responseBody.currentAmount);
            mAllIntegralTv.setText("" + responseBody.allAmount);
        }
    }

    @Override
    public void setRedPackageView(final int id, boolean isOpen, final String accountName) {
        // Example: (id 5, isOpen true) opens packet 5 at once; (5, false) shows the dialog and its
        // open button opens 5; (-1, either) shows the dialog and its button calls
        // getRedPackage(true).
        if (isOpen && id != -1) {
            mPresenter.openRedPackage(id);
        } else {
            if (mRedPackageDialog == null) {
                mRedPackageDialog = new RedPackageDialog(getContext());
            }

            // The listener is reset on every display because the id it captures changes from call
            // to call.
            mRedPackageDialog.setOpenClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (id == -1) {
                        mPresenter.getRedPackage(true);
                    } else {
                        mPresenter.openRedPackage(id);
                    }
                }
            });

            mRedPackageDialog.show();
            // The name is set after show, on the same dialog instance each time.
            mRedPackageDialog.setRedPackageName(accountName);
        }
    }

    @Override
    public void setRedPackageResult(GetRedPackageResponse response) {
        // The whole response is passed as the "redPackageResult" extra to the result page.
        JumpUrlUtils.createJump("/integral/redPackage").with("redPackageResult", response).start();
    }

}
