/*
 * Holds six views of the share dialog as public final fields, assigned once in the constructor.
 * The subclass casts and passes them, so callers use these fields instead of looking views up by
 * id.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welnetix.widget.TextViewPtt;

abstract public class ShareDialogBindingBase extends ViewDataBinding {
	public final TextViewPtt closeShareButton;
	public final TextViewPtt button;
	public final TextViewPtt descriptionDetail;
	public final LinearLayout layoutBottom;
	public final FrameLayout layoutButton;
	public final TextViewPtt titleText;

	/**
	 * Four parameters are TextViewPtt, so swapping any of closeShareButton, button,
	 * descriptionDetail and titleText compiles but binds the wrong view.
	 */
	protected ShareDialogBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt closeShareButton, TextViewPtt button, TextViewPtt descriptionDetail, LinearLayout layoutBottom, FrameLayout layoutButton, TextViewPtt titleText) {
		super(bindingComponent, view, viewIndex);
		this.closeShareButton = closeShareButton;
		this.button = button;
		this.descriptionDetail = descriptionDetail;
		this.layoutBottom = layoutBottom;
		this.layoutButton = layoutButton;
		this.titleText = titleText;
	}
}
