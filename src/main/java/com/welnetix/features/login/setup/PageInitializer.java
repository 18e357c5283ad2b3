/*
 * Fills a LoginModuleVariable from its arguments and ConfigStore, then has its presenter load the
 * form and its layout arrange the components. The page id selects the login settings, whose
 * defaultPageId selects the default settings. Any exception in that chain silently skips the
 * remaining steps.
 */
package com.welnetix.features.login.setup;

import com.welnetix.features.login.modules.LoginModuleVariable;
import com.velvedex.ConfigStore;

public class PageInitializer {

	private LoginModuleVariable module;
	private String helperName = "UIObjectHeler";

	public PageInitializer(LoginModuleVariable module) {
		this.module = module;
	}

	public void loadPage() {

		String data = module.getArguments().getString("page_id");
		module.setRememberMe(module.getArguments().getBoolean("settings_enable_cancel"));

		try {
			module.setLoginSettings(ConfigStore.getInstance().getItem(data));
			module.setDefaultSettings(ConfigStore.getInstance().getItem(module.getLoginSettings().getMyPageConfig().defaultPageId));
			module.getLoginPresenters().getPresenter().loadForm();
			module.getLoginPresenters().getLayout().layoutComponents();
		} catch (Exception e) {

		}
	}

}
