/*
 * Paging counters; setDefault means page 1 with 20 items, and allPage starts at -1.
 */
package com.dranefen.android.base.entity;

public class Page {
    public int currentPage;
    public int pageSize;
    public int allSize;
    public int allPage = -1;
    public Page setDefault(){
        pageSize = 20;
        currentPage = 1;
        return this;
    }
}
