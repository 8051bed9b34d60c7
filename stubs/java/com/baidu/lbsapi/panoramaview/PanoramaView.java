// Stand-in for the Baidu street view: a plain box naming the place shown, reporting loads to its listener.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class PanoramaView extends TextView {
    private PanoramaViewListener mListener;
    private boolean mIndoorAlbumVisible;

    public enum ImageDefinition {
        ImageDefinitionHigh
    }

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("街景");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x55, 0x6B, 0x2F));
        setGravity(Gravity.CENTER);
    }

    /**
     * The box has one look, so the definition is not kept.
     */
    public void setPanoramaImageLevel(ImageDefinition definition) {
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        mListener = listener;
    }

    /**
     * Once set, every loaded place also reports its description.
     */
    public void setIndoorAlbumVisible() {
        mIndoorAlbumVisible = true;
    }

    /**
     * Shows the place with this uid and reports the load. Its description gives the uid as the
     * panorama id and names no indoor points.
     */
    public void setPanoramaByUid(final String uid, int type) {
        post(() -> {
            mListener.onLoadPanoramaBegin();
            setText("街景\n" + uid);
            String description = "{\"ID\":\"" + uid + "\",\"Inters\":[]}";
            mListener.onLoadPanoramaEnd(description);
            if (mIndoorAlbumVisible) {
                mListener.onDescriptionLoadEnd(description);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
    }
}
