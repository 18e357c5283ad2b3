/*
 * A dialog fragment that shows a favorite button and Facebook, Twitter, email and exit buttons,
 * and routes their taps to the share handlers. onCreateView creates the ShareHandlers, and
 * onViewCreated attaches one shared click listener to each button that was injected. The getters
 * and setters let the handler classes read and change the popup's intent, progress dialog, social
 * type and fav button. A share tap sets socialType before the request, because the launch that
 * follows the response reads it.
 */
package com.welnetix.share.modules;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.share.handlers.ShareHandlers;
import com.torbeza.CMSManager;

import library.com.core23library.social.SocialCore;

public class PopupShareBaseVariable extends DialogFragment {

    @InjectView(R.id.bt_fav)            protected ImageButton mBtFav;
    @InjectView(R.id.bt_facebook)       protected ImageView mBtnFacebook;
    @InjectView(R.id.bt_twitter)        protected ImageView mBtnTwitter;
    @InjectView(R.id.bt_email)          protected ImageView mBtnEmail;
    @InjectView(R.id.bt_exit)           protected ImageView mBtnExit;
    @InjectView(R.id.linear_share)      protected LinearLayout mLinearShare;
    @InjectView(R.id.frame_favorite)    protected FrameLayout mFrameFavorite;

    protected boolean sharing = false;
    protected ProgressDialog progressDialog;

    protected ShareHandlers shareHandlers;
    protected Intent intent;


    /**
     * Null until a share button is tapped; SocialLauncher reads it when the share URL response
     * arrives.
     */
    protected SocialCore.SocialType socialType;

    public ImageButton getFavButton() {
        return mBtFav;
    }

    public void setIntent(Intent in){
        intent = in;
    }

    public Intent getIntent(){
        return intent;
    }

    public void setProgressDialog(ProgressDialog pd){
        progressDialog = pd;
    }

    public ProgressDialog getProgressDialog(){
        return progressDialog;
    }

    public SocialCore.SocialType getSocialType() {
        return socialType;
    }

    public ShareHandlers getShareHandlers(){
        return shareHandlers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here so the handlers exist before any button can be clicked.
        shareHandlers = new ShareHandlers(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerClick(mBtFav);
        registerClick(mBtnFacebook);
        registerClick(mBtnTwitter);
        registerClick(mBtnEmail);
        registerClick(mBtnExit);
    }

    private void registerClick(View button) {
        // Skips any button that was not bound, so only the buttons that are present get the
        // listener.
        if (button != null) {
            button.setOnClickListener(clickListener);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.equals(mBtFav)){
                // When the user is not logged in, the favorite result is returned first, which
                // dismisses the popup, and then the login prompt is shown. When logged in, the
                // wallet toggle request is sent.
                if (!CMSManager.getInstance().isLogin(getContext())){
                    shareHandlers.getLauncher().returnFavoriteResult();
                    shareHandlers.getLauncher().showConfirmDialog(getResources().getString(R.string.require_login));
                }else{
                    shareHandlers.getActions().addToWallet();
                }
            }else if (v.equals(mBtnFacebook)){
                // Set before the request, so it is already in place when ShareCallback launches
                // the social activity.
                socialType = SocialCore.SocialType.FACEBOOK;
                shareHandlers.getActions().shareFacebook();
                shareHandlers.getLauncher().trackShare("facebook");
            }else if (v.equals(mBtnTwitter)){
                socialType = SocialCore.SocialType.TWITTER;
                shareHandlers.getActions().shareFacebook();
                shareHandlers.getLauncher().trackShare("twitter");
            }else if (v.equals(mBtnEmail)){
                socialType = SocialCore.SocialType.INTENTCHOOSER;
                shareHandlers.getActions().shareFacebook();
                shareHandlers.getLauncher().trackShare("email");
            }else if (v.equals(mBtnExit)){
                // Exit only reports the current favorite state back to the target fragment and
                // closes the popup.
                shareHandlers.getLauncher().returnFavoriteResult();
            }
        }
    };
}
