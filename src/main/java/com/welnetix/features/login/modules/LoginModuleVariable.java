/*
 * Keeps the state shared by the login screen's flows: injected view references, loading and
 * registering flags, the auth token, settings objects, animations and pixel margins, most of them
 * exposed through plain getters and setters. Input reaches this state through listener fields.
 * bindListeners attaches the click and touch listeners, while the image-load and animation
 * listeners are handed out through their getters. Each listener reads the current view fields and
 * passes the work to the presenter group's animator, form layout, dialog or touch highlighter. The
 * expected order is view injection, then bindListeners, with authToken and loginSettings set
 * before the Facebook button is tapped.
 */
package com.welnetix.features.login.modules;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.tasks.LoginTask;
import com.welnetix.features.login.setup.LoginPresenters;
import com.welnetix.navigation.FragmentState;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.widget.EditTextPlus;
import com.torbeza.model.login.FormProfileObject;
import com.torbeza.model.login.LoginModel;
import com.velvedex.navigation.ComponentConfig;

import library.com.core23library.utilities.AppContext;
import library.com.core23library.utilities.TextViewPlus;

/**
 * Holds the login screen's views, flags and settings, and routes clicks, touches, image loads and
 * animation ends to the presenter returned by getLoginPresenters(). The loginPresenters field has no setter
 * here and must be assigned before any listener fires, or every handler throws a
 * NullPointerException.
 */
public class LoginModuleVariable extends BaseFragment {


    /**
     * Evaluated per instance at construction, so an instance of a subclass records the subclass's
     * simple name, not LoginModuleVariable.
     */
    public final String className = getClass().getSimpleName();
    /**
     * Created only by the Facebook click branch and handed to LoginTask. It is null until that
     * button is first tapped with a network available, and each such tap replaces it with a new
     * dialog.
     */
    public ProgressDialog loginProgressDialog;
    /**
     * These flags have no effect inside this class; they are read and written only through
     * isLoadingState/setLoading and isRegisteringState/setRegistering.
     */
    public boolean isLoading = false;
    public boolean isRegistering = false;
    /**
     * Starts as an empty FormProfileObject rather than null, so getProfileForm returns a usable
     * object until setProfileForm replaces it.
     */
    public FormProfileObject profileForm = new FormProfileObject();
    /**
     * Passed to LoginTask.setCancelled on a Facebook tap, so the task receives whatever value this
     * holds at tap time.
     */
    public boolean rememberMe = false;
    /**
     * Pixel margins, all 0 until loadMarginDimens fills them.
     */
    public int marginMedium = 0;
    public int marginSmall = 0;
    public int marginLarge = 0;
    /**
     * Empty string by default, not null. The Facebook branch passes the value held at tap time to
     * LoginTask.
     */
    public String authToken = "";
    /**
     * Set in onAttach and never cleared here, so it keeps the last attached context after the
     * fragment detaches.
     */
    public Context attachedContext;
    /**
     * Image Loading Listener
     */
    public ImageLoadingListener imageLoadListener = new ImageLoadingListener() {

        // Start, failure and cancellation are no-ops; only a completed load leads to any action.
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // The logo view is resized against itself. Any other view this listener is given is
            // resized against mBackgroundControl, so a new image target needs its own branch here.
            View targetView;
            if (view == getLogoImage()) {
                targetView = mLogoImage;
            } else {
                targetView = mBackgroundControl;
            }
            // Skips the resize when the fragment is no longer attached, since a load can complete
            // after the screen is gone.
            if (getActivity() != null)
                getLoginPresenters().getFormLayout().resizeImage(view, loadedImage, targetView);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    };
    public Animation animationIn;
    public Animation animationFade;
    public Animation animationOut;
    public Animation animationSlide;
    /**
     * Dispatches on object identity: only the exact objects held in animationIn and animationOut
     * trigger a state switch. If either field is replaced through its setter while the old
     * animation is running, that animation's end is ignored.
     */
    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The end of the in animation moves the animator to its secondary state, and the end
            // of the out animation moves it back to primary. Fade and slide endings, and start or
            // repeat events, change nothing.
            if (animation == getAnimationIn()) {
                getLoginPresenters().getAnimator().switchToSecondaryState();
            } else if (animation == getAnimationOut()) {
                getLoginPresenters().getAnimator().switchToPrimaryState();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    //Layout binding
    @InjectView(R.id.logo_img)
    public ImageView mLogoImage;
    @InjectView(R.id.signup_title)
    public TextViewPlus signupTitle;
    @InjectView(R.id.sign_button)
    public RelativeLayout mSignUpButton;
    @InjectView(R.id.facebook_title)
    public TextViewPlus facebookTitle;
    @InjectView(R.id.facebook_button)
    public RelativeLayout mFacebookButton;
    @InjectView(R.id.login_title)
    public TextViewPlus mGotoLoginTitle;
    @InjectView(R.id.login_title_login)
    public TextViewPlus loginTitleLogin;
    @InjectView(R.id.login_button)
    public RelativeLayout mGotoLoginPage;
    @InjectView(R.id.arrow_skip)
    public ImageView arrowSkip;
    @InjectView(R.id.skip_title)
    public TextViewPlus mSkipTitie;
    @InjectView(R.id.skip_control)
    public RelativeLayout mSkipControl;
    @InjectView(R.id.bottom_control_splash)
    public RelativeLayout bottomControlSplash;
    @InjectView(R.id.splash_control)
    public RelativeLayout mSplashControl;
    /**
     * Used as the resize target for every completed image load other than the logo's.
     */
    @InjectView(R.id.bg_control)
    public RelativeLayout mBackgroundControl;
    /**
     * The login click branch reads this field together with loginPasswordValue; both texts must be
     * non-empty.
     */
    @InjectView(R.id.login_email_value)
    public EditTextPlus loginEmailValue;
    @InjectView(R.id.color_line_email)
    public View colorLineEmail;
    @InjectView(R.id.login_password_value)
    public EditTextPlus loginPasswordValue;
    @InjectView(R.id.color_line_password)
    public View colorLinePassword;
    @InjectView(R.id.login_button_2)
    public RelativeLayout mLoginButton;
    @InjectView(R.id.forget_password)
    public TextViewPlus forgetPassword;
    @InjectView(R.id.signup_forgot_control)
    public RelativeLayout mForgetPasswordControl;
    @InjectView(R.id.arrow_back)
    public ImageView arrowBack;
    @InjectView(R.id.back_title)
    public TextViewPlus backTitle;
    @InjectView(R.id.back_control)
    public RelativeLayout mBacktoPreviousPage;
    @InjectView(R.id.login_control)
    public RelativeLayout loginControl;
    @InjectView(R.id.login_title2)
    public TextViewPlus mGotoLoginTitleSub;
    @InjectView(R.id.scroll_login)
    public ScrollView scrollLogin;

    @InjectView(R.id.login_background)
    public ImageView imageBackground;
    public View contentView;
    /**
     * Both settings start as null. loginSettings goes straight to LoginTask on a Facebook tap, so
     * it is still null then if setLoginSettings was never called.
     */
    public ComponentConfig loginSettings = null;
    public ComponentConfig defaultSettings = null;
    public LoginModel loginModel = null;
    public LoginPresenters loginPresenters;
    /**
     * Routes by view id, so any view given this listener acts on the case matching its id. Ids
     * without a case fall to default and do nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            InputMethodManager manager;
            switch (v.getId()) {
                case R.id.back_control:
                    // The keyboard is hidden only while the fragment has a view to take a window
                    // token from; the form is hidden either way.
                    if (getView() != null) {
                        manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        manager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }

                    getLoginPresenters().getAnimator().hideForm();
                    break;
                case R.id.facebook_button:
                    // Requires the host activity to be a BaseActivity; any other host makes this
                    // cast throw.
                    if (((BaseActivity) getActivity()).isNetworkAvailable()) {
                        mFacebookButton.setEnabled(true);
                        // The final true makes the dialog indeterminate. The dialog is both stored
                        // in loginProgressDialog and passed to the task.
                        loginProgressDialog = ProgressDialog.show(getActivity(), getString(R.string.facebook_login_title), getString(R.string.helper_login_progress_bar_content), true);
                        // The task receives this fragment, the dialog, and the current authToken
                        // and loginSettings. It is held only in this local variable.
                        LoginTask mLoginTask = new LoginTask(getActivity(), LoginModuleVariable.this, loginProgressDialog, authToken, loginSettings);
                        mLoginTask.setCancelled(rememberMe);
                    } else {
                        EmptyHelper.onToggle(false);
                    }
                    break;
                case R.id.login_button:
                    getLoginPresenters().getAnimator().showForm();
                    break;
                case R.id.sign_button:
                    getLoginPresenters().getPresenter().openSignUp();
                    break;
                case R.id.skip_control:
                    // Disabled first, so further taps deliver no clicks while it stays disabled;
                    // neither branch below turns it back on.
                    mSkipControl.setEnabled(false);
                    // Compares the label case-insensitively. "Skip" or "SKIP" posts a
                    // FragmentState with swiping enabled on the default EventBus, while any other
                    // label finishes the hosting activity.
                    if (mSkipTitie.getText().toString().equalsIgnoreCase("skip")) {
                        FragmentState router = new FragmentState();
                        router.setSwipeEnabled(true);

                        de.greenrobot.event.EventBus.getDefault().post(router);

                    } else {
                        getActivity().finish();

                    }
                    break;
                case R.id.login_button_2:
                    // All three conditions must hold; for example, email "a" with an empty
                    // password shows the toast instead. Because of the isEnabled check, taps made
                    // while mLoginButton is disabled also show the toast rather than starting
                    // another login.
                    if (loginEmailValue.getText().length() > 0 && loginPasswordValue.getText().length() > 0 && mLoginButton.isEnabled()) {
                        // Login input is switched off before login() runs, and the analytics event
                        // is logged only after that call returns.
                        getLoginPresenters().getFormLayout().setLoginEnabled(false);
                        getLoginPresenters().getPresenter().login();

                        //Analytics
                        AnalyticsTracker.logSelectContent(getActivity(), "login", "click", "login");
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.login_require_username_password), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.signup_forgot_control:
                    getLoginPresenters().getDialog().showForgetPasswordDialog();

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Returns false in every case, so the touch is not consumed and the view still handles it,
     * which lets the click listener on the same button fire. Only mSignUpButton and mLoginButton
     * get highlighting. Any exception from the highlighter is printed and swallowed rather than
     * propagated.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                if (v.equals(mSignUpButton)) {
                    getLoginPresenters().getTouchHighlighter().onSignUpButtonTouch(event);
                } else if (v.equals(mLoginButton)) {
                    getLoginPresenters().getTouchHighlighter().onLoginButtonTouch(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    };


    /**
     * Returns null before the first Facebook tap made with a network available.
     */
    public ProgressDialog getProgressDialog() {
        return loginProgressDialog;
    }

    public ImageView getLogoImage() {
        return mLogoImage;
    }

    public TextViewPlus getSignupTitle() {
        return signupTitle;
    }

    public RelativeLayout getSignUpButton() {
        return mSignUpButton;
    }

    public TextViewPlus getFacebookTitle() {
        return facebookTitle;
    }

    public RelativeLayout getFacebookButton() {
        return mFacebookButton;
    }

    public TextViewPlus getGotoLoginTitle() {
        return mGotoLoginTitle;
    }

    public TextViewPlus getLoginTitleLogin() {
        return loginTitleLogin;
    }

    public RelativeLayout getGotoLoginPage() {
        return mGotoLoginPage;
    }

    public ImageView getArrowSkip() {
        return arrowSkip;
    }

    public TextViewPlus getSkipTitle() {
        return mSkipTitie;
    }

    public RelativeLayout getBottomControlSplash() {
        return bottomControlSplash;
    }

    public RelativeLayout getSplashControl() {
        return mSplashControl;
    }


    public EditTextPlus getLoginEmailValue() {
        return loginEmailValue;
    }

    public View getColorLineEmail() {
        return colorLineEmail;
    }

    public EditTextPlus getLoginPasswordValue() {
        return loginPasswordValue;
    }

    public View getColorLinePassword() {
        return colorLinePassword;
    }

    public RelativeLayout getLoginButton() {
        return mLoginButton;
    }

    public TextViewPlus getForgetPassword() {
        return forgetPassword;
    }

    public ImageView getArrowBack() {
        return arrowBack;
    }

    public TextViewPlus getBackTitle() {
        return backTitle;
    }

    public RelativeLayout getBackToPreviousPage() {
        return mBacktoPreviousPage;
    }

    public RelativeLayout getLoginControl() {
        return loginControl;
    }

    public TextViewPlus getGotoLoginTitleSub() {
        return mGotoLoginTitleSub;
    }

    public ScrollView getScrollLogin() {
        return scrollLogin;
    }

    public boolean isLoadingState() {
        return isLoading;
    }

    public boolean isRegisteringState() {
        return isRegistering;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setRegistering(boolean isRegistering) {
        this.isRegistering = isRegistering;
    }

    public int getMarginMedium() {
        return marginMedium;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    public void setDefaultSettings(ComponentConfig loginDefaultSettings) {
        this.defaultSettings = loginDefaultSettings;
    }

    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    public ComponentConfig getDefaultSettings() {
        return defaultSettings;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public FormProfileObject getProfileForm() {
        return profileForm;
    }

    public void setProfileForm(FormProfileObject profileForm) {
        this.profileForm = profileForm;
    }

    public void setAnimationIn(Animation v) {
        animationIn = v;
    }

    public void setAnimationFade(Animation v) {
        animationFade = v;
    }

    public void setAnimationOut(Animation v) {
        animationOut = v;
    }

    public void setAnimationSlide(Animation v) {
        animationSlide = v;
    }

    public Animation getAnimationIn() {
        return animationIn;
    }

    public Animation getAnimationOut() {
        return animationOut;
    }

    public Animation getAnimationFade() {
        return animationFade;
    }

    public Animation getAnimationSlide() {
        return animationSlide;
    }

    public ComponentConfig getLoginSettings() {
        return loginSettings;
    }

    public void setLoginSettings(ComponentConfig loginSettings) {
        this.loginSettings = loginSettings;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    /**
     * Every listener calls this getter at event time, so each one uses whatever loginPresenters
     * holds at that moment.
     */
    public LoginPresenters getLoginPresenters() {
        return loginPresenters;
    }

    /**
     * Each margin reads a dimension resource, converts it to dp and then back to pixels through
     * the application-wide context from AppContext rather than this fragment's. The (int) cast
     * truncates, so 52.7 becomes 52.
     */
    public void loadMarginDimens() {
        marginSmall = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.login_splash_margin_20px));
        marginMedium = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.login_splash_margin_40px));
        marginLarge = (int) DimensionUtils.dpToPx(AppContext.getInstance().getContext(), DimensionUtils.dimenToDp(AppContext.getInstance().getContext(), R.dimen.login_splash_margin_60px));
    }

    @Override
    public void onAttach(Context context) {
        // Stored before calling super, so attachedContext is already set for any code the
        // superclass runs during attach.
        attachedContext = context;
        super.onAttach(context);
    }

    public ImageLoadingListener getImageLoadListener() {
        return imageLoadListener;
    }

    public Animation.AnimationListener getAnimationListener() {
        return animationListener;
    }

    /**
     * Must run after view injection, since every field here is dereferenced. The sign-up and login
     * buttons get both the touch listener for highlighting and the click listener, the other
     * controls get clicks only, and views not bound here never reach clickListener.
     */
    public void bindListeners() {
        mBacktoPreviousPage.setOnClickListener(clickListener);
        mLoginButton.setOnTouchListener(touchListener);
        mForgetPasswordControl.setOnClickListener(clickListener);
        mFacebookButton.setOnClickListener(clickListener);
        mGotoLoginPage.setOnClickListener(clickListener);
        mSignUpButton.setOnClickListener(clickListener);
        mSignUpButton.setOnTouchListener(touchListener);
        mSkipControl.setOnClickListener(clickListener);
        mLoginButton.setOnClickListener(clickListener);
    }

    /**
     * Static, so one value is shared by every instance and outlives any single fragment within the
     * process; this class only declares it.
     */
    public static boolean sHasLaunched = false;
}
