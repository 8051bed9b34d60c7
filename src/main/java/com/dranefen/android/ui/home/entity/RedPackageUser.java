/*
 * Extends UserObject with the time a user received a red package and the double amount received.
 */
package com.dranefen.android.ui.home.entity;

import com.dranefen.android.ui.account.entity.UserObject;

public class RedPackageUser extends UserObject {
    public String userReceiveTime;
    public double userReceiveAmount;
}
