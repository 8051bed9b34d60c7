/*
 * Holds one comment on a circle post; its replies nest in subComment as more instances of the same
 * class. It also registers with ARouter at /schoolmate/circleComment as a serialization service,
 * converting through a new Gson on each call.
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

/**
 * 圈子评论
 */
@Route(path = "/schoolmate/circleComment")
public class SchoolmateCircleComment implements SerializationService, Serializable {

    public String schoolmateCircleCommentContent;
    public String schoolmateCircleCommentId;
    public String schoolmateCircleCommentMemberId;
    public UserObject user;
    /**
     * The owning post id is an Integer here, while SchoolmateCircle keeps schoolmateCircleId as a
     * String.
     */
    public Integer belongSchoolmateCircleId;
    public String creatTime;
    /**
     * Has no initializer, unlike the lists in SchoolmateCircle. It stays null unless set or filled
     * from data, so check it before iterating.
     */
    public ArrayList<SchoolmateCircleComment> subComment;

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return new Gson().fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new Gson().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new Gson().fromJson(input, clazz);
    }
}
