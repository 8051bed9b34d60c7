/*
 * Empty presenter for the forward list; all of its behavior comes from BasePresenter.
 */
package com.dranefen.android.ui.home.schoolmate.fragment;

public class ForwardPresenter extends ForwardContract.Presenter {
    public ForwardPresenter() {
    }
}
