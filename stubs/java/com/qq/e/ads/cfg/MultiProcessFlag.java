// Stand-in for the Tencent GDT ad SDK's multi-process switch.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    /**
     * The placeholder ads run in the calling process, so the flag changes nothing.
     */
    public static void setMultiProcess(boolean multiProcess) {
    }
}
