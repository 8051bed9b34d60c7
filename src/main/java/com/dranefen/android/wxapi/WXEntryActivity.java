/*
 * Handles WeChat SDK responses: the Umeng base class processes each one first, then a successful
 * one calls setShareVip(true) on the MemoryCatch instance.
 */
package com.dranefen.android.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.dranefen.android.storage.MemoryCatch;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        // A null response, or any error code other than ERR_OK, skips the call.
        if (baseResp != null && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            MemoryCatch.getInstance().setShareVip(true);
        }
    }
}
