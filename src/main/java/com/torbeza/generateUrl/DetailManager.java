/*
 * Builds item detail, content and status URLs. The two getDetailItemUrl overloads first join the
 * caller's item ids into one comma list for the items parameter. The geo overload then appends the
 * current latitude and longitude from CMSManager.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

import java.util.ArrayList;

public class DetailManager {

	public static String getDetailItemUrl(Context context, ArrayList<String> items) {

		String itemID = "";

		// Join the non-blank item ids with commas
		for (int i = 0; i < items.size(); i++) {
			String ID = items.get(i);
			// Blank entries are skipped, and a comma goes in only once itemID already holds an id,
			// so ["12", " ", "34"] yields "12,34". An all-blank list leaves items empty, and
			// non-blank ids are appended untrimmed.
			if (ID.trim().length() > 0) {
				if (itemID.trim().length() > 0) {
					itemID = itemID + String.format(",%s", ID);
				} else {
					itemID = itemID + ID;
				}
			}
		}

		String contentAPI = "/item3/";
		String url = String.format("%s%s?key=%s&items=%s", CMSManager.getInstance().getPrefixUrl(context), contentAPI
				, CMSManager.getInstance().getKeyAPI(context), itemID);

		return url;
	}

	public static String getDetailItemUrl(Context context, ArrayList<String> items, boolean isGeo) {

		String itemID = "";

		// Join the non-blank item ids with commas
		for (int i = 0; i < items.size(); i++) {
			String ID = items.get(i);
			if (ID.trim().length() > 0) {
				if (itemID.trim().length() > 0) {
					itemID = itemID + String.format(",%s", ID);
				} else {
					itemID = itemID + ID;
				}
			}
		}

		String contentAPI = "/item3/";
		String url = String.format("%s%s?key=%s&items=%s", CMSManager.getInstance().getPrefixUrl(context), contentAPI
				, CMSManager.getInstance().getKeyAPI(context), itemID);

		// Adds "&lat=...&lng=..." only when isGeo is true; otherwise the URL matches the
		// two-argument overload.
		if (isGeo) {
			url = url + "&lat=" + CMSManager.getInstance().getLatitude(context) + "&lng="
					+ CMSManager.getInstance().getLongitude(context);
		}

		return url;
	}

	public static String getOneDetailItemUrl(Context context, String itemID) {

		String contentAPI = "/item3/";


		// Takes a single id without joining, and always sends is_location=t.
		String url = String.format("%s%s?key=%s&is_location=t&items=%s", CMSManager.getInstance().getPrefixUrl(context), contentAPI
				, CMSManager.getInstance().getKeyAPI(context), itemID);

		return url;
	}

	public static String getWapAbout(Context context, String applayoutId, String url_id) {
		String url;

		// url_id becomes a path segment, so "about" gives "/content/about/".
		String codeAPI = "/content/" + url_id + "/";
		url = String.format("%s%s?key=%s&applayout_id=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, CMSManager.getInstance().getKeyAPI(context), applayoutId);
		return url;

	}

	public static String getStampDetailStatus(Context context, String item_id) {
		// Sends the session code and is_collect=t to the same "/status/" path that
		// ItemStatusManager uses.
		String url = String.format("%s%s?key=%s&code=%s&items=%s&is_collect=t", CMSManager.getInstance()
						.getPrefixUrl(context), "/status/",
				CMSManager.getInstance().getKeyAPI(context), CMSManager.getInstance().getSessionCode(context),
				item_id);

		return url;
	}

}
