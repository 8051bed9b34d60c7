/*
 * Request payload naming a subject by its name rather than an id; sign is "1".
 */
package com.dranefen.android.ui.school.entity.request;

public class GetSubjectContentRequest {

    public String sign = "1";
    public String subjectMajorName;//	学科名称
}
