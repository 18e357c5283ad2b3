/*
 * Holds the twelve views of the branch-detail layout as public final fields, assigned once by the
 * constructor after ViewDataBinding has received the component, root view and int argument. Field
 * declaration order, constructor parameter order and the subclass's slot numbers all differ, so a
 * field is matched to its view only through the parameter names.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welnetix.widget.TextViewPtt;

abstract public class BranchDetailBindingBase extends ViewDataBinding {
	public final AppCompatImageView mapImage;
	public final FrameLayout mapFrame;
	public final LinearLayout closeLayout;
	public final ScrollView scrollView;
	public final RecyclerView phoneList;
	public final TextViewPtt addressText;
	public final TextViewPtt bottomSubmitButton;
	public final TextViewPtt distanceText;
	public final TextViewPtt locationNameText;
	public final TextViewPtt markerIcon;
	public final TextViewPtt timeIcon;
	public final TextViewPtt timeText;

	/**
	 * Parameters mix TextViewPtt, ScrollView, FrameLayout, AppCompatImageView, LinearLayout and
	 * RecyclerView. The seven TextViewPtt ones can be swapped without a compile error, for example
	 * markerIcon and timeIcon, which the subclass fills from slots 7 and 9.
	 */
	protected BranchDetailBindingBase(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt addressText, TextViewPtt bottomSubmitButton, ScrollView scrollView, TextViewPtt distanceText, FrameLayout mapFrame, TextViewPtt markerIcon, TextViewPtt timeIcon, AppCompatImageView mapImage, LinearLayout closeLayout, RecyclerView phoneList, TextViewPtt locationNameText, TextViewPtt timeText) {
		super(bindingComponent, view, viewIndex);
		this.addressText = addressText;
		this.bottomSubmitButton = bottomSubmitButton;
		this.scrollView = scrollView;
		this.distanceText = distanceText;
		this.mapFrame = mapFrame;
		this.markerIcon = markerIcon;
		this.timeIcon = timeIcon;
		this.mapImage = mapImage;
		this.closeLayout = closeLayout;
		this.phoneList = phoneList;
		this.locationNameText = locationNameText;
		this.timeText = timeText;
	}
}
