/*
 * ButterKnife injector for StatusFragment that binds its ten view fields by id from the given
 * source and clears them on reset. Each lookup goes through findRequiredView, so a layout without
 * any of these ids fails during injection with a message naming the missing field instead of
 * leaving a null field. castView then checks each view against the field's declared type, for
 * example RecyclerView for recyclerView and LinearLayout for emptyList. StatusFragment calls
 * inject with its inflated fragment_status root on every onCreateView, so these assignments are
 * repeated each time the view is created.
 */
package com.welnetix.features.status;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

public class StatusFragment$$ViewInjector<T extends StatusFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Assigns all ten fields in order from the list, refresh, call-center, empty-state and login
     * views; a failure on any id stops the remaining assignments.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.textCallList = finder.castView(finder.findRequiredView(source, R.id.text_call_list, "field 'textCallList'"), R.id.text_call_list, "field 'textCallList'");
        target.callImgList = finder.castView(finder.findRequiredView(source, R.id.call_img_list, "field 'callImgList'"), R.id.call_img_list, "field 'callImgList'");
        target.callCenterControlList = finder.castView(finder.findRequiredView(source, R.id.call_center_control_list, "field 'callCenterControlList'"), R.id.call_center_control_list, "field 'callCenterControlList'");
        target.emptyTitle = finder.castView(finder.findRequiredView(source, R.id.empty_title, "field 'emptyTitle'"), R.id.empty_title, "field 'emptyTitle'");
        target.textLogin = finder.castView(finder.findRequiredView(source, R.id.text_login, "field 'textLogin'"), R.id.text_login, "field 'textLogin'");
        target.loginFavorite = finder.castView(finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'"), R.id.login_favorite, "field 'loginFavorite'");
        target.loginMenuLayout = finder.castView(finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'"), R.id.login_menu_layout, "field 'loginMenuLayout'");
        target.emptyList = finder.castView(finder.findRequiredView(source, R.id.empty_list, "field 'emptyList'"), R.id.empty_list, "field 'emptyList'");
    }

    /**
     * Nulls the same ten fields that inject assigns, leaving the fragment with no references to
     * the views.
     */
    @Override public void reset(T target) {
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.textCallList = null;
        target.callImgList = null;
        target.callCenterControlList = null;
        target.emptyTitle = null;
        target.textLogin = null;
        target.loginFavorite = null;
        target.loginMenuLayout = null;
        target.emptyList = null;
    }
}
