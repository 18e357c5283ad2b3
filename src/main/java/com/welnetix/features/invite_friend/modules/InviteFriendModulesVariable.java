/*
 * Fragment base for the invite-friend screen that holds its injected views and switches them
 * between two looks. In normal mode the invite code and the add-code prompt are shown, with the
 * detail text in the page's body color. In enter-code mode both code views are hidden, the code
 * edit text is shown, and the headings become apply-code prompts. Both modes start with
 * applyShareButtonStyle, which styles the heading, the rounded action button and the bordered
 * frame. Colors come from numbered ConfigStore codes and from the page config. All of the styling
 * uses the injected views, so it must run after injection.
 */
package com.welnetix.features.invite_friend.modules;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.features.invite_friend.controller.InviteFriendRequesters;
import com.welnetix.widget.EditTextPlus;
import com.velvedex.ConfigStore;

import java.util.Map;

import library.com.core23library.utilities.ColorUtils;
import library.com.core23library.utilities.TextViewPlus;

public class InviteFriendModulesVariable extends BaseFragment {
    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;
    @InjectView(R.id.login_menu_layout)
    protected RelativeLayout loginMenuLayout;
    @InjectView(R.id.text_login)
    protected TextViewPlus textLogin;
    @InjectView(R.id.login_favorite)
    protected TextViewPlus loginFavorite;
    @InjectView(R.id.invite_friends_txt)
    protected TextViewPlus inviteFriendsTxt;
    @InjectView(R.id.invite_friends_invite_code)
    protected TextViewPlus inviteFriendsInviteCode;
    @InjectView(R.id.invite_friends_detail)
    protected TextViewPlus inviteFriendsDetail;
    @InjectView(R.id.invite_friends_share_now_txt)
    protected TextViewPlus inviteFriendsShareNowTxt;
    @InjectView(R.id.invite_friends_add_invite_code)
    protected TextViewPlus inviteFriendsAddInviteCode;
    @InjectView(R.id.invite_friends)
    protected LinearLayout inviteFriends;
    @InjectView(R.id.invite_friends_border_invite)
    protected FrameLayout inviteFriendsBorderInvite;
    @InjectView(R.id.invite_friends_invite_code_edit_text)
    protected EditTextPlus inviteFriendsAddInviteCodeEditText;
    /**
     * This is the requester and share pair that InviteFriendRequester's feedCallback reaches
     * through getInviteComponents; it must be set before a feed response arrives.
     */
    protected InviteFriendRequesters inviteComponents;
    protected View rootView ;
    public boolean inviteEnabled;
    protected Map<String, String> inviteParams;

    public RelativeLayout getLoginMenuLayout() {
        return loginMenuLayout;
    }

    public TextViewPlus getLoginFavorite() {
        return loginFavorite;
    }

    public TextViewPlus getInviteFriendsDetail() {
        return inviteFriendsDetail;
    }

    public InviteFriendRequesters getInviteComponents() {
        return inviteComponents;
    }

    /**
     * The invite code, the add-code prompt, the button fill and the frame border all use config
     * code 6.
     */
    public void applyNormalStyle() {
        applyShareButtonStyle();
        inviteFriendsInviteCode.setTextColor(ConfigStore.getInstance().getCode(6));
        // If the page config color cannot be parsed, the error is only logged and the detail text
        // keeps its earlier color.
        try {
            inviteFriendsDetail.setTextColor(ColorUtils.parseColor(getPageConfig().getMyPageConfig().colorTextBody));
        } catch (Exception e) {
            e.printStackTrace();
        }
        inviteFriendsAddInviteCode.setTextColor(ConfigStore.getInstance().getCode(6));
        inviteFriendsAddInviteCode.setText(R.string.add_invite_code);
        inviteFriendsTxt.setText(R.string.invite_friend_send_your_txt);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden code views free their space for the edit text.
     */
    public void applyEnterCodeStyle() {
        applyShareButtonStyle();
        inviteFriendsInviteCode.setVisibility(View.GONE);
        inviteFriendsAddInviteCode.setVisibility(View.GONE);
        inviteFriendsAddInviteCodeEditText.setVisibility(View.VISIBLE);
        inviteFriendsTxt.setText(R.string.invite_friend_enter_code_txt);
        // This replaces any feed description set by showInviteDetail with a fixed prompt.
        inviteFriendsDetail.setText(R.string.invite_friend_enter_code_th_txt);
        inviteFriendsShareNowTxt.setText(R.string.invite_friend_apply_code_txt);
        inviteFriendsAddInviteCodeEditText.setTextColor(ConfigStore.getInstance().getCode(6));
    }

    /**
     * The heading takes its H1 color from the page config, inside the same log-only catch.
     */
    private void applyShareButtonStyle() {
        try {
            inviteFriendsTxt.setTextColor(ColorUtils.parseColor(getPageConfig().getMyPageConfig().colorTextH1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button text uses config code 5 over a code 6 fill, giving it a contrasting label.
        inviteFriendsShareNowTxt.setTextColor(ConfigStore.getInstance().getCode(5));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ConfigStore.getInstance().getCode(6));
        // Corner radius 5 with a zero-width stroke gives a filled rounded rectangle with no
        // outline.
        gradientDrawable.setCornerRadius(5);
        gradientDrawable.setStroke(0, 0);
        inviteFriendsShareNowTxt.setBackgroundDrawable(gradientDrawable);

        // No fill color is set here, so the frame shows only a 5-pixel code 6 outline with radius
        // 20 corners.
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(20);
        gd.setStroke(5, ConfigStore.getInstance().getCode(6));
        inviteFriendsBorderInvite.setBackgroundDrawable(gd);

    }

}
