/*
 * Concrete photo-page presenter that adds nothing to the contract's abstract base.
 */
package com.dranefen.android.ui.account.information.fragment;

public class MinePhotoPresenter extends MinePhotoContract.Presenter {
}
