/*
 * ButterKnife injector that binds the seven view fields of a StampCardVariableModule (or a
 * subclass) to views found by id in the given source, and clears them again. findRequiredView
 * fails with an error naming the field when an id is absent from the inflated layout, so each id
 * here must exist in every layout this module is injected with. castView checks each found view
 * against the target field's declared type.
 */
package com.welnetix.features.stampcard.modules;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class StampCardVariableModule$$ViewInjector<T extends StampCardVariableModule>
        implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.stampcardAction = finder.castView(finder.findRequiredView(source, R.id.stampcard_action, "field 'stampcardAction'"), R.id.stampcard_action, "field 'stampcardAction'");
        target.textCard = finder.castView(finder.findRequiredView(source, R.id.text_card, "field 'textCard'"), R.id.text_card, "field 'textCard'");
        target.webviewStamp = finder.castView(finder.findRequiredView(source, R.id.webview_stamp, "field 'webviewStamp'"), R.id.webview_stamp, "field 'webviewStamp'");
        target.nameStampDetail = finder.castView(finder.findRequiredView(source, R.id.name_stamp_detail, "field 'nameStampDetail'"), R.id.name_stamp_detail, "field 'nameStampDetail'");
        target.textSubStampDetail = finder.castView(finder.findRequiredView(source, R.id.text_sub_stamp_detail, "field 'textSubStampDetail'"), R.id.text_sub_stamp_detail, "field 'textSubStampDetail'");
        target.progressControl = finder.castView(finder.findRequiredView(source, R.id.progress_control, "field 'progressControl'"), R.id.progress_control, "field 'progressControl'");
        target.background = finder.castView(finder.findRequiredView(source, R.id.background_stampcard_detail, "field 'background'"), R.id.background_stampcard_detail, "field 'background'");
    }

    /**
     * Sets every field bound in inject back to null, so the target keeps no view references after
     * the reset.
     */
    @Override public void reset(T target) {
        target.stampcardAction = null;
        target.textCard = null;
        target.webviewStamp = null;
        target.nameStampDetail = null;
        target.textSubStampDetail = null;
        target.progressControl = null;
        target.background = null;
    }
}
