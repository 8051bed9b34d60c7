// Stand-in for the Umeng share SDK's share builder: no board and no platform app here, so a share succeeds at once.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Nothing leaves the device, so the content given by withMedia is not kept.
 */
public class ShareAction {
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * No board is shown: the first platform of the display list is taken, as if the user had
     * picked it. Reports the start at once and the success on the main thread right after.
     */
    public void open() {
        if (mListener == null) {
            return;
        }
        final SHARE_MEDIA platform = mDisplayList.length > 0 ? mDisplayList[0] : null;
        mListener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> mListener.onResult(platform));
    }
}
