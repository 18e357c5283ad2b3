/*
 * Keeps the eight views of a service tile as public final fields, assigned once by the constructor
 * after it hands the component, view and int argument to ViewDataBinding.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnetix.utilities.SelectableRoundedImageView;
import com.welnetix.widget.TextViewPtt;

/**
 * Holds a service tile's views; itemLayout is also the layout root in the subclass.
 */
abstract public class ServiceItemBindingBase extends ViewDataBinding {
	public final FrameLayout itemLayout;
	public final SelectableRoundedImageView coverImage;
	public final ImageView iconImage;
	public final TextViewPtt checkCircleText;
	public final LinearLayout selectedOverlay;
	public final TextViewPtt nameTextOverlay;
	public final TextViewPtt nameText;
	public final TextViewPtt selectedText;

	/**
	 * The subclass fills these from slots 5, 3, 1, 0, 4, 7, 2 and 6 in that order, so
	 * checkCircleText comes from icon_check_circle and nameTextOverlay from selected_name. Four
	 * parameters are TextViewPtt and can be swapped without a compile error.
	 */
	protected ServiceItemBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt checkCircleText, ImageView iconImage, SelectableRoundedImageView coverImage, FrameLayout itemLayout, LinearLayout selectedOverlay, TextViewPtt nameTextOverlay, TextViewPtt nameText, TextViewPtt selectedText) {
		super(bindingComponent, view, viewIndex);
		this.checkCircleText = checkCircleText;
		this.iconImage = iconImage;
		this.coverImage = coverImage;
		this.itemLayout = itemLayout;
		this.selectedOverlay = selectedOverlay;
		this.nameTextOverlay = nameTextOverlay;
		this.nameText = nameText;
		this.selectedText = selectedText;
	}
}
