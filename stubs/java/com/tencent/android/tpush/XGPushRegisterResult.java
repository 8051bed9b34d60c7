// Stand-in for the Tencent XG push SDK's registration result (registration answers through XGIOperateCallback here).
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
