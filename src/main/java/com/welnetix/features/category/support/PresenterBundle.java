/*
 * Creates a CategoryPresenter and a PopupEventHandler over the same popup, so the filter lists the
 * presenter fills are the ones the handler reads on submit.
 */
package com.welnetix.features.category.support;

import com.welnetix.features.category.modules.PopupCategoryBaseVariable;

public class PresenterBundle {

	private CategoryPresenter presenter = null;
	private PopupEventHandler eventHandler = null;


	public PresenterBundle(PopupCategoryBaseVariable popup){

		presenter = new CategoryPresenter(popup);
		eventHandler = new PopupEventHandler(popup);
	}

	public CategoryPresenter getPresenter() {
		return presenter;
	}

	public PopupEventHandler getEventHandler() {
		return eventHandler;
	}
}
