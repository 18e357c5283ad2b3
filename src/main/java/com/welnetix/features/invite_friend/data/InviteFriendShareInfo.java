/*
 * Gson model for the "results" object of the invite-feed response; each key maps to a
 * LanguageModel that the requester turns into localized text before display.
 */
package com.welnetix.features.invite_friend.data;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.LanguageModel;

public class InviteFriendShareInfo {
    @SerializedName("share_url")
    private LanguageModel shareUrl;
    @SerializedName("share_message")
    private LanguageModel shareMessage;
    @SerializedName("invite_desc")
    private LanguageModel inviteDesc;

    public LanguageModel getShareUrl() {
        return shareUrl;
    }

    public LanguageModel getShareMessage() {
        return shareMessage;
    }

    public LanguageModel getInviteDesc() {
        return inviteDesc;
    }
}
