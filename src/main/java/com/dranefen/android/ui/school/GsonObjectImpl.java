/*
 * Acts as ARouter's JSON service under /service/json, converting objects to and from JSON with
 * Gson.
 */
package com.dranefen.android.ui.school;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class GsonObjectImpl implements SerializationService {
    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        // A new Gson is built on each call, so no state is shared between conversions.
        return new Gson().fromJson(text,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return null;
    }
}
