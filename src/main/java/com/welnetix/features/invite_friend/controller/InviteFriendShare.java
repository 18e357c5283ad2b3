/*
 * Keeps the invite link and message from the feed and sends them to other apps with a plain-text
 * share intent. showInviteDetail must run before shareInvite.
 */
package com.welnetix.features.invite_friend.controller;

import android.content.Intent;

import com.welnetix.features.invite_friend.InviteFriendFragment;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;

public class InviteFriendShare {
    private InviteFriendModulesVariable modulesVariable;
    private InviteFriendFragment invitePage;
    private String shareLink;
    private String shareMessage;

    public InviteFriendShare(InviteFriendModulesVariable modulesVariable) {
        this.modulesVariable = modulesVariable;
    }

    public InviteFriendShare(InviteFriendFragment page) {
        this.invitePage = page;
    }

    /**
     * This is called from the feed callback; it updates the detail view through modulesVariable,
     * so it needs the modules-variable constructor.
     */
    public void showInviteDetail(String message, String url, String shareMessage) {
        this.shareLink = url;
        this.shareMessage = shareMessage;
        this.modulesVariable.getInviteFriendsDetail().setText(message);
    }

    public void shareInvite() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        // The message and link are joined with no separator, so "Try it" and "LINK" give "Try
        // itLINK". If showInviteDetail has not run, both are null and Java string concatenation
        // produces "nullnull".
        sharingIntent.putExtra(Intent.EXTRA_TEXT,shareMessage +shareLink);
        sharingIntent.setType("text/plain");
        // The intent is started on the modules variable's context, which is also set only by that
        // constructor.
        modulesVariable.getContext().startActivity(sharingIntent);
    }
}
