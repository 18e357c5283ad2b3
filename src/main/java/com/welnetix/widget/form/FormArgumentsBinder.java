/*
 * Copies the module's argument bundle into its setters and then loads the page config for page_id;
 * with no bundle nothing changes. The first two strings only overwrite the module when present,
 * while the remaining keys are set regardless, so a missing key passes null or false.
 */
package com.welnetix.widget.form;

import android.os.Bundle;

import com.welnetix.widget.modules.FormDynamicCustomModuleVariable;

public class FormArgumentsBinder {

    private FormDynamicCustomModuleVariable module;

    public FormArgumentsBinder(FormDynamicCustomModuleVariable module) {
        this.module = module;
    }

    public void bindArguments() {
        Bundle args = module.getArguments();
        if (args != null) {
            if (args.getString("fb_token") != null) {
                module.setPageLabel(args.getString("fb_token"));
            }
            if (args.getString("facebook_email") != null) {
                module.setContentKey(args.getString("facebook_email"));
            }
            module.setPageId(args.getString("page_id"));
            module.setWebUrl(args.getString("signup_feed"));
            module.setClearOnSubmit(args.getBoolean("is_signup", false));
            module.setSubmitted(args.getBoolean("facebook_login", false));
            module.setFormValid(args.getBoolean("settings_enable_cancel"));
            module.loadPageConfig(args.getString("page_id"));
        }
    }
}
