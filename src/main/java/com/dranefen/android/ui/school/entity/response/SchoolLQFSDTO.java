/*
 * Holds one score row with every field kept as text; the four score strings default to "--", and
 * three getters turn the max, min and average scores into floats for numeric use, reading
 * unparsable text as 0.
 */
package com.dranefen.android.ui.school.entity.response;

import android.text.TextUtils;

public class SchoolLQFSDTO {
    public String id;//	"1"
    public String schoolId;//	"3201"
    public String schoolName;//	"桂林电子科技大学"
    public String studentProvince;//		"北京市",
    public String studentProvinceId;//	"11"
    public String studentType;//	"理科"
    public String batchName;//	"本科一批 A段"
    public String maxScore = "--";//	"618"
    public String minScore = "--";//	"618"
    public String avgScore = "--";//	"618"
    public String proScore = "--";//	"446"
    public String minPosition;//	"5570"
    public String year;//	"2016"  年

    /**
     * Returns 0 for null or empty text, and also for the "--" default or any other unparsable
     * text, because parseFloat throws and the catch resets level; "618" gives 618.0.
     */
    public float getMaxScore() {
        float level = 0;
        if (!TextUtils.isEmpty(maxScore)) {
            try {
                level = Float.parseFloat(maxScore);
            } catch (Exception e) {
                level = 0;
            }
        }
        return level;
    }

    /**
     * Same parsing rule as getMaxScore: "--" yields 0 and "446.5" yields 446.5.
     */
    public float getMinScore() {
        float level = 0;
        if (!TextUtils.isEmpty(minScore)) {
            try {
                level = Float.parseFloat(minScore);
            } catch (Exception e) {
                level = 0;
            }
        }
        return level;
    }

    /**
     * Same parsing as the other two getters, so a missing average reads as 0, which cannot be told
     * apart from a real score of zero.
     */
    public float getAvgScore() {
        float level = 0;
        if (!TextUtils.isEmpty(avgScore)) {
            try {
                level = Float.parseFloat(avgScore);
            } catch (Exception e) {
                level = 0;
            }
        }
        return level;
    }
}
