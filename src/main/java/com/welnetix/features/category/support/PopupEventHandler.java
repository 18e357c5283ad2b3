/*
 * Handles the popup's submit button; both listeners act only when the view is that button. The
 * touch listener swaps its background between two rounded drawables. The click listener gathers
 * selected ids from the popup's filter lists and stores both lists and the chosen ids in
 * SharedPreferences. It then hands the ids and the sort order to the target fragment as an
 * activity result and dismisses the popup.
 */
package com.welnetix.features.category.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.pttdigital.fitauto.R;
import com.welnetix.features.category.modules.PopupCategoryBaseVariable;
import com.welnetix.global_helper.GradientDrawables;
import com.torbeza.model.FilterModel.FilterModel;
import com.torbeza.utilities.SharePreferences;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;

import library.com.core23library.utilities.AppContext;

public class PopupEventHandler {

	private ButtonTouchListener touchListener;
	private ApplyClickListener clickListener;
	private PopupCategoryBaseVariable popup = null;

	public PopupEventHandler(PopupCategoryBaseVariable popup) {
		this.popup = popup;

		touchListener = new ButtonTouchListener();
		clickListener = new ApplyClickListener();
	}

	public ApplyClickListener getClickListener() {
		return clickListener;
	}

	public class ButtonTouchListener implements View.OnTouchListener {

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (v.equals(popup.getSubmitButton())) {
				// ACTION_UP shows the drawable built from config code 6; every other action,
				// including down and move, shows the one built from code 7.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					popup.getSubmitButton().setBackgroundDrawable(
							GradientDrawables.createRoundedDrawable(ConfigStore
									.getInstance().getCode(6)));
				} else {
					popup.getSubmitButton().setBackgroundDrawable(
							GradientDrawables.createRoundedDrawableAlt(ConfigStore
									.getInstance().getCode(7)));
				}
			}

			// Returning false leaves the event unconsumed, so the button's click still fires.
			return false;
		}
	}

	public class ApplyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.equals(popup.getSubmitButton())) {

				// Cleared so ids from an earlier apply do not pile up.
				popup.getCategoryNames().clear();
				Intent returnIntent = new Intent();

				String selected_id = "";
				String selected_id_p = "";

				// A selected entry with an empty id, such as All, adds nothing to the names but
				// still sets selected_id. Example: only All selected gives an empty names list and
				// selected_id "". When several rows are selected, the last one's id is kept.
				for (int i = 0; i < popup.getFilters().size(); i++) {

					if (popup.getFilters().get(i).isSelect().equals("true")) {

						if (!TextUtils.isEmpty(popup.getFilters().get(i)
								.getId())) {
							popup.getCategoryNames().add(
									popup.getFilters().get(i).getId());
						}

						popup.setSelectedFilter(new FilterModel());
						popup.getSelectedFilter().setId(
								popup.getFilters().get(i).getId());
						popup.getSelectedFilter().setName(
								popup.getFilters().get(i).getName());

						popup.getSelectedFilter().setIsSelect("true");

						selected_id = popup.getFilters().get(i).getId();

					} else {

						popup.setSelectedFilter(new FilterModel());
						popup.getSelectedFilter().setId(
								popup.getFilters().get(i).getId());
						popup.getSelectedFilter().setName(
								popup.getFilters().get(i).getName());

						popup.getSelectedFilter().setIsSelect("false");
					}
				}

				// Promotion ids are collected only for the promotion, privilege and product
				// layouts. Otherwise selected_id_p stays "", though the promotion list is still
				// saved below.
				if (popup.getSelectedCategoryId().equals(AppContext.getInstance().getContext().getResources().getString(R.string.promotion_applayout_id)) || popup.getSelectedCategoryId().equals(AppContext.getInstance().getContext().getResources().getString(R.string.privilege_applayout_id)) || popup.getSelectedCategoryId().equals(AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id))) {

					for (int i = 0; i < popup.getPromotionFilters().size(); i++) {

						if (popup.getPromotionFilters().get(i).isSelect().equals("true")) {

							if (!TextUtils.isEmpty(popup.getPromotionFilters().get(i).getId())) {
								popup.getCategoryNames().add(popup.getPromotionFilters().get(i).getId());
							}

							popup.setSelectedFilter(new FilterModel());
							popup.getSelectedFilter().setId(popup.getPromotionFilters().get(i).getId());
							popup.getSelectedFilter().setName(popup.getPromotionFilters().get(i).getName());

							popup.getSelectedFilter().setIsSelect("true");

							selected_id_p = popup.getPromotionFilters().get(i).getId();

						} else {

							popup.setSelectedFilter(new FilterModel());
							popup.getSelectedFilter().setId(popup.getPromotionFilters().get(i).getId());
							popup.getSelectedFilter().setName(popup.getPromotionFilters().get(i).getName());

							popup.getSelectedFilter().setIsSelect("false");
						}
					}
				}

				// Neither loop changes the two lists, so the JSON holds the flags as the adapters
				// left them.
				String jsonList = GsonProvider.getInstance().getGsonBuilder().create().toJson(popup.getFilters());
				String jsonListP = GsonProvider.getInstance().getGsonBuilder().create().toJson(popup.getPromotionFilters());

				// For the product layout, every key also ends with the selected category, so each
				// category keeps its own saved lists and ids.
				if (popup.getSelectedCategoryId().equals(AppContext.getInstance().getContext().getResources().getString(R.string.product_applayout_id))) {

					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_fixed_" + popup.getSelectedCategory(),
									jsonList);

					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_promotion_fixed_" + popup.getSelectedCategory(), jsonListP);

					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_fixed_id_" + popup.getSelectedCategory(), selected_id);

					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_promotion_fixed_id_" + popup.getSelectedCategory(), selected_id_p);

				} else {

					// CategoryPresenter reads these unsuffixed keys: "_fixed" to restore the shop
					// list and "_promotion_fixed_id" to preselect a promotion entry.
					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_fixed",
									jsonList);

					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_promotion_fixed", jsonListP);

					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_fixed_id", selected_id);

					SharePreferences
							.getInstance(popup.getContext())
							.putString(popup.getSelectedCategoryId() + "_promotion_fixed_id", selected_id_p);

				}

				returnIntent.putStringArrayListExtra("popup_category_obj",
						popup.getCategoryNames());
				returnIntent.putExtra("popup_category_sort_by", popup.getSortOrder());

				// The result goes straight to the target fragment's onActivityResult with
				// RESULT_OK, so a target fragment must be set. The popup is dismissed only after
				// that call.
				popup.getTargetFragment().onActivityResult(popup.getTargetRequestCode(),
						Activity.RESULT_OK, returnIntent);
				popup.dismiss();
			}
		}
	}
}
