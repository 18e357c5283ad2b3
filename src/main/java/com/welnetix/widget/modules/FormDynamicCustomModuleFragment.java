/*
 * Shows a dynamic form page and sets it up as a contact, booking or signup form, based on its page
 * name. newInstanceWithPageId passes the page id in the arguments and marks the fragment as
 * loaded. onCreateView runs the base setup first so that the form controller exists. It then binds
 * the views, refreshes the toolbar when other fragments are stacked, loads the background and
 * records the screen for analytics, and finally wires the submit button.
 */
package com.welnetix.widget.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.utilities.AnalyticsTracker;
import com.velvedex.ConfigStore;

public class FormDynamicCustomModuleFragment extends
		FormDynamicCustomModuleVariable {
	
	public static FormDynamicCustomModuleFragment newInstance(Bundle bundle) {
    	FormDynamicCustomModuleFragment fragment = new FormDynamicCustomModuleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
	
	public static FormDynamicCustomModuleFragment newInstanceWithPageId(String pageId) {
        FormDynamicCustomModuleFragment fragment = new FormDynamicCustomModuleFragment();
        Bundle args = new Bundle();
        args.putString("page_id" , pageId);
        fragment.setArguments(args);
        fragment.loaded = true;
        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must come first: the base class creates the form controller and the pixel sizes that the
		// calls below depend on.
		super.onCreateView(inflater, container, savedInstanceState);
		// Resizes the window to make room for the soft keyboard and asks for the keyboard to be
		// shown when the page opens.
		getParentActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Reuses a view already inflated for this fragment instead of building a second one.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_form_custom_dynamic,
					container, false);
		}

		ButterKnife.inject(this, rootView);
		getFormController().getLabelBuilder().bindArguments();
		refreshIfStacked();
		loadBackgroundImage();
		initAnalytics();

		String pageName = getPageName(); 
		// The contact check runs first, so a name such as "contact_booking" becomes a contact
		// form.
		if (pageName.contains("contact")) {
			setFormType("contact");
			(getFormController().getFormLoader()).loadForm(this.pageConfig);
			formCustomSubmitBtn.setOnClickListener(submitClickListener);
		} else if (pageName.contains("booking")){
			setFormType("booking");
			(getFormController().getFormLoader()).loadForm(this.pageConfig);
			formCustomSubmitBtn.setOnClickListener(submitClickListener);
		} else {
			setFormType("signup");
			(getFormController().getDataParser()).load();
			(getFormController().getPickerBuilder()).setup(this.pageConfig);
			formCustomSubmitBtn.setOnClickListener(submitClickListener);
		}

		return rootView;
	}

	private void initAnalytics(){
		AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), getPageType());
	}

	private void refreshIfStacked() {
		if (getFragmentManager().getBackStackEntryCount() > 0) {
			this.refreshPage();
		}
	}

	public void refreshPage() {
		try {
			getPresenter().getToolbarController().showToolbarWithToggle(getPageType(), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any exception while looking up or displaying the image is discarded, so the page still shows
	 * without a background.
	 */
	private void loadBackgroundImage() {
		try {
			String bgImageUrl = ConfigStore.getInstance().getSetting(this.pageConfig.getMyPageConfig().pageBgImageId);
			ImageLoader.getInstance().displayImage(bgImageUrl, getBackgroundImage());
		} catch (Exception e) {
		}
	}

}
