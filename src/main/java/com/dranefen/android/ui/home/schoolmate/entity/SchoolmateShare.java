/*
 * Holds one forward of a circle post: the forwarding user, the text, and the ids. SchoolmateCircle
 * keeps these in schoolmateShares.
 */
package com.dranefen.android.ui.home.schoolmate.entity;

import com.dranefen.android.ui.account.entity.UserObject;

import java.io.Serializable;

/**
 * 转发
 */
public class SchoolmateShare implements Serializable{

    public UserObject userDTO;
    public String schoolmateCircleShareContent;
    public Integer id;
    public String memberId;
    public Integer belongCircleId;
    public String creatTime;
}
