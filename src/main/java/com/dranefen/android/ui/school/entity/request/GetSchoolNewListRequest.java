/*
 * Request payload with an int school id, unlike the string ids beside it, plus a Page for paging.
 */
package com.dranefen.android.ui.school.entity.request;

import com.dranefen.android.base.entity.Page;

public class GetSchoolNewListRequest {
    public String sign = "1";
    public int schoolId;//	院校id
    public Page pages;//	分页
}
