/*
 * Base fragment holding eight views of a point-history screen: a background image, point texts, a
 * card frame, the list with its swipe refresh and loading bar, and a no-history layout. The
 * matching $$ViewInjector fills these fields by id and clears them on reset, so they stay null
 * until injection runs.
 */
package com.welnetix.features.member_card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;

import library.com.core23library.utilities.TextViewPlus;

public class MemberCardPointHistoryVariableModule extends BaseFragment {
	/**
	 * Fields are package-private so the injector in this package can assign them directly.
	 */
	@InjectView(R.id.background_list_fragment)
	ImageView backgroundListFragment;
	@InjectView(R.id.point_member_card_point)
	TextViewPlus pointMemberCardPoint;
	@InjectView(R.id.point_member_card_txt)
	TextViewPlus pointMemberCardTxt;
	@InjectView(R.id.history_point_card)
	FrameLayout historyPointCard;
	@InjectView(R.id.recycler_view)
	RecyclerView recyclerView;
	@InjectView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@InjectView(R.id.list_loading)
	ProgressBar listLoading;
	@InjectView(R.id.layout_no_history)
	LinearLayout layoutNoHistory;

	/**
	 * Uses the runtime class, so a subclass gets its own simple name here.
	 */
	protected String tag = this.getClass().getSimpleName();
}
