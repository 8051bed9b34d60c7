// Stand-in for the Tencent GDT ad SDK's video options.
package com.qq.e.ads.cfg;

/**
 * The placeholder ads play no video, so the options are taken and not kept.
 */
public class VideoOption {

    public static class AutoPlayPolicy {
        public static final int WIFI = 0;
    }

    public static class Builder {
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
