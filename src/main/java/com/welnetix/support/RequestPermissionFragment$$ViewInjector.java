/*
 * Binds the two text views of a RequestPermissionFragment from its layout: inject looks up each
 * required view by id in the source and casts it into the matching field of the target, and reset
 * clears both fields again.
 */
package com.welnetix.support;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Класс отвечает за инъекцию переменных
 **/

public class RequestPermissionFragment$$ViewInjector<T extends RequestPermissionFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;

		// The quoted field description is passed along with the id so a lookup failure can name
		// the field it was meant for.
		view = finder.findRequiredView(source, R.id.request_message, "field 'mRequestMessage'");
		target.mRequestMessage = finder.castView(view, R.id.request_message, "field 'mRequestMessage'");
		view = finder.findRequiredView(source, R.id.request_click, "field 'mRequestclick'");
		target.mRequestclick = finder.castView(view, R.id.request_click, "field 'mRequestclick'");
	}

	/**
	 * Dropping both references keeps the fragment from holding views that have been torn down.
	 */
	@Override public void reset(T target) {
		target.mRequestMessage = null;
		target.mRequestclick = null;
	}
}
