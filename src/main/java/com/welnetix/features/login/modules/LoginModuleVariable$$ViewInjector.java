/*
 * Copies view references from an inflated login layout into the public view fields of a
 * LoginModuleVariable, and later clears them. inject looks up each view by its resource id and
 * stores it on the target. reset sets the same fields back to null. inject must run after the
 * layout exists and before the target reads any of these fields, for example before bindListeners,
 * which dereferences several of them. After reset, the target must not use them again until inject
 * runs once more.
 */
package com.welnetix.features.login.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.EditTextPlus;

import library.com.core23library.utilities.TextViewPlus;

public class LoginModuleVariable$$ViewInjector<T extends LoginModuleVariable> implements ButterKnife.Injector<T> {
    /**
     * Every lookup here is required: if a resource id is missing from source, the library throws
     * instead of leaving the field null, and the quoted field description is the text it uses to
     * name the failing field. The source is whatever the finder knows how to search, so the same
     * method serves a view or an activity. The assignments run in order, so a failure partway
     * leaves earlier fields set and later ones untouched.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        // castView converts the found View to the declared field type, here ImageView for
        // logo_img. If the layout holds a different widget type under that id, the cast fails with
        // an error naming the field rather than a bare ClassCastException.
        target.mLogoImage = finder.castView((View) finder.findRequiredView(source, R.id.logo_img, "field 'mLogoImage'"), R.id.logo_img, "field 'mLogoImage'");
        target.signupTitle = finder.castView((View) finder.findRequiredView(source, R.id.signup_title, "field 'signupTitle'"), R.id.signup_title, "field 'signupTitle'");
        target.mSignUpButton = finder.castView((View) finder.findRequiredView(source, R.id.sign_button, "field 'mSignUpButton'"), R.id.sign_button, "field 'mSignUpButton'");
        target.facebookTitle = finder.castView((View) finder.findRequiredView(source, R.id.facebook_title, "field 'facebookTitle'"), R.id.facebook_title, "field 'facebookTitle'");
        target.mFacebookButton = finder.castView((View) finder.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton'"), R.id.facebook_button, "field 'mFacebookButton'");
        target.mGotoLoginTitle = finder.castView((View) finder.findRequiredView(source, R.id.login_title, "field 'mGotoLoginTitle'"), R.id.login_title, "field 'mGotoLoginTitle'");
        target.loginTitleLogin = finder.castView((View) finder.findRequiredView(source, R.id.login_title_login, "field 'loginTitleLogin'"), R.id.login_title_login, "field 'loginTitleLogin'");
        target.mGotoLoginPage = finder.castView((View) finder.findRequiredView(source, R.id.login_button, "field 'mGotoLoginPage'"), R.id.login_button, "field 'mGotoLoginPage'");
        target.arrowSkip = finder.castView((View) finder.findRequiredView(source, R.id.arrow_skip, "field 'arrowSkip'"), R.id.arrow_skip, "field 'arrowSkip'");
        target.mSkipTitie = finder.castView((View) finder.findRequiredView(source, R.id.skip_title, "field 'mSkipTitie'"), R.id.skip_title, "field 'mSkipTitie'");
        target.mSkipControl = finder.castView((View) finder.findRequiredView(source, R.id.skip_control, "field 'mSkipControl'"), R.id.skip_control, "field 'mSkipControl'");
        target.bottomControlSplash = finder.castView((View) finder.findRequiredView(source, R.id.bottom_control_splash, "field 'bottomControlSplash'"), R.id.bottom_control_splash, "field 'bottomControlSplash'");
        target.mSplashControl = finder.castView((View) finder.findRequiredView(source, R.id.splash_control, "field 'mSplashControl'"), R.id.splash_control, "field 'mSplashControl'");
        target.mBackgroundControl = finder.castView((View) finder.findRequiredView(source, R.id.bg_control, "field 'mBackgroundControl'"), R.id.bg_control, "field 'mBackgroundControl'");
        target.loginEmailValue = finder.castView((View) finder.findRequiredView(source, R.id.login_email_value, "field 'loginEmailValue'"), R.id.login_email_value, "field 'loginEmailValue'");
        // The two colour-line fields are declared as plain View, so the found view is stored
        // without castView, and any widget type under color_line_email or color_line_password is
        // accepted.
        target.colorLineEmail = (View) finder.findRequiredView(source, R.id.color_line_email, "field 'colorLineEmail'");
        target.loginPasswordValue = finder.castView((View) finder.findRequiredView(source, R.id.login_password_value, "field 'loginPasswordValue'"), R.id.login_password_value, "field 'loginPasswordValue'");
        target.colorLinePassword = (View) finder.findRequiredView(source, R.id.color_line_password, "field 'colorLinePassword'");
        target.mLoginButton = finder.castView((View) finder.findRequiredView(source, R.id.login_button_2, "field 'mLoginButton'"), R.id.login_button_2, "field 'mLoginButton'");
        target.forgetPassword = finder.castView((View) finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'"), R.id.forget_password, "field 'forgetPassword'");
        target.mForgetPasswordControl = finder.castView((View) finder.findRequiredView(source, R.id.signup_forgot_control, "field 'mForgetPasswordControl'"), R.id.signup_forgot_control, "field 'mForgetPasswordControl'");
        target.arrowBack = finder.castView((View) finder.findRequiredView(source, R.id.arrow_back, "field 'arrowBack'"), R.id.arrow_back, "field 'arrowBack'");
        target.backTitle = finder.castView((View) finder.findRequiredView(source, R.id.back_title, "field 'backTitle'"), R.id.back_title, "field 'backTitle'");
        target.mBacktoPreviousPage = finder.castView((View) finder.findRequiredView(source, R.id.back_control, "field 'mBacktoPreviousPage'"), R.id.back_control, "field 'mBacktoPreviousPage'");
        target.loginControl = finder.castView((View) finder.findRequiredView(source, R.id.login_control, "field 'loginControl'"), R.id.login_control, "field 'loginControl'");
        target.mGotoLoginTitleSub = finder.castView((View) finder.findRequiredView(source, R.id.login_title2, "field 'mGotoLoginTitleSub'"), R.id.login_title2, "field 'mGotoLoginTitleSub'");
        target.scrollLogin = finder.castView((View) finder.findRequiredView(source, R.id.scroll_login, "field 'scrollLogin'"), R.id.scroll_login, "field 'scrollLogin'");
        // The background ImageView is looked up last. A layout that lacks login_background still
        // fails here, after every earlier field has already been assigned.
        target.imageBackground = finder.castView((View) finder.findRequiredView(source, R.id.login_background, "field 'imageBackground'"), R.id.login_background, "field 'imageBackground'");
    }

    /**
     * Nulls each field that inject assigns, so the target stops holding views of a layout it has
     * discarded. Any listener or getter on the target that reads these fields afterwards sees null
     * until inject runs again.
     */
    @Override public void reset(T target) {
        target.mLogoImage = null;
        target.signupTitle = null;
        target.mSignUpButton = null;
        target.facebookTitle = null;
        target.mFacebookButton = null;
        target.mGotoLoginTitle = null;
        target.loginTitleLogin = null;
        target.mGotoLoginPage = null;
        target.arrowSkip = null;
        target.mSkipTitie = null;
        target.mSkipControl = null;
        target.bottomControlSplash = null;
        target.mSplashControl = null;
        target.mBackgroundControl = null;
        target.loginEmailValue = null;
        target.colorLineEmail = null;
        target.loginPasswordValue = null;
        target.colorLinePassword = null;
        target.mLoginButton = null;
        target.forgetPassword = null;
        target.mForgetPasswordControl = null;
        target.arrowBack = null;
        target.backTitle = null;
        target.mBacktoPreviousPage = null;
        target.loginControl = null;
        target.mGotoLoginTitleSub = null;
        target.scrollLogin = null;
        target.imageBackground = null;
    }
}
