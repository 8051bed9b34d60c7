/*
 * One ZQ list entry: ids, a position string, creation time, zan count and ids as strings, the
 * owning user and the zan users. It mirrors DKListDTO, with position and creatTime in place of
 * content and tipsTime.
 */
package com.dranefen.android.ui.home.entity;

import com.dranefen.android.ui.account.entity.UserObject;

import java.util.ArrayList;

public class ZQListDTO {
    public String id;
    public String userId;
    public String position;
    public String creatTime;
    public String zanNums;
    public String zanIds;
    public UserObject belongUser;
    public ArrayList<UserObject> zanUserList = new ArrayList<>();

}
