/*
 * Serializable reply wrapping one RedPackage in data.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.home.entity.RedPackage;

import java.io.Serializable;

public class GetRedPackageResponse implements Serializable {
    public ResponseBody data;

    public GetRedPackageResponse() {
    }

    /**
     * Must also be Serializable, because it is a field of the outer Serializable class. Being
     * non-static, it also carries its hidden reference to the outer instance when serialized.
     */
    public class ResponseBody implements Serializable {
        public RedPackage redPackage;

        public ResponseBody() {
        }
    }
}
