/*
 * Concrete presenter for the flash screen that adds no behavior to the base presenter.
 */
package com.dranefen.android.ui.welcome.flash;

public class FlashPresenter extends FlashContract.Presenter {

}
