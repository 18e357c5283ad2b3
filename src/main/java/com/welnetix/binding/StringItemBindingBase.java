/*
 * Exposes the item's single text view as a public final field, set once after the ViewDataBinding
 * part is constructed.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welnetix.widget.TextViewPtt;

abstract public class StringItemBindingBase extends ViewDataBinding {
	public final TextViewPtt nameText;

	protected StringItemBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt nameText) {
		super(bindingComponent, view, viewIndex);
		this.nameText = nameText;
	}
}
