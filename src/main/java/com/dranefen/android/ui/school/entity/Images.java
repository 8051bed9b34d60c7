package com.dranefen.android.ui.school.entity;

import java.io.Serializable;

/**
 * Serializable because the gallery list goes to ImageListActivity as an extra. imgName is the
 * tab the image is filed under.
 */
public class Images implements Serializable {
    public String imgName;
    public String imgUrl;
    public String imgDesc;
}
