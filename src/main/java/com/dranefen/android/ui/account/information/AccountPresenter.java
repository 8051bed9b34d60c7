/*
 * Concrete presenter for AccountActivity; adds nothing to the contract's abstract presenter.
 */
package com.dranefen.android.ui.account.information;

public class AccountPresenter extends AccountContract.Presenter {
}
