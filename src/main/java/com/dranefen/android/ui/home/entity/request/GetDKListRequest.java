/*
 * Carries only the Page that selects which part of the DK list to fetch.
 */
package com.dranefen.android.ui.home.entity.request;

import com.dranefen.android.base.entity.Page;

/**
 * 小信宝列表获取的请求实体
 */
public class GetDKListRequest {
    public Page pages;

    public GetDKListRequest() {

    }

}
