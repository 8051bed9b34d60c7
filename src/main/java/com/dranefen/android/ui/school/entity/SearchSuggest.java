package com.dranefen.android.ui.school.entity;

/**
 * A search tag: type 0 fills the search field with searchValues (or name), type 1 opens jumpUrl.
 */
public class SearchSuggest {
    public String name;
    public int type;
    public String searchValues;
    public String jumpUrl;
}
