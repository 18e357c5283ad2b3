/*
 * Lays out and styles the splash screen of the login page: the logo, the bottom panel, the top-bar
 * skip or cancel control, the text, and two large buttons. It uses screen size and ConfigStore
 * color codes, reached through LoginModuleVariable. layoutComponents runs its steps in order, and
 * the buttons stack by view ID: the sign-up button sits above the second button, which sits above
 * the login entry. loadLogo and loadBackground fetch images through ImageLoader, and
 * loadBackground also hides the login form.
 */
package com.welnetix.features.login.setup;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.global_helper.GradientDrawables;
import com.welnetix.utilities.AnalyticsTracker;
import com.velvedex.ConfigStore;
import library.com.core23library.display.ScreenUtils;

public class LoginLayoutHelper {
	private LoginModuleVariable module;

	public LoginLayoutHelper(LoginModuleVariable module) {
		super();
		this.module = module;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void layoutComponents() {
		layoutLogo();

		layoutBottomBar();

		applyTopBarStyle();
		applyTextStyles();

		layoutFacebookButton();
		layoutLoginButton();

	}

	private void layoutLogo() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(module.getLogoImage().getLayoutParams());
		// Anchored above the splash panel and centered, so the logo sits in the space over the
		// bottom panel.
		layoutParams.addRule(RelativeLayout.ABOVE, module.getSplashControl().getId());
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		module.getLogoImage().setLayoutParams(layoutParams);
	}

	private void layoutBottomBar() {
		//apply layout
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(module.getSplashControl().getLayoutParams());
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The height is computed from the context's screen height; for example, 0.60 of 1920 gives
		// 1152.
		layoutParams.height = (int) (ScreenUtils.getScreenHeight(module.getContext()) * 0.60);
		module.getSplashControl().setLayoutParams(layoutParams);
	}

	private void applyTopBarStyle() {
		// Both steps share one try block, so a failure in updateCancelButton also leaves the color
		// filter unapplied. The error is printed and layout continues.
		try {
			updateCancelButton();
			applyCancelColorFilter();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void updateCancelButton() {
		ActivityManager am = (ActivityManager) module.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		// Get the Activity at top of the screen
		ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
		// isRememberMe picks the control: true shows the cancel image with "Cancel", false shows
		// the skip image with "Skip". The control is visible either way.
		if (module.isRememberMe()) {
			module.getArrowSkip().setImageDrawable(module.getArrowSkip().getResources()
					.getDrawable(R.drawable.cancel_bt));
			module.getArrowSkip().setVisibility(View.VISIBLE);
			module.getSkipTitle().setText("Cancel");
		} else {
			module.getArrowSkip().setImageDrawable(module.getContext().getResources()
					.getDrawable(R.drawable.skip_bt));
			module.getArrowSkip().setVisibility(View.VISIBLE);
			module.getSkipTitle().setText("Skip");
		}

	}

	private void applyCancelColorFilter() throws Exception {
		int colorNavigation = ConfigStore.getInstance().getCode(4);
		LightingColorFilter cf = new LightingColorFilter(0xFF000000, colorNavigation);
		module.getArrowSkip().setColorFilter(cf);
		module.getSkipTitle().setTextColor(ConfigStore.getInstance().getCode(4));

	}

	private void applyTextStyles() {
		// The bold typeface is set outside the try block, so a failure here escapes
		// layoutComponents and skips the remaining steps.
		module.getGotoLoginTitleSub().setTypefontBold(module.getContext());
		try {
			module.getGotoLoginTitleSub().setTextColor(ConfigStore.getInstance().getCode(4));
			module.getGotoLoginTitle().setTextColor(ConfigStore.getInstance().getCode(4));

			module.getGotoLoginTitle().setTypefontLight(module.getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void layoutFacebookButton() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(module.getFacebookButton().getLayoutParams());
		layoutParams.width = (int) (ScreenUtils.getScreenWidth(module.getContext()) * 0.6);
		layoutParams.height = (int) (ScreenUtils.getScreenHeight(module.getContext()) * 0.07);
		layoutParams.setMargins(0, 0, 0, module.getMarginMedium());
		// Placed above the login entry, and layoutLoginButton then stacks the sign-up button above
		// this one. Both buttons are 60% of the screen wide, 7% high, and separated by the medium
		// margin.
		layoutParams.addRule(RelativeLayout.ABOVE, module.getGotoLoginPage().getId());
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		module.getFacebookButton().setLayoutParams(layoutParams);

		try {
			module.getFacebookTitle().setTextColor(Color.WHITE);
			module.getFacebookButton().setBackgroundDrawable(
				GradientDrawables.createRoundedDrawable(Color.parseColor("#3b5998")));
			// This analytics event is logged whenever this layout runs, not when the button is
			// tapped.
			AnalyticsTracker.logSelectContent(module.getContext(), "login", "click", "connectFB");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void layoutLoginButton() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(module.getSignUpButton().getLayoutParams());
		layoutParams.width = (int) (ScreenUtils.getScreenWidth(module.getContext()) * 0.6);
		layoutParams.height = (int) (ScreenUtils.getScreenHeight(module.getContext()) * 0.07);
		layoutParams.addRule(RelativeLayout.ABOVE, module.getFacebookButton().getId());
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.setMargins(0, 0, 0, module.getMarginMedium());
		module.getSignUpButton().setLayoutParams(layoutParams);

		try {
			module.getSignupTitle().setTextColor(ConfigStore.getInstance().getCode(5));
			module.getSignUpButton().setBackgroundDrawable(
				GradientDrawables.createRoundedDrawable(ConfigStore.getInstance().getCode(6)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void loadLogo() throws Exception {
		// The page config holds a setting ID, which ConfigStore resolves to the image URL; the
		// module's listener receives the load result.
		String url = ConfigStore.getInstance().getSetting(module.getLoginSettings().getMyPageConfig().pageLogoImageId);
		ImageLoader.getInstance().displayImage(url, module.getLogoImage(), module.getImageLoadListener());
	}

	public void loadBackground() throws Exception {
		String url = ConfigStore.getInstance().getSetting(module.getLoginSettings().getMyPageConfig().pageBgImageId);
		ImageLoader.getInstance().displayImage(url, module.imageBackground, module.getImageLoadListener());

		// The login form starts hidden so that LoginAnimator.showForm can reveal it with its
		// slide.
		module.getLoginControl().setVisibility(View.GONE);

	}
}
