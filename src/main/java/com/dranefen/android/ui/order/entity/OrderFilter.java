/*
 * Pairs a filter type code with the title shown on its tab.
 */
package com.dranefen.android.ui.order.entity;

public class OrderFilter {

    public OrderFilter(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int type;
    public String title;
}
