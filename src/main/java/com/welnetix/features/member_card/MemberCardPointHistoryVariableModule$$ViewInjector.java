/*
 * Connects the views of a MemberCardPointHistoryVariableModule to its fields. inject looks up each
 * of eight views by id in the given source and stores it in the matching field, cast to that
 * field's type. reset sets all eight fields back to null. The Finder decides how the source is
 * searched, so the same code serves any source type the Finder supports.
 */
package com.welnetix.features.member_card;

import android.view.View;

import butterknife.ButterKnife;

import com.pttdigital.fitauto.R;

public class MemberCardPointHistoryVariableModule$$ViewInjector<T extends MemberCardPointHistoryVariableModule>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing, so a
    // layout lacking any of these ids stops injection at that view.
    view = finder.findRequiredView(source, R.id.background_list_fragment, "field 'backgroundListFragment'");
    // castView converts the found view to the field's declared type, so the layout must supply a
    // matching view type at each id.
    target.backgroundListFragment = finder.castView(view, R.id.background_list_fragment, "field 'backgroundListFragment'");
    view = finder.findRequiredView(source, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
    target.pointMemberCardPoint = finder.castView(view, R.id.point_member_card_point, "field 'pointMemberCardPoint'");
    view = finder.findRequiredView(source, R.id.point_member_card_txt, "field 'pointMemberCardTxt'");
    target.pointMemberCardTxt = finder.castView(view, R.id.point_member_card_txt, "field 'pointMemberCardTxt'");
    view = finder.findRequiredView(source, R.id.history_point_card, "field 'historyPointCard'");
    target.historyPointCard = finder.castView(view, R.id.history_point_card, "field 'historyPointCard'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list_loading, "field 'listLoading'");
    target.listLoading = finder.castView(view, R.id.list_loading, "field 'listLoading'");
    view = finder.findRequiredView(source, R.id.layout_no_history, "field 'layoutNoHistory'");
    target.layoutNoHistory = finder.castView(view, R.id.layout_no_history, "field 'layoutNoHistory'");
  }

  /**
   * Drops every view reference so the target no longer holds views after its layout is released;
   * inject must run again before the fields are used.
   */
  @Override
  public void reset(T target) {
    target.backgroundListFragment = null;
    target.pointMemberCardPoint = null;
    target.pointMemberCardTxt = null;
    target.historyPointCard = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.listLoading = null;
    target.layoutNoHistory = null;
  }
}
