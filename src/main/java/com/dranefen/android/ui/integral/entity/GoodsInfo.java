/*
 * Goods record attached to a task: id, image, status, name and description.
 */
package com.dranefen.android.ui.integral.entity;

public class GoodsInfo {
    public int id;
    public String img;
    public int status;
    public String desc;
    public String name;
}
