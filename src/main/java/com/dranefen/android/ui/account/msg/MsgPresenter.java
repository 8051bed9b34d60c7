/*
 * Concrete message-screen presenter that adds nothing to the contract's abstract presenter.
 */
package com.dranefen.android.ui.account.msg;

public class MsgPresenter extends MsgContract.Presenter{
}
