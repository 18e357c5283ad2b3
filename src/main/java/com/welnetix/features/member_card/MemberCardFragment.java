/*
 * Shows the signed-in user's member card screen. It reads its page id from the arguments and
 * inflates and binds the layout. When it becomes visible or resumes, it calls loadMemberCard,
 * which either shows a login prompt or sizes the card and sends the card request. The
 * reloadPending flag, declared in MemberCardVariableModule, links setUserVisibleHint, the login
 * dialog and onResume, so a load asked for before the view exists, or before returning from login,
 * runs on the next resume. Responses go to MemberCardCallback in the base class, which fills the
 * injected views, so views must be injected in onCreateView before any load runs.
 */
package com.welnetix.features.member_card;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ListManager;

import java.util.HashMap;
import java.util.Map;

import library.com.core23library.utilities.AppContext;

public class MemberCardFragment extends MemberCardVariableModule {

    /**
     * Use this factory method to create a new instance of
     * this fragment for the given CMS page.
     *
     * @param pageId CMS page id.
     */
    public static MemberCardFragment newInstance(String pageId) {

        MemberCardFragment fragment = new MemberCardFragment();
        Bundle args = new Bundle();
        // Only "page_id" is stored, so onCreate later reads "item_id" and "is_drawer" as absent
        // keys.
        args.putString("page_id", pageId);
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        pageName = arguments.getString("page_id");
        // For instances built by newInstance, itemId becomes null and isLocked false, the Bundle
        // defaults for missing keys.
        itemId = arguments.getString("item_id");
        isLocked = arguments.getBoolean("is_drawer");
        loadPageConfig(pageName);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_member_card, container, false);
        // Binds every @InjectView field of MemberCardVariableModule to this root; loadMemberCard
        // and bindCardData touch those fields, and ButterKnife.reset in onDestroyView undoes the
        // binding.
        ButterKnife.inject(this, rootView);

        return rootView;

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getInstance().getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The toolbar is shown only while the fragment manager's back stack is non-empty.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getPresenter().getToolbarController().showToolbar(getPageType(), false);
        }
    }


    @Override
    public void onResume() {

        super.onResume();
        // Captured before loading so the back-stack branch does not load a second time. With
        // reloadPending true and one back stack entry, the card loads once here and is skipped
        // below; with false and an empty back stack, nothing loads. The flag is not cleared here.
        boolean loadedOnResume = reloadPending;
        if (reloadPending) {
            loadMemberCard();
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            if (getPageType() != null) {
                refreshLockState();
            }
            if (!loadedOnResume) {
                loadMemberCard();
            }

        }

        AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), getPageType());
        refreshIfLoggedIn();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        reloadPending = false;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // When visible, load at once if the view already exists, and also set reloadPending so the
        // next onResume loads again; becoming hidden clears the flag.
        if(isVisibleToUser){
            if(getView()!=null){
                loadMemberCard();
            }
            reloadPending=true;
        }else{
            reloadPending = false;
        }
    }


    private void applyCardAspectRatio() {

        // Card height follows screen width: a 1080 px wide display with cardAspectRatio 0.55 gives
        // 594 px. The cast requires memberCard's parent to be an AppBarLayout.
        double widthApp = getContext().getResources().getDisplayMetrics().widthPixels;
        double heightApp = widthApp * cardAspectRatio;
        AppBarLayout.LayoutParams params;
        params = (AppBarLayout.LayoutParams) memberCard.getLayoutParams();
        params.height = (int) heightApp;
        memberCard.setLayoutParams(params);
        applyThemeColors();
        // Runs after sizing and colouring, so the card layout is in place before bindCardData
        // fills it from the response.
        requestMemberCard();
    }


    private void requestMemberCard() {

        couponCode = ListManager.getMemberCardurl(getContext());

        // The URL from ListManager is kept in couponCode and sent with the key and session code
        // from buildRequestParams; the result reaches MemberCardCallback.
        NetworkRequests.enqueueRequestWithParams(getContext(),
                new MemberCardCallback(), couponCode,
                getClass(), buildRequestParams(), 0, "none");
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        params.put("code", CMSManager.getInstance().getSessionCode(getContext()));
        return params;
    }

    public void loadMemberCard() {

        // Logged out: hide the spinner, show the login menu and ask the user to log in. Logged in:
        // hide the login menu, then size the card and send the request.
        if (!CMSManager.getInstance().isLogin(getContext())) {
            loadingview.setVisibility(View.GONE);
            showLoginMenu();
            showOkCancelDialog(getContext().getResources().getString(R.string.require_login));
        } else {
            loginMenuLayout.setVisibility(View.GONE);
            applyCardAspectRatio();
        }
    }

    @Override
    public void showOkCancelDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(msg);
        builder.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        openLoginScreen();
                        // Marks a reload so that when this fragment resumes after the login
                        // screen, onResume fetches the card.
                        reloadPending = true;

                    }
                }).setNegativeButton(
                getParentActivity().getResources().getString(R.string.cancel_popup_dialog),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });

        builder.create();
        builder.show();
    }

    public void showLoginMenu() {
        loginMenuLayout.setVisibility(View.VISIBLE);

        loginMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLoginScreen();

            }
        });
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Nulls all injected view fields, so any code reaching them after this point sees null.
        ButterKnife.reset(this);
    }
}
