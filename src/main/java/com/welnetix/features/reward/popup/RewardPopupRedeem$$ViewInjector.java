/*
 * Binds RewardPopupRedeem's title, redeem and cancel views after ButterKnife.inject is called in
 * its onCreateView. inject finds each id in the source through the finder, which requires the view
 * to exist, and casts it into the matching field.
 */
package com.welnetix.features.reward.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class RewardPopupRedeem$$ViewInjector<T extends RewardPopupRedeem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.bt_redeem, "field 'mBtnRedeem'");
    target.mBtnRedeem = finder.castView(view, R.id.bt_redeem, "field 'mBtnRedeem'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.bt_cancel, "field 'mBtnCancel'");
  }

  /**
   * Nulls the same three fields that inject set, dropping the references to the views.
   */
  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mBtnRedeem = null;
    target.mBtnCancel = null;
  }
}
