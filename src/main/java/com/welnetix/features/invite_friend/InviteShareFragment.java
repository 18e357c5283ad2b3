/*
 * Drives the invite screen from three entry points. onActivityCreated refreshes when the screen is
 * shown from the back stack, setUserVisibleHint refreshes when the fragment is marked visible and
 * a view exists, and onResume refreshes while inviteEnabled is set. Each of these calls
 * refreshInviteState, which reads the login state and codes from CMSManager, binds the copy, share
 * and invitor-entry actions, and asks the requester for invite info. When the user is logged out
 * it shows an OK/cancel dialog whose buttons open login or reveal the login menu. The page_id
 * argument selects both the page config and the background image.
 */
package com.welnetix.features.invite_friend;

import android.content.ClipData;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.invite_friend.controller.InviteFriendRequesters;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;
import com.welnetix.utilities.AnalyticsTracker;
import com.torbeza.CMSManager;
import com.velvedex.ConfigStore;

/**
 * Invite screen: shows the user's own code, shares it, and offers invitor-code entry while none is
 * stored.
 */
public class InviteShareFragment extends InviteFriendModulesVariable {

    /**
     * page_id is the only argument. onCreateView reads it to load the page config, and
     * refreshInviteState reads it again to find the invite info URL.
     */
    public static InviteShareFragment newInstance(String page_id) {

        InviteShareFragment fragment = new InviteShareFragment();

        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so refreshInviteState and the share button
        // can reach the requester and the share helper.
        inviteComponents = new InviteFriendRequesters(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across re-creation, but injection and config loading below run on
        // every onCreateView, so the bound fields always point at the kept view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        }

        ButterKnife.inject(this,rootView);

        pageId = getArguments().getString("page_id");
        loadPageConfig(pageId);
        // Must run after loadPageConfig, because the background id is read from the page config
        // that call sets.
        loadBackground();

        return rootView;
    }

    private void loadBackground() {
        // A missing config or setting throws, and the exception is ignored, leaving the background
        // that the layout defines.
        try {
            String strPath = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(strPath, backgroundListFragment);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        applyNormalStyle();

        // Shown from the back stack, the screen refreshes at once. Otherwise it waits for the
        // visibility hint or onResume.
        if(getFragmentManager().getBackStackEntryCount() > 0)
            refreshInviteState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // inviteEnabled is set only by setUserVisibleHint, so onResume refreshes only a fragment
        // last marked visible.
        if(inviteEnabled)
            refreshInviteState();

        // The toolbar is shown only for a back-stack screen, with the same false flag that
        // refreshInviteState passes.
        if(getFragmentManager().getBackStackEntryCount() > 0)
            getPresenter().getToolbarController().showToolbar(getPageType(), false);

        AnalyticsTracker.setCurrentScreen(getContext(),getActivity(), getPageType());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if(isVisibleToUser) {
            // Before onCreateView there is no view, and the bound fields are unset. The refresh
            // then waits for onResume through inviteEnabled.
            if(getView() != null)
                refreshInviteState();

            // Set even when no view exists yet, so the next onResume performs the refresh that was
            // skipped here.
            inviteEnabled = true;
        }
        else {
            inviteEnabled = false;
        }
    }

    /**
     * Logged in: fills the code, wires copy and share, shows or hides invitor entry, and requests
     * invite info. Logged out: shows the login prompt instead.
     */
    private void refreshInviteState() {
        if(getFragmentManager().getBackStackEntryCount() > 0)
            getPresenter().getToolbarController().showToolbar(getPageType(), false);

        if (CMSManager.getInstance().isLogin(getContext())) {
            // Hides the login menu that a declined prompt may have revealed earlier, so it goes
            // away once the user is logged in.
            hideLoading();

            // The code label is rewritten on every refresh, so a code stored since the last visit
            // appears on the next refresh.
            inviteFriendsInviteCode.setText(CMSManager.getInstance().getInviteCode(getContext()));
            inviteFriendsInviteCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code is read again at tap time, not taken from the label, so the copied
                    // text is the value stored now.
                    String codeText = CMSManager.getInstance().getInviteCode(getContext());
                    // An empty code copies nothing and shows no toast.
                    if (codeText.length() > 0) {

                        // Below API 11 only the text-based ClipboardManager exists; ClipData needs
                        // API 11 or later.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                            android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                                    getActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
                            clipboard.setText(codeText);
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                                    getActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Copied text", codeText);
                            clipboard.setPrimaryClip(clip);
                        }

                        Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    }
                }
            });



            inviteFriendsShareNowTxt.setText(getString(R.string.invite_friend_share_now_txt));
            inviteFriendsShareNowTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sharing is handed entirely to the share helper held by inviteComponents; no
                    // text is built here.
                    inviteComponents.getShare().shareInvite();
                }
            });

            // Invitor entry stays offered until an invitor code is stored, and is hidden after
            // that.
            if (TextUtils.isEmpty(CMSManager.getInstance().getInvitorCode(getContext()))) {
                // The click listener is attached only while the entry is visible; once an invitor
                // code is stored the view is hidden and keeps any listener set earlier.
                inviteFriendsAddInviteCode.setVisibility(View.VISIBLE);
                inviteFriendsAddInviteCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the same page id so the entry screen reads the same page config.
                        replaceFragment(InviteFriendFragment.newInstance(pageId));
                    }
                });

            } else {
                inviteFriendsAddInviteCode.setVisibility(View.GONE);
            }

            // A missing page item or URL is dropped, and the screen keeps what was already filled
            // in.
            try {
                // The invite info URL is the applayoutId of the config item stored under this
                // page_id.
                String tokenUrl = ConfigStore.getInstance().getItem(getArguments().getString("page_id")).applayoutId;
                getInviteComponents().getRequester().requestInviteFeed(tokenUrl);
            } catch (Exception ex) {

            }
        } else {
            // Only the dialog is shown here; the invite views keep whatever an earlier logged-in
            // refresh put in them.
            showOkCancelDialog(getString(R.string.require_login));
        }
    }

    /**
     * Reached when the login prompt is declined. It reveals the login menu, whose button opens
     * login.
     */
    public void applyShareButtonStyle() {
        getLoginMenuLayout().setVisibility(View.VISIBLE);
        getLoginFavorite().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLoginScreen();
            }
        });
    }

    /**
     * Hides the login menu layout; no progress view is touched.
     */
    public void hideLoading() {
        getLoginMenuLayout().setVisibility(View.GONE);
    }

    /**
     * The listener labelled with the OK text opens login. The one labelled with the cancel text
     * calls applyShareButtonStyle.
     */
    @Override
    public void showOkCancelDialog(String msg) {
        //Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(msg);
        // The positive button opens login directly. AlertDialog closes itself after either button
        // is pressed.
        builder.setPositiveButton(getParentActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                openLoginScreen();
            }
        });
        builder.setNegativeButton(getParentActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                applyShareButtonStyle();
            }
        });

        builder.create();

        builder.show();
    }

}
