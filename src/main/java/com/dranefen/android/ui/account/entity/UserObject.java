/*
 * Carries the signed-in member's identity, profile, tokens and verification flag, and also serves
 * as an ARouter SerializationService that converts between JSON and objects with Gson. Each
 * conversion method builds a new Gson, so nothing is kept between calls.
 */
package com.dranefen.android.ui.account.entity;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;

public class UserObject implements SerializationService, Serializable {

    public boolean isRenZheng;

    public String memberId;
    public String loginName;
    public String memberNickname;
    public String memberHeadImgUrl;
    public String imToken;
    public String signature;
    public String loginPsw;
    public String userToken;

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return new Gson().fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    /**
     * Takes a Type rather than a Class, so generic types such as lists can be parsed.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }
}
