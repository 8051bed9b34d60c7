/*
 * Request payload naming one major by an int id, which stays 0 if unset; sign defaults to "1".
 */
package com.dranefen.android.ui.school.entity.request;

public class GetSchoolMajorDetailRequest {
    public String sign = "1";
    public int majorId;//	专业id
}
