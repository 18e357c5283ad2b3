/*
 * Base settings fragment that declares the settings screen's view fields and hands them out
 * through getters, together with shared listeners and navigation helpers. onAttach stores the
 * Context first. onCreateView then builds a SettingsControllers with this fragment and that
 * Context before the superclass creates the view. A click on the login row either opens
 * LoginActivity or posts a LogoutEvent, depending on whether a session code exists. The password
 * and profile rows post PageRequest events found by matching localized menu labels, and the
 * notification switch writes its state to AppConfigStore.
 */
package com.welnetix.features.setting.modules;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.Optional;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.event.LogoutEvent;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.features.setting.c.SettingsControllers;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.event.LoginStateEvent;
import com.welnetix.widget.RadioButtonPtt;
import com.welnetix.widget.TextViewPtt;
import com.torbeza.CMSManager;
import com.torbeza.model.formcustom.FormItemObject;
import com.torbeza.model.language.LanguageConfigModel;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.forms.MenuLabels;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import library.com.core23library.utilities.TextViewPlus;

public class SettingsFragmentModulesVariable extends BaseFragment {

    /**
     * Evaluated per instance through getClass(), so a subclass instance reports the subclass's
     * simple name rather than this class's.
     */
    protected final String className = getClass().getSimpleName();

    /**
     * Null until onCreateView runs. The click handler and the login-state handler both dereference
     * it, so they rely on the view having been created first.
     */
    protected SettingsControllers settingsController;

    @InjectView(R.id.setting_language_control)
    @Optional
    protected RelativeLayout settingLanguageControl;

    @InjectView(R.id.setting_notification_control)
    @Optional
    protected RelativeLayout settingNotificationControl;

    @InjectView(R.id.setting_terms_control)
    @Optional
    protected RelativeLayout settingTermsControl;

    @InjectView(R.id.setting_policy_control)
    @Optional
    protected RelativeLayout settingPolicyControl;

    @InjectView(R.id.setting_about_control)
    @Optional
    protected RelativeLayout settingAboutControl;

    @InjectView(R.id.setting_editprofile_control)
    @Optional
    protected RelativeLayout settingEditprofileControl;

    @InjectView(R.id.setting_changepass_control)
    @Optional
    protected RelativeLayout settingChangepassControl;

    @InjectView(R.id.setting_login_control)
    @Optional
    protected RelativeLayout settingLoginControl;

    @InjectView(R.id.setting_control)
    @Optional
    protected LinearLayout settingControl;

    @InjectView(R.id.setting_bottom_control)
    @Optional
    protected LinearLayout settingBottomControl;

    @InjectView(R.id.setting_save)
    @Optional
    protected TextViewPlus settingSave;

    @InjectView(R.id.language_title)
    @Optional
    protected TextViewPlus languageTitle;

    @InjectView(R.id.notification_title)
    @Optional
    protected TextViewPlus notificationTitle;

    @InjectView(R.id.terms_title)
    @Optional
    protected TextViewPlus termsTitle;

    @InjectView(R.id.policy_title)
    @Optional
    protected TextViewPlus policyTitle;

    @InjectView(R.id.about_title)
    @Optional
    protected TextViewPlus aboutTitle;

    @InjectView(R.id.edit_title)
    @Optional
    protected TextViewPlus editTitle;

    @InjectView(R.id.changepass_title)
    @Optional
    protected TextViewPlus changepassTitle;

    @InjectView(R.id.changepass_language)
    @Optional
    protected ImageView changepassLanguage;

    @InjectView(R.id.changepass_edit)
    @Optional
    protected ImageView changepassEdit;

    @InjectView(R.id.changepass_arrow)
    @Optional
    protected ImageView changepassArrow;

    @InjectView(R.id.notification_switch)
    @Optional
    protected SwitchCompat notificationSwitch;

    @InjectView(R.id.setting_langauge_title)
    @Optional
    protected TextViewPlus languagetitle;

    @InjectView(R.id.bg_setting)
    @Optional
    protected ImageView bgSetting;

    @InjectView(R.id.setting_title)
    protected TextViewPtt settingTitle;

    @InjectView(R.id.icon_my_language)
    protected TextViewPtt iconMyLanguage;

    @InjectView(R.id.my_language_title)
    protected TextViewPtt myLanguageTitle;

    @InjectView(R.id.thai_radio)
    protected RadioButtonPtt thaiRadio;

    @InjectView(R.id.english_radio)
    protected RadioButtonPtt englishRadio;

    @InjectView(R.id.language_radio_group)
    protected RadioGroup languageRadioGroup;

    @InjectView(R.id.layout_my_language)
    protected RelativeLayout layoutMyLanguage;

    /*my allow location*/

    @InjectView(R.id.icon_my_allow_location)
    protected TextViewPtt iconMyAllowLocation;

    @InjectView(R.id.my_allow_location)
    protected TextViewPtt myAllowLocation;

    @InjectView(R.id.my_allow_location_switch)
    protected SwitchCompat myAllowLocationSwitch;

    @InjectView(R.id.layout_my_allow_location)
    protected RelativeLayout layoutMyAllowLocation;

    /*my condition*/
    @InjectView(R.id.my_condition_icon)
    protected TextViewPtt myConditionIcon;

    @InjectView(R.id.my_condition)
    protected TextViewPtt myCondition;

    @InjectView(R.id.layout_my_condition)
    protected LinearLayout layoutMyCondition;


    @InjectView(R.id.my_policy_icon)
    protected TextViewPtt myPolicyIcon;

    @InjectView(R.id.my_policy)
    protected TextViewPtt myPolicy;

    @InjectView(R.id.layout_my_policy)
    protected LinearLayout layoutMyPolicy;

    @InjectView(R.id.logout_icon)
    protected TextViewPtt logoutIcon;

    @InjectView(R.id.my_logout)
    protected TextViewPtt myLogout;

    @InjectView(R.id.layout_logout)
    protected LinearLayout layoutLogout;

    @InjectView(R.id.layout_custom_setting)
    protected LinearLayout layoutCustomSetting;

    @InjectView(R.id.button_add_to_car)
    protected LinearLayout buttonAddToCar;

    /**
     * Starts empty and is never replaced here. getItems returns this same list, so entries a
     * caller adds are visible to the fragment.
     */
    protected List<String> items = new ArrayList<>();

    @InjectView(R.id.my_profile_title)
    protected TextViewPtt myProfileTitle;

    @InjectView(R.id.my_profile)
    protected TextViewPtt myProfile;

    @InjectView(R.id.my_profile_icon)
    protected TextViewPtt myProfileIcon;

    @InjectView(R.id.layout_my_profile)
    protected LinearLayout layoutMyProfile;

    @InjectView(R.id.my_profile_bluecard_icon)
    protected TextViewPtt myProfileBluecardIcon;

    @InjectView(R.id.my_profile_bluecard)
    protected TextViewPtt myProfileBluecard;

    @InjectView(R.id.layout_my_profile_bluecard)
    protected LinearLayout layoutMyProfileBluecard;

    @InjectView(R.id.my_car_title)
    protected TextViewPtt myCarTitle;

    @InjectView(R.id.layout_my_car)
    protected FrameLayout layoutMyCar;

    @InjectView(R.id.my_car_list)
    protected RecyclerView myCarList;

    @InjectView(R.id.layout_profile)
    protected LinearLayout layoutProfile;

    @InjectView(R.id.layout_login)
    protected RelativeLayout layoutLogin;

    @InjectView(R.id.image_login)
    protected ImageView imageLogin;

    @InjectView(R.id.text_login)
    protected TextViewPtt textLogin;

    @InjectView(R.id.button_login)
    protected TextViewPtt buttonLogin;

    @InjectView(R.id.layout_gift)
    protected LinearLayout layoutGift;


    /**
     * Both stay null until their setters are called. The touch listener applies whichever one it
     * picks, and passing a null drawable to setBackgroundDrawable leaves the login row with no
     * background.
     */
    protected GradientDrawable pressedBackground, normalBackground;

    public void setPressedBackground(GradientDrawable pressedBackground) {
        this.pressedBackground = pressedBackground;
    }

    public void setNormalBackground(GradientDrawable normalBackground) {
        this.normalBackground = normalBackground;
    }

    protected View view;
    protected String subtitle;
    protected LanguageConfigModel languageConfig;


    public List<String> getItems() {
        return items;
    }

    public SettingsControllers getSettingsController() {
        return settingsController;
    }

    public LinearLayout getSettingControl() {
        return settingControl;
    }

    public RelativeLayout getLanguageControl() {
        return settingLanguageControl;
    }

    public RelativeLayout getNotificationControl() {
        return settingNotificationControl;
    }

    public RelativeLayout getTermsControl() {
        return settingTermsControl;
    }

    public RelativeLayout getPolicyControl() {
        return settingPolicyControl;
    }

    public RelativeLayout getAboutControl() {
        return settingAboutControl;
    }

    public RelativeLayout getEditProfileControl() {
        return settingEditprofileControl;
    }

    public RelativeLayout getChangePassControl() {
        return settingChangepassControl;
    }

    public RelativeLayout getLoginControl() {
        return settingLoginControl;
    }

    public TextViewPlus getSettingSave() {
        return settingSave;
    }

    public TextViewPlus getLanguageTitle() {
        return languageTitle;
    }

    public TextViewPlus getNotificationTitle() {
        return notificationTitle;
    }

    public TextViewPlus getTermsTitle() {
        return termsTitle;
    }

    public TextViewPlus getPolicyTitle() {
        return policyTitle;
    }

    public TextViewPlus getAboutTitle() {
        return aboutTitle;
    }

    public TextViewPlus getEditTitle() {
        return editTitle;
    }

    public TextViewPlus getChangePassTitle() {
        return changepassTitle;
    }

    public ImageView getChangePassLanguage() {
        return changepassLanguage;
    }

    public ImageView getChangePassEdit() {
        return changepassEdit;
    }

    public ImageView getChangePassArrow() {
        return changepassArrow;
    }

    public SwitchCompat getNotificationSwitch() {
        return notificationSwitch;
    }

    protected boolean enabled = false;

    /**
     * Set in onAttach, which the framework calls before onCreateView, so the controller built
     * there receives a non-null Context. It is also the Context used to start LoginActivity.
     */
    protected Context attachedContext;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Built before super.onCreateView, so the controller already exists when the base class
        // creates the view. A new controller replaces the old one each time the view is recreated.
        settingsController = new SettingsControllers(this, attachedContext);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    /**
     * Writes the switch's new checked state to AppConfigStore using the fragment's current
     * Context. The two branches differ only in the boolean they pass.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                AppConfigStore.getInstance().setNotificationStatus(getContext(), true);
            } else {
                AppConfigStore.getInstance().setNotificationStatus(getContext(), false);
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public LanguageConfigModel getLanguageConfig() {
        return languageConfig;
    }

    public void setLanguageConfig(LanguageConfigModel languageConfig) {
        this.languageConfig = languageConfig;
    }

    protected String pageName;

    public String getPageName() {
        return pageName;
    }


    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


    /**
     * One listener serves four rows and tells them apart by comparing the clicked view with the
     * bound fields. A view that matches none of them is ignored. An optional row that was not
     * bound is null and can never match.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.equals(settingChangepassControl)) {
                openChangePassword();
            } else if (view.equals(settingEditprofileControl)) {
                openEditProfile();
            } else if (view.equals(settingLoginControl)) {
                // An empty session code means no one is logged in, so the click opens the login
                // screen. Any non-empty code is treated as a live session, and the click logs out
                // instead.
                if (CMSManager.getInstance().getSessionCode(getContext()).length() < 1) {
                    try {
                        // The page id comes from the config item for the current app code. If any
                        // link in this chain fails, the exception is caught below and no activity
                        // starts.
                        String pageId = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode()).getMyPageConfig().rootPageId;

                        Intent intent = new Intent(attachedContext, LoginActivity.class);
                        intent.putExtra("page_id", pageId);
                        // The Setting extra tells LoginActivity that it was opened from this
                        // screen, alongside the page id.
                        intent.putExtra("Setting", true);
                        attachedContext.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // The logout event is posted before the login state is refreshed, so
                    // subscribers receive the logout first, and the refresh then updates this
                    // screen.
                    EventBus.getDefault().post(new LogoutEvent());

                    getSettingsController().getLogoutController().refreshLoginState();
                }

                // Runs after either branch, so opening login and logging out are both recorded
                // with logout as the last argument.
                AnalyticsTracker.logSelectContent(getContext(), "setting", "click", "logout");
            } else if (view.equals(settingLanguageControl)) {
                getSettingsController().getLanguageController().onLanguageClick();
            }
        }
    };

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Always repaints settingLoginControl, whichever view this listener is attached to. ACTION_UP
     * sets pressedBackground, and every other action, including ACTION_DOWN, ACTION_MOVE and
     * ACTION_CANCEL, sets normalBackground. Returning false leaves the event unconsumed, so the
     * click listener still fires.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                settingLoginControl.setBackgroundDrawable(pressedBackground);
            else
                settingLoginControl.setBackgroundDrawable(normalBackground);

            return false;
        }
    };

    public View.OnTouchListener getTouchListener() {
        return touchListener;
    }

    public LinearLayout getBottomControl() {
        return settingBottomControl;
    }


    /**
     * Scans only the first section's form items in the page config. It posts a PageRequest for
     * every item whose localized display name is among the change-password labels, so two matching
     * items post two requests. An empty section list, a null config or any other failure is caught
     * and printed, and any requests posted before the failure stand.
     */
    private void openChangePassword() {
        try {
            for (FormItemObject object : getPageConfig().getMyPageConfig().formSectionList.get(0).formItems) {
                String label = LanguageHelper.getLocalizedModelText(object.param_display_name);
                if (MenuLabels.changePasswordLabels.contains(label)) {
                    EventBus.getDefault().post(new PageRequest(object.page_guid));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scan as openChangePassword, but matched against the edit-profile labels.
     */
    private void openEditProfile() {
        try {
            for (FormItemObject object : getPageConfig().getMyPageConfig().formSectionList.get(0).formItems) {
                String label = LanguageHelper.getLocalizedModelText(object.param_display_name);
                if (MenuLabels.editLabels.contains(label)) {
                    EventBus.getDefault().post(new PageRequest(object.page_guid));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The screen name is the analytics prefix followed by setting. Any exception is printed rather
     * than thrown, so tracking cannot interrupt the caller.
     */
    protected void trackScreen() {
        try {
            AnalyticsTracker.setCurrentScreen(this.getContext(), getActivity(), ServerUrls.getInstance().analyticsPrefix + "setting");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Named per the EventBus convention, so while this fragment is registered it runs on the main
     * thread for each posted LoginStateEvent. Only logged-in events refresh the login state;
     * logged-out events do nothing here.
     */
    public void onEventMainThread(LoginStateEvent loginStateEvent) {
        if (loginStateEvent.isLoggedIn()) {
            getSettingsController().getLogoutController().refreshLoginState();
        }
    }

    public LinearLayout getLogoutLayout(){
        return layoutLogout;
    }

    public LinearLayout getProfileLayout() {
        return layoutProfile;
    }

    public RelativeLayout getLoginLayout() {
        return layoutLogin;
    }
}
