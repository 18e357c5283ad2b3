/*
 * Holds five views as public final fields, set once in the constructor after ViewDataBinding
 * receives the component, root and int argument. WebContentBinding is the subclass shown that
 * fills them from its mapped slots.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.welnetix.widget.TextViewPtt;

abstract public class WebViewBindingBase extends ViewDataBinding {
	public final TextViewPtt closeShareButton;
	public final TextViewPtt button;
	public final WebView descriptionWebView;
	public final LinearLayout layoutBottom;
	public final TextViewPtt titleText;

	/**
	 * Three parameters are TextViewPtt and positional, so their order must match the subclass
	 * call.
	 */
	protected WebViewBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt closeShareButton, TextViewPtt button, WebView descriptionWebView, LinearLayout layoutBottom, TextViewPtt titleText) {
		super(bindingComponent, view, viewIndex);
		this.closeShareButton = closeShareButton;
		this.button = button;
		this.descriptionWebView = descriptionWebView;
		this.layoutBottom = layoutBottom;
		this.titleText = titleText;
	}
}
