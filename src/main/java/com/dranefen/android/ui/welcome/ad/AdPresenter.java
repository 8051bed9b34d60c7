/*
 * Concrete presenter for the ad screen that adds no behavior to the base presenter.
 */
package com.dranefen.android.ui.welcome.ad;

public class AdPresenter extends AdContract.Presenter{

}
