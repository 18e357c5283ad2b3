/*
 * Holds the invite screen's requester and share helper together, building both from the same
 * modules variable or fragment so that they share one context source.
 */
package com.welnetix.features.invite_friend.controller;

import com.welnetix.features.invite_friend.InviteFriendFragment;
import com.welnetix.features.invite_friend.modules.InviteFriendModulesVariable;

public class InviteFriendRequesters {
    private InviteFriendRequester requester;
    private InviteFriendShare share;

    /**
     * The InviteFriendRequester.feedCallback reaches the share helper through this pair, via
     * getInviteComponents().getShare().
     */
    public InviteFriendRequesters(InviteFriendModulesVariable variable) {
        this.requester = new InviteFriendRequester(variable);
        this.share = new InviteFriendShare(variable);
    }

    public InviteFriendRequesters(InviteFriendFragment page) {
        this.requester = new InviteFriendRequester(page);
        this.share = new InviteFriendShare(page);
    }
    public InviteFriendRequester getRequester() {
        return requester;
    }

    public InviteFriendShare getShare() {
        return share;
    }
}
