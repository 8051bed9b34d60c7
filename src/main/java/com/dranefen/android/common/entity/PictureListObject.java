/*
 * Serializable wrapper carrying a list of pictures through intent extras to the viewer.
 */
package com.dranefen.android.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PictureListObject implements Serializable{

    public ArrayList<PictureObject> pictureListObjects = new ArrayList<>();
}
