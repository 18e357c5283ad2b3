/*
 * Holds the five views of the receive-option layout as public final fields, set once in the
 * constructor after the ViewDataBinding part is built. The subclass supplies them already cast: an
 * ImageView, a TextViewPtt button, a WebView, a CheckBoxPtt and a title TextViewPtt.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.welnetix.widget.CheckBoxPtt;
import com.welnetix.widget.TextViewPtt;

abstract public class ReceiveOptionBindingBase extends ViewDataBinding {
	public final ImageView closeShareIcon;
	public final TextViewPtt button;
	public final WebView descriptionWebView;
	public final CheckBoxPtt receiveCheckBox;
	public final TextViewPtt titleText;

	protected ReceiveOptionBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, ImageView closeShareIcon, TextViewPtt button, WebView descriptionWebView, CheckBoxPtt receiveCheckBox, TextViewPtt titleText) {
		super(bindingComponent, view, viewIndex);
		this.closeShareIcon = closeShareIcon;
		this.button = button;
		this.descriptionWebView = descriptionWebView;
		this.receiveCheckBox = receiveCheckBox;
		this.titleText = titleText;
	}
}
