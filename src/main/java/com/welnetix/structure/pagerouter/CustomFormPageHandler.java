/*
 * Returns a SettingFragment only when "form_custom_page" contains the component id, so
 * "custom_page" matches too, and the page id contains "setting"; otherwise returns null.
 */
package com.welnetix.structure.pagerouter;

import android.support.v4.app.Fragment;

import com.welnetix.features.setting.SettingFragment;
import com.velvedex.navigation.ComponentConfig;

public class CustomFormPageHandler implements PageResolver {

    @Override
    public Fragment createFragment(ComponentConfig componentConfig) throws Exception {
        if ("form_custom_page".contains(componentConfig.componentId) && componentConfig.pageId.contains("setting"))
            return SettingFragment.newInstance(componentConfig.pageId);
        return null;
    }
}
