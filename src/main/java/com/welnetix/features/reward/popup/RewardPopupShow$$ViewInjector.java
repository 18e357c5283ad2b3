/*
 * Binds the views of RewardPopupShow's inflated layout to its fields through ButterKnife, and
 * later clears those fields again.
 */
package com.welnetix.features.reward.popup;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class RewardPopupShow$$ViewInjector<T extends com.welnetix.features.reward.popup.RewardPopupShow> implements ButterKnife.Injector<T> {
  /**
   * Looks up each view in source by id and casts it to the declared type of the matching field.
   * findRequiredView fails, naming the quoted field, if the layout lacks the id, so a renamed or
   * removed id surfaces when the view is bound rather than as a null later on.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair reuses the single local view. The quoted string only labels error messages and
    // must name the field assigned on the next line.
    view = finder.findRequiredView(source, R.id.text_desc, "field 'mTextDesc'");
    target.mTextDesc = finder.castView(view, R.id.text_desc, "field 'mTextDesc'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'mTextCode'");
    target.mTextCode = finder.castView(view, R.id.text_code, "field 'mTextCode'");
    view = finder.findRequiredView(source, R.id.text_code_last_used, "field 'mTextCodeLastUsed'");
    target.mTextCodeLastUsed = finder.castView(view, R.id.text_code_last_used, "field 'mTextCodeLastUsed'");
    view = finder.findRequiredView(source, R.id.text_head_timer, "field 'mTextHeadTimer'");
    target.mTextHeadTimer = finder.castView(view, R.id.text_head_timer, "field 'mTextHeadTimer'");
    view = finder.findRequiredView(source, R.id.text_timer, "field 'mTextTimer'");
    target.mTextTimer = finder.castView(view, R.id.text_timer, "field 'mTextTimer'");
    view = finder.findRequiredView(source, R.id.relative_timer, "field 'mRelativeTimer'");
    target.mRelativeTimer = finder.castView(view, R.id.relative_timer, "field 'mRelativeTimer'");
    view = finder.findRequiredView(source, R.id.bt_close, "field 'mBtClose'");
    target.mBtClose = finder.castView(view, R.id.bt_close, "field 'mBtClose'");
    view = finder.findRequiredView(source, R.id.popup_qrcode, "field 'popupQrcode'");
    target.popupQrcode = finder.castView(view, R.id.popup_qrcode, "field 'popupQrcode'");
    view = finder.findRequiredView(source, R.id.segmented3, "field 'segmented3'");
    target.segmented3 = finder.castView(view, R.id.segmented3, "field 'segmented3'");
    view = finder.findRequiredView(source, R.id.popup_barcode, "field 'popupBarcode'");
    target.popupBarcode = finder.castView(view, R.id.popup_barcode, "field 'popupBarcode'");
    view = finder.findRequiredView(source, R.id.popup_code, "field 'popupCode'");
    target.popupCode = finder.castView(view, R.id.popup_code, "field 'popupCode'");
    view = finder.findRequiredView(source, R.id.barcode, "field 'barcode'");
    target.barcode = finder.castView(view, R.id.barcode, "field 'barcode'");
    view = finder.findRequiredView(source, R.id.layout_popup_code, "field 'layoutPopupCode'");
    target.layoutPopupCode = finder.castView(view, R.id.layout_popup_code, "field 'layoutPopupCode'");
    view = finder.findRequiredView(source, R.id.layout_show_code, "field 'layoutShowCode'");
    target.layoutShowCode = finder.castView(view, R.id.layout_show_code, "field 'layoutShowCode'");
  }

  /**
   * Sets every bound field back to null so the target holds no references to a discarded view
   * tree. Any field added to inject needs a matching line here, or it keeps pointing at the old
   * views.
   */
  @Override public void reset(T target) {
    target.mTextDesc = null;
    target.mTextCode = null;
    target.mTextCodeLastUsed = null;
    target.mTextHeadTimer = null;
    target.mTextTimer = null;
    target.mRelativeTimer = null;
    target.mBtClose = null;
    target.popupQrcode = null;
    target.segmented3 = null;
    target.popupBarcode = null;
    target.popupCode = null;
    target.barcode = null;
    target.layoutPopupCode = null;
    target.layoutShowCode = null;
  }
}
