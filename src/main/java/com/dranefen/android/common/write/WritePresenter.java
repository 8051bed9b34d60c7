/*
 * Concrete presenter for the write contract, with an empty constructor and no behaviour of its
 * own.
 */
package com.dranefen.android.common.write;

public class WritePresenter extends WriteContract.Presenter {
	public WritePresenter() {
	}
}
