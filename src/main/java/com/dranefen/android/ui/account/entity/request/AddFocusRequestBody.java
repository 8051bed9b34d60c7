/*
 * Request body pairing a member id with the id to focus.
 */
package com.dranefen.android.ui.account.entity.request;

public class AddFocusRequestBody {
    public String memberId;
    public String focusId;
}
