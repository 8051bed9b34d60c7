/*
 * Empty presenter for the zan list, built on the forward contract's Presenter base.
 */
package com.dranefen.android.ui.home.schoolmate.fragment;

public class ZanPresenter extends ForwardContract.Presenter {
    public ZanPresenter() {
    }
}
