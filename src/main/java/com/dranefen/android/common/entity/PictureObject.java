/*
 * Serializable pair of an image URL and an optional HTML description for one viewer page.
 */
package com.dranefen.android.common.entity;

import java.io.Serializable;

public class PictureObject implements Serializable{

    public String pictureUrl;
    public String pictureDesc;
}
