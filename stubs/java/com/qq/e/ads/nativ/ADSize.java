// Stand-in for the Tencent GDT ad SDK's native express ad size.
package com.qq.e.ads.nativ;

/**
 * The placeholder box takes the width its parent gives it and a fixed height, so the size asked
 * for is not kept.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
