/*
 * Stores and reads app-wide settings and session values through SharePreferences, with one key per
 * value, behind a lazily created single instance. Nearly every method takes a Context and fetches
 * the SharePreferences instance for it on each call, so the class keeps no copies of the values.
 * The language pair is the exception: it uses the Context saved by setContext, so that call must
 * come first. Logout and clearData each remove a different subset of keys. isLogin works out the
 * signed-in state from the stored session code.
 */
package com.torbeza;

import android.content.Context;

import com.torbeza.model.notification.NotificationMessageEvent;
import com.torbeza.utilities.SharePreferences;

public class CMSManager {
    /**
     * Shared instance. It stays null until the first getInstance call creates it.
     */
    private static CMSManager CMSInstance = null;
    /**
     * Context kept only for getLanguageDevice and setLanguageDevice. Every other method uses the
     * Context passed in as a parameter.
     */
    private Context context;
    /**
     * Preference keys, each naming one stored value. Renaming a string makes any value already
     * saved under the old key unreachable through this class.
     */
    private final String SHAREPREF_PREFIXED_URL = "prefix_url";
    private final String SHAREPREF_KEY_API = "key_api";
    private final String SHAREPREF_KEY_QR_API = "key_qr_api";
    private final String SHAREPREF_DEVICE_ID = "device_id";
    private final String SHAREPREF_SESSIONCODE = "session_code";
    private final String SHAREPREF_LONGITUDE = "longitude";
    private final String SHAREPREF_LATITUDE = "latitude";
    private final String SHAREPREF_LANGUAGE = "language_shoppening_config";
    private final String GCM_EVENT_DETAIL = "gcm_event_detail";
    private final String GCM_TOKEN = "gcm_token";
    private final String SHAREPREF_INVITE_CODE = "invite_code";
    private final String SHAREPREF_INVITOR_CODE = "invitor_code";
    private final String SHAREPREF_FAVORITE_CAR_ID = "favorite_car_id";
    private final String PROFILE_GUEST_FORM_BOOKING = "profile_guest_form_booking";
    /**
     * The only public key, so callers can refer to the brand filter entry by name directly.
     */
    public final String FILTER_BRAND_CAR = "filter_brand_car";
    private final String RECOMMEND_NEWS_LIST = "recommend_news_list";
    private final String SHOW_ONBOARDING = "show_onboarding";
    private final String BOOKING_ID = "booking_id";
    private final String PRIVACY_POLICY = "privacy_policy";

    /**
     * Private, so instances come only from getInstance.
     */
    private CMSManager() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CMSManager getInstance() {
        if (CMSInstance == null)
            CMSInstance = new CMSManager();
        return CMSInstance;
    }
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Overwrites any prefix URL saved earlier. The setters below follow the same pattern, one key
     * per value.
     */
    public void setPrefixUrl(Context context, String strPrefixUrl) {
        SharePreferences.getInstance(context).putString(SHAREPREF_PREFIXED_URL, strPrefixUrl);
    }

    public String getPrefixUrl(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_PREFIXED_URL);
    }

    public void setKeyAPI(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_KEY_API, strKey);
    }

    public String getKeyAPI(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_KEY_API);
    }

    public void setQRKeyAPI(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_KEY_QR_API, strKey);
    }

    public String getQRKeyAPI(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_KEY_QR_API);
    }

    public void setDeviceID(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_DEVICE_ID, strKey);
    }

    public String getDeviceID(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_DEVICE_ID);
    }

    public void setSessionCode(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_SESSIONCODE, strKey);
    }

    public String getSessionCode(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_SESSIONCODE);
    }

    /**
     * Reads through the stored context rather than a parameter, so setContext must have run before
     * this method or setLanguageDevice is called.
     */
    public String getLanguageDevice() {
        return SharePreferences.getInstance(context).getString(SHAREPREF_LANGUAGE);
    }

    public void setLanguageDevice(String str) {
        SharePreferences.getInstance(context).putString(SHAREPREF_LANGUAGE, str);
    }

    /**
     * Removes the session code, both invite codes and the saved notification detail. The device
     * ID, API keys, prefix URL, location, push token, favorite car, language, filters and boolean
     * flags are kept, so they survive a sign-out.
     */
    public void Logout(Context context) {
        SharePreferences.getInstance(context).removePreference(SHAREPREF_SESSIONCODE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITE_CODE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITOR_CODE);
        SharePreferences.getInstance(context).removePreference(GCM_EVENT_DETAIL);
    }

    /**
     * Coordinates are kept as strings, not numbers, so callers must parse them themselves.
     */
    public void setLongitude(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_LONGITUDE, strKey);
    }

    public void setLatitude(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_LATITUDE, strKey);
    }

    public String getLatitude(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_LATITUDE);
    }

    public String getLongitude(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_LONGITUDE);
    }

    public String getGCM_EVENT_DETAIL(Context context) {
        return SharePreferences.getInstance(context).getString(GCM_EVENT_DETAIL);
    }

    public void setGCM_EVENT_DETAIL(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(GCM_EVENT_DETAIL, strKey);
    }

    /**
     * Stores the event's JSON data under the same key that getGCM_EVENT_DETAIL reads, replacing
     * any earlier detail.
     */
    public void saveDetailEvent(Context context, NotificationMessageEvent mNotificationMessageEvent) {
        setGCM_EVENT_DETAIL(context, mNotificationMessageEvent.getJsonData());
    }

    /**
     * Writes an empty string instead of removing the key, unlike Logout and clearData, which
     * delete it.
     */
    public void clearGCM_EVENT_DETAIL(Context context){
        SharePreferences.getInstance(context).putString(GCM_EVENT_DETAIL, "");
    }

    public String getGCM_TOKEN(Context context) {
        return SharePreferences.getInstance(context).getString(GCM_TOKEN);
    }

    public void setGCM_TOKEN(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(GCM_TOKEN, strKey);
    }

    public void setInviteCode(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_INVITE_CODE, strKey);
    }

    public String getInviteCode(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_INVITE_CODE);
    }

    public void setInvitorCode(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(SHAREPREF_INVITOR_CODE, strKey);
    }

    public String getInvitorCode(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_INVITOR_CODE);
    }

    public void setFavoriteCarId(Context context, String value) {
        SharePreferences.getInstance(context).putString(SHAREPREF_FAVORITE_CAR_ID, value);
    }

    public String getFavoriteCarId(Context context) {
        return SharePreferences.getInstance(context).getString(SHAREPREF_FAVORITE_CAR_ID);
    }

    /**
     * Signed in means the stored session code has at least one non-whitespace character. For
     * example, "abc" gives true, while "" or "   " trims to length 0 and gives false.
     */
    public boolean isLogin(Context context) {
        String hashKey = getSessionCode(context);
        if(hashKey.trim().length() > 0){
            return true;
        } else{
            return false;
        }
    }

    /**
     * Removes the connection keys, device ID, session, location, invite codes, notification detail
     * and favorite car. The push token, language, guest booking profile, brand filter and the
     * three boolean flags are left in place.
     */
    public void clearData(Context context) {
        SharePreferences.getInstance(context).removePreference(SHAREPREF_PREFIXED_URL);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_KEY_API);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_KEY_QR_API);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_DEVICE_ID);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_SESSIONCODE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_LONGITUDE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_LATITUDE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITE_CODE);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_INVITOR_CODE);
        SharePreferences.getInstance(context).removePreference(GCM_EVENT_DETAIL);
        SharePreferences.getInstance(context).removePreference(SHAREPREF_FAVORITE_CAR_ID);
    }

    /**
     * The guest booking profile is untouched by both Logout and clearData, so only
     * clearDataProfileBooking removes it.
     */
    public void setProfileGuestBooking(Context context, String strKey) {
        SharePreferences.getInstance(context).putString(PROFILE_GUEST_FORM_BOOKING, strKey);
    }
    public String getProfileGuestBooking(Context context) {
        return SharePreferences.getInstance(context).getString(PROFILE_GUEST_FORM_BOOKING);
    }
    public void clearDataProfileBooking(Context context) {
        SharePreferences.getInstance(context).removePreference(PROFILE_GUEST_FORM_BOOKING);
    }

    /**
     * Booleans are stored with putBoolean under their own keys, separate from the string values
     * above.
     */
    public void setIsRecommendNewsList(Context context, Boolean str) {
        SharePreferences.getInstance(context).putBoolean(RECOMMEND_NEWS_LIST, str);
    }
    public Boolean getIsRecommendNewsList(Context context){
        return SharePreferences.getInstance(context).getBoolean(RECOMMEND_NEWS_LIST);
    }

    public void setIsShowOnBoarding(Context context, Boolean isShowOnBoarding) {
        SharePreferences.getInstance(context).putBoolean(SHOW_ONBOARDING, isShowOnBoarding);
    }
    public Boolean getIsShowOnBoarding(Context context){
        return SharePreferences.getInstance(context).getBoolean(SHOW_ONBOARDING);
    }

    public void setFilterBrandCar(Context context, String str){
        SharePreferences.getInstance(context).putString(FILTER_BRAND_CAR, str);
    }

    public String getFilterBrandCar(Context context){
        return SharePreferences.getInstance(context).getString(FILTER_BRAND_CAR);
    }

    /**
     * Deletes the brand filter key, which neither Logout nor clearData touches.
     */
    public void clearFilterBrandCar(Context context){
        SharePreferences.getInstance(context).removePreference(FILTER_BRAND_CAR);
    }

    public void setIsPrivacyPolicy(Context context, Boolean isPrivacyPolicy){
        SharePreferences.getInstance(context).putBoolean(PRIVACY_POLICY, isPrivacyPolicy);
    }

    public Boolean isPrivacyPolicy(Context context){
        return SharePreferences.getInstance(context).getBoolean(PRIVACY_POLICY);
    }

}
