/*
 * Sets up Tencent XG push for the device's ROM and registers the device, keeping the returned
 * token in MemoryCatch. The constructor starts configuration at once on a background thread and
 * picks the channel from OSUtils.getRomType: EMUI and MIUI switch the vendor channel on, and any
 * other ROM switches it off. register is a separate call, and nothing orders it after that thread.
 * The receiver given to setPushReceiver is only stored.
 */
package com.dranefen.android.push;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.OSUtils;

public class PushManager {
	private Context mContext;
	private IPushReceiver mPushReceiver;

	public PushManager(Context context) {
		mContext = context;
		initPush(OSUtils.getRomType());
	}

	public void setPushReceiver(IPushReceiver mPushReceiver) {
		this.mPushReceiver = mPushReceiver;
	}

	public void initPush(final OSUtils.ROM_TYPE from) {
		// Configuration runs off the calling thread and has no join or callback, so callers cannot
		// tell when XGPushConfig has been set.
		new Thread() {

			@Override
			public void run() {
				super.run();
				XGPushConfig.enableDebug(mContext, false);
				if (from == OSUtils.ROM_TYPE.EMUI) {
					registerHwPush();
					// Both vendor branches switch the other-push channel on after their vendor
					// registration step; every other ROM falls to the else branch and switches it
					// off.
					XGPushConfig.enableOtherPush(mContext, true);
				} else if (from == OSUtils.ROM_TYPE.MIUI) {
					registerXmPush();
					XGPushConfig.enableOtherPush(mContext, true);
				} else {
					XGPushConfig.enableOtherPush(mContext, false);
				}
			}
		}.start();
	}

	private void registerHwPush() {
	}

	private void registerMzPush() {
		XGPushConfig.setMzPushAppId(mContext, "APPID");
		XGPushConfig.setMzPushAppKey(mContext, "APPID");
	}

	private void registerXmPush() {
		XGPushConfig.setMiPushAppId(mContext, "MI_PUSH_APP_ID");
		XGPushConfig.setMiPushAppKey(mContext, "MI_PUSH_APP_KEY");
	}

	public void register() {
		XGPushManager.registerPush(mContext, new XGIOperateCallback() {
			@Override
			public void onSuccess(Object data, int flag) {
				Log.d("TPush", "注册成功，设备token为：" + data);
				// data is the device token. It is kept only in memory, because
				// MemoryCatch.setPushToken does not write it to preferences.
				MemoryCatch.getInstance().setPushToken(data.toString());
			}

			@Override
			public void onFail(Object data, int errCode, String msg) {
				// A failure is only logged; there is no retry, and the stored push token keeps its
				// previous value.
				Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
			}
		});
	}
}
