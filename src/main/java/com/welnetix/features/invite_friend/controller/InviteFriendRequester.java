/*
 * Fetches the invite-friend feed and submits an invite code over the network, with a callback for
 * each request and one shared progress dialog. Each constructor sets up one of two paths. The
 * modules-variable constructor serves requestInviteFeed, whose feedCallback passes the localized
 * share texts to the share component. The fragment constructor serves applyInviteCode, whose
 * applyCallback closes the page and saves the code when the server answers with error_code "0".
 * Each path reads only the field its own constructor set.
 */
package com.welnetix.features.invite_friend.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.google.gson.Gson;
import com.pttdigital.fitauto.R;
import com.welnetix.features.invite_friend.InviteFriendFragment;
import com.welnetix.features.invite_friend.data.InviteFriendShareInfo;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.structure.contract.BaseActivity;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.response.ErrorResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.InviteFriendMananger;
import com.torbeza.model.invite.GsonApplyFeedInvite;
import com.velvedex.parser.GsonProvider;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network side of the invite-friend screen; the object must come from the constructor that matches
 * the request method that will be called.
 */
public class InviteFriendRequester {
    private InviteFriendModulesVariable modulesVariable;
    private InviteFriendFragment invitePage;
    /**
     * Built once in the constructor and reused by both requests, so every callback dismisses this
     * same instance.
     */
    private ProgressDialog progressDialog;
    /**
     * Saved by applyInviteCode before the request goes out, so applyCallback can store the code
     * that was actually sent.
     */
    private String invitorCode;

    /**
     * Handles the feed response; it reads modulesVariable, so it only works for a requester built
     * from InviteFriendModulesVariable.
     */
    RequestListener feedCallback = new RequestListener() {
        @Override
        public void onResponse(int RequestCode, BaseRequest request, String response) {
            try {
                // Dismissed before parsing, so a JSONException below still leaves the dialog
                // closed.
                progressDialog.dismiss();
                JSONObject object = new JSONObject(response);

                // A string code of "0" is success; a missing error_code key throws JSONException,
                // which is caught below.
                if (object.getString("error_code").equals("0")) {
                    // getString returns the nested "results" object as JSON text, which Gson then
                    // maps onto the three share fields.
                    InviteFriendShareInfo info = GsonProvider.getInstance().getGsonBuilder().create().fromJson(object.getString("results"), InviteFriendShareInfo.class);
                    // Arguments go in the order description, url, message, matching the message,
                    // url, shareMessage parameters of showInviteDetail.
                    modulesVariable.getInviteComponents().getShare().showInviteDetail(LanguageHelper.getLocalizedModelText(info.getInviteDesc()),
                            LanguageHelper.getLocalizedModelText(info.getShareUrl()), LanguageHelper.getLocalizedModelText(info.getShareMessage()));
                } else {
                    // On any other code the whole response is parsed again as ErrorResponse, which
                    // shows the error on the parent activity.
                    ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ErrorResponse.class);
                    errorResponse.showError(modulesVariable.getParentActivity());
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged; the screen stays as it was.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int RequestCode, BaseRequest request, Exception exception) {
            // Only request code 1002 switches EmptyHelper off; every error dismisses the dialog.
            if (RequestCode == 1002) {
                EmptyHelper.onToggle(false);
            }
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(BaseRequest request, int RequestCode, Exception exception) {
            progressDialog.dismiss();
        }
    };
    /**
     * Handles the apply-code response; it reads invitePage, so it needs a requester built from the
     * fragment.
     */
    RequestListener applyCallback = new RequestListener() {
        @Override
        public void onResponse(int RequestCode, BaseRequest request, String response) {
            GsonApplyFeedInvite gsonApplyFeedInvite = new Gson().fromJson(response, GsonApplyFeedInvite.class);
            // The dialog is closed and the keyboard hidden before the branch, so both outcomes
            // leave them closed; the cast requires the fragment's context to be a BaseActivity.
            progressDialog.dismiss();
            ((BaseActivity) invitePage.getContext()).hideKeyboard();
            if (gsonApplyFeedInvite.getError_code().equals("0")) {
                // On success the page is popped first, then the code from applyInviteCode is
                // persisted through CMSManager.
                invitePage.getParentActivity().onBackPressed();

                CMSManager.getInstance().setInvitorCode(invitePage.getContext(), invitorCode);
            } else {
                ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ErrorResponse.class);
                // On failure the server's error_msg is shown as a toast, and then ErrorResponse
                // shows its own error on the parent activity.
                Toast.makeText(invitePage.getContext(), gsonApplyFeedInvite.getError_msg(), Toast.LENGTH_SHORT).show();
                errorResponse.showError(invitePage.getParentActivity());
            }
        }

        @Override
        public void onError(int RequestCode, BaseRequest request, Exception exception) {
            ((BaseActivity) invitePage.getContext()).hideKeyboard();
            if (RequestCode == 1002) {
                EmptyHelper.onToggle(false);
            }
            progressDialog.dismiss();
        }

        @Override
        public void onFailure(BaseRequest request, int RequestCode, Exception exception) {

        }
    };

    /**
     * For the feed path; the dialog is created with this module's context.
     */
    public InviteFriendRequester(InviteFriendModulesVariable modulesVariable) {
        this.modulesVariable = modulesVariable;
        initProgressDialog(this.modulesVariable.getContext());
    }

    /**
     * For the apply-code path; the dialog uses the fragment's context.
     */
    public InviteFriendRequester(InviteFriendFragment invitePage) {
        this.invitePage = invitePage;
        initProgressDialog(this.invitePage.getContext());
    }

    /**
     * The dialog is indeterminate, so it shows a spinner instead of progress, and its texts come
     * from the login helper strings.
     */
    private void initProgressDialog(Context context) {
        this.progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.helper_login_progress_bar_title));
        progressDialog.setTitle(context.getString(R.string.helper_login_progress_bar_content));
        progressDialog.setIndeterminate(true);
    }

    public void requestInviteFeed(String memberId) {
        // The dialog is shown only if it is not already up, so a repeated or overlapping request
        // does not call show again.
        if (!progressDialog.isShowing())
            progressDialog.show();
        String url = InviteFriendMananger.invitefeed(modulesVariable.getContext(), memberId);
        NetworkRequests.enqueueRequest(modulesVariable.getContext(), feedCallback, url, false, modulesVariable.getContext().getClass(), 0, "none");
    }

    public void applyInviteCode(Map<String, String> inviteParams) {
        // The code is taken from the same map that is sent, and it is null if the map has no
        // "invitor_code" key.
        invitorCode = inviteParams.get("invitor_code");
        if (!progressDialog.isShowing())
            progressDialog.show();
        String requestUrl = InviteFriendMananger.invitefeedapply(invitePage.getContext());
        // The whole parameter map goes with the request, and the requester's class is passed where
        // the feed call passes the context's class.
        NetworkRequests.enqueueRequestWithParams(invitePage.getContext(), applyCallback, requestUrl, getClass(), inviteParams, 0, "none");
    }
}
