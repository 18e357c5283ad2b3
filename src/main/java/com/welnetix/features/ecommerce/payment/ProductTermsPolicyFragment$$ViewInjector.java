/*
 * Binds the five views that ProductTermsPolicyFragment marks with @InjectView: the policy WebView,
 * the cancel and accept image buttons, the progress bar and the background image. inject looks
 * each one up by id in the inflated layout and casts it into the matching fragment field, and
 * reset sets every field back to null.
 */
package com.welnetix.features.ecommerce.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

// Generated code from Butter Knife. Do not modify!
public class ProductTermsPolicyFragment$$ViewInjector<T extends ProductTermsPolicyFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing, so fragment_product_policy must contain all
   * five ids before the fragment can be injected.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.policy_webview, "field 'policyWebview'");
    target.policyWebview = finder.castView(view, R.id.policy_webview, "field 'policyWebview'");
    view = finder.findRequiredView(source, R.id.cancle_button, "field 'cancleButton'");
    target.cancleButton = finder.castView(view, R.id.cancle_button, "field 'cancleButton'");
    view = finder.findRequiredView(source, R.id.accept_button, "field 'acceptButton'");
    target.acceptButton = finder.castView(view, R.id.accept_button, "field 'acceptButton'");
    view = finder.findRequiredView(source, R.id.progressbar_webview, "field 'progressbarWebview'");
    target.progressbarWebview = finder.castView(view, R.id.progressbar_webview, "field 'progressbarWebview'");
    view = finder.findRequiredView(source, R.id.bg_termsof, "field 'bgTermsof'");
    target.bgTermsof = finder.castView(view, R.id.bg_termsof, "field 'bgTermsof'");
  }

  @Override public void reset(T target) {
    target.policyWebview = null;
    target.cancleButton = null;
    target.acceptButton = null;
    target.progressbarWebview = null;
    target.bgTermsof = null;
  }
}
