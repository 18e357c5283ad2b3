/*
 * Builds one SocialLauncher and one ShareButtonActions for a popup, both bound to that same popup,
 * so each can reach the other through getShareHandlers.
 */
package com.welnetix.share.handlers;

import com.welnetix.share.modules.PopupShareBaseVariable;

public class ShareHandlers {

    private PopupShareBaseVariable popup = null;
    private SocialLauncher launcher = null;
    private ShareButtonActions actions = null;

    public ShareHandlers(PopupShareBaseVariable p){
        this.popup = p;
        launcher = new SocialLauncher(popup);
        actions = new ShareButtonActions(popup);
    }

    public SocialLauncher getLauncher() {
        return launcher;
    }

    public ShareButtonActions getActions() {
        return actions;
    }
}
