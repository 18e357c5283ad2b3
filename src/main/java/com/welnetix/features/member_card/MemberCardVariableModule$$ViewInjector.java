/*
 * Connects MemberCardVariableModule's view fields to the widgets of an inflated layout and
 * disconnects them again. inject looks up each of 27 ids in source through the ButterKnife Finder,
 * casts each view to its field's declared type and stores it on target; reset sets the same 27
 * fields back to null. MemberCardFragment reaches inject through ButterKnife.inject in
 * onCreateView and reset through ButterKnife.reset in onDestroyView, so the fields hold views
 * between those two calls.
 */
package com.welnetix.features.member_card;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

/**
 * ButterKnife view injector for {@link MemberCardVariableModule}.
 */
public class MemberCardVariableModule$$ViewInjector<T extends MemberCardVariableModule> implements ButterKnife.Injector<T> {
    /**
     * source is the root view that MemberCardFragment passes to ButterKnife.inject. Every lookup
     * is required, so a layout lacking any of these ids makes the Finder throw instead of leaving
     * a field null. Adding a field means adding both a lookup here and a null line in reset.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each castView turns it into the type of the
        // field assigned right after.
        View view;
        // The quoted description names the target field and is used only in the error raised when
        // the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
        target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
        view = finder.findRequiredView(source, R.id.fragment_member_card_nodata, "field 'fragmentMemberCardNodata'");
        target.fragmentMemberCardNodata = finder.castView(view, R.id.fragment_member_card_nodata, "field 'fragmentMemberCardNodata'");
        // The front and back card images and their two containers; setupCardFlip toggles the
        // containers' visibility.
        view = finder.findRequiredView(source, R.id.member_card_image_card_first, "field 'memberCardImageCardFirst'");
        target.memberCardImageCardFirst = finder.castView(view, R.id.member_card_image_card_first, "field 'memberCardImageCardFirst'");
        view = finder.findRequiredView(source, R.id.relative_member_card_page_first, "field 'relativeMemberCardPageFirst'");
        target.relativeMemberCardPageFirst = finder.castView(view, R.id.relative_member_card_page_first, "field 'relativeMemberCardPageFirst'");
        view = finder.findRequiredView(source, R.id.member_card_image_card_second, "field 'memberCardImageCardSecond'");
        target.memberCardImageCardSecond = finder.castView(view, R.id.member_card_image_card_second, "field 'memberCardImageCardSecond'");
        view = finder.findRequiredView(source, R.id.relative_member_card_page_second, "field 'relativeMemberCardPageSecond'");
        target.relativeMemberCardPageSecond = finder.castView(view, R.id.relative_member_card_page_second, "field 'relativeMemberCardPageSecond'");
        // memberCard is cast to FrameLayout here, and applyCardAspectRatio later casts its layout
        // params to AppBarLayout.LayoutParams.
        view = finder.findRequiredView(source, R.id.member_card, "field 'memberCard'");
        target.memberCard = finder.castView(view, R.id.member_card, "field 'memberCard'");
        // The point and name text views that applyThemeColors colours and bindCardData fills with
        // the total points and card name.
        view = finder.findRequiredView(source, R.id.point_member_card_show, "field 'pointMemberCardShow'");
        target.pointMemberCardShow = finder.castView(view, R.id.point_member_card_show, "field 'pointMemberCardShow'");
        view = finder.findRequiredView(source, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
        target.pointMemberCardPoint = finder.castView(view, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
        view = finder.findRequiredView(source, R.id.member_card_point_layout, "field 'memberCardPointLayout'");
        target.memberCardPointLayout = finder.castView(view, R.id.member_card_point_layout, "field 'memberCardPointLayout'");
        view = finder.findRequiredView(source, R.id.point_member_card_show1, "field 'pointMemberCardShow1'");
        target.pointMemberCardShow1 = finder.castView(view, R.id.point_member_card_show1, "field 'pointMemberCardShow1'");
        view = finder.findRequiredView(source, R.id.member_card_image_card_name, "field 'memberCardImageCardName'");
        target.memberCardImageCardName = finder.castView(view, R.id.member_card_image_card_name, "field 'memberCardImageCardName'");
        // The app bar and the conditions text; bindCardData makes the bar visible and sets the
        // conditions HTML, clipping it to four lines when it is longer.
        view = finder.findRequiredView(source, R.id.appbarbar_layout, "field 'appbarbarLayout'");
        target.appbarbarLayout = finder.castView(view, R.id.appbarbar_layout, "field 'appbarbarLayout'");
        view = finder.findRequiredView(source, R.id.member_card_conditions, "field 'memberCardConditions'");
        target.memberCardConditions = finder.castView(view, R.id.member_card_conditions, "field 'memberCardConditions'");
        view = finder.findRequiredView(source, R.id.reward_txt, "field 'rewardTxt'");
        target.rewardTxt = finder.castView(view, R.id.reward_txt, "field 'rewardTxt'");
        // The history list; MemberCardFragment sets its layout manager in onActivityCreated and
        // bindCardData sets its adapter or hides it.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.member_card_detail, "field 'memberCardDetail'");
        target.memberCardDetail = finder.castView(view, R.id.member_card_detail, "field 'memberCardDetail'");
        view = finder.findRequiredView(source, R.id.layout_member_card, "field 'layoutMemberCard'");
        target.layoutMemberCard = finder.castView(view, R.id.layout_member_card, "field 'layoutMemberCard'");
        // The logged-out views; showLoginMenu shows loginMenuLayout and gives it a click listener
        // that opens the login screen.
        view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
        target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
        view = finder.findRequiredView(source, R.id.login_favorite, "field 'loginFavorite'");
        target.loginFavorite = finder.castView(view, R.id.login_favorite, "field 'loginFavorite'");
        view = finder.findRequiredView(source, R.id.login_menu_layout, "field 'loginMenuLayout'");
        target.loginMenuLayout = finder.castView(view, R.id.login_menu_layout, "field 'loginMenuLayout'");
        // The spinner, hidden once a response is bound, rejected, or answered by an error handled
        // in handleRequestError.
        view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
        target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
        // The read-more image and its touch area, plus the expiry label, all switched by
        // bindCardData.
        view = finder.findRequiredView(source, R.id.member_card_readmore, "field 'memberCardReadmore'");
        target.memberCardReadmore = finder.castView(view, R.id.member_card_readmore, "field 'memberCardReadmore'");
        view = finder.findRequiredView(source, R.id.member_card_layout_conditions, "field 'memberCardLayoutConditions'");
        target.memberCardLayoutConditions = finder.castView(view, R.id.member_card_layout_conditions, "field 'memberCardLayoutConditions'");
        view = finder.findRequiredView(source, R.id.member_card_exp, "field 'memberCardExp'");
        target.memberCardExp = finder.castView(view, R.id.member_card_exp, "field 'memberCardExp'");
        // The empty-history views, shown by bindCardData when the response has no history entries.
        view = finder.findRequiredView(source, R.id.no_history, "field 'noHistory'");
        target.noHistory = finder.castView(view, R.id.no_history, "field 'noHistory'");
        view = finder.findRequiredView(source, R.id.layout_no_history, "field 'layoutNoHistory'");
        target.layoutNoHistory = finder.castView(view, R.id.layout_no_history, "field 'layoutNoHistory'");
    }

    /**
     * Nulls all 27 fields, so the fragment keeps no references to the destroyed view hierarchy.
     */
    @Override public void reset(T target) {
        target.backgroundListFragment = null;
        target.fragmentMemberCardNodata = null;
        target.memberCardImageCardFirst = null;
        target.relativeMemberCardPageFirst = null;
        target.memberCardImageCardSecond = null;
        target.relativeMemberCardPageSecond = null;
        // memberCard is cleared too, so applyCardAspectRatio cannot run again until the next
        // inject.
        target.memberCard = null;
        target.pointMemberCardShow = null;
        target.pointMemberCardPoint = null;
        target.memberCardPointLayout = null;
        target.pointMemberCardShow1 = null;
        target.memberCardImageCardName = null;
        target.appbarbarLayout = null;
        target.memberCardConditions = null;
        target.rewardTxt = null;
        target.recyclerView = null;
        target.memberCardDetail = null;
        target.layoutMemberCard = null;
        target.textLogin = null;
        target.loginFavorite = null;
        // The login layout and spinner go null as well; loadMemberCard touches both and needs a
        // fresh inject first.
        target.loginMenuLayout = null;
        target.loadingview = null;
        target.memberCardReadmore = null;
        target.memberCardLayoutConditions = null;
        target.memberCardExp = null;
        target.noHistory = null;
        target.layoutNoHistory = null;
    }
}
