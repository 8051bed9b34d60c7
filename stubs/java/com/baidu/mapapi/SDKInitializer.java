// Stand-in for the Baidu map SDK's start-up: the stand-in search and views need no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
