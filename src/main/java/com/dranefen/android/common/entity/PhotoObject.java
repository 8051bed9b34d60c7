/*
 * Holds one device image's name, file path, description and a selection flag.
 */
package com.dranefen.android.common.entity;

public class PhotoObject {
    public String photoName = "";
    public String photoData = "";
    public String photoDesc = "";
    public boolean isSelector = false; // 已经选择的
}
