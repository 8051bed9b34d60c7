package com.dranefen.android.ui.school.entity;

/**
 * Street view error JSON handed to onLoadPanoramaError; code 201 means the place has no street
 * view.
 */
public class QJMapResult {
    public int code;
}
