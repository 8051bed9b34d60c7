/*
 * One withdrawal amount choice, with its coin cost and selected state.
 */
package com.dranefen.android.ui.integral.entity;

public class CashAmount {
    public int mount;
    public boolean isSelect;
    public int needIntegral;
}
