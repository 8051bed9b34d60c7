// Stand-in for the Tencent XG push SDK's clicked-notification result (never produced here: nothing is pushed).
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
