/*
 * One payout channel choice: display name, icon URL, numeric type and selected state.
 */
package com.dranefen.android.ui.integral.entity;

public class CashType {
    public String name;
    public boolean isSelect;
    public String imgUrl;
    public int type;
}
