/*
 * One filter group for the school list: a title, its Filter options, an int type and a hasSelect
 * flag.
 */
package com.dranefen.android.ui.home.entity;

import java.util.ArrayList;

public class SchoolListFilter {
    public String title;
    public ArrayList<Filter> filters = new ArrayList<>();
    public int type;
    public boolean hasSelect;
}
