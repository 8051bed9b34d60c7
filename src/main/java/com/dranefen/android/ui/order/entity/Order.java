/*
 * Holds one order row's data, which OrderListViewBinder reads field by field.
 */
package com.dranefen.android.ui.order.entity;

public class Order {
    public int id;
    public int goodsId;
    public String userId;
    public String name;
    public String expressNum;
    public String orderMarks;
    public String defaultImg;
    public String creatTime;
    /**
     * OrderListViewBinder's getStatusStr turns this status code into the row's status label.
     */
    public int orderStatus;
}
