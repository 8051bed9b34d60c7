/*
 * Request payload naming one school by its id string, with sign preset to "1".
 */
package com.dranefen.android.ui.school.entity.request;

public class GetScholarshipRequest {
    public String sign = "1";
    public String schoolId;//	院校id
}
