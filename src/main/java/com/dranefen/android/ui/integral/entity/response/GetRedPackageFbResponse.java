/*
 * Keeps only the coin figure from the red-package reply, held as a string.
 */
package com.dranefen.android.ui.integral.entity.response;

public class GetRedPackageFbResponse {
    //"data":{"integral":0,"partake":{"appUser":{
    public ResponseBody data;
    public class ResponseBody{
        public String integral;
    }
}
