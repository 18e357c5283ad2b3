/*
 * Turns three kinds of JSON responses into the popup's filter lists and keeps each list to a
 * single selection. ShopCallback fills popup.getFilters() for a FilterAdapter, reusing a list
 * saved in SharedPreferences under "<categoryId>_fixed" when one exists. CategoryCallback and
 * PromotionCallback both fill popup.getPromotionFilters() for a FilterListAdapter, and whichever
 * responds last replaces the other's adapter. Each built list has an "All" entry at index 0. Row
 * clicks come back through onFilterSelected and onFilterApplied, which rebuild the clicked list.
 */
package com.welnetix.features.category.support;

import android.view.View;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.category.FilterApplyListener;
import com.welnetix.features.category.FilterSelectListener;
import com.welnetix.features.category.adapter.FilterAdapter;
import com.welnetix.features.category.adapter.FilterListAdapter;
import com.welnetix.features.category.modules.PopupCategoryBaseVariable;
import com.welnetix.utilities.KeyBuilder;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.FilterModel.FilterModel;
import com.torbeza.model.category.CategoryModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.parser.GsonProvider;

import java.util.ArrayList;

import library.com.core23library.utilities.AppContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryPresenter implements FilterSelectListener, FilterApplyListener {

	private CategoryCallback categoryCallback;
	private ShopCallback eventHandler;
	private PromotionCallback promotionCallback;

	/**
	 * Stays null until the first shop response with at least one result.
	 */
	private FilterAdapter filterAdapter;
	private FilterListAdapter listAdapter;

	private PopupCategoryBaseVariable popup = null;

	public CategoryPresenter(PopupCategoryBaseVariable popup) {

		this.popup = popup;

		categoryCallback = new CategoryCallback();
		eventHandler = new ShopCallback();
		promotionCallback = new PromotionCallback();
	}

	@Override
	public void onFilterSelected(ArrayList<FilterModel> list, int position) {

		// Builds new models with copied id and name, because setItems clears the adapter's own
		// list before adding. Passing that list back would leave it empty. Example: [All true, A
		// false, B false] with position 2 gives [All false, A false, B true].
		ArrayList<FilterModel> temp = new ArrayList<>();

		for (int j = 0; j < list.size(); j++) {

			FilterModel model = new FilterModel();

			if (j == position) {
				model.setId(list.get(j).getId());
				model.setName(list.get(j).getName());
				model.setIsSelect("true");
			} else {
				model.setId(list.get(j).getId());
				model.setName(list.get(j).getName());
				model.setIsSelect("false");
			}
			temp.add(model);
		}

		// Set earlier by bindListModel, which is where this presenter is passed as the
		// FilterAdapter's listener.
		filterAdapter.setItems(temp);
		filterAdapter.notifyDataSetChanged();
	}

	public class CategoryCallback implements RequestListener {

		@Override
		public void onResponse(int what, BaseRequest request, String data) {

			CategoryModel model = GsonProvider.getInstance().getGsonBuilder().create()
					.fromJson(data, CategoryModel.class);

			// Any error code other than "0" is ignored, and the current list stays as it was.
			if (model.getError_code().equals("0")) {

				bindCategoryModel(model);
			}
		}

		@Override
		public void onError(int what, BaseRequest request, Exception e) {

			// Only request code 1002 switches to the empty state; other errors and failures change
			// nothing.
			if (what == 1002) {
				showEmpty();
			}
		}

		@Override
		public void onFailure(BaseRequest request, int c, Exception e) {

		}
	}

	private void bindCategoryModel(CategoryModel item) {

		// Cleared first because buildCategoryFilters only appends.
		popup.getPromotionFilters().clear();
		buildCategoryFilters(item);

		popup.getBgFilter().setTag(KeyBuilder.filterKeyList(popup.getPromotionFilters()));

		// A new adapter over the rebuilt list replaces the previous one; the old adapter is not
		// notified.
		listAdapter = new FilterListAdapter(AppContext.getInstance().getContext(), popup.getPromotionFilters(), this);
		popup.getCateListPromotion().setAdapter(listAdapter);
	}

	/**
	 * Produces size + 1 entries; for example, three categories give All plus three rows. A stored
	 * "<categoryId>_promotion_fixed_id" longer than two characters counts as a saved choice. All
	 * is then unselected and the category whose id equals that value is selected; if no id
	 * matches, no entry is selected. The list is then saved as JSON under
	 * "<categoryId>_promotion_fixed".
	 */
	private void buildCategoryFilters(CategoryModel item) {
		// Index 0 is the "All" entry, the rest map to the category list
		for (int i = 0; i <= item.getCategoryList().size(); i++) {

			// Each pass puts a new model in the popup's scratch field, so every list entry is a
			// distinct object.
			popup.setPromotionFilter(new FilterModel());

			if (i == 0) {

				popup.getPromotionFilter().setId("");
				popup.getPromotionFilter().setName("All");
				popup.getPromotionFilter().setIsSelect("true");

				if (SharePreferences.getInstance(AppContext.getInstance().getContext())
						.getString(
								popup.getSelectedCategoryId() + "_promotion_fixed_id").length() > 2) {

					popup.getPromotionFilter().setIsSelect("false");
				}

			} else {
				popup.getPromotionFilter().setId(item.getCategoryList().get(i - 1).getId());
				popup.getPromotionFilter().setName(LanguageHelper.getLocalizedModelText(item.getCategoryList().get(i-1).getName()));

				popup.getPromotionFilter().setIsSelect("false");
			}

			if (SharePreferences
					.getInstance(AppContext.getInstance().getContext())
					.getString(
							popup.getSelectedCategoryId() + "_promotion_fixed_id").length() > 2) {

				if ((i != 0) && item.getCategoryList().get(i - 1).getId().equals(SharePreferences.getInstance(AppContext.getInstance().getContext()).getString(popup.getSelectedCategoryId() + "_promotion_fixed_id"))) {
					popup.getPromotionFilter().setIsSelect("true");
				}
			}

			popup.getPromotionFilters().add(popup.getPromotionFilter());
		}

		String json = GsonProvider.getInstance().getGsonBuilder().create().toJson(popup.getPromotionFilters());

		SharePreferences.getInstance(AppContext.getInstance().getContext()).putString(popup.getSelectedCategoryId() + "_promotion_fixed", json);
	}

	public class ShopCallback implements RequestListener {

		@Override
		public void onResponse(int what, BaseRequest request, String data) {

			ListModel model = GsonProvider.getInstance().getGsonBuilder().create()
					.fromJson(data, ListModel.class);

			// Only error code "0" is bound; this callback's errors and failures are ignored.
			if (model.getErrorcode().equals("0")) {

				bindListModel(model);
			}
		}

		@Override
		public void onError(int what, BaseRequest request, Exception e) {

		}

		@Override
		public void onFailure(BaseRequest request, int c, Exception e) {

		}
	}

	private void bindListModel(ListModel item) {

		popup.getFilters().clear();
		if (filterAdapter != null) {
			// Tells the existing adapter its data changed after the clear, before any new adapter
			// is built.
			filterAdapter.notifyDataSetChanged();
		}

		// With an empty result the filters stay cleared and visibility is left as it was;
		// showEmpty is not called.
		if (item.getResultShoppening().size() > 0) {

			showList();

			// Reuse the stored selection when one was saved before
			if (SharePreferences
					.getInstance(AppContext.getInstance().getContext())
					.getString(popup.getSelectedCategoryId() + "_fixed")
					.length() > 2) {

				// Once buildShoppeningFilters has saved a list, later responses restore that saved
				// list and its flags instead of reading this response's results.
				restoreFixedSelection();

			} else {

				buildShoppeningFilters(item);
			}

			popup.getBgFilter().setTag(KeyBuilder.filterKeyList(popup.getFilters()));

			// The new adapter gets this presenter as its FilterSelectListener, which routes row
			// selections to onFilterSelected.
			filterAdapter = new FilterAdapter(AppContext.getInstance().getContext(), popup.getFilters(), this);
			popup.getCateList().setAdapter(filterAdapter);
		}
	}

	public ShopCallback getEventHandler() {
		return eventHandler;
	}

	public CategoryCallback getCategoryCallback() {
		return categoryCallback;
	}

	private void showList() {

		popup.getNoCateText().setVisibility(View.GONE);
		popup.getCateList().setVisibility(View.VISIBLE);
	}

	/**
	 * Reached only from CategoryCallback's error 1002, since this method is private and called
	 * nowhere else.
	 */
	private void showEmpty() {

		popup.getNoCateText().setVisibility(View.VISIBLE);
		popup.getCateList().setVisibility(View.GONE);
	}

	/**
	 * Puts All first and selected, then one unselected row per result with a localized name. The
	 * list is saved under "<categoryId>_fixed", which bindListModel checks on the next response.
	 */
	private void buildShoppeningFilters(ListModel item) {

		for (int i = 0; i <= item.getResultShoppening().size(); i++) {

			popup.setSelectedFilter(new FilterModel());

			if (i == 0) {

				popup.getSelectedFilter().setId("");
				popup.getSelectedFilter().setName("All");

				popup.getSelectedFilter().setIsSelect("true");
			} else {
				popup.getSelectedFilter().setId(item.getResultShoppening().get(i - 1).getId());
				popup.getSelectedFilter().setName(LanguageHelper.getLocalizedModelText(item.getResultShoppening().get(i-1).getName()));

				popup.getSelectedFilter().setIsSelect("false");
			}

			popup.getFilters().add(popup.getSelectedFilter());
		}

		String jsonOld = GsonProvider.getInstance().getGsonBuilder().create().toJson(popup.getFilters());

		SharePreferences
				.getInstance(AppContext.getInstance().getContext())
				.putString(
						popup.getSelectedCategoryId() + "_fixed",
						jsonOld);
	}

	private void restoreFixedSelection() {
		try {

			// The stored string is a Gson-written FilterModel list, so the keys mId, mName and
			// mIsSelect must match the field names Gson writes for FilterModel.
			JSONArray jArray = new JSONArray(
					SharePreferences
							.getInstance(AppContext.getInstance().getContext())
							.getString(
									popup.getSelectedCategoryId() + "_fixed"));

			for (int i = 0; i < jArray.length(); i++) {

				JSONObject jObject = jArray.getJSONObject(i);

				popup.setSelectedFilter(new FilterModel());
				popup.getSelectedFilter().setId(jObject.getString("mId"));
				popup.getSelectedFilter().setName(jObject.getString("mName"));
				popup.getSelectedFilter().setIsSelect(
						jObject.getString("mIsSelect"));

				popup.getFilters().add(popup.getSelectedFilter());
			}

		} catch (JSONException e) {
			// On malformed JSON, the filters keep whatever entries were added before the bad
			// element.
			e.printStackTrace();
		}
	}

	public PromotionCallback getPromotionCallback() {
		return promotionCallback;
	}

	public class PromotionCallback implements RequestListener {

		@Override
		public void onResponse(int what, BaseRequest request, String data) {

			CategoryModel model = GsonProvider.getInstance().getGsonBuilder().create()
					.fromJson(data, CategoryModel.class);

			// As in CategoryCallback, only error code "0" leads to a rebuild.
			if (model.getError_code().equals("0")) {

				bindPromotionModel(model);
			}
		}

		@Override
		public void onError(int what, BaseRequest request, Exception e) {

		}

		@Override
		public void onFailure(BaseRequest request, int c, Exception e) {

		}
	}

	private void bindPromotionModel(CategoryModel item) {

		popup.getPromotionFilters().clear();
		buildPromotionFilters(item);

		popup.getBgFilter().setTag(KeyBuilder.filterKeyList(popup.getPromotionFilters()));

		listAdapter = new FilterListAdapter(AppContext.getInstance().getContext(), popup.getPromotionFilters(), this);
		popup.getCateListPromotion().setAdapter(listAdapter);
	}

	/**
	 * Brand entries are plain strings, so each row uses the brand string as both id and name, and
	 * the saved choice is matched against that string. The count, All handling and storage key
	 * follow buildCategoryFilters.
	 */
	private void buildPromotionFilters(CategoryModel item) {
		// Index 0 is the "All" entry, the rest map to the brand list
		for (int i = 0; i <= item.getResults().getProduct_brand_list().size(); i++) {

			popup.setPromotionFilter(new FilterModel());

			if (i == 0) {

				popup.getPromotionFilter().setId("");
				popup.getPromotionFilter().setName("All");
				popup.getPromotionFilter().setIsSelect("true");

				if (SharePreferences
						.getInstance(AppContext.getInstance().getContext())
						.getString(
								popup.getSelectedCategoryId()
										+ "_promotion_fixed_id").length() > 2) {

					popup.getPromotionFilter().setIsSelect("false");
				}

			} else {
				popup.getPromotionFilter().setId(
						item.getResults().getProduct_brand_list().get(i - 1));
				popup.getPromotionFilter().setName(
						item.getResults().getProduct_brand_list().get(i - 1));

				popup.getPromotionFilter().setIsSelect("false");
			}

			if (SharePreferences
					.getInstance(AppContext.getInstance().getContext())
					.getString(
							popup.getSelectedCategoryId()
									+ "_promotion_fixed_id").length() > 2) {

				if ((i != 0)
						&& item.getResults()
								.getProduct_brand_list().get(i - 1)
								.equals(SharePreferences
										.getInstance(AppContext.getInstance().getContext())
										.getString(
												popup.getSelectedCategoryId()
														+ "_promotion_fixed_id"))) {
					popup.getPromotionFilter().setIsSelect("true");
				}
			}

			popup.getPromotionFilters().add(popup.getPromotionFilter());
		}

		String json = GsonProvider.getInstance().getGsonBuilder().create().toJson(popup.getPromotionFilters());

		SharePreferences.getInstance(AppContext.getInstance().getContext())
				.putString(
						popup.getSelectedCategoryId() + "_promotion_fixed",
						json);
	}

	@Override
	public void onFilterApplied(ArrayList<FilterModel> list, int position) {

		// The same copy-and-select step as onFilterSelected, applied to listAdapter. That adapter
		// was created by whichever of bindCategoryModel or bindPromotionModel ran last.
		ArrayList<FilterModel> temp = new ArrayList<>();

		for (int j = 0; j < list.size(); j++) {

			FilterModel model = new FilterModel();

			if (j == position) {
				model.setId(list.get(j).getId());
				model.setName(list.get(j).getName());
				model.setIsSelect("true");
			} else {
				model.setId(list.get(j).getId());
				model.setName(list.get(j).getName());
				model.setIsSelect("false");
			}
			temp.add(model);
		}

		listAdapter.setItems(temp);
		listAdapter.notifyDataSetChanged();
	}
}
