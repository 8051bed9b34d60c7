/*
 * Concrete presenter for the picture-list contract, with an empty constructor and no behaviour of
 * its own.
 */
package com.dranefen.android.common.photo;

public class PicturePresenter extends PictureListContract.Presenter {

	public PicturePresenter() {

	}
}
