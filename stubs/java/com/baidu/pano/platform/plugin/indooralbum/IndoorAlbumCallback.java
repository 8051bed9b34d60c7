// Stand-in for the Baidu panorama indoor album plugin's entry description.
package com.baidu.pano.platform.plugin.indooralbum;

public interface IndoorAlbumCallback {

    class EntryInfo {
        String mEnterPid;
        String mExitUid;

        public void setEnterPid(String enterPid) {
            mEnterPid = enterPid;
        }

        public void setExitUid(String exitUid) {
            mExitUid = exitUid;
        }
    }
}
