/*
 * Serializable red package state: name, owner, tags, two tip flags, int amount, remaining amount
 * and count, id, an award flag, and the users who received it.
 */
package com.dranefen.android.ui.home.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RedPackage implements Serializable {
    /**
     * Starts empty rather than null; its elements are RedPackageUser, so each one carries a
     * receive time and an amount.
     */
    public ArrayList<RedPackageUser> receiveUsers = new ArrayList<RedPackageUser>();
    public String redPackageName;
    public RedPackageUser redPackageBelongUser;
    public String tags;
    public boolean showTips;
    public boolean showNewUserTips;

    public int redPackageAmount;
    public int redPackageAmountSurplus;
    public int redPackageCount;
    public int id;
    public boolean hasAward;
}
