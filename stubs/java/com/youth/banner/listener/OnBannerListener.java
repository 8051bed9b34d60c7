// Stand-in for youth Banner 1.4's OnBannerListener, written from this app's callers.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index of the tapped image in the list given to setImages
     */
    void OnBannerClick(int position);
}
