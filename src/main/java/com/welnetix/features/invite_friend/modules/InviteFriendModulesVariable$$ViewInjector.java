/*
 * Binds the twelve annotated view fields of an InviteFriendModulesVariable, or any subclass, to
 * views found in a source, and clears them again. inject must run before any styling or getter
 * that uses these fields. reset nulls the same twelve fields so the target stops holding the
 * views.
 */
package com.welnetix.features.invite_friend.modules;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;
import com.welnetix.widget.EditTextPlus;

import library.com.core23library.utilities.TextViewPlus;

/**
 * The generic bound lets the same injector serve subclasses, which inherit the protected fields.
 */
public class InviteFriendModulesVariable$$ViewInjector<T extends InviteFriendModulesVariable> implements ButterKnife.Injector<T>
{
    /**
     * Each assignment follows the same steps: findRequiredView looks up the id in the source, and
     * castView casts the result to the field's declared type. The "field '...'" text names the
     * field in the failure ButterKnife raises when a required view is missing or has the wrong
     * type.
     */
    public void inject(final ButterKnife.Finder finder, T target, Object source)
    {
        // The ids match the @InjectView annotations on the target fields one for one, so adding a
        // field means adding a line here and in reset.
        target.backgroundListFragment = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'"), R.id.background_list_fragment, "field 'backgroundListFragment'"));
        target.loginMenuLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'"), R.id.login_menu_layout, "field 'loginMenuLayout'"));
        target.textLogin = ((TextViewPlus)finder.castView((View)finder.findRequiredView(source, R.id.text_login, "field 'textLogin'"), R.id.text_login, "field 'textLogin'"));
        target.loginFavorite = ((TextViewPlus)finder.castView((View)finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'"), R.id.login_favorite, "field 'loginFavorite'"));
        target.inviteFriendsTxt = ((TextViewPlus)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends_txt, "field 'inviteFriendsTxt'"), R.id.invite_friends_txt, "field 'inviteFriendsTxt'"));
        target.inviteFriendsInviteCode = ((TextViewPlus)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends_invite_code, "field 'inviteFriendsInviteCode'"), R.id.invite_friends_invite_code, "field 'inviteFriendsInviteCode'"));
        target.inviteFriendsDetail = ((TextViewPlus)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends_detail, "field 'inviteFriendsDetail'"), R.id.invite_friends_detail, "field 'inviteFriendsDetail'"));
        target.inviteFriendsShareNowTxt = ((TextViewPlus)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends_share_now_txt, "field 'inviteFriendsShareNowTxt'"), R.id.invite_friends_share_now_txt, "field 'inviteFriendsShareNowTxt'"));
        target.inviteFriendsAddInviteCode = ((TextViewPlus)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends_add_invite_code, "field 'inviteFriendsAddInviteCode'"), R.id.invite_friends_add_invite_code, "field 'inviteFriendsAddInviteCode'"));
        target.inviteFriends = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends, "field 'inviteFriends'"), R.id.invite_friends, "field 'inviteFriends'"));
        target.inviteFriendsBorderInvite = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends_border_invite, "field 'inviteFriendsBorderInvite'"), R.id.invite_friends_border_invite, "field 'inviteFriendsBorderInvite'"));
        // This field's name says add-code, but its id is invite_friends_invite_code_edit_text; the
        // binding uses the id.
        target.inviteFriendsAddInviteCodeEditText = ((EditTextPlus)finder.castView((View)finder.findRequiredView(source, R.id.invite_friends_invite_code_edit_text, "field 'inviteFriendsAddInviteCodeEditText'"), R.id.invite_friends_invite_code_edit_text, "field 'inviteFriendsAddInviteCodeEditText'"));
    }

    /**
     * Covers exactly the fields set in inject; after this call any getter on the target returns
     * null until inject runs again.
     */
    public void reset(T target)
    {
        target.backgroundListFragment = null;
        target.loginMenuLayout = null;
        target.textLogin = null;
        target.loginFavorite = null;
        target.inviteFriendsTxt = null;
        target.inviteFriendsInviteCode = null;
        target.inviteFriendsDetail = null;
        target.inviteFriendsShareNowTxt = null;
        target.inviteFriendsAddInviteCode = null;
        target.inviteFriends = null;
        target.inviteFriendsBorderInvite = null;
        target.inviteFriendsAddInviteCodeEditText = null;
    }
}
