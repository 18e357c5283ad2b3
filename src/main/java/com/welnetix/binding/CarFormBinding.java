/*
 * Declares fourteen view fields, all public and final: eight labels, four BestSpinnerPtt pickers,
 * one EditTextPtt input and a RelativeLayout. The class is abstract and does nothing beyond
 * storing what its constructor receives, so a subclass must collect and cast the views and pass
 * them in.
 */
package com.welnetix.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;

import com.welnetix.widget.BestSpinnerPtt;
import com.welnetix.widget.EditTextPtt;
import com.welnetix.widget.TextViewPtt;

abstract public class CarFormBinding extends ViewDataBinding {
	public final TextViewPtt firstLabel;
	public final TextViewPtt fourthLabel;
	public final BestSpinnerPtt fourthSpinner;
	public final EditTextPtt firstInput;
	public final TextViewPtt secondLabel;
	public final BestSpinnerPtt firstSpinner;
	public final TextViewPtt thirdLabel;
	public final BestSpinnerPtt secondSpinner;
	public final TextViewPtt fifthLabel;
	public final BestSpinnerPtt thirdSpinner;
	public final TextViewPtt eighthLabel;
	public final TextViewPtt seventhLabel;
	public final TextViewPtt sixthLabel;
	public final RelativeLayout rootLayout;

	/**
	 * Parameters interleave labels with controls: first label, first spinner, second label, the
	 * input, third label, second spinner, and so on, up to the sixth to eighth labels and
	 * rootLayout. Because eight parameters share TextViewPtt and four share BestSpinnerPtt, a
	 * misordered call still compiles and wires the wrong views.
	 */
	protected CarFormBinding(DataBindingComponent bindingComponent, View view, int viewIndex, TextViewPtt firstLabel, BestSpinnerPtt firstSpinner, TextViewPtt secondLabel, EditTextPtt firstInput, TextViewPtt thirdLabel, BestSpinnerPtt secondSpinner, TextViewPtt fourthLabel, BestSpinnerPtt thirdSpinner, TextViewPtt fifthLabel, BestSpinnerPtt fourthSpinner, TextViewPtt sixthLabel, TextViewPtt seventhLabel, TextViewPtt eighthLabel, RelativeLayout rootLayout) {
		super(bindingComponent, view, viewIndex);
		this.firstLabel = firstLabel;
		this.fourthLabel = fourthLabel;
		this.fourthSpinner = fourthSpinner;
		this.firstInput = firstInput;
		this.secondLabel = secondLabel;
		this.firstSpinner = firstSpinner;
		this.thirdLabel = thirdLabel;
		this.secondSpinner = secondSpinner;
		this.fifthLabel = fifthLabel;
		this.thirdSpinner = thirdSpinner;
		this.eighthLabel = eighthLabel;
		this.seventhLabel = seventhLabel;
		this.sixthLabel = sixthLabel;
		this.rootLayout = rootLayout;
	}
}
