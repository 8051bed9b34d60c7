// Stands in for Umeng analytics (the served com.umeng.umsdk:common won't load under the host: its bytecode fails verification).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Event counting: each event is written to the log, where a device would send it to the analytics service. */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.d("MobclickAgent", eventId + " " + values);
    }
}
