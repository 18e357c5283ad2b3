/*
 * Drives the slide transitions between the splash controls and the login form, and toggles a
 * loading flag kept in LoginModuleVariable. Each slide method builds a new 500 ms accelerating
 * TranslateAnimation, stores it in one of the module's four animation slots, attaches the module's
 * shared listener and starts it. showForm and hideForm each pair an outgoing slide with an
 * incoming one. The two state switches act only when the loading flag is in the opposite state, so
 * repeated calls do nothing.
 */
package com.welnetix.features.login.setup;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.welnetix.features.login.modules.LoginModuleVariable;

public class LoginAnimator {
	private LoginModuleVariable module;
	public LoginAnimator(LoginModuleVariable module) {
		super();
		this.module = module;
	}

	/* sliding animation */
	public Animation createTranslateAnimation(float from_xdelta, float to_xdelta, float from_ydelta, float to_ydelta, Animation slide) {
		// The incoming slide argument is overwritten and never read. Deltas are fractions of the
		// parent's size, so 1 means one full parent width.
		slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from_xdelta, Animation.RELATIVE_TO_PARENT,
				to_xdelta, Animation.RELATIVE_TO_PARENT, from_ydelta, Animation.RELATIVE_TO_PARENT, to_ydelta);
		slide.setDuration(500);
		slide.setInterpolator(new AccelerateInterpolator());
		return slide;
	}

	public Animation slideOutLeft() {
		module.setAnimationIn(createTranslateAnimation(0, -1, 0, 0, module.getAnimationIn()));
		module.getAnimationIn().setAnimationListener(module.getAnimationListener());
		module.getAnimationIn().start();
		return module.getAnimationIn();
	}
	
	public Animation slideInRight() {
		module.setAnimationFade(createTranslateAnimation(1, 0, 0, 0, module.getAnimationFade()));
		module.getAnimationFade().setAnimationListener(module.getAnimationListener());
		module.getAnimationFade().start();
		return module.getAnimationFade();
	}

	public Animation slideInLeft() {
		module.setAnimationOut(createTranslateAnimation(-1, 0, 0, 0, module.getAnimationOut()));
		module.getAnimationOut().setAnimationListener(module.getAnimationListener());
		module.getAnimationOut().start();
		return module.getAnimationOut();
	}
	
	public Animation slideOutRight() {
	   // Ends at two parent widths to the right, so the form travels fully past the right edge.
	   module.setAnimationSlide(createTranslateAnimation(0, 2, 0, 0, module.getAnimationSlide()));
	   module.getAnimationSlide().setAnimationListener(module.getAnimationListener());
		module.getAnimationSlide().start();
		return module.getAnimationSlide();
	}
	
	
	public void showForm() {
		try {
			module.getSplashControl().setAnimation(slideOutLeft());
			module.getLoginControl().setVisibility(View.VISIBLE);
			module.getLoginControl().setAnimation(slideInRight());
			// Form styling runs after the form is made visible. An exception in any earlier step
			// skips both this styling and setRegistering.
			module.getLoginPresenters().getFormLayout().applyLayout();
			module.setRegistering(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hideForm() {
		try {
			module.getBottomControlSplash().setVisibility(View.VISIBLE);
			module.getLoginControl().setAnimation(slideOutRight());
			module.getBottomControlSplash().setAnimation(slideInLeft());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void switchToSecondaryState() {
		// set login state to loading state
    	if(!module.isLoadingState()){
    	
    		
        	module.getBottomControlSplash().setVisibility(View.GONE);
        	// While loading, the login entry is unclickable and the back control is clickable;
        	// switchToPrimaryState reverses both and hides the form.
        	module.getGotoLoginPage().setClickable(false);
    	
        	module.setLoading(true);
        	
        	 module.getBackToPreviousPage().setClickable(true);
    	}
	}
	
	public void switchToPrimaryState() {
		// turn off login state to default state only if current state is LoadingState
		if(module.isLoadingState()){
			module.getLoginControl().setVisibility(View.GONE);
			module.setLoading(false);
			module.getGotoLoginPage().setClickable(true);
			module.getBackToPreviousPage().setClickable(false);
		}
	
	}

	


}
