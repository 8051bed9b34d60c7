/*
 * Wraps one private SharedPreferences file. init must run once with a context before getInstance
 * is used. saveData writes strings, Integer, Long, Boolean and Float as native types and any other
 * object as Gson JSON. One getData overload reads a value by the type of its default; the other
 * parses stored JSON into a given class.
 */
package com.dranefen.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences读写：基本类型和String原样保存，其他对象存为JSON
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "dranefen";
    /**
     * Set by init; each call to init replaces the instance.
     */
    private static SharedPreferencesHelper sInstance;
    private SharedPreferences mSharedPreferences;

    private SharedPreferencesHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Keeps the application context, so the static instance holds no Activity.
        sInstance = new SharedPreferencesHelper(context.getApplicationContext());
    }

    /**
     * init之前为null
     */
    public static SharedPreferencesHelper getInstance() {
        return sInstance;
    }

    public void saveData(String key, Object data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else {
            // Any other type, such as a list or a bean, is stored as its Gson JSON string.
            editor.putString(key, new Gson().toJson(data));
        }
        // apply writes in the background and returns at once, so no success or failure is
        // reported.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，没有时返回默认值
     */
    public Object getData(String key, Object defValue) {
        // The default's type selects the getter: with 5 as the default, a stored int under the key
        // is returned, or 5 if there is none.
        if (defValue instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defValue);
        }
        // Any other default is read as a String; a null default returns null when the key is
        // absent.
        return mSharedPreferences.getString(key, (String) defValue);
    }

    /**
     * 把保存的JSON解析为clazz，没有或解析失败时返回null
     */
    public Object getData(String key, Class clazz) {
        try {
            // Reads back the JSON that saveData wrote for non-primitive objects.
            return new Gson().fromJson(mSharedPreferences.getString(key, null), clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
