/*
 * Screen where the user enters a friend's invite code. newInstance stores the page id in the
 * arguments, onCreate builds the requesters, and onCreateView inflates the layout, injects the
 * views, loads the page config and background, and wires the submit button. A click with a
 * non-empty code builds a parameter map and hands it to the requester. onResume focuses the code
 * field and shows the keyboard, and onDestroyView hides the keyboard again.
 */
package com.welnetix.features.invite_friend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pttdigital.fitauto.R;
import com.welnetix.features.invite_friend.controller.InviteFriendRequesters;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;
import com.welnetix.structure.contract.BaseActivity;
import com.torbeza.CMSManager;
import com.velvedex.ConfigStore;

import java.util.HashMap;

public class InviteFriendFragment extends InviteFriendModulesVariable {

    /**
     * onCreateView reads the page id back under the same "page_id" key. Without this factory
     * getArguments() is null and that read fails.
     */
    public static InviteFriendFragment newInstance(String page_id) {

        InviteFriendFragment fragment = new InviteFriendFragment();

        Bundle args = new Bundle();
        args.putString("page_id", page_id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The requesters are given this fragment and are created before any view exists.
        inviteComponents = new InviteFriendRequesters(this);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because rootView is kept, the layout is inflated only on the first call. Later calls
        // re-inject and re-wire the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_invite_friend, container, false);
        }

        ButterKnife.inject(this,rootView);

        // loadPageConfig runs with this id before loadBackground reads getPageConfig(), so these
        // calls must stay in this order.
        pageId = getArguments().getString("page_id");
        loadPageConfig(pageId);

        loadBackground();

        applyEnterCodeStyle();

        inviteFriendsShareNowTxt.setOnClickListener(submitClickListener);

        getPresenter().getToolbarController().showToolbar(getPageType(), false);
        return rootView;
    }

    private void loadBackground() {
        try {
            // Any exception while resolving the setting or starting the image load is caught and
            // ignored, so the screen still shows, just without a background.
            String strPath = ConfigStore.getInstance().getSetting(getPageConfig().getMyPageConfig().pageBgImageId);
            ImageLoader.getInstance().displayImage(strPath, backgroundListFragment);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        focusInviteCodeField();
    }

    private void focusInviteCodeField() {
        // Posting defers the focus and keyboard request until the field's queued work runs, after
        // the view is attached.
        inviteFriendsAddInviteCodeEditText.post(new Runnable() {
            @Override
            public void run() {
                inviteFriendsAddInviteCodeEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inviteFriendsAddInviteCodeEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }


    @Override
    public void onDestroyView() {
        (((BaseActivity) getContext())).hideKeyboard();
        super.onDestroyView();
    }

    public void submitInviteCode() {
        // A fresh map is built for each submission. For example, typing ABC123 sends key and code
        // from CMSManager plus invitor_code=ABC123.
        inviteParams = new HashMap<>();
        inviteParams.put("key", CMSManager.getInstance().getKeyAPI(getContext()));
        inviteParams.put("code", CMSManager.getInstance().getSessionCode(getContext()));
        inviteParams.put("invitor_code", inviteFriendsAddInviteCodeEditText.getText().toString());

        getInviteComponents().getRequester().applyInviteCode(inviteParams);
    }

    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only non-empty text is submitted, otherwise a short toast is shown. Whitespace-only
            // text has length above zero and is submitted as typed.
            if (!TextUtils.isEmpty(inviteFriendsAddInviteCodeEditText.getText().toString())) {
                submitInviteCode();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.enter_invite_code), Toast.LENGTH_SHORT).show();
            }
        }
    };


}
