/*
 * Wraps the search history strings in one list, created empty so a new instance never holds null.
 */
package com.dranefen.android.ui.home.entity;

import java.util.ArrayList;

public class SearchHistory {
    public ArrayList<String> mHistoryList = new ArrayList<>();
}
