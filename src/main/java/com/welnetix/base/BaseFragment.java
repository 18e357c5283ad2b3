/*
 * Base fragment that gives screens shared plumbing: page settings loaded from ConfigStore, a
 * ToolbarHolder, progress and alert dialogs, back-stack and login navigation, and a lock check
 * that writes to AppState. onAttach stores the host context and creates the presenter, so
 * getPresenter and getParentActivity work only after attach. loadPageConfig fills the page name,
 * title, id and type, which navigateBack and refreshLockState then read; refreshLockState needs
 * pageId set first.
 */
package com.welnetix.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;

import com.pttdigital.fitauto.R;
import com.welnetix.base.dialog.DialogFitAuto;
import com.welnetix.base.toolbar.ToolbarHolder;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.session.SessionManager;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.AppState;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import library.com.core23library.utilities.AppContext;

public class BaseFragment extends Fragment {

    protected ProgressDialog progressDialog;
    /**
     * Holds the runtime subclass name, not BaseFragment, and is used as the tag for message
     * dialogs.
     */
    protected String screenName = this.getClass().getSimpleName();
    protected Context context;
    protected ToolbarHolder presenter;
    protected ArrayList<String> pageList;
    protected String pageId;
    protected String pageTitle;
    protected Boolean isLocked = false;
    protected String pageName;
    protected String pageLabel;
    protected String pageType;
    public ComponentConfig pageConfig;

    public ToolbarHolder getPresenter() {
        return presenter;
    }

    /**
     * Return config of this page
     *
     * @return config of this page
     */
    public ComponentConfig getPageConfig() {
        return pageConfig;
    }

    /**
     * Set config of this page
     *
     * @param pageConfig config of this page
     */
    public void setPageConfig(ComponentConfig pageConfig) {
        this.pageConfig = pageConfig;
    }

    private void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageType() {
        return pageType;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    private void setPageType(String pageType) {
        this.pageType = pageType;
    }

    private void setPageId(String pageId) {
        this.pageId = pageId;
    }

    private void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        presenter = new ToolbarHolder(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets subclasses contribute toolbar menu items through the options-menu callbacks.
        setHasOptionsMenu(true);
    }

    public void navigateBack() {
        // Tab-bar mode is signalled by the stored string "2"; in that mode the lock state is
        // refreshed before the toolbar is shown. Otherwise the toolbar is shown only when the
        // fragment manager has back-stack entries.
        if (AppConfigStore.getInstance().getIsTabbarPage(getContext()).equals("2")) {
            refreshLockState();
            getPresenter().getToolbarController().showToolbarWithToggle(this.getPageType(), true);
        } else {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getPresenter().getToolbarController().showToolbarWithToggle(this.getPageType(), true);
            } else {
                //Do Nothing
            }
        }
    }

    /**
     * Load config of this page by page name
     *
     * @param pageName page name for call method
     */
    public void loadPageConfig(String pageName) {
        // Any exception, such as a missing config, is swallowed, and fields set before it keep
        // their new values: if getMyPageConfig throws, the name, config, title and id are updated
        // but the type keeps its previous value.
        try {
            ComponentConfig config = ConfigStore.getInstance().getItem(pageName);
            setPageName(pageName);
            setPageConfig(config);
            setPageTitle(config.getApplayoutId());
            setPageId(config.getComponentId());
            setPageType(config.getMyPageConfig().pageType);
        } catch (Exception e) {

        }
    }

    public void showMessageDialog(String title, String message) {
        DialogFitAuto.newInstance(title, message).show(getChildFragmentManager(), screenName);

    }

    public void showProgress() {
        // Each call builds a new dialog and overwrites the field, so hideProgress dismisses only
        // the most recent one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Waiting...");
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showOkDialog(String message){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getParentActivity());
        alertDialog.setMessage(message);
        // The OK handler does nothing itself; pressing the button just closes the dialog.
        alertDialog.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog),
                (dialog, which) -> onAlertOkClick(dialog, which));

        alertDialog.create();
        alertDialog.show();
    }

    public void showOkCancelDialog(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getParentActivity());
        alertDialog.setMessage(message);
        // OK leads to the login screen through onOkClick; Cancel only closes the dialog.
        alertDialog.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog),
                (dialog, which) -> onOkClick(dialog, which));
        alertDialog.setNegativeButton(getParentActivity().getResources().getString(R.string.cancel_popup_dialog),
                (dialog, which) -> onCancelClick(dialog, which));

        alertDialog.create();
        alertDialog.show();
    }

    private static void onAlertOkClick(DialogInterface dialogInterface, int which){

    }
    private static void onCancelClick(DialogInterface dialogInterface, int which) {
        //Do nothing
    }

    private void onOkClick(DialogInterface dialogInterface, int which) {
        openLoginScreen();

    }


    public void openLoginScreen() {
        try {
            // The login screen receives the root page id of the app-code config as "page_id", with
            // "Setting" set to true; if any lookup fails, the exception is swallowed and nothing
            // opens.
            String uid = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode()).getMyPageConfig().rootPageId;

            Intent intent = new Intent(AppContext.getInstance().getContext(), LoginActivity.class);
            intent.putExtra("page_id",uid);
            intent.putExtra("Setting",true);
            startActivity(intent);

        } catch (Exception e) {
            //do nothing
        }
    }

    public void popBackStackToRoot() {
        if (getParentActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // The count is re-read on each pass, but popBackStack is asynchronous and does not
            // lower it until later, so N entries queue N-1 pops: with 4 entries, i runs from 1 to
            // 3, three pops are queued and the first entry remains.
            for (int i = 1; i < getParentActivity().getSupportFragmentManager().getBackStackEntryCount(); i++) {
                getParentActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    public void replaceFragment(Fragment fragment) {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();


        // The two-argument form sets enter and exit animations only, so popping this transaction
        // back plays none.
        transaction.setCustomAnimations(com.torbeza.R.anim.slide_out_right, com.torbeza.R.anim.slide_in_left);

        transaction.replace(android.support.design.R.id.container,fragment);


        transaction.addToBackStack(null);

        transaction.commit();
    }

    public FragmentActivity getParentActivity() {
        // Casts the context saved in onAttach; it is null before attach, and the cast throws
        // ClassCastException if the host is not a FragmentActivity.
        return (FragmentActivity) context;
    }

    public void refreshLockState() {
        if (AppConfigStore.getInstance().getIsTabbarPage(getContext()).equals("2")) {
            if (!isLocked) {
                pageList = SessionManager.getInstance().getItems();
                // Only tab-bar mode "2" changes AppState, and a locked page is always inactive.
                // The first item whose trimmed text contains pageId sets active and returns, and
                // each earlier miss sets inactive. With pageId "P7" and items "A1", " P7 ", it
                // sets false, then true. An empty list leaves AppState unchanged.
                for (String item : pageList) {
                    if (item.trim().contains(pageId)) {
                        AppState.getInstance().setActive(true);
                        return;
                    } else {
                        AppState.getInstance().setActive(false);
                    }
                }
            } else {
                AppState.getInstance().setActive(false);
            }
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: 3 dp at density 2.75 gives 8.25, returned
        // as 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Works only when the host activity is a TabMainActivity; otherwise the cast throws.
     */
    public void openTabMainScreen() {
        ((TabMainActivity) getActivity()).openMainTab();
    }

    public static boolean isValidEmail(String email) {
        // Accepts word characters, dots and hyphens before the @, then one or more domain labels
        // each ending in a dot, then 2 to 4 letters, matched case-insensitively. A final part of 5
        // or more letters fails, and a null email makes Pattern.matcher throw.
        String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

}
