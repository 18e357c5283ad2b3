/*
 * Swaps the sign-up and login buttons between two rounded backgrounds as touch events arrive: the
 * normal one uses ConfigStore code 6 and the pressed one uses code 7.
 */
package com.welnetix.features.login.setup;

import android.view.MotionEvent;

import com.welnetix.features.login.modules.LoginModuleVariable;
import com.welnetix.global_helper.GradientDrawables;
import com.velvedex.ConfigStore;

public class TouchHighlighter {
	private LoginModuleVariable module;
	
	public TouchHighlighter(LoginModuleVariable module) {
		super();
		this.module = module;
	}

	public void onSignUpButtonTouch(MotionEvent event) throws Exception {
		// Only ACTION_UP restores the code-6 background. Every other action, including
		// ACTION_DOWN, moves and ACTION_CANCEL, shows the alternate code-7 background.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			module.getSignUpButton().setBackgroundDrawable(GradientDrawables.createRoundedDrawable(ConfigStore.getInstance().getCode(6)));
				
			
        } else {
        	module.getSignUpButton().setBackgroundDrawable(GradientDrawables.createRoundedDrawableAlt(ConfigStore.getInstance().getCode(7)));
        }

	}

	/**
	 * Follows the same rule as onSignUpButtonTouch, applied to the login button.
	 */
	public void onLoginButtonTouch(MotionEvent event) throws Exception {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			module.getLoginButton().setBackgroundDrawable(GradientDrawables.createRoundedDrawable(ConfigStore.getInstance().getCode(6)));
			
		} else {
			module.getLoginButton().setBackgroundDrawable(GradientDrawables.createRoundedDrawableAlt(ConfigStore.getInstance().getCode(7)));
		}
	}


}
