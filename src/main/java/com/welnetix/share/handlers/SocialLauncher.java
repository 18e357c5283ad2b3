/*
 * Opens the social sharing activity, reports the favorite state back to the fragment that opened
 * the popup, and closes the popup. launchSocialActivity builds an Intent from the popup's social
 * type and the ShareState fields, starts it, then returns the favorite result. The class also logs
 * shares for analytics and shows a confirmation dialog whose OK button posts a page request for
 * the app's root page on the event bus.
 */
package com.welnetix.share.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.pttdigital.fitauto.R;
import com.welnetix.share.ShareState;
import com.welnetix.share.modules.PopupShareBaseVariable;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.utilities.AnalyticsTracker;
import com.velvedex.ConfigStore;

import de.greenrobot.event.EventBus;
import library.com.core23library.social.SocialCore;

public class SocialLauncher {

    private PopupShareBaseVariable popup;

    public SocialLauncher(PopupShareBaseVariable p){
        popup = p;
    }

    public void launchSocialActivity(){
        // The intent is stored on the popup first because putShareExtras adds to that same stored
        // intent.
        popup.setIntent(new Intent(popup.getActivity(), SocialCore.class));
        popup.getIntent().putExtra("SOCIAL_TYPE", popup.getSocialType());
        putShareExtras();
        popup.startActivity(popup.getIntent());
        // Runs right after the activity starts, so the popup is dismissed as soon as sharing
        // opens.
        returnFavoriteResult();
    }

    private void putShareExtras(){
        if (ShareState.getInstance() != null){
            // The five share fields travel as one Bundle under the SHARE_CONTENT extra; the link
            // is the URL the share request just stored.
            Bundle bundle = new Bundle();
            bundle.putString("name", ShareState.getInstance().getName());
            bundle.putString("caption", ShareState.getInstance().getCaption());
            bundle.putString("link", ShareState.getInstance().getLink());
            bundle.putString("description", ShareState.getInstance().getDescription());
            bundle.putString("picture", ShareState.getInstance().getPicture());


            popup.getIntent().putExtra("SHARE_CONTENT", bundle);
        }
    }

    /**
     * Calls the target fragment's onActivityResult directly, passing its own request code and
     * result code 99, then dismisses the popup. A target fragment must have been set on the popup.
     */
    public void returnFavoriteResult() {
        Intent intent = new Intent();
        intent.putExtra("favorite_status", ShareState.getInstance().isFavorite());
        popup.getTargetFragment().onActivityResult(popup.getTargetRequestCode() , 99, intent);
        popup.dismiss();
    }

    /**
     * Logs the share action for analytics.
     */
    public void trackShare(String type){
        // A failed lookup or log call is printed and swallowed, so tracking never stops a share.
        try{
            String contentId = ShareState.getInstance().getContentId();
            ConfigStore.getInstance().getItem(contentId);
            AnalyticsTracker.logSelectContent(popup.getActivity(), "_share", type, ShareState.getInstance().getName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The negative button reports the favorite result, which closes the popup; the positive button
     * posts the page request instead.
     */
    public void showConfirmDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(popup.getActivity());
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(popup.getActivity().getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                returnFavoriteResult();
            }
        });
        dialogBuilder.setPositiveButton(popup.getActivity().getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                postShareEvent();
            }
        });
        dialogBuilder.create();
        dialogBuilder.show();
    }

    public void postShareEvent() {
        // If the config lookup throws, the event is still posted, with an empty page id.
        String page = "";
        try {
            String appCode = ConfigStore.getInstance().getAppCode();
            page = ConfigStore.getInstance().getItem(appCode).getMyPageConfig().rootPageId;
        }catch (Exception ex){}
        EventBus.getDefault().post(new PageRequest(page));
    }
}
