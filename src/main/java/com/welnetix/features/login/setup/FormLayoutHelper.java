/*
 * Sizes, colors and fills the login form from screen metrics, ConfigStore color codes and the
 * page's login parameters, all reached through the shared LoginModuleVariable. applyLayout runs
 * five steps in a fixed order inside one try block, and styleFields also installs the email clear
 * icon and its touch handler. LoginPresenter calls setLoginEnabled to turn the login entry back on
 * after a request ends.
 */
package com.welnetix.features.login.setup;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pttdigital.fitauto.R;
import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.global_helper.GradientDrawables;
import com.torbeza.model.formcustom.FormItemObject;
import com.velvedex.ConfigStore;
import library.com.core23library.display.ScreenUtils;

public class FormLayoutHelper {
	private LoginModuleVariable module;
	private String tag;
	
	
	
	public FormLayoutHelper(LoginModuleVariable module) {
		super();
		this.tag = getClass().getSimpleName();
		this.module = module;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void applyLayout() {
		// An exception stops the chain at that step, so every later step is skipped: for example,
		// a failure in styleHint leaves the fields unstyled and the hints unset. The exception is
		// not logged.
		try {
			layoutBottomBar();
			styleHeader();
			styleHint();
			styleFields();
			setHints();
		} catch (Exception e) {

			
		}

	}

	public void resizeImage(View v, Bitmap b, View imagePanel) {
		resizeView(v, b, imagePanel);
	}

	private void resizeView(View v, Bitmap b, View imagePanel) {
		// Only the logo view is resized; a null panel or any other panel is left unchanged.
		if (imagePanel != null) {
			if (imagePanel == module.getLogoImage()) {
				// fit the logo to 90% of the screen width, keeping its aspect ratio
				imagePanel.getLayoutParams().width = (int) (ScreenUtils.screenWidth * 0.9);
				// Height follows the bitmap's ratio. On a 1000px-wide screen the width is 900, and
				// a 400x200 bitmap gives 900*200/400 = 450. The cast happens before multiplying,
				// so this is integer arithmetic, and a zero-width bitmap throws
				// ArithmeticException.
				int imageHeight = (int) (ScreenUtils.screenWidth * 0.9) * b.getHeight() / b.getWidth();
				imagePanel.getLayoutParams().height = imageHeight;
			}
		}
	}

	public void setLoginEnabled(boolean enabled) {
		module.getGotoLoginPage().setEnabled(enabled);
	}

	private void layoutBottomBar() {
		//apply layout
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(module.getScrollLogin().getLayoutParams());
		layoutParams.height = (int) (ScreenUtils.screenHeight * 0.6);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		module.getScrollLogin().setLayoutParams(layoutParams);
	}

	private void styleHeader() throws Exception {

		module.getBackTitle().setTypefontBold( module.getActivity());

		int colorNavigation = ConfigStore.getInstance().getCode(4);
		// A black multiplier zeroes every RGB channel, and colorNavigation is then added, so the
		// arrow is drawn in that single solid color with its alpha kept.
		ColorFilter filter = new LightingColorFilter(0xFF000000, colorNavigation);

		module.getArrowBack().setColorFilter(filter);

		module.getBackTitle().setTextColor(ConfigStore.getInstance().getCode(4));

	}

	private void styleHint() throws Exception {
		module.getForgetPassword().setTextColor(ConfigStore.getInstance().getCode(4));
		module.getForgetPassword().setTypefontLight(module.getActivity());
	}

	private void styleFields() throws Exception {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(module.getLoginButton().getLayoutParams());
		params.width = (int) (ScreenUtils.screenWidth * 0.6);
		params.height = (int) (ScreenUtils.screenHeight * 0.07);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(0, 0, 0, module.getMarginMedium());
		module.getLoginButton().setLayoutParams(params);
		module.getLoginTitleLogin().setText("Log In");
		module.getLoginTitleLogin().setTextColor(ConfigStore.getInstance().getCode(5));
		module.getLoginButton().setBackgroundDrawable(
				GradientDrawables.createRoundedDrawable(ConfigStore.getInstance().getCode(6)));

		LinearLayout.LayoutParams emailLayoutParams = new LinearLayout.LayoutParams(module.getLoginEmailValue().getLayoutParams());
		emailLayoutParams.width = (int) (ScreenUtils.screenWidth * 0.75);
		module.getLoginEmailValue().setLayoutParams(emailLayoutParams);
		// The password field reuses the email field's params object, so both get the 75% screen
		// width.
		module.getLoginPasswordValue().setLayoutParams(emailLayoutParams);

		module.getColorLineEmail().setBackgroundColor(ConfigStore.getInstance().getCode(4));
		module.getColorLinePassword().setBackgroundColor(ConfigStore.getInstance().getCode(4));

		module.getLoginPasswordValue().setTextColor(ConfigStore.getInstance().getCode(4));
		module.getLoginEmailValue().setTextColor(ConfigStore.getInstance().getCode(4));

		module.getLoginEmailValue().setHintTextColor(ConfigStore.getInstance().getCode(4));
		module.getLoginPasswordValue().setHintTextColor(ConfigStore.getInstance().getCode(4));

		setEmailClearIcon();

	}



	private void setHints() throws Exception {
		// Each parameter whose param_api_key is exactly "email" or "password" sets that field's
		// hint, and other keys are ignored. A later duplicate key overwrites the earlier hint.
		for (FormItemObject formItem : module.getLoginSettings().getMyPageConfig().loginParameters) {
			if (formItem.param_api_key.equals("email")) {
				module.getLoginEmailValue().setHint(formItem.place_holder_display);
			} else if (formItem.param_api_key.equals("password")) {
				module.getLoginPasswordValue().setHint(formItem.place_holder_display);
			}
		}

	}

	private void setEmailClearIcon() throws Exception {
		int colorNavigation = ConfigStore.getInstance().getCode(4);
		ColorFilter filter = new LightingColorFilter(0xFF000000, colorNavigation);
		Drawable clearIcon = module.getActivity().getResources().getDrawable(R.drawable.clear_bg_wh);
		if (clearIcon != null) {
			clearIcon.setColorFilter(filter);
		}
		
		module.getLoginEmailValue().setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
		module.getLoginEmailValue().setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// clear the field when the touch lands on the right-hand clear icon
					boolean isOnClearIcon = event.getRawX() >= (module.getLoginEmailValue().getRight() - module.getLoginEmailValue()
							.getCompoundDrawables()[2].getBounds().width());

					if (isOnClearIcon) {
						module.getLoginEmailValue().setText("");
						return true;
					}
				}
				// Returning false lets the EditText handle ordinary touches itself.
				return false;
			}
		});

	}


}
