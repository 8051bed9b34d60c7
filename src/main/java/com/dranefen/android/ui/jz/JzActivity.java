package com.dranefen.android.ui.jz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.AppConfig;
import com.dranefen.android.ui.jz.adapter.JzViewBinder;
import com.dranefen.android.ui.jz.entity.JzResponseBody;
import com.dranefen.android.utils.AndroidUtils;
import com.dranefen.android.view.TipsDialog;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

@Route(path = "/jz/home")
public class JzActivity extends BaseActivity<JzPresenter> implements JzContract.View {

    @BindView(R.id.rv_jz)
    RecyclerView mJzRv;

    @BindView(R.id.tv_sz_content)
    TextView mSzContent;

    MultiTypeAdapter mAdapter;

    @OnClick(R.id.rv_wx)
    void startWx() {
        // On devices below API 21 the tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The QR image is written to the gallery first, then the dialog shows the same
            // drawable.
            AndroidUtils.saveBmp2Gallery(AndroidUtils.drawableToBitmap(getDrawable(R.drawable.icon_sz)), "掌上校信的赞赏码", this);
            TipsDialog tipsDialog = new TipsDialog(mContext);
            tipsDialog.setTitle("微信赞赏");
            tipsDialog.setContent("微信扫一扫赞赏吧！！！长按图片即可保存");
            tipsDialog.setBtnTitle("去赞赏");
            tipsDialog.setImg(R.drawable.icon_sz);
            tipsDialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    // null when the app is not installed
                    if (launchIntent != null) {
                        JzActivity.this.startActivity(launchIntent);
                    }
                    // The dialog is dismissed whether or not the app could be launched.
                    tipsDialog.dismiss();
                }
            });
            tipsDialog.show();
        }
    }

    @OnClick(R.id.rv_zfb)
    void startZfb() {
        // Same flow as startWx, but the image is not saved to the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TipsDialog tipsDialog = new TipsDialog(mContext);
            tipsDialog.setTitle("支付宝赞赏");
            tipsDialog.setContent("支付宝扫一扫赞赏吧！！！长按图片即可保存");
            tipsDialog.setBtnTitle("去赞赏");
            tipsDialog.setImg(R.drawable.icon_sz_ali);
            tipsDialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                    // null when the app is not installed
                    if (launchIntent != null) {
                        JzActivity.this.startActivity(launchIntent);
                    }
                    tipsDialog.dismiss();
                }
            });
            tipsDialog.show();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return new JzPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_jz;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.jz_title));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(JzResponseBody.class, new JzViewBinder());
        mJzRv.setLayoutManager(new LinearLayoutManager(mContext));
        mJzRv.setAdapter(mAdapter);
        // Cached text is shown straight away if present; the presenter request that follows fills
        // the list.
        AppConfig sz = MemoryCatch.getInstance().getSz();
        if (sz != null && !TextUtils.isEmpty(sz.name)) {
            mSzContent.setText(sz.name);
        }
        mPresenter.getSz();
    }

    /**
     * Package name used both for the install check and inside the built intent URI.
     */
    private static final String ALIPAY_PACKAGE_NAME = "com.eg.android.AlipayGphone";

    private static final String PAYEE = "https://payee.example/qr";

    /**
     * 判断是否安装了支付宝
     *
     * @param context
     * @return true 为已经安装
     */
    public static boolean hasInstalledAlipayClient(Context context) {
        // getPackageInfo throws rather than returning null for a missing package, so the catch
        // produces the false result.
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(ALIPAY_PACKAGE_NAME, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startAlipayClient(Activity activity, String urlCode) {
        // Returns false when the URI can't be parsed or no activity handles it.
        return startIntentUrl(activity, doFormUri(urlCode));
    }

    private static String doFormUri(String urlCode) {
        try {
            // If encoding fails, the raw code is used unchanged.
            urlCode = URLEncoder.encode(urlCode, "utf-8");
        } catch (Exception e) {
            // keep the raw code if it can't be encoded
        }
        StringBuilder sb = new StringBuilder();
        // The encoded code goes into the qrcode query parameter between fixed parameters. The
        // fragment after # names the scheme and target package that Intent.parseUri reads. For the
        // code "abc", the result holds qrcode=abc followed by the fixed suffix.
        sb.append("intent://platformapi/startapp?saId=10000007&");
        sb.append("clientVersion=3.7.0.0718&qrcode=");
        sb.append(urlCode);
        sb.append("%3F_s%3Dweb-other&_t=1472443966571#Intent;");
        sb.append("scheme=alipayqr;package=" + ALIPAY_PACKAGE_NAME + ";end");
        String intentFullUrl = sb.toString();
        return intentFullUrl;
    }

    private static boolean startIntentUrl(Activity activity, String intentFullUrl) {
        try {
            Intent intent = Intent.parseUri(intentFullUrl, Intent.URI_INTENT_SCHEME);
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | URISyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setJzList(ArrayList<JzResponseBody> list) {
        // Replaces the whole list on each call and redraws every row.
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
    }

}
