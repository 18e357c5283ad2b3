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
 * Holds a service tile's views; imageFrame is also the layout root in the subclass.
 */
abstract public class ServiceItemBindingBase extends ViewDataBinding {
	public final FrameLayout imageFrame;
	public final SelectableRoundedImageView serviceImage;
	public final ImageView serviceIcon;
	public final TextViewPtt checkCircleText;
	public final LinearLayout selectedLayout;
	public final TextViewPtt selectedName;
	public final TextViewPtt serviceName;
	public final TextViewPtt selectedText;

	/**
	 * Subclasses must pass views in this parameter order, which differs from field order.
	 */
	protected ServiceItemBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt checkCircleText, ImageView serviceIcon, SelectableRoundedImageView serviceImage, FrameLayout imageFrame, LinearLayout selectedLayout, TextViewPtt selectedName, TextViewPtt serviceName, TextViewPtt selectedText) {
		super(bindingComponent, view, viewIndex);
		this.checkCircleText = checkCircleText;
		this.serviceIcon = serviceIcon;
		this.serviceImage = serviceImage;
		this.imageFrame = imageFrame;
		this.selectedLayout = selectedLayout;
		this.selectedName = selectedName;
		this.serviceName = serviceName;
		this.selectedText = selectedText;
	}
}
