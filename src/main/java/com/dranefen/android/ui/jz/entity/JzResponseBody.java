/*
 * Plain record of three strings that JzViewBinder puts into its name, money and remarks views.
 */
package com.dranefen.android.ui.jz.entity;

public class JzResponseBody {
    public String jzJe;
    public String nickName;
    public String jzMark;
}
