/*
 * Concrete presenter that ImageListActivity.getPresenter creates; it adds nothing to the
 * contract's presenter.
 */
package com.dranefen.android.ui.school.image;

public class ImagePresenter extends ImageListContract.Presenter {

}
