/*
 * Binds the three views that ProductPaymentGateWay marks with @InjectView: inject looks each one
 * up by id in the inflated layout and casts it into the fragment's field, and reset clears those
 * fields again.
 */
package com.welnetix.features.ecommerce.payment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

// Generated code from Butter Knife. Do not modify!
public class ProductPaymentGateWay$$ViewInjector<T extends ProductPaymentGateWay> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is absent from the layout, so fragment_product_gateway must
   * contain all three ids. The description string names the field in that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gateway_webview, "field 'gatewayWebview'");
    target.gatewayWebview = finder.castView(view, R.id.gateway_webview, "field 'gatewayWebview'");
    view = finder.findRequiredView(source, R.id.progressbar_webview, "field 'progressbarWebview'");
    target.progressbarWebview = finder.castView(view, R.id.progressbar_webview, "field 'progressbarWebview'");
    view = finder.findRequiredView(source, R.id.background_fragment, "field 'backgroundFragment'");
    target.backgroundFragment = finder.castView(view, R.id.background_fragment, "field 'backgroundFragment'");
  }

  @Override public void reset(T target) {
    target.gatewayWebview = null;
    target.progressbarWebview = null;
    target.backgroundFragment = null;
  }
}
