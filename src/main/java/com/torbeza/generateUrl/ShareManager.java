/*
 * Builds the share URL for an item. The session code is appended only when CMSManager reports a
 * login, so a logged-out user still gets a URL with the key and item.
 */
package com.torbeza.generateUrl;

import android.content.Context;

import com.torbeza.CMSManager;

public class ShareManager {
	public static String getShareFacebook(Context context,String item_id){
		
		String codeAPI = "/share/facebook/";
		String url = "";
		if(CMSManager.getInstance().isLogin(context)){
			url = String.format("%s%s?key=%s&item=%s&code=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, CMSManager.getInstance().getKeyAPI(context), item_id,CMSManager.getInstance().getSessionCode(context));
		}else{
			url = String.format("%s%s?key=%s&item=%s", CMSManager.getInstance().getPrefixUrl(context), codeAPI, CMSManager.getInstance().getKeyAPI(context), item_id);
		}
		
		return url;
		
	}
}
