/*
 * Binds the eight views of the custom form layout into the matching fields of a
 * FormDynamicCustomModuleVariable, and can clear them again. It sits in the same package because
 * several of those fields are package-private and could not be assigned from elsewhere.
 */
package com.welnetix.widget.modules;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class FormDynamicCustomModuleVariable$$ViewInjector<T extends FormDynamicCustomModuleVariable>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.formCustomTitle = (TextViewPlus) finder.castView((View) finder.findRequiredView(
                source, R.id.form_custom_title, "field 'formCustomTitle'"), R.id.form_custom_title, "field 'formCustomTitle'");
        target.formWebview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.form_webview, "field 'formWebview'"), R.id.form_webview, "field 'formWebview'");
        target.formDynamicControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.form_dynamic_control, "field 'formDynamicControl'"), R.id.form_dynamic_control, "field 'formDynamicControl'");
        target.scrollFormCustomControl = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_form_custom_control, "field 'scrollFormCustomControl'"), R.id.scroll_form_custom_control, "field 'scrollFormCustomControl'");
        target.dynamicRelativeControl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.dynamic_relative_control, "field 'dynamicRelativeControl'"), R.id.dynamic_relative_control, "field 'dynamicRelativeControl'");
        target.submitTitle = (TextViewPlus) finder.castView((View) finder.findRequiredView(source, R.id.submit_title, "field 'submitTitle'"), R.id.submit_title, "field 'submitTitle'");
        target.formCustomSubmitBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.form_custom_submit_btn, "field 'formCustomSubmitBtn'"), R.id.form_custom_submit_btn, "field 'formCustomSubmitBtn'");
        target.backgroundImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.background_image, "field 'backgroundImage'"), R.id.background_image, "field 'backgroundImage'");
    }

    @Override
    public void reset(T target) {
        target.formCustomTitle = null;
        target.formWebview = null;
        target.formDynamicControl = null;
        target.scrollFormCustomControl = null;
        target.dynamicRelativeControl = null;
        target.submitTitle = null;
        target.formCustomSubmitBtn = null;
        target.backgroundImage = null;
    }
}
