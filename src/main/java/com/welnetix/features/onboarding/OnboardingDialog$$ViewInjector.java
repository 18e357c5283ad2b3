/*
 * Binds the six views of an OnboardingDialog to its fields and clears them again. inject finds
 * each required id in the source, and reset nulls the same fields.
 */
package com.welnetix.features.onboarding;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class OnboardingDialog$$ViewInjector<T extends com.welnetix.features.onboarding.OnboardingDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onboarding_add_your_car, "field 'onboardingAddYourCar'");
    target.onboardingAddYourCar = finder.castView(view, R.id.onboarding_add_your_car, "field 'onboardingAddYourCar'");
    view = finder.findRequiredView(source, R.id.adapter_product_promotion_txt, "field 'adapterProductPromotionTxt'");
    target.adapterProductPromotionTxt = finder.castView(view, R.id.adapter_product_promotion_txt, "field 'adapterProductPromotionTxt'");
    view = finder.findRequiredView(source, R.id.mrfit_img, "field 'mrfitImg'");
    target.mrfitImg = finder.castView(view, R.id.mrfit_img, "field 'mrfitImg'");
    view = finder.findRequiredView(source, R.id.icon_times, "field 'iconTimes'");
    target.iconTimes = finder.castView(view, R.id.icon_times, "field 'iconTimes'");
    view = finder.findRequiredView(source, R.id.news_recommend_close, "field 'newsRecommendClose'");
    target.newsRecommendClose = finder.castView(view, R.id.news_recommend_close, "field 'newsRecommendClose'");
    // No castView here because the field is a plain View, so any view class at this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.view_button, "field 'viewButton'");
    target.viewButton = view;
  }

  /**
   * Drops every reference inject created, so the dialog stops holding its old view tree.
   */
  @Override public void reset(T target) {
    target.onboardingAddYourCar = null;
    target.adapterProductPromotionTxt = null;
    target.mrfitImg = null;
    target.iconTimes = null;
    target.newsRecommendClose = null;
    target.viewButton = null;
  }
}
