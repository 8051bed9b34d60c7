/*
 * Plain record of one major's fields, all held as strings with sample values in their trailing
 * comments, plus an LQJH list initialized empty.
 */
package com.dranefen.android.ui.school.entity.response;

import java.util.ArrayList;

public class LQJHDTO {
    public String majorName;// 	"公安刑事科学技术",
    public String zyxf;// 	"0万",
    public String year;// 	"17",
    public String majorId;// 	"220102",
    public String zyyq;// 	"文理",
    public String bxd;// 	"四年制",
    public String provice;// 	"河南",
    public String zybz;// 	"本科"
    public ArrayList<LQJH> lqjhs = new ArrayList<>();
}
