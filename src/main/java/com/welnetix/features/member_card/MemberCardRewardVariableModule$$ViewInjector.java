/*
 * Connects the views of a MemberCardRewardVariableModule to its fields. inject looks up each of
 * eleven views by id in the given source, casts it to the field's type and stores it. reset sets
 * all eleven fields back to null. The Finder decides how the source is searched, so one injector
 * serves any source the Finder supports.
 */
package com.welnetix.features.member_card;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class MemberCardRewardVariableModule$$ViewInjector<T extends MemberCardRewardVariableModule>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair finds a required view and then casts it; a missing id or a view of the wrong type
    // fails with an error that names the quoted field, and later fields are left unset.
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.member_card_reward_image, "field 'memberCardRewardImage'");
    target.memberCardRewardImage = finder.castView(view, R.id.member_card_reward_image, "field 'memberCardRewardImage'");
    view = finder.findRequiredView(source, R.id.member_card_reward_name, "field 'memberCardRewardName'");
    target.memberCardRewardName = finder.castView(view, R.id.member_card_reward_name, "field 'memberCardRewardName'");
    view = finder.findRequiredView(source, R.id.member_card_reward_point, "field 'memberCardRewardPoint'");
    target.memberCardRewardPoint = finder.castView(view, R.id.member_card_reward_point, "field 'memberCardRewardPoint'");
    view = finder.findRequiredView(source, R.id.member_card_point, "field 'memberCardPoint'");
    target.memberCardPoint = finder.castView(view, R.id.member_card_point, "field 'memberCardPoint'");
    view = finder.findRequiredView(source, R.id.use_layout, "field 'useLayout'");
    target.useLayout = finder.castView(view, R.id.use_layout, "field 'useLayout'");
    view = finder.findRequiredView(source, R.id.member_card_reward, "field 'memberCardReward'");
    target.memberCardReward = finder.castView(view, R.id.member_card_reward, "field 'memberCardReward'");
    // The reward web view is cast to WebView here, so the layout must place a WebView at this id.
    view = finder.findRequiredView(source, R.id.member_card_reward_webview, "field 'memberCardRewardWebview'");
    target.memberCardRewardWebview = finder.castView(view, R.id.member_card_reward_webview, "field 'memberCardRewardWebview'");
    view = finder.findRequiredView(source, R.id.framelayout_webview, "field 'framelayoutWebview'");
    target.framelayoutWebview = finder.castView(view, R.id.framelayout_webview, "field 'framelayoutWebview'");
    view = finder.findRequiredView(source, R.id.fragment_nodata, "field 'fragmentNodata'");
    target.fragmentNodata = finder.castView(view, R.id.fragment_nodata, "field 'fragmentNodata'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
  }

  /**
   * Drops every view reference so the target no longer holds views after its layout is released;
   * inject must run again before the fields are used.
   */
  @Override
  public void reset(T target) {
    target.backgroundListFragment = null;
    target.memberCardRewardImage = null;
    target.memberCardRewardName = null;
    target.memberCardRewardPoint = null;
    target.memberCardPoint = null;
    target.useLayout = null;
    target.memberCardReward = null;
    target.memberCardRewardWebview = null;
    target.framelayoutWebview = null;
    target.fragmentNodata = null;
    target.loadingview = null;
  }
}
