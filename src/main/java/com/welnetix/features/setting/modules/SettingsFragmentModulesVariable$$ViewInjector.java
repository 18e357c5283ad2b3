/*
 * Binds the settings fragment's view fields to views found in a layout source for ButterKnife, and
 * later unbinds them. inject looks up each id through the Finder and casts the result to the
 * field's declared type. The first 24 ids are looked up as optional, so a layout without them
 * leaves those fields null. The remaining 38 are required and make the bind fail when absent.
 * reset sets the same fields back to null; inject has to run on an inflated layout before any code
 * reads the fields, and reset only makes sense after it.
 */
package com.welnetix.features.setting.modules;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * Sits in the fragment's package because it writes the fields directly, and they are protected
 * rather than public. The type bound lets one injector serve the fragment class or any subclass
 * that inherits these fields.
 */
public class SettingsFragmentModulesVariable$$ViewInjector<T extends SettingsFragmentModulesVariable> implements ButterKnife.Injector<T> {

    /**
     * source is whatever the Finder can search, such as a View or an Activity. The single local
     * view is reused for every lookup, and each pair of lines first finds the view and then casts
     * it. The quoted field description appears in the error if the cast fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        // Optional lookup: the null description means no error is raised when the id is missing,
        // and castView passes the null through. bgSetting and the other fields down to
        // settingBottomControl become null for layouts that lack them, so code reading them must
        // check for null.
        view = finder.findOptionalView(source, R.id.bg_setting, null);
        target.bgSetting = finder.castView(view, R.id.bg_setting, "field 'bgSetting'");
        view = finder.findOptionalView(source, R.id.setting_language_control, null);
        target.settingLanguageControl = finder.castView(view, R.id.setting_language_control, "field 'settingLanguageControl'");
        view = finder.findOptionalView(source, R.id.setting_notification_control, null);
        target.settingNotificationControl = finder.castView(view, R.id.setting_notification_control, "field 'settingNotificationControl'");
        view = finder.findOptionalView(source, R.id.setting_terms_control, null);
        target.settingTermsControl = finder.castView(view, R.id.setting_terms_control, "field 'settingTermsControl'");
        view = finder.findOptionalView(source, R.id.setting_policy_control, null);
        target.settingPolicyControl = finder.castView(view, R.id.setting_policy_control, "field 'settingPolicyControl'");
        view = finder.findOptionalView(source, R.id.setting_about_control, null);
        target.settingAboutControl = finder.castView(view, R.id.setting_about_control, "field 'settingAboutControl'");
        view = finder.findOptionalView(source, R.id.setting_editprofile_control, null);
        target.settingEditprofileControl = finder.castView(view, R.id.setting_editprofile_control, "field 'settingEditprofileControl'");
        view = finder.findOptionalView(source, R.id.setting_changepass_control, null);
        target.settingChangepassControl = finder.castView(view, R.id.setting_changepass_control, "field 'settingChangepassControl'");
        view = finder.findOptionalView(source, R.id.setting_login_control, null);
        target.settingLoginControl = finder.castView(view, R.id.setting_login_control, "field 'settingLoginControl'");
        view = finder.findOptionalView(source, R.id.setting_control, null);
        target.settingControl = finder.castView(view, R.id.setting_control, "field 'settingControl'");
        // castView checks the found view against the field's type, TextViewPlus here. Replacing
        // the layout element with another widget class makes binding fail at this line, even
        // though the lookup is optional.
        view = finder.findOptionalView(source, R.id.setting_save, null);
        target.settingSave = finder.castView(view, R.id.setting_save, "field 'settingSave'");
        view = finder.findOptionalView(source, R.id.language_title, null);
        target.languageTitle = finder.castView(view, R.id.language_title, "field 'languageTitle'");
        view = finder.findOptionalView(source, R.id.notification_title, null);
        target.notificationTitle = finder.castView(view, R.id.notification_title, "field 'notificationTitle'");
        view = finder.findOptionalView(source, R.id.terms_title, null);
        target.termsTitle = finder.castView(view, R.id.terms_title, "field 'termsTitle'");
        view = finder.findOptionalView(source, R.id.policy_title, null);
        target.policyTitle = finder.castView(view, R.id.policy_title, "field 'policyTitle'");
        view = finder.findOptionalView(source, R.id.about_title, null);
        target.aboutTitle = finder.castView(view, R.id.about_title, "field 'aboutTitle'");
        view = finder.findOptionalView(source, R.id.edit_title, null);
        target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
        view = finder.findOptionalView(source, R.id.changepass_title, null);
        target.changepassTitle = finder.castView(view, R.id.changepass_title, "field 'changepassTitle'");
        view = finder.findOptionalView(source, R.id.changepass_language, null);
        target.changepassLanguage = finder.castView(view, R.id.changepass_language, "field 'changepassLanguage'");
        view = finder.findOptionalView(source, R.id.changepass_edit, null);
        target.changepassEdit = finder.castView(view, R.id.changepass_edit, "field 'changepassEdit'");
        view = finder.findOptionalView(source, R.id.changepass_arrow, null);
        target.changepassArrow = finder.castView(view, R.id.changepass_arrow, "field 'changepassArrow'");
        view = finder.findOptionalView(source, R.id.notification_switch, null);
        target.notificationSwitch = finder.castView(view, R.id.notification_switch, "field 'notificationSwitch'");
        // The id used here is setting_langauge_title, spelled as the layout declares it. It fills
        // languagetitle, a separate field from languageTitle above, which comes from
        // language_title.
        view = finder.findOptionalView(source, R.id.setting_langauge_title, null);
        target.languagetitle = finder.castView(view, R.id.setting_langauge_title, "field 'languagetitle'");
        view = finder.findOptionalView(source, R.id.setting_bottom_control, null);
        target.settingBottomControl = finder.castView(view, R.id.setting_bottom_control, "field 'settingBottomControl'");
        // From here on the lookups are required. findRequiredView throws, naming the quoted field,
        // when the id is absent. A layout for this fragment must therefore contain all 38 of these
        // ids, or inject stops partway with the earlier fields already assigned.
        view = finder.findRequiredView(source, R.id.my_profile_title, "field 'myProfileTitle'");
        target.myProfileTitle = finder.castView(view, R.id.my_profile_title, "field 'myProfileTitle'");
        view = finder.findRequiredView(source, R.id.my_profile_icon, "field 'myProfileIcon'");
        target.myProfileIcon = finder.castView(view, R.id.my_profile_icon, "field 'myProfileIcon'");
        view = finder.findRequiredView(source, R.id.my_profile, "field 'myProfile'");
        target.myProfile = finder.castView(view, R.id.my_profile, "field 'myProfile'");
        view = finder.findRequiredView(source, R.id.layout_my_profile, "field 'layoutMyProfile'");
        target.layoutMyProfile = finder.castView(view, R.id.layout_my_profile, "field 'layoutMyProfile'");
        view = finder.findRequiredView(source, R.id.my_profile_bluecard_icon, "field 'myProfileBluecardIcon'");
        target.myProfileBluecardIcon = finder.castView(view, R.id.my_profile_bluecard_icon, "field 'myProfileBluecardIcon'");
        view = finder.findRequiredView(source, R.id.my_profile_bluecard, "field 'myProfileBluecard'");
        target.myProfileBluecard = finder.castView(view, R.id.my_profile_bluecard, "field 'myProfileBluecard'");
        view = finder.findRequiredView(source, R.id.layout_my_profile_bluecard, "field 'layoutMyProfileBluecard'");
        target.layoutMyProfileBluecard = finder.castView(view, R.id.layout_my_profile_bluecard, "field 'layoutMyProfileBluecard'");
        view = finder.findRequiredView(source, R.id.my_car_title, "field 'myCarTitle'");
        target.myCarTitle = finder.castView(view, R.id.my_car_title, "field 'myCarTitle'");
        view = finder.findRequiredView(source, R.id.layout_my_car, "field 'layoutMyCar'");
        target.layoutMyCar = finder.castView(view, R.id.layout_my_car, "field 'layoutMyCar'");
        // myCarList must be a RecyclerView. A view of another class under this id makes castView
        // throw instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.my_car_list, "field 'myCarList'");
        target.myCarList = finder.castView(view, R.id.my_car_list, "field 'myCarList'");
        view = finder.findRequiredView(source, R.id.setting_title, "field 'settingTitle'");
        target.settingTitle = finder.castView(view, R.id.setting_title, "field 'settingTitle'");
        view = finder.findRequiredView(source, R.id.icon_my_language, "field 'iconMyLanguage'");
        target.iconMyLanguage = finder.castView(view, R.id.icon_my_language, "field 'iconMyLanguage'");
        view = finder.findRequiredView(source, R.id.my_language_title, "field 'myLanguageTitle'");
        target.myLanguageTitle = finder.castView(view, R.id.my_language_title, "field 'myLanguageTitle'");
        // Both radio buttons are bound individually as well as the group that holds them. Code can
        // then reach either button directly without going through the group.
        view = finder.findRequiredView(source, R.id.thai_radio, "field 'thaiRadio'");
        target.thaiRadio = finder.castView(view, R.id.thai_radio, "field 'thaiRadio'");
        view = finder.findRequiredView(source, R.id.english_radio, "field 'englishRadio'");
        target.englishRadio = finder.castView(view, R.id.english_radio, "field 'englishRadio'");
        view = finder.findRequiredView(source, R.id.language_radio_group, "field 'languageRadioGroup'");
        target.languageRadioGroup = finder.castView(view, R.id.language_radio_group, "field 'languageRadioGroup'");
        view = finder.findRequiredView(source, R.id.layout_my_language, "field 'layoutMyLanguage'");
        target.layoutMyLanguage = finder.castView(view, R.id.layout_my_language, "field 'layoutMyLanguage'");
        view = finder.findRequiredView(source, R.id.icon_my_allow_location, "field 'iconMyAllowLocation'");
        target.iconMyAllowLocation = finder.castView(view, R.id.icon_my_allow_location, "field 'iconMyAllowLocation'");
        view = finder.findRequiredView(source, R.id.my_allow_location, "field 'myAllowLocation'");
        target.myAllowLocation = finder.castView(view, R.id.my_allow_location, "field 'myAllowLocation'");
        // myAllowLocationSwitch is a SwitchCompat like the optional notificationSwitch above, but
        // it is required, so it is never null after a successful inject.
        view = finder.findRequiredView(source, R.id.my_allow_location_switch, "field 'myAllowLocationSwitch'");
        target.myAllowLocationSwitch = finder.castView(view, R.id.my_allow_location_switch, "field 'myAllowLocationSwitch'");
        view = finder.findRequiredView(source, R.id.layout_my_allow_location, "field 'layoutMyAllowLocation'");
        target.layoutMyAllowLocation = finder.castView(view, R.id.layout_my_allow_location, "field 'layoutMyAllowLocation'");
        view = finder.findRequiredView(source, R.id.my_condition_icon, "field 'myConditionIcon'");
        target.myConditionIcon = finder.castView(view, R.id.my_condition_icon, "field 'myConditionIcon'");
        view = finder.findRequiredView(source, R.id.my_condition, "field 'myCondition'");
        target.myCondition = finder.castView(view, R.id.my_condition, "field 'myCondition'");
        view = finder.findRequiredView(source, R.id.layout_my_condition, "field 'layoutMyCondition'");
        target.layoutMyCondition = finder.castView(view, R.id.layout_my_condition, "field 'layoutMyCondition'");
        view = finder.findRequiredView(source, R.id.my_policy_icon, "field 'myPolicyIcon'");
        target.myPolicyIcon = finder.castView(view, R.id.my_policy_icon, "field 'myPolicyIcon'");
        view = finder.findRequiredView(source, R.id.my_policy, "field 'myPolicy'");
        target.myPolicy = finder.castView(view, R.id.my_policy, "field 'myPolicy'");
        view = finder.findRequiredView(source, R.id.layout_my_policy, "field 'layoutMyPolicy'");
        target.layoutMyPolicy = finder.castView(view, R.id.layout_my_policy, "field 'layoutMyPolicy'");
        view = finder.findRequiredView(source, R.id.logout_icon, "field 'logoutIcon'");
        target.logoutIcon = finder.castView(view, R.id.logout_icon, "field 'logoutIcon'");
        view = finder.findRequiredView(source, R.id.my_logout, "field 'myLogout'");
        target.myLogout = finder.castView(view, R.id.my_logout, "field 'myLogout'");
        view = finder.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout'");
        target.layoutLogout = finder.castView(view, R.id.layout_logout, "field 'layoutLogout'");
        view = finder.findRequiredView(source, R.id.layout_custom_setting, "field 'layoutCustomSetting'");
        target.layoutCustomSetting = finder.castView(view, R.id.layout_custom_setting, "field 'layoutCustomSetting'");
        // buttonAddToCar is cast to LinearLayout, matching its declared field type. A container
        // with this id satisfies it; a Button would not.
        view = finder.findRequiredView(source, R.id.button_add_to_car, "field 'buttonAddToCar'");
        target.buttonAddToCar = finder.castView(view, R.id.button_add_to_car, "field 'buttonAddToCar'");
        view = finder.findRequiredView(source, R.id.layout_profile, "field 'layoutProfile'");
        target.layoutProfile = finder.castView(view, R.id.layout_profile, "field 'layoutProfile'");
        // The login image, text, button and container are all required. Any layout used with this
        // fragment must include the whole login block, whatever state the screen is meant to show.
        view = finder.findRequiredView(source, R.id.image_login, "field 'imageLogin'");
        target.imageLogin = finder.castView(view, R.id.image_login, "field 'imageLogin'");
        view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
        target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
        view = finder.findRequiredView(source, R.id.button_login, "field 'buttonLogin'");
        target.buttonLogin = finder.castView(view, R.id.button_login, "field 'buttonLogin'");
        view = finder.findRequiredView(source, R.id.layout_login, "field 'layoutLogin'");
        target.layoutLogin = finder.castView(view, R.id.layout_login, "field 'layoutLogin'");
        // layoutGift is the last lookup. Once it succeeds, every required field holds a non-null
        // view.
        view = finder.findRequiredView(source, R.id.layout_gift, "field 'layoutGift'");
        target.layoutGift = finder.castView(view, R.id.layout_gift, "field 'layoutGift'");
    }

    /**
     * Clears the fields that inject sets, in the same order. This lets the views be garbage
     * collected once the fragment drops its view hierarchy while the fragment object itself stays
     * alive. A later inject call rebinds them all.
     */
    @Override public void reset(final T target) {
        target.bgSetting = null;
        target.settingLanguageControl = null;
        target.settingNotificationControl = null;
        target.settingTermsControl = null;
        target.settingPolicyControl = null;
        target.settingAboutControl = null;
        target.settingEditprofileControl = null;
        target.settingChangepassControl = null;
        target.settingLoginControl = null;
        target.settingControl = null;
        target.settingSave = null;
        target.languageTitle = null;
        target.notificationTitle = null;
        target.termsTitle = null;
        target.policyTitle = null;
        target.aboutTitle = null;
        target.editTitle = null;
        target.changepassTitle = null;
        target.changepassLanguage = null;
        target.changepassEdit = null;
        target.changepassArrow = null;
        target.notificationSwitch = null;
        target.languagetitle = null;
        target.settingBottomControl = null;
        // Required fields are cleared too. After reset, even views that inject guaranteed to be
        // non-null read as null, so no code should touch them until the next inject.
        target.myProfileTitle = null;
        target.myProfileIcon = null;
        target.myProfile = null;
        target.layoutMyProfile = null;
        target.myProfileBluecardIcon = null;
        target.myProfileBluecard = null;
        target.layoutMyProfileBluecard = null;
        target.myCarTitle = null;
        target.layoutMyCar = null;
        target.myCarList = null;
        target.settingTitle = null;
        target.iconMyLanguage = null;
        target.myLanguageTitle = null;
        target.thaiRadio = null;
        target.englishRadio = null;
        target.languageRadioGroup = null;
        target.layoutMyLanguage = null;
        target.iconMyAllowLocation = null;
        target.myAllowLocation = null;
        target.myAllowLocationSwitch = null;
        target.layoutMyAllowLocation = null;
        target.myConditionIcon = null;
        target.myCondition = null;
        target.layoutMyCondition = null;
        target.myPolicyIcon = null;
        target.myPolicy = null;
        target.layoutMyPolicy = null;
        target.logoutIcon = null;
        target.myLogout = null;
        target.layoutLogout = null;
        target.layoutCustomSetting = null;
        target.buttonAddToCar = null;
        target.layoutProfile = null;
        target.imageLogin = null;
        target.textLogin = null;
        target.buttonLogin = null;
        target.layoutLogin = null;
        target.layoutGift = null;
    }
}
