/*
 * Version-check reply. Its data holds an AppVersion and a feedBack AppConfig. AppVersion gives the
 * newest version name, a download URL, the storage config for the APK, update and force-update
 * flags, and a description.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.home.entity.AppConfig;
import com.dranefen.android.ui.home.entity.OssApKVersionConfig;

public class GetAppVersionResponseBody {
    public ResponseBody data;

    public class ResponseBody {
        public AppVersion appVersion;
        public AppConfig feedBack;

        public ResponseBody() {
        }
    }

    /**
     * Declared on the outer class rather than inside ResponseBody, and also non-static, so
     * constructing one needs an outer GetAppVersionResponseBody.
     */
    public class AppVersion{
        public String currentNewVersion;
        public OssApKVersionConfig apkOssConfig;
        public String downloadAPKUrl;
        public boolean needUpdate;
        public boolean forceUpdate;
        public String updateDesc;
        public AppVersion(){
        }
    }
}
