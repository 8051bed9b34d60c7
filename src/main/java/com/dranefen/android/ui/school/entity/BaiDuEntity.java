package com.dranefen.android.ui.school.entity;

import java.util.ArrayList;

/**
 * Street view description handed to onDescriptionLoadEnd as JSON. Field names follow that JSON,
 * so they keep its capitals.
 */
public class BaiDuEntity {
    public String ID;// 全景点id
    public ArrayList<Object> Inters;// 室内相册入口，空表示没有
}
