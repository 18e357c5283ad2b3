/*
 * Declares the add-car layout's nine views as public final fields, set once in the constructor, so
 * callers reach them directly once the subclass has cast the mapped views. The constructor
 * forwards the first three arguments to ViewDataBinding and stores the rest.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

abstract public class AddCarBindingBase extends ViewDataBinding {
	public final TextViewPtt brandLabel;
	public final TextViewPtt licensePlateLabel;
	public final EditTextPtt licensePlateEdit;
	public final TextViewPtt modelText;
	public final TextViewPtt yearText;
	public final TextViewPtt submitButton;
	public final TextViewPtt subTitleText;
	public final TextViewPtt titleText;
	public final RelativeLayout titlePageLayout;

	/**
	 * Arguments are positional and mostly of type TextViewPtt, so a swapped pair compiles but
	 * wires the wrong views. The subclass passes brand, plate label, plate input, model, year,
	 * submit, subtitle, title, then the title-page layout.
	 */
	protected AddCarBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt brandLabel, TextViewPtt licensePlateLabel, EditTextPtt licensePlateEdit, TextViewPtt modelText, TextViewPtt yearText, TextViewPtt submitButton, TextViewPtt subTitleText, TextViewPtt titleText, RelativeLayout titlePageLayout) {
		super(bindingComponent, view, viewIndex);
		this.brandLabel = brandLabel;
		this.licensePlateLabel = licensePlateLabel;
		this.licensePlateEdit = licensePlateEdit;
		this.modelText = modelText;
		this.yearText = yearText;
		this.submitButton = submitButton;
		this.subTitleText = subTitleText;
		this.titleText = titleText;
		this.titlePageLayout = titlePageLayout;
	}
}
