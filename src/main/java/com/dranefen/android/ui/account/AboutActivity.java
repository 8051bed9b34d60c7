/*
 * Shows the app name and the installed version on a screen reached through its router path. It
 * needs no presenter, so BaseActivity skips presenter setup.
 */
package com.dranefen.android.ui.account;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.utils.AndroidUtils;

/**
 * 关于我们：应用名称和版本号，从设置页和我的页打开
 */
@Route(path = "/account/setting/about")
public class AboutActivity extends BaseActivity<BasePresenter> {

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_about_layout;
    }

    @Override
    protected void initView() {
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("v" + AndroidUtils.getVersionName(this));
    }
}
