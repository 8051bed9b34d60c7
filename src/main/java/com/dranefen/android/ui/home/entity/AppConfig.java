/*
 * Plain holder for one server-sent config entry: a jump link, a name, and a type with its id, name
 * and image.
 */
package com.dranefen.android.ui.home.entity;

/**
 * 首页-banner-图标-等小信宝app配置文件
 */
public class AppConfig {
    public String id;
    public String jumpUrl;
    public String name;
    public String typeId;
    public String typeName;
    public String typeImg;
}
