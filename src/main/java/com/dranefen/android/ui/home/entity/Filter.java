/*
 * One selectable filter option: its name, a value string, a selected flag and an int filter type.
 */
package com.dranefen.android.ui.home.entity;

public class Filter {
    public String filterName;
    public String filterValues;
    public boolean isSelect;
    public int filterType;
}
