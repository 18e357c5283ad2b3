/*
 * Builds the change-password screen: it inflates a layout, binds its views, then sets margins,
 * heights and the button size in code from dimension resources. On each resume it posts a toolbar
 * state over EventBus. onCreateView fixes the order of work: loadDimensions fills the pixel
 * fields, inject binds the views, and the apply methods read both. onDestroyView clears the
 * bindings again.
 */
package com.welnetix.features.login.changepassword;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.utilities.DimensionUtils;
import com.velvedex.ConfigStore;

import com.welnetix.widget.EditTextPlus;
import library.com.core23library.utilities.TextViewPlus;

public class ChangePasswordFragment extends Fragment {

	/**
	 * Inflated root, kept so it can be bound and then returned from onCreateView.
	 */
	View rootView;

	//region View Object
	@InjectView(R.id.title_current) TextViewPlus titleCurrent;
	@InjectView(R.id.edit_current) EditTextPlus editCurrent;
	@InjectView(R.id.title_new) TextViewPlus titleNew;
	@InjectView(R.id.edit_new) EditTextPlus editNew;
	@InjectView(R.id.title_confirm) TextViewPlus titleConfirm;
	@InjectView(R.id.edit_confirm) EditTextPlus editConfirm;
	@InjectView(R.id.forget_control) LinearLayout forgetControl;
	@InjectView(R.id.forget_button) RelativeLayout forgetButton;
	@InjectView(R.id.forget_button_text) TextViewPlus forgetButtonText;
	//endregion

	//region Dimension
	int marginBelowTitle = 0;
	/**
	 * These pixel sizes stay 0 until loadDimensions runs in onCreateView, so an apply method
	 * called earlier would lay out with zero margins and heights.
	 */
	int marginTop = 0;
	int marginBelowEditText = 0;
	int editTextHeight = 0;
	int marginLeftRight = 0;
	int buttonWidth = 0;
	int buttonHeight = 0;
	//endregion

	@Override
	public void onResume() {
		super.onResume();

		ToolbarState state = new ToolbarState();
		state.setTitleText("Change Password");
		// If any call here throws, the trace is printed and the state is still posted with only
		// the settings applied before the throw.
		try {
			state.setVisible(false);
			state.setShadowEnabled(true);
			state.setPaddingRes(ConfigStore.getInstance().getCode(1));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A fresh state is posted on every resume, so subscribers to ToolbarState on the default
		// bus reconfigure the toolbar whenever this screen returns.
		de.greenrobot.event.EventBus.getDefault().post(state);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_forget_password, container, false);

		loadDimensions();

		//register view object
		ButterKnife.inject(this, rootView);

		// The apply steps need bound views and loaded dimensions, so they must stay after
		// loadDimensions and inject.
		applyControlMargins();
		applyTitleLayout();
		applyEditLayout();
		applyButtonLayout();

		return rootView;
	}

	/**
	 * Each value goes through DimensionUtils twice, from resource to dp and then from dp to px.
	 * The cast to int drops the fraction, so 10.6 becomes 10. getContext must be non-null here,
	 * which holds only while the fragment is attached.
	 */
	public void loadDimensions() {
		marginBelowTitle = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.forget_margin_below_title));
		marginTop = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.forget_margin_top));
		marginBelowEditText = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.forget_margin_below_edittext));
		editTextHeight = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.forget_edit_text_size));
		marginLeftRight = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.forget_margin_left_right));
		buttonWidth = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.forget_width_button));
		buttonHeight = (int) DimensionUtils.dpToPx(getContext(), DimensionUtils.dimenToDp(getContext(), R.dimen.forget_height_button));
	}

	public void applyControlMargins() {
		// getLayoutParams is typed as ViewGroup.LayoutParams, so this constructor copies only
		// width and height. Margins from the XML are lost, and the bottom margin ends up 0.
		LinearLayout.LayoutParams controlLayout = new LinearLayout.LayoutParams(forgetControl.getLayoutParams());
		controlLayout.setMargins(marginLeftRight, marginTop, marginLeftRight, 0);
		forgetControl.setLayoutParams(controlLayout);
	}

	public void applyTitleLayout() {
		// The copies keep only width and height, so titleCurrent loses any XML margins. The later
		// two titles get a top gap of marginBelowEditText, which separates them from the field
		// above.
		LinearLayout.LayoutParams currentLayout = new LinearLayout.LayoutParams(titleCurrent.getLayoutParams());
		LinearLayout.LayoutParams newLayout = new LinearLayout.LayoutParams(titleNew.getLayoutParams());
		LinearLayout.LayoutParams confirmLayout = new LinearLayout.LayoutParams(titleConfirm.getLayoutParams());

		newLayout.setMargins(0, marginBelowEditText, 0, 0);
		confirmLayout.setMargins(0, marginBelowEditText, 0, 0);

		titleCurrent.setLayoutParams(currentLayout);
		titleNew.setLayoutParams(newLayout);
		titleConfirm.setLayoutParams(confirmLayout);
	}

	public void applyEditLayout() {
		LinearLayout.LayoutParams currentLayout = new LinearLayout.LayoutParams(editCurrent.getLayoutParams());
		LinearLayout.LayoutParams newLayout = new LinearLayout.LayoutParams(editNew.getLayoutParams());
		LinearLayout.LayoutParams confirmLayout = new LinearLayout.LayoutParams(editConfirm.getLayoutParams());

		// All three fields get the same gap below their titles and, further down, the same fixed
		// pixel height. Their width stays as copied.
		currentLayout.setMargins(0, marginBelowTitle, 0, 0);
		newLayout.setMargins(0, marginBelowTitle, 0, 0);
		confirmLayout.setMargins(0, marginBelowTitle, 0, 0);

		currentLayout.height = editTextHeight;
		newLayout.height = editTextHeight;
		confirmLayout.height = editTextHeight;

		editCurrent.setLayoutParams(currentLayout);
		editNew.setLayoutParams(newLayout);
		editConfirm.setLayoutParams(confirmLayout);
	}

	public void applyButtonLayout() {
		// Width, height, top margin and horizontal centering are all set here and replace what the
		// layout gave the button.
		LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(forgetButton.getLayoutParams());
		buttonLayout.setMargins(0, marginBelowEditText, 0, 0);
		buttonLayout.gravity = Gravity.CENTER_HORIZONTAL;
		buttonLayout.width = buttonWidth;
		buttonLayout.height = buttonHeight;

		forgetButton.setLayoutParams(buttonLayout);

		// If the color lookup throws, the trace is printed and the text keeps its layout color.
		try {
			forgetButtonText.setTextColor(ConfigStore.getInstance().getCode(4));
		} catch (Exception e) {
			e.printStackTrace();
		}

		forgetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields so the fragment does not hold the destroyed views. The next
		// onCreateView binds them again.
		ButterKnife.reset(this);
	}

}
