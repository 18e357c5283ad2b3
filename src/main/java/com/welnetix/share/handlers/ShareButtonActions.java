/*
 * Sends the popup's two network requests, one fetching a share URL for the current item and one
 * toggling that item in the wallet, with a spinner showing while each is in flight. Both read the
 * item id from ShareState, build a URL, show the progress dialog, then enqueue the request with a
 * callback. ShareCallback stores the returned URL in ShareState and hands off to the popup's
 * SocialLauncher. WalletCallback updates the favorite flag and the popup's fav button. The
 * callbacks close the dialog that showProgress stored on the popup.
 */
package com.welnetix.share.handlers;

import android.app.ProgressDialog;

import com.pttdigital.fitauto.R;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.share.ShareState;
import com.welnetix.share.modules.PopupShareBaseVariable;
import com.torbeza.generateUrl.ShareManager;
import com.torbeza.generateUrl.WalletManager;
import com.torbeza.model.share.ShareSocialModel;
import com.torbeza.model.wallet.ActionWalletModel;
import com.velvedex.parser.GsonProvider;

public class ShareButtonActions {

    private PopupShareBaseVariable popup = null;
    private ShareCallback shareCallback;
    private WalletCallback walletCallback;

    public ShareButtonActions(PopupShareBaseVariable p){
        popup = p;

        shareCallback = new ShareCallback();
        walletCallback = new WalletCallback();
    }

    /**
     * The Facebook, Twitter and email buttons all call this; it only fetches the share URL, and
     * the popup's socialType decides where the share goes.
     */
    public void shareFacebook(){
        String requestURL = ShareManager.getShareFacebook(popup.getActivity(), ShareState.getInstance().getItemId());
        showProgress(popup.getActivity().getResources().getString(R.string.waiting_progress_dialog));
        NetworkRequests.enqueueRequest(popup.getActivity(), shareCallback, requestURL, false, popup.getClass(), 0, "none");
    }

    public void addToWallet(){
        String requestURL = WalletManager.getActionWalletByItemIdUrl(popup.getActivity(), ShareState.getInstance().getItemId());
        showProgress(popup.getActivity().getResources().getString(R.string.waiting_progress_dialog));
        NetworkRequests.enqueueRequest(popup.getActivity(), walletCallback, requestURL, false, popup.getClass(), 0, "none");
    }

    /**
     * Requires showProgress to have run first, since the popup's dialog field starts out null.
     */
    public void dismissProgress(){
        popup.getProgressDialog().dismiss();
    }

    public void showProgress(String message) {
        // Each call replaces the popup's stored dialog, so dismissProgress only closes the most
        // recent one.
        popup.setProgressDialog(new ProgressDialog(popup.getActivity()));
        popup.getProgressDialog().setMessage(message);
        popup.getProgressDialog().setCancelable(true);
        popup.getProgressDialog().setProgressStyle(ProgressDialog.STYLE_SPINNER);
        popup.getProgressDialog().setIndeterminate(true);
        popup.getProgressDialog().show();
    }

    public class ShareCallback implements RequestListener{
        @Override
        public void onResponse(int method, BaseRequest request, String content) {
            // Dismissed before parsing, so the spinner closes even when parsing throws and the
            // exception is ignored below.
            dismissProgress();

            try {
                ShareSocialModel shareModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(content, ShareSocialModel.class);
                // The link must be set before launching, because the launcher builds its extras
                // bundle from ShareState.
                ShareState.getInstance().setLink(shareModel.getUrl());

                // Any exception from parsing or launching is caught and ignored, so the popup
                // simply stays open.
                popup.getShareHandlers().getLauncher().launchSocialActivity();
            }catch (Exception ex){}
        }

        @Override
        public void onError(int method, BaseRequest request, Exception ex) {
            dismissProgress();
        }

        @Override
        public void onFailure(BaseRequest request, int code, Exception ex) {
            dismissProgress();
        }
    }

    /**
     * The dialog is dismissed after every response, whatever its error_code, and on
     * onError/onFailure.
     */
    public class WalletCallback implements RequestListener{

        @Override
        public void onResponse(int method, BaseRequest request, String content) {
            ActionWalletModel addfavModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(content, ActionWalletModel.class);
            // Only error_code "0" changes anything. A message of "wallet" marks the item as a
            // favorite, with the active icon and tag "favorite". Any other message clears it, with
            // the plain icon and tag "unfavorite".
            if (addfavModel.getError_code().equals("0")){
                if (addfavModel.getMessage().equals("wallet")){
                    ShareState.getInstance().setFavorite(true);
                    popup.getFavButton().setImageResource(R.drawable.bt_fav_active);
                    popup.getFavButton().setTag("favorite");
                }else{
                    ShareState.getInstance().setFavorite(false);
                    popup.getFavButton().setImageResource(R.drawable.bt_fav);
                    popup.getFavButton().setTag("unfavorite");
                }
            }
            dismissProgress();
        }

        @Override
        public void onError(int method, BaseRequest request, Exception ex) {
            dismissProgress();
        }

        @Override
        public void onFailure(BaseRequest request, int code, Exception ex) {
            dismissProgress();
        }
    }
}
