/*
 * Holds one circle post: counts, text, images, shares, likers and author. The same class is
 * registered with ARouter at /schoolmate/circle as its serialization service, and each conversion
 * method creates a fresh Gson. Serializable lets a post be stored in Java-serialized form.
 */
package com.dranefen.android.ui.home.schoolmate.entity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.dranefen.android.ui.account.entity.UserObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

@Route(path = "/schoolmate/circle")
public class SchoolmateCircle implements SerializationService, Serializable {

    public Integer schoolmateCircleNumberReaders; // 阅读数量
    /**
     * All three lists start empty, so a post built by its constructor never hands back null for
     * them.
     */
    public ArrayList<SchoolmateShare> schoolmateShares = new ArrayList<>();
    public ArrayList<String> schoolmateCircleImg = new ArrayList<>();
    public String schoolmateCircleZanMemberId;
    public String schoolmateCircleTitle;
    public String schoolmateCircleContent;
    public String schoolmateCircleId;
    public String schoolmateCircleCommentCount;
    public String schoolmateCircleBelongMemberId;
    public String schoolmateCircleAuthority;
    public int schoolmateCircleShare;
    public ArrayList<UserObject> schoolmateCircleZanMemberList = new ArrayList<>();
    public UserObject user;
    public int type;


    @Override
    public void init(Context context) {

    }

    /**
     * json2Object takes a Class and so suits plain types. For generic types, such as a list of
     * posts, use parseObject with a Type.
     */
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return new Gson().fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    /**
     * Accepts a full Type, for example a parameterised list type, which Gson resolves for element
     * classes.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }
}
