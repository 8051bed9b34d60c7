/*
 * A settings screen. It shows the cache size reported by the presenter and clears the cache behind
 * a loading dialog before measuring again. It switches push notifications in MemoryCatch, asking
 * for confirmation before turning them off. It also shows an update marker when the stored app
 * version needs an update and opens the about page.
 */
package com.dranefen.android.ui.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;

@Route(path = "/account/setting")
public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.tv_about_us)
    TextView mAboutUsTv;
    @BindView(R.id.rl_about_us)
    RelativeLayout mAboutUsRl;

    @BindView(R.id.tv_has_update)
    TextView mHasUpdateTv;

    @BindView(R.id.tv_catch_size)
    TextView mCatchSizeTv;
    @BindView(R.id.rl_clear_catch)
    RelativeLayout mClearCatchRl;

    @BindView(R.id.sc_push)
    SwitchCompat mPushSwitchCompat;

    /**
     * Kept so that clearCatchState can dismiss the dialog created in onClick.
     */
    private Dialog mClearCatchDialog;

    @Override
    protected BasePresenter getPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void initView() {

        setTitle(R.string.setting);
        mAboutUsRl.setOnClickListener(this);
        mClearCatchRl.setOnClickListener(this);

        //显示缓存大小
        mPresenter.getCatchFileSize();

        // The stored state is set before the listener is attached, so loading the screen does not
        // open the confirmation dialog.
        mPushSwitchCompat.setChecked(MemoryCatch.getInstance().pushIsOpen());
        mPushSwitchCompat.setOnCheckedChangeListener(this);


        // A missing version record hides the marker, the same as one that needs no update.
        mHasUpdateTv.setVisibility(MemoryCatch.getInstance().getAppVersion() != null && MemoryCatch.getInstance().getAppVersion().needUpdate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_about_us:
                ARouter.getInstance().build("/account/setting/about").navigation();
                break;
            case R.id.rl_clear_catch:
                // The dialog can be cancelled by touching outside it, but clearing goes on
                // regardless and clearCatchState still dismisses it.
                mClearCatchDialog = DialogFactory.getFactory().setLoadingContent("正在清除缓存").setOutCancel(true).build(SettingActivity.this);
                mClearCatchDialog.show();
                mPresenter.clearCatch();
                break;
        }
    }

    @Override
    public void setCatchSize(double size) {

        // Shown as the number followed by M, for example 2.5 shows as 2.5M.
        mCatchSizeTv.setText(size + "M");
    }

    @Override
    public void clearCatchState() {
        if (mClearCatchDialog != null) {
            mClearCatchDialog.dismiss();
        }

        // The size is measured again after clearing, so the label reflects what is left.
        mPresenter.getCatchFileSize();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // By this point the switch already shows off, but the stored setting changes only when the
        // user confirms. Cancel or back turns the switch on again, which calls this listener with
        // true and stores true.
        if (!isChecked) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            builder.setTitle("推送消息");

            builder.setMessage("你将不会再收到掌上校信的所有推送通知，你确定要关闭吗？");

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The switch is already off, so this does not fire the listener again; only
                    // the stored setting changes.
                    mPushSwitchCompat.setChecked(false);
                    MemoryCatch.getInstance().setPushIsOpen(false);
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPushSwitchCompat.setChecked(true);
                }
            });


            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mPushSwitchCompat.setChecked(true);
                }
            });

            builder.show();

        } else {
            // Turning push on needs no confirmation and is stored at once.
            MemoryCatch.getInstance().setPushIsOpen(true);
        }


    }


}
