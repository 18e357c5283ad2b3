/*
 * Sizes, places and styles the rows of the settings screen, working on views held by the shared
 * SettingsFragmentModulesVariable. loadDimens must run before layoutAll, because the layout steps
 * read its pixel sizes, which are zero until it runs. layoutAll then places the header and the
 * bottom section, sets row heights, click handlers and the login button style, and places row
 * titles, the trailing language and arrow views and the notification switch. showLoggedIn and
 * showLoggedOut switch which rows are visible.
 */
package com.welnetix.features.setting.c;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.features.setting.modules.SettingsFragmentModulesVariable;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.forms.MenuLabels;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

public class SettingsRowLayout {
    /**
     * Pixel sizes filled by loadDimens; all five stay zero until it runs.
     */
    protected int rowHeight;
    protected int rowPadding;
    protected int logoutMargin;
    protected int sideMargin;
    protected int topMargin;

    /**
     * Pressed and normal backgrounds for the login button, also passed to the shared variable for
     * its touch listener.
     */
    protected GradientDrawable activeBackground;
    protected GradientDrawable inactiveBackground;

    private SettingsFragmentModulesVariable settingsVariable;

    public SettingsRowLayout(SettingsFragmentModulesVariable settingsVariable) {
        this.settingsVariable = settingsVariable;
    }

    public void loadDimens() {
        // Each size turns a dimension resource into dp and then into pixels, cut to int.
        rowHeight = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.setting_height_row));
        // Reads the same row-height dimension, so the gap below the header equals one row height.
        rowPadding = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.setting_height_row));
        logoutMargin = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.setting_margin_between_logout));
        sideMargin = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.setting_margin_left_right));
        topMargin = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.setting_margin_top));
    }

    /**
     * Header and section are placed before the rows, and the switch is checked before its listener
     * is attached.
     */
    public void layoutAll() {
        layoutHeader();
        layoutSection();
        layoutButtons();
        layoutRows();
        layoutSwitches();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void layoutButtons() {
        layoutTopRow();
        bindClicks();
        layoutLogout();
        // Sets the language row title to the current language text before the form-driven titles
        // are applied.
        settingsVariable.getLanguageTitle().setText(LanguageHelper.getLocalizedConfigText(settingsVariable.getContext()));
        try {
            // Takes the change-password and edit titles from the first form section, in the
            // current language; a missing section is caught and only printed.
            for (FormItemObject v : settingsVariable.getPageConfig().getMyPageConfig().formSectionList.get(0).formItems){

                if(MenuLabels.changePasswordLabels.contains(LanguageHelper.getLocalizedModelText(v.param_display_name))) {
                    settingsVariable.getChangePassTitle().setText(LanguageHelper.getLocalizedModelText(v.param_display_name));
                }else if(MenuLabels.editLabels.contains(LanguageHelper.getLocalizedModelText(v.param_display_name))) {
                    settingsVariable.getEditTitle().setText(LanguageHelper.getLocalizedModelText(v.param_display_name));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void layoutRows() {
        // A single params object, copied from the language title's params, is shared by every
        // title view: left margin sideMargin, centered vertically.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                settingsVariable.getLanguageTitle().getLayoutParams());
        params.setMargins(sideMargin, 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        settingsVariable.getLanguageTitle().setLayoutParams(params);
        settingsVariable.getNotificationTitle().setLayoutParams(params);
        settingsVariable.getTermsTitle().setLayoutParams(params);
        settingsVariable.getPolicyTitle().setLayoutParams(params);
        settingsVariable.getAboutTitle().setLayoutParams(params);

        settingsVariable.getEditTitle().setLayoutParams(params);
        settingsVariable.getChangePassTitle().setLayoutParams(params);
    }

    public void layoutSwitches() {
        layoutLanguageRow();
        layoutToggle();
        // The listener is attached after layoutToggle sets the checked state, so the initial
        // setChecked does not reach it.
        settingsVariable.getNotificationSwitch().setOnCheckedChangeListener(settingsVariable.getCheckedChangeListener());
    }

    private void layoutLanguageRow() {
        // Pins the trailing language, edit and arrow views to the right edge, inset by sideMargin
        // and centered vertically, all sharing one params object.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                settingsVariable.getChangePassLanguage().getLayoutParams());
        params.setMargins(0, 0, sideMargin, 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        settingsVariable.getChangePassLanguage().setLayoutParams(params);
        settingsVariable.getChangePassEdit().setLayoutParams(params);
        settingsVariable.getChangePassArrow().setLayoutParams(params);
    }

    private void layoutToggle() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                settingsVariable.getNotificationSwitch().getLayoutParams());
        params.setMargins(0, 0, sideMargin, 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        settingsVariable.getNotificationSwitch().setLayoutParams(params);

        // The switch starts from the stored notification status.
        if(AppConfigStore.getInstance().isNotificationStatus(settingsVariable.getContext())) {
            settingsVariable.getNotificationSwitch().setChecked(true);
        }else{
            settingsVariable.getNotificationSwitch().setChecked(false);
        }
    }

    private void layoutLogout() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                settingsVariable.getLoginControl().getLayoutParams());
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height is eight percent of the screen height; a 1920 px screen gives (int) 153.6 = 153
        // px.
        params.height = (int) (ScreenSize.screenHeight * 0.08);
        params.setMargins(0, logoutMargin, 0, 0);
        settingsVariable.getLoginControl().setBackgroundColor(Color.TRANSPARENT);
        settingsVariable.getLoginControl().setLayoutParams(params);
        applyButtonStyles();
    }

    /**
     * Builds the two rounded backgrounds with a 5 px corner radius from config color codes 6 and
     * 7, and takes the button text color from code 5.
     */
    private void applyButtonStyles() {
        try {
            activeBackground = new GradientDrawable();
            activeBackground.setColor(ConfigStore.getInstance().getCode(6));
            activeBackground.setCornerRadius(5);
            activeBackground.setStroke(0, 0);
            settingsVariable.setPressedBackground(activeBackground);

            inactiveBackground = new GradientDrawable();
            inactiveBackground.setColor(ConfigStore.getInstance().getCode(7));
            inactiveBackground.setCornerRadius(5);
            inactiveBackground.setStroke(0, 0);
            settingsVariable.setNormalBackground(inactiveBackground);

            // The button starts with the pressed-style background; the touch listener can switch
            // it using the two drawables stored above.
            settingsVariable.getLoginControl().setBackgroundDrawable(activeBackground);
            settingsVariable.getSettingSave().setTextColor(ConfigStore.getInstance().getCode(5));

            settingsVariable.getLoginControl().setOnTouchListener(settingsVariable.getTouchListener());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void layoutTopRow() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                settingsVariable.getLanguageControl().getLayoutParams());
        // Gives the language and edit-profile rows the loaded row height through one shared params
        // object.
        params.height = rowHeight;
        settingsVariable.getLanguageControl().setLayoutParams(params);
        settingsVariable.getEditProfileControl().setLayoutParams(params);
    }

    /**
     * Every tappable row and the login button share one click listener, which tells them apart by
     * the view it is given.
     */
    private void bindClicks() {
        settingsVariable.getChangePassControl().setOnClickListener(settingsVariable.getClickListener());
        settingsVariable.getLanguageControl().setOnClickListener(settingsVariable.getClickListener());
        settingsVariable.getNotificationControl().setOnClickListener(settingsVariable.getClickListener());
        settingsVariable.getTermsControl().setOnClickListener(settingsVariable.getClickListener());
        settingsVariable.getPolicyControl().setOnClickListener(settingsVariable.getClickListener());
        settingsVariable.getAboutControl().setOnClickListener(settingsVariable.getClickListener());
        settingsVariable.getEditProfileControl().setOnClickListener(settingsVariable.getClickListener());
        settingsVariable.getLoginControl().setOnClickListener(settingsVariable.getClickListener());
    }

    private void layoutHeader() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                settingsVariable.getSettingControl().getLayoutParams());
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Insets the header by sideMargin on both sides and by topMargin from the top.
        params.setMargins(sideMargin, topMargin, sideMargin, 0);
        settingsVariable.getSettingControl().setLayoutParams(params);
    }

    private void layoutSection() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                settingsVariable.getBottomControl().getLayoutParams());
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.setMargins(sideMargin, rowPadding, sideMargin, 0);
        // Places the bottom section below the header by its id, so the header view needs an id.
        params.addRule(RelativeLayout.BELOW, settingsVariable.getSettingControl().getId());
        settingsVariable.getBottomControl().setLayoutParams(params);

        // make the bottom section's background shape transparent
        GradientDrawable bgBottomShape = (GradientDrawable) settingsVariable.getBottomControl().getBackground();
        bgBottomShape.setColor(Color.TRANSPARENT);
    }

    public void showLoggedIn() {
        settingsVariable.getProfileLayout().setVisibility(View.VISIBLE);
        settingsVariable.getLogoutLayout().setVisibility(View.VISIBLE);
        settingsVariable.getLoginLayout().setVisibility(View.GONE);
    }

    public void showLoggedOut() {
        settingsVariable.getProfileLayout().setVisibility(View.GONE);
        settingsVariable.getLogoutLayout().setVisibility(View.GONE);
        settingsVariable.getLoginLayout().setVisibility(View.VISIBLE);
    }
}
