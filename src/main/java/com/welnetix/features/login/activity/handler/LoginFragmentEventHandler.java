/*
 * Turns a PageRequest into a fragment via PageFragmentRouter and shows it through the navigator,
 * with coupon fragments getting their own arguments.
 */
package com.welnetix.features.login.activity.handler;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.login.activity.base.LoginBaseActivity;
import com.welnetix.structure.routing.PageFragmentRouter;
import com.welnetix.structure.routing.PageRequest;

public class LoginFragmentEventHandler {
    private LoginBaseActivity activity;

    public LoginFragmentEventHandler(LoginBaseActivity loginBaseActivity) {
        activity = loginBaseActivity;
    }

    public void handleFragmentEvent(PageRequest page_request) {
        Fragment fragment = null;
        try {
            // Router failures are swallowed, leaving fragment null so the request is ignored.
            fragment = PageFragmentRouter.getInstance().createFragment(page_request.getPageId());
        } catch (Exception exception) {
        }
        if (fragment != null) {
            // Coupon fragments receive the request title as item_id alongside page_id, passed as a
            // ready bundle.
            if (fragment instanceof CouponBaseFragment) {
                Bundle bundle = new Bundle();
                bundle.putString("item_id", page_request.getTitle());
                bundle.putString("page_id", page_request.getPageId());
                this.activity.isLoginActivityOnTop().getNavigator().showFragment(fragment, page_request.getPageId(), bundle);
                return;
            }
            // Other fragments get page_id plus is_drawer, which the navigator sets from the
            // request's cacheable flag.
            this.activity.isLoginActivityOnTop().getNavigator().showFragment(fragment, page_request.getPageId(), page_request.isCacheable());
        }
    }
}
