/*
 * Creates one instance of each login helper, all sharing the same LoginModuleVariable, and hands
 * them out through getters. The helpers reach one another through module.getLoginPresenters(). For
 * example, LoginAnimator.showForm calls getFormLayout().applyLayout(), and LoginPresenter
 * re-enables the login entry through getFormLayout().
 */
package com.welnetix.features.login.setup;

import com.welnetix.features.login.modules.LoginModuleVariable;

public class LoginPresenters {

	private FormLayoutHelper formLayout = null;
	private LoginAnimator animator = null;
	private ForgetPasswordDialog dialog = null;
	private LoginPresenter presenter = null;
	private LoginNavigator navigator = null;
	private PageInitializer loginHelper = null;
	private LoginLayoutHelper layout = null;
	private TouchHighlighter touchHighlighter = null;
	
	/**
	 * All eight helpers are built eagerly here, so no getter returns null once the constructor has
	 * finished.
	 */
	public LoginPresenters(LoginModuleVariable module){
		this.formLayout = new FormLayoutHelper(module);
		this.dialog = new ForgetPasswordDialog(module);
		this.presenter = new LoginPresenter(module);
		this.animator = new LoginAnimator(module);
		this.navigator = new LoginNavigator(module);
		this.loginHelper = new PageInitializer(module);
		this.layout = new LoginLayoutHelper(module);
		this.touchHighlighter = new TouchHighlighter(module);
	
	}

	public LoginLayoutHelper getLayout() {
		return layout;
	}

	public FormLayoutHelper getFormLayout() {
		return formLayout;
	}

	public LoginAnimator getAnimator() {
		return animator;
	}

	public ForgetPasswordDialog getDialog() {
		return dialog;
	}

	public LoginPresenter getPresenter() {
		return presenter;
	}

	public LoginNavigator getNavigator() {
		return navigator;
	}

	public PageInitializer getLoginHelper() {
		return loginHelper;
	}

	public TouchHighlighter getTouchHighlighter() {
		return touchHighlighter;
	}
	
}
