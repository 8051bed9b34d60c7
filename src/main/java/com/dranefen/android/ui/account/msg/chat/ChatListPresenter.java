/*
 * Concrete chat-list presenter that adds nothing to the contract's abstract presenter.
 */
package com.dranefen.android.ui.account.msg.chat;

public class ChatListPresenter extends ChatListContract.Presenter {
}
