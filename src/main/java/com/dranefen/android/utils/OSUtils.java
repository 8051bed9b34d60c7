/*
 * Guesses the phone's ROM from the lowercased manufacturer name. Huawei and Honor map to EMUI,
 * Xiaomi and Redmi map to MIUI, and anything else maps to OTHER.
 */
package com.dranefen.android.utils;

import android.os.Build;

/**
 * 手机系统(ROM)类型，按厂商判断
 */
public class OSUtils {

    public enum ROM_TYPE {
        MIUI,
        EMUI,
        OTHER
    }

    public static ROM_TYPE getRomType() {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return ROM_TYPE.EMUI;
        }
        if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi")) {
            return ROM_TYPE.MIUI;
        }
        return ROM_TYPE.OTHER;
    }
}
