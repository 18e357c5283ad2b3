/*
 * Binds nine view fields of NotificationVariableModule to views found by ID in a source, and
 * clears them again. inject fetches each view with ButterKnife's findRequiredView, which fails if
 * the ID is absent, and then casts it to the field's type. reset sets every one of those fields
 * back to null.
 */
package com.welnetix.features.gcm.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class NotificationVariableModule$$ViewInjector<T extends NotificationVariableModule> implements ButterKnife.Injector<T> {
  /**
   * Each field takes two steps: find the view by ID, then cast it to the declared field type. The
   * quoted text names the field in any error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar_notification, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar_notification, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.relative_no_item, "field 'mNoItemRelative'");
    target.mNoItemRelative = finder.castView(view, R.id.relative_no_item, "field 'mNoItemRelative'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.empty_ticket, "field 'emptyTicket'");
    target.emptyTicket = finder.castView(view, R.id.empty_ticket, "field 'emptyTicket'");
    view = finder.findRequiredView(source, R.id.default_no_notification, "field 'defaultNoNotification'");
    target.defaultNoNotification = finder.castView(view, R.id.default_no_notification, "field 'defaultNoNotification'");
    view = finder.findRequiredView(source, R.id.desc_no_notification, "field 'descNoNotification'");
    target.descNoNotification = finder.castView(view, R.id.desc_no_notification, "field 'descNoNotification'");
    // The three text fields above and this one are TextViewPtt views, so each layout ID must point
    // to that widget type or the cast fails.
    view = finder.findRequiredView(source, R.id.notification_go_to_booking, "field 'notificationGoToBooking'");
    target.notificationGoToBooking = finder.castView(view, R.id.notification_go_to_booking, "field 'notificationGoToBooking'");
  }

  /**
   * After reset, getters such as getProgressBar and getRecyclerView return null, so any
   * view-helper call made later would hit a null view.
   */
  @Override public void reset(T target) {
    target.mProgressBar = null;
    target.mNoItemRelative = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.backgroundListFragment = null;
    target.emptyTicket = null;
    target.defaultNoNotification = null;
    target.descNoNotification = null;
    target.notificationGoToBooking = null;
  }
}
