/*
 * Wraps the server config in data: five AppConfig lists (personalServer, advertisement, notice,
 * recommend and menu) and three single entries (redPackage, sh and jz).
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.home.entity.AppConfig;

import java.util.ArrayList;

public class GetAppConfigResponseBody {
    public ResponseBody data;

    /**
     * A non-static inner class, so creating one needs an outer instance. Its lists have no
     * initializer, so each stays null when absent.
     */
    public class ResponseBody {
        public ArrayList<AppConfig> personalServer;
        public ArrayList<AppConfig> advertisement;
        public ArrayList<AppConfig> notice;
        public ArrayList<AppConfig> recommend;
        public ArrayList<AppConfig> menu;
        public AppConfig redPackage;
        public AppConfig sh;
        public AppConfig jz;
        public ResponseBody() {

        }
    }
}
