/*
 * Request body with the nickname, avatar URL and signature to update.
 */
package com.dranefen.android.ui.account.entity.request;

public class UpdateUserInfoRequestBody {
    public String memberNickname;
    public String memberHeadImgUrl;
    public String signature;
}
