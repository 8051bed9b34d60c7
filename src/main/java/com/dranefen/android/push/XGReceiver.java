/*
 * Receives Tencent XG push callbacks and passes a tag naming each callback, plus a message, to
 * L.d. The registration, unregistration, tag-set and tag-delete results pass fixed strings. Text
 * messages and notification clicks and shows pass the result object's toString. pushReceive from
 * IPushReceiver has an empty body, so no callback here hands data on to other code.
 */
package com.dranefen.android.push;

import android.content.Context;
import android.content.Intent;

import com.zalbenor.net.util.L;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGReceiver extends XGPushBaseReceiver implements IPushReceiver {


	@Override
	public void pushReceive(Context context, Intent intent) {

	}

	@Override
	public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
		L.d("推送测试onRegisterResult", "onRegisterResult");
	}

	@Override
	public void onUnregisterResult(Context context, int i) {
		L.d("推送测试context", "context");

	}

	@Override
	public void onSetTagResult(Context context, int i, String s) {
		L.d("推送测试onSetTagResult", "onSetTagResult");

	}

	@Override
	public void onDeleteTagResult(Context context, int i, String s) {
		L.d("推送测试onDeleteTagResult", "onDeleteTagResult");

	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
		// The message's toString is the only thing passed on; its title and content are not read
		// out separately here.
		L.d("推送测试onTextMessage", xgPushTextMessage.toString());
	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
		L.d("推送测试onNotifactionClickedResult", xgPushClickedResult.toString());
	}


	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
		L.d("推送测试onNotifactionShowedResult", xgPushShowedResult.toString());
	}


}
