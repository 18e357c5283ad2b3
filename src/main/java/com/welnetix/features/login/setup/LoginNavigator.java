/*
 * Leaves the login page and updates the toolbar by popping the parent activity's back stack and
 * posting ToolbarState events on the default EventBus.
 */
package com.welnetix.features.login.setup;

import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.structure.toolbar.ToolbarState;

import de.greenrobot.event.EventBus;

public class LoginNavigator {

	private LoginModuleVariable module;

	public LoginNavigator(LoginModuleVariable module) {
		super();
		this.module = module;
	}

	public void openPage() {
		this.module.getParentActivity().getSupportFragmentManager().popBackStack();
		ToolbarState state = new ToolbarState();
        // The title text is the page_id argument given to the module.
        state.setTitleText(module.getArguments().getString("page_id"));
        EventBus.getDefault().post(state);
	}

	public void resetToolbar() {
			ToolbarState state = new ToolbarState();
            state.setDividerVisible(true);

            state.setTransparent(true);
            EventBus.getDefault().post(state);
	}
	
	 

}
