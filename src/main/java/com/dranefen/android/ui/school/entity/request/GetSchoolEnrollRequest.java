/*
 * Request payload pairing a school id with an EnrollFilter of filter conditions; sign starts as
 * "1".
 */
package com.dranefen.android.ui.school.entity.request;

import com.dranefen.android.ui.school.entity.EnrollFilter;

public class GetSchoolEnrollRequest {
    public String sign = "1";
    public EnrollFilter filter;//	筛选条件
    public String schoolId;//	院校id
}
