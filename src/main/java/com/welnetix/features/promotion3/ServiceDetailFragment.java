/*
 * Shows one service item with its image, icon, name and HTML description, a horizontal list of
 * other services, a share button and a booking button. When the view is first built, initViews
 * reads the "item_id" and "page_id" arguments and then sends two requests, one for the item detail
 * and one for the service list. The detail response fills the views through bindDetail and then
 * bindShareInfo. The list response drops the current item from the list and sets the list adapter.
 * The couponCode field holds each request URL in turn, so after initViews it holds the list URL.
 */
package com.welnetix.features.promotion3;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.binding.ServiceDetailBinding2;
import com.welnetix.features.servicelist.adapter.ServiceListAdapter;
import com.welnetix.global_helper.EntityFieldConfigs;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DefaultImageHolder;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.analytics.AnalyticsEvents;
import com.welnetix.utilities.analytics.ScreenNames;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.ListManager;
import com.torbeza.model.information.InformationModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import library.com.core23library.utilities.AppContext;

import java.util.List;

public class ServiceDetailFragment extends CouponBaseFragment
{
	private ServiceDetailBinding2 binding;
	/**
	 * Set by InformationCallback; bindDetail, bindShareInfo and the share button all read it, so
	 * they depend on a detail response having been parsed.
	 */
	private InformationModel information;
	private ServiceListAdapter adapter;
	private LinearLayoutManager layoutManager;
	/**
	 * Related services from the list response, with the item being shown removed.
	 */
	private List<ShoppeningListModel> shoppingList;

	public static ServiceDetailFragment newInstance()
	{
		Bundle args = new Bundle();
		ServiceDetailFragment fragment = new ServiceDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState)
	{
		// Inflation and initViews run once per fragment instance; a recreated view reuses the
		// binding without sending the requests again.
		if (binding == null)
		{
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_detail, parent, false);
			initViews();
		}

		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		getPresenter().getToolbarController().showToolbar(AppContext.getInstance().getContext().
				getResources().getString(R.string.title_service_detail), true);
		AnalyticsTracker.setCurrentScreen(getContext(), getActivity(),
				AppContext.getInstance().getContext().getResources().getString(R.string.title_service_detail));
	}

	private void initViews()
	{
		WebViewHelper.setupWebView(binding.inforHtmlDetail, getContext());
		// readArguments must run before loadDetail, which builds its URL from pendingItems, and
		// before the list response arrives, since its filter compares ids against itemId.
		readArguments();
		loadDetail();
		loadServiceList();

		postFragmentEvent(this);
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		// The right padding is the screen width minus dpToPx(190), so with a left padding of
		// dpToPx(20) the content area is dpToPx(190) - dpToPx(20) pixels wide on any screen; for
		// example, a 1080 px screen with values 60 and 570 gives 1080 - 60 - 510 = 510 px.
		binding.viewPager.setPadding(dpToPx(20), 0, width - dpToPx(190), 0);

		binding.buttonSubmit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				((TabMainActivity) getActivity()).openBookingPage();
				AnalyticsEvents.logGoToBookingFromService();
			}
		});
	}

	private void readArguments()
	{
		Bundle arguments = getArguments();
		// Expects "item_id" and "page_id" in the arguments; newInstance adds neither key, so they
		// must be put into the arguments bundle before the fragment is created.
		itemId = arguments.getString("item_id");
		AnalyticsEvents.logScreenView(getActivity(), ScreenNames.serviceDetailScreen + "/" + itemId);
		pendingItems.add(itemId);
		loadPageConfig(arguments.getString("page_id"));
		// Any exception from recordTransaction is printed and ignored, so the detail and the list
		// still load.
		try
		{
			recordTransaction();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void loadDetail()
	{
		// The URL is built from pendingItems, which readArguments has just filled with itemId.
		couponCode = DetailManager.getDetailItemUrl(getContext(), pendingItems);
		NetworkRequests.enqueueRequest(getContext(), new InformationCallback(), couponCode, true, getClass(), 0, "none");
	}

	private void bindDetail()
	{
		binding.buttonShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				((TabMainActivity) getActivity()).shareContent(ServiceDetailFragment.this);
				AnalyticsEvents.logSelectServiceItem(information.getInformationList().getId(),
						LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
			}
		});

		Glide.with(AppContext.getInstance().getContext()).load(information.getInformationList().getImage_object()
				.getImage().getUrl()).placeholder(R.drawable.default_image).into(binding.serviceImage);

		Glide.with(AppContext.getInstance().getContext()).load(information.getInformationList().getImage_object()
				.getIcon().getUrl()).placeholder(R.drawable.default_image).into(binding.serviceIcon);

		binding.serviceName.setText(LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));

		try
		{
			// The base URL lets relative references in the HTML resolve to files under the app's
			// html assets folder, and the appended stylesheet uses the page config's body text
			// color; any exception here leaves the web view unchanged.
			binding.inforHtmlDetail.loadDataWithBaseURL("file:///android_asset/html/", LanguageHelper.getLocalizedModelText(
					information.getInformationList().getDesc_html()) + WebViewHelper.buildStyleSheet(getPageConfig().getMyPageConfig().colorTextBody), "text/html", "UTF-8", null);
		}
		catch (Exception e)
		{
		}

		bindShareInfo();
	}

	private void bindShareInfo()
	{
		// An item with a non-empty image list shares its own image URL; otherwise the default
		// image URL is shared.
		if (information.getInformationList().getImage_list().size() > 0)
		{
			openWithFragment(this,
					LanguageHelper.getLocalizedModelText(information.getInformationList().getName()),
					LanguageHelper.getLocalizedModelText(information.getInformationList().getDesc()),
					information.getInformationList().getImageUrl().getUrl());
		}
		else
		{
			openWithFragment(this,
					LanguageHelper.getLocalizedModelText(information.getInformationList().getName()),
					LanguageHelper.getLocalizedModelText(information.getInformationList().getDesc()),
					DefaultImageHolder.getDefaultImageUrl(AppContext.getInstance().getContext()));
		}
	}

	private void loadServiceList()
	{
		binding.indicatorViewpagerHighlight.setFillColor(getContext().
				getResources().getColor(R.color.fit_auto_color1));
		// As an ARGB int, 0xFFFFFF has alpha 0, so the indicator stroke is transparent.
		binding.indicatorViewpagerHighlight.setStrokeColor(0xFFFFFF);
		binding.indicatorViewpagerHighlight.setPageColor(getContext().
				getResources().getColor(R.color.fit_auto_color16));

		layoutManager = new LinearLayoutManager(getContext());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		binding.list.setLayoutManager(layoutManager);

		String fields = EntityFieldConfigs.eventFields;
		// This overwrites couponCode, which loadDetail set just before, with the service list URL.
		couponCode = ListManager.getAllListUrl(AppContext.getInstance().getContext(), AppContext.getInstance().
				getContext().getResources().getString(R.string.service_applayout_id), fields, null, null, null);
		NetworkRequests.enqueueRequest(getContext(), new ServiceListCallback(), couponCode, true, getClass(), 0, "none");
	}

	public class ServiceListCallback implements RequestListener
	{

		@Override
		public void onResponse(int i, BaseRequest baseRequest, String s)
		{
			ListModel listModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, ListModel.class);
			// shoppingList is assigned before the error code is checked, so it holds the response
			// list even when no adapter is set.
			shoppingList = listModel.getResultShoppening();

			if (listModel.getErrorcode().equals("0"))
			{
				// successfully
				// leave the item being shown out of the related list
				for (int index = 0; index < shoppingList.size(); index++)
				{
					// contains is a substring test, so any id that includes itemId is also
					// removed; index-- makes the loop re-check the element that shifted into the
					// removed slot, so removing index 2 of five items moves the old index 3 down
					// to 2, and the next pass examines it.
					if (shoppingList.get(index).getId().contains(itemId))
					{
						shoppingList.remove(index);
						index--;
					}
				}
				adapter = new ServiceListAdapter(shoppingList, AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id));
				binding.list.setAdapter(adapter);
			}

		}

		/**
		 * Errors and failures are ignored, which leaves the related list without an adapter.
		 */
		@Override
		public void onError(int i, BaseRequest baseRequest, Exception e)
		{
		}

		@Override
		public void onFailure(BaseRequest baseRequest, int i, Exception e)
		{
		}
	}

	private class InformationCallback implements RequestListener
	{

		@Override
		public void onResponse(int i, BaseRequest baseRequest, String s)
		{
			information = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, InformationModel.class);
			// Only error code "0" binds the views and logs the item view; any other code leaves
			// the views as they were inflated.
			if (information.getError_code().equals("0"))
			{
				bindDetail();
				AnalyticsEvents.logViewServiceItem(information.getInformationList().getId(),
						LanguageHelper.getLocalizedModelText(information.getInformationList().getName()));
			}
		}

		@Override
		public void onError(int i, BaseRequest baseRequest, Exception e)
		{
		}

		@Override
		public void onFailure(BaseRequest baseRequest, int i, Exception e)
		{
		}
	}
}
