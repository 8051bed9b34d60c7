/*
 * Declares no fields, only a no-argument constructor.
 */
package com.dranefen.android.ui.home.entity.request;

/**
 * 获取学校列表页面筛选条件
 */
public class GetSchoolListFilterRequest {

    public GetSchoolListFilterRequest() {

    }

}
