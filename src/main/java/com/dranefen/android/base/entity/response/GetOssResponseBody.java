/*
 * Parsed by getOssSts; its data field carries the STS credentials that get cached.
 */
package com.dranefen.android.base.entity.response;

import com.dranefen.android.base.entity.OssSts;

public class GetOssResponseBody {
    public OssSts data;
}
