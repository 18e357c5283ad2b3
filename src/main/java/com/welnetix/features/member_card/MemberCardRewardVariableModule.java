/*
 * Base fragment holding eleven views of a reward screen: a background image, the reward image and
 * texts, the point text, two layouts, a web view with a frame, a no-data frame and a loading bar.
 * The matching $$ViewInjector fills these fields by id and clears them on reset, so they stay null
 * until injection runs.
 */
package com.welnetix.features.member_card;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.pttdigital.fitauto.R;
import com.welnetix.base.BaseFragment;
import com.welnetix.utilities.SelectableRoundedImageView;

import library.com.core23library.utilities.TextViewPlus;

public class MemberCardRewardVariableModule extends BaseFragment {
	/**
	 * Fields are package-private so the injector in this package can assign them directly.
	 */
	@InjectView(R.id.background_list_fragment)
	ImageView backgroundListFragment;
	@InjectView(R.id.member_card_reward_image)
	SelectableRoundedImageView memberCardRewardImage;
	@InjectView(R.id.member_card_reward_name)
	TextViewPlus memberCardRewardName;
	@InjectView(R.id.member_card_reward_point)
	TextViewPlus memberCardRewardPoint;
	@InjectView(R.id.member_card_point)
	TextViewPlus memberCardPoint;
	@InjectView(R.id.use_layout)
	LinearLayout useLayout;
	@InjectView(R.id.member_card_reward)
	LinearLayout memberCardReward;
	/**
	 * The injector casts the view at this id to WebView, so the layout has to provide a WebView
	 * here.
	 */
	@InjectView(R.id.member_card_reward_webview)
	WebView memberCardRewardWebview;
	@InjectView(R.id.framelayout_webview)
	FrameLayout framelayoutWebview;
	@InjectView(R.id.fragment_nodata)
	FrameLayout fragmentNodata;
	@InjectView(R.id.loadingview)
	ProgressBar loadingview;

	/**
	 * Uses the runtime class, so a subclass gets its own simple name here.
	 */
	protected String tag = this.getClass().getSimpleName();
}
