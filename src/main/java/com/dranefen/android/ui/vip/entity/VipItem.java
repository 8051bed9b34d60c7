/*
 * Plain holder for one VIP card: public title, price, description and the text to highlight within
 * the description, all filled by the constructor.
 */
package com.dranefen.android.ui.vip.entity;

public class VipItem {

    public String title;

    public String price;

    public String desc;

    public String selectDesc;

    public VipItem( String title, String price, String desc,String selectDesc) {
        this.title = title;
        this.price = price;
        this.desc = desc;
        this.selectDesc = selectDesc;
    }
}
