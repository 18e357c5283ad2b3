/*
 * Builds the request URLs for the appointment list and appointment detail endpoints from the
 * CMSManager prefix, API key and session code. Every call overwrites the shared static url and
 * apiPath fields before returning.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class AppointmentManager {

 

	static String url = "";
	static String apiPath = "";
	private static String optionEncode;
	
	public static String getList(Context context,String first_time,String last_time){

		
		apiPath = "/appointment/list/";
		// first_time feeds start_gte and last_time feeds start_lte, so the list is bounded below
		// by first_time and above by last_time.
		url = String.format("%s%s?key=%s&code=%s&start_lte=%s&start_gte=%s", CMSManager.getInstance().getPrefixUrl(context),apiPath,CMSManager.getInstance().getKeyAPI(context),CMSManager.getInstance().getSessionCode(context),last_time,first_time);
		
		return url;
		
	}
	
	public static String getDetail(Context context,String appointment_id){

		
		apiPath = "/appointment/detail/";
		url = String.format("%s%s?key=%s&code=%s&appointment_id=%s", CMSManager.getInstance().getPrefixUrl(context),apiPath,CMSManager.getInstance().getKeyAPI(context),CMSManager.getInstance().getSessionCode(context),appointment_id);
		
		return url;
	}

}
