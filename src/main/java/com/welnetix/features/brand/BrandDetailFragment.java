/*
 * Displays one brand's detail page: on first view creation it reads the page and item ids from the
 * arguments, loads the page's sub-section configuration, sizes the header image and sends a GET
 * request for the brand item. BrandDetailCallback parses the response into brandModel and fills
 * the header name and image, the image URL list, the Facebook page and the localized HTML. It then
 * either shows only the header content or builds the tabbed pager from those values. The lists,
 * counters and views it uses are inherited from BrandDetailVariableModule and shared between the
 * callback and the loading methods. loadSubItems runs before loadBrandDetail, so subItemCount,
 * subPages and subItemIds are already set when the callback reads them.
 */
package com.welnetix.features.brand;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pttdigital.fitauto.R;
import com.welnetix.features.brand.modules.BrandDetailVariableModule;
import com.welnetix.features.brand.pager.BrandPagerAdapter;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.ItemSizeCalculator;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.model.brand.BrandModel;
import com.torbeza.model.utilities.ImageUrlModel;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailFragment extends BrandDetailVariableModule {

	/**
	 * Listener for the brand detail request; it writes its results into the fragment's shared
	 * fields and views instead of returning them.
	 */
	private class BrandDetailCallback implements RequestListener {

		/**
		 * Success path depends on the parsed error code, not on statusCode; the parsed model stays
		 * in brandModel so onError and trackBrandView can read it later.
		 */
		@Override
		public void onResponse(int statusCode, BaseRequest baseRequest, String response) {
			brandModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, BrandModel.class);

			// Only the error code string "0" counts as success; any other code shows the server's
			// error message in a dialog and switches to the empty layout.
			if (brandModel.getError_code().equals("0")) {
				brandDetailHeaderBrandName.setText(LanguageHelper.getLocalizedModelText(brandModel.getBrandList().getName()));
				// The URL list is cleared before refilling, so a repeated response does not add
				// the same images twice.
				imageUrls.clear();
				collectImageUrls(brandModel.getBrandList().getImage_list());
				facebookPage = brandModel.getBrandList().getFacebook_page();
				html = LanguageHelper.getLocalizedModelText(brandModel.getBrandList().getHtml());
				ImageLoader.getInstance().displayImage(brandModel.getBrandList().getThumb().getUrl(), brandDetailHeaderImage);
				// With zero configured sub-sections the pager stays hidden and only the header
				// content is shown; otherwise the adapter is built from the aligned sub-section
				// lists and the values just parsed.
				if(subItemCount==0) {
					mContent.setVisibility(View.VISIBLE);
					viewPager.setVisibility(View.GONE);
				}else{
					showContent();
					initPagerAdapter(subItemIds, subPages, imageUrls, itemId, facebookPage, html);
				}
				trackBrandView();
			} else {
				showOkDialog(brandModel.getError_msg());
				showEmpty();
			}
			// Reached on both the success and the error-code paths, so the progress indicator is
			// hidden either way.
			progressBarImage.setVisibility(View.GONE);
		}

		@Override
		public void onError(int statusCode, BaseRequest baseRequest, Exception error) {
			// Only status 1002 is handled: before any response has been parsed it hides the
			// progress bar and shows the empty layout, after one it just calls
			// EmptyHelper.onToggle(false) and keeps the shown content; other codes do nothing.
			if (brandModel == null && statusCode == 1002) {
				progressBarImage.setVisibility(View.GONE);
				showEmpty();
			} else if (statusCode == 1002) {
				EmptyHelper.onToggle(false);
			}
		}

		@Override
		public void onFailure(BaseRequest baseRequest, int statusCode, Exception error) {
		}

	}

	/**
	 * Forwards tab taps to the pager; the other direction, swipes moving the tab indicator, is
	 * wired in initPagerAdapter.
	 */
	TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
		@Override
		public void onTabSelected(TabLayout.Tab tab) {
			viewPager.setCurrentItem(tab.getPosition());
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {

		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {

		}
	};

	/**
	 * Only "page_id" is put in the arguments; onCreateView also reads "item_id" from the same
	 * bundle, so a caller has to add that key as well.
	 */
	public static BrandDetailFragment newInstance(String pageId) {
		BrandDetailFragment fragment = new BrandDetailFragment();
		Bundle args = new Bundle();
		args.putString("page_id", pageId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is kept, so injection, config loading and the network request run once
		// per fragment instance and later calls return the same view.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_brand_page_detail, container, false);
			ButterKnife.inject(this, rootView);
			pageId = getArguments().getString("page_id");
			itemId = getArguments().getString("item_id");
			// The single item id is wrapped in a list because DetailManager builds the request URL
			// from a list of ids.
			itemIds.add(itemId);
			loadPageConfig(pageId);
			sizeHeaderImage(brandDetailHeaderImage);
			loadSubItems();
			loadBrandDetail();
		}
		return rootView;
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getPresenter().getToolbarController().showToolbar(getPageType(), false);
	}

	public void loadBrandDetail() {
		requestUrl = DetailManager.getDetailItemUrl(getParentActivity(), itemIds) + "&is_image=t";
		BaseRequest baseRequest = new HttpGetRequest(requestUrl, new BrandDetailCallback());
		// NETWORK_ONLY means each call goes to the network rather than to a cached copy.
		baseRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
		baseRequest.setEncoding("none");
		baseRequest.setPriority(0);
		TaskRunner.getInstance(getParentActivity()).submit(getClass(), baseRequest);
	}

	private void loadSubItems() {
		// For each entry of sectionInfoList2 the referenced page config goes into subPages and its
		// item id into subItemIds, so both lists stay aligned by index; any exception is swallowed
		// and leaves the lists as filled so far.
		try {
			pageDetail = ConfigStore.getInstance().getItem(pageId);
			subItemCount = pageDetail.getMyPageConfig().sectionInfoList2.size();
			for (int i = 0; i < subItemCount; i++) {
				subPages.add(ConfigStore.getInstance().getItem(pageDetail.getMyPageConfig().sectionInfoList2.get(i).pageId));
				subItemIds.add(pageDetail.getMyPageConfig().sectionInfoList2.get(i).itemId);
			}
		} catch (Exception e) {
			//No Actions
		}
	}

	/**
	 * setupWithViewPager builds the tabs from the adapter's pages, so this must run after
	 * setAdapter, as initPagerAdapter does.
	 */
	private void setupTabs() {
		pagerTabStrip.setupWithViewPager(viewPager);
		pagerTabStrip.setOnTabSelectedListener(tabSelectedListener);
		pagerTabStrip.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_wht));

		try {
			String imageUrl;
			// Any failure looking up the background setting or starting the load is swallowed; the
			// tab setup above has already been applied.
			imageUrl = ConfigStore.getInstance().getSetting(pageDetail.getMyPageConfig().sectionNavigateBgImageId);
			ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}
			});

		} catch (Exception e) {
			//No Actions
		}
	}

	/**
	 * Makes the header a square whose side is ItemSizeCalculator.getQuarterWidth(); the cast
	 * requires the image's parent to be a FrameLayout, otherwise a ClassCastException is thrown.
	 */
	private void sizeHeaderImage(ImageView headerImage) {
		int w = ItemSizeCalculator.getQuarterWidth();
		FrameLayout.LayoutParams params;
		params = (FrameLayout.LayoutParams) headerImage.getLayoutParams();
		params.width = w;
		params.height = w;
		headerImage.setLayoutParams(params);
	}

	private void showContent() {
		mContent.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.VISIBLE);
		mRelativeNoItem.setVisibility(View.GONE);
	}

	private void showEmpty() {
		mContent.setVisibility(View.GONE);
		viewPager.setVisibility(View.GONE);
		mRelativeNoItem.setVisibility(View.VISIBLE);
	}

	/**
	 * Copies the URLs in list order; a null list throws here and stops the rest of onResponse.
	 */
	private void collectImageUrls(List<ImageUrlModel> imageUrlModels) {
		if (imageUrlModels.size() > 0) {
			for (int i = 0; i < imageUrlModels.size(); i++) {
				imageUrls.add(imageUrlModels.get(i).getUrl());
			}
		}
	}

	/**
	 * The adapter is created only on the first call; later calls are ignored and the existing
	 * adapter keeps the lists it was given.
	 */
	public void initPagerAdapter(ArrayList<String> subItemIds, ArrayList<ComponentConfig> subPages, ArrayList<String> imageUrls, String itemId, String
			facebookPage, String html) {
		if (pagerAdapter == null) {
			pagerAdapter = new BrandPagerAdapter(getChildFragmentManager(), subItemIds, subPages, imageUrls, itemId, facebookPage, html);
			// Keeps up to five pages on each side of the current one alive instead of recreating
			// their fragments when swiping.
			viewPager.setOffscreenPageLimit(5);
			viewPager.setAdapter(pagerAdapter);

			//Tab Selection Listener
			viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(pagerTabStrip));
			setupTabs();
		}
	}

	private void trackBrandView(){
		AnalyticsTracker.setCurrentScreen(getContext(), getActivity(), LanguageHelper.getLocalizedModelText(brandModel.getBrandList().getName()));
	}
}
