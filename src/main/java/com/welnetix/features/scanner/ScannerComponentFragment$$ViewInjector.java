/*
 * Binds the scanner message view of ScannerComponentFragment's layout to its mScannerMessage field
 * on inject, failing if qr_scanner_message is missing, and clears the field again on reset.
 */
package com.welnetix.features.scanner;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class ScannerComponentFragment$$ViewInjector<T extends com.welnetix.features.scanner.ScannerComponentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qr_scanner_message, "field 'mScannerMessage'");
    target.mScannerMessage = finder.castView(view, R.id.qr_scanner_message, "field 'mScannerMessage'");
  }

  @Override public void reset(T target) {
    target.mScannerMessage = null;
  }
}
