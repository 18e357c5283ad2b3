/*
 * Handles callbacks for the tab screen. Most login state changes pop one entry off the support
 * fragment back stack. Fragment state events first record a page or fragment, then open a popup,
 * share something or pop. currentPage and lastFragment persist between calls, so a paused or
 * resumed event acts on whatever the latest matching state left there. That value may be null if
 * no matching state has arrived yet.
 */
package com.welnetix.structure.tablayout.modules;

import android.support.v4.app.Fragment;

import com.welnetix.base.CouponBaseFragment;
import com.welnetix.features.course.CourseCategoryFragment;
import com.welnetix.features.course.CourseListFragment;
import com.welnetix.features.ecommerce.product.ProductCategoryFragment;
import com.welnetix.features.login.event.LoginState;
import com.welnetix.features.login.signup.SignUpFragment;
import com.welnetix.navigation.BooleanFlag;
import com.welnetix.navigation.FragmentState;
import com.welnetix.navigation.entry.NavigationEntry;
import com.welnetix.shoppening_list.ShoppeningListFragment;
import com.velvedex.ConfigStore;

/**
 * TabEventModule handles login and fragment state events for the tab layout.
 * <p/>
 */
public class TabEventModule extends TabMainVariableModule {


    /**
     * Last navigation entry reported by a shopping list, product category, course category or
     * course list fragment; it is read when a paused state arrives.
     */
    NavigationEntry currentPage;
    /**
     * Last fragment of the CouponBaseFragment family reported in a state event; it is passed on
     * when a resumed state arrives.
     */
    Fragment lastFragment;

    @Override
    public void onEvent(BooleanFlag booleanFlag) {
        super.onEvent(booleanFlag);
    }

    /**
     * Reacts to a login state change; on sign up it opens the sign up page.
     *
     * @param loginState
     */
    public void onEvent(LoginState loginState) {

        // The sign up title comes from a chain of config lookups: the app code, then that item's
        // root page id, then the root page's title. A failure anywhere in the chain is caught and
        // printed, so the sign up page is not shown, but the back stack pop already requested
        // still stands.
        if (loginState.isSignUp()) {
            try {
                getSupportFragmentManager().popBackStack();
                String temp = ConfigStore.getInstance().getAppCode();
                String en = ConfigStore.getInstance().getItem(temp).getMyPageConfig().rootPageId;
                String temp2 = ConfigStore.getInstance().getItem(en).getMyPageConfig().pageTitleName;
                SignUpFragment signUpFragment = new SignUpFragment();
                showFragment(signUpFragment, temp2);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The flags are checked independently, so a state with several of them set pops one entry
        // per flag.
        if (loginState.isToLogin()) {

            getSupportFragmentManager().popBackStack();
        }
        if (loginState.isToSettings()) {
            getSupportFragmentManager().popBackStack();
        }
        if (loginState.isToMain()) {
            getSupportFragmentManager().popBackStack();
        }
        if (loginState.isToSignIn()) {
            getSupportFragmentManager().popBackStack();
        }
        if (loginState.isToRegister()) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onEvent(FragmentState fragmentState) {


        // Only the first matching type in this chain is recorded. A shopping list fragment keeps
        // the previous page when its entry is null, while the other three types overwrite it even
        // with null.
        if (fragmentState.getFragment() instanceof CouponBaseFragment) {
            lastFragment = fragmentState.getFragment();
        } else if (fragmentState.getFragment() instanceof ShoppeningListFragment) {
            if (fragmentState.getNavigationEntry() != null)
                currentPage = fragmentState.getNavigationEntry();
        } else if (fragmentState.getFragment() instanceof ProductCategoryFragment) {
            currentPage = fragmentState.getNavigationEntry();
        } else if (fragmentState.getFragment() instanceof CourseCategoryFragment) {
            currentPage = fragmentState.getNavigationEntry();
        } else if (fragmentState.getFragment() instanceof CourseListFragment) {
            currentPage = fragmentState.getNavigationEntry();
        }

        if (fragmentState.isPaused()) {
            showCategoryPopup(currentPage);
        }
        if (fragmentState.isResumed()) {
            shareFacebook(lastFragment);
        }
        if (fragmentState.isSaved()) {
            shareContent();
        }

        if (fragmentState.isTabSelected()) {
            getSupportFragmentManager().popBackStack();
        }
    }
}
