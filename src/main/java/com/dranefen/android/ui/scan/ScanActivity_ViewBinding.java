/*
 * Binds ScanActivity's four views by id and clears them on unbind, which may run only once.
 * findRequiredViewAsType throws if an id is missing from the layout or bound to another view type.
 */
package com.dranefen.android.ui.scan;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.ScanBlurView;

public class ScanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mQRCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'mQRCodeReaderView'", QRCodeReaderView.class);
    target.mScanLineView = Utils.findRequiredViewAsType(source, R.id.tv_scan_line, "field 'mScanLineView'", TextView.class);
    target.mScanBlurView = Utils.findRequiredViewAsType(source, R.id.scan_blur, "field 'mScanBlurView'", ScanBlurView.class);
    target.mScanRegionTv = Utils.findRequiredViewAsType(source, R.id.scan_region, "field 'mScanRegionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeReaderView = null;
    target.mScanLineView = null;
    target.mScanBlurView = null;
    target.mScanRegionTv = null;

    super.unbind();
  }
}
