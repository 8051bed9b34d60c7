/*
 * Request payload with no parameter except sign, which is preset to "1".
 */
package com.dranefen.android.ui.school.entity.request;

public class GetSubjectTypeRequest {
    public String sign = "1";
}
