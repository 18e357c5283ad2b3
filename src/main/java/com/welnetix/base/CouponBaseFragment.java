/*
 * Loads an item's coupon status for a fragment, keeps the parsed result in fields, and appends
 * view analytics to preferences. loadItemStatus queues a request, and StatusResponseHandler checks
 * the error code and hands success to parseStatusResponse. That method fills statusModel and
 * couponStatus and updates the shared favorite flag. refreshIfLoggedIn fetches only for a
 * logged-in user, and onDestroy cancels requests by the same class tag used when queueing.
 */
package com.welnetix.base;

import android.support.v4.app.Fragment;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.welnetix.features.stampcard.StampCardDetailFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.ShareHelper;
import com.welnetix.navigation.FragmentState;
import com.welnetix.share.ShareState;
import com.welnetix.utilities.AnalyticsPreferences;
import com.welnetix.utilities.response.ErrorResponse;
import com.velvedex.ConfigStore;
import com.velvedex.parser.GsonProvider;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ItemStatusManager;
import com.torbeza.model.coupon.CouponStatusResultsModel;
import com.torbeza.model.coupon.StatusModel;
import de.greenrobot.event.EventBus;
import library.com.core23library.app.ScreenSize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public abstract class CouponBaseFragment extends BaseFragment {

    /**
     * Uses the runtime class, so each subclass gets its own simple name rather than
     * CouponBaseFragment.
     */
    protected final String simpleClassName = getClass().getSimpleName();

    protected CouponStatusResultsModel couponStatus;
    protected StatusModel statusModel;
    protected boolean loaded;
    protected String couponCode;
    protected String itemId;
    protected String trackingPath;
    protected ArrayList<String> pendingItems = new ArrayList<>();

    public void loadItemStatus() {
        String url = ItemStatusManager.getStatusByItemIdUrl(getContext(), itemId);
        // Passes getClass() as the task tag; onDestroy cancels by that same tag, so pending
        // requests from this subclass stop when it is destroyed.
        NetworkRequests.enqueueRequest(getParentActivity(), new StatusResponseHandler(), url, false, getClass(), 0, "none");
    }

    public void postFragmentEvent(Fragment fragment) {
        FragmentState fragmentState = new FragmentState();
        fragmentState.setFragment(fragment);
        EventBus.getDefault().post(fragmentState);
    }

    public void refreshIfLoggedIn() {
        boolean isLogin = CMSManager.getInstance().isLogin(getParentActivity());

        if (isLogin) {
            showProgress();
            loadItemStatus();
        }
        // Runs on both branches as soon as loadItemStatus returns; onError also hides it.
        hideProgress();
    }

    /**
     * Inner class, so its callbacks reach the enclosing fragment's fields and dialogs. The
     * response is decoded twice: first as ErrorResponse to check the code, then as StatusModel in
     * parseStatusResponse.
     */
    protected class StatusResponseHandler implements RequestListener {

        @Override
        public void onResponse(int taskId, BaseRequest request, String response) {
            ErrorResponse errorResponse = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, ErrorResponse.class);

            if (errorResponse.getErrorCode().equalsIgnoreCase("0")) {
                parseStatusResponse(response);
            } else {
                // Any error code other than "0" (compared case-insensitively) clears this static
                // flag on StampCardDetailFragment, which every instance shares.
                StampCardDetailFragment.statusOk = false;
                errorResponse.showError(getParentActivity());
            }
        }

        @Override
        public void onError(int taskId, BaseRequest request, Exception exception) {
            hideProgress();
        }

        @Override
        public void onFailure(BaseRequest request, int reason, Exception exception) {

        }
    }

    protected void parseStatusResponse(String response) {
        // Exceptions are caught and dropped, so on malformed JSON or a null model the fields may
        // keep earlier values and no dialog appears.
        try {
            statusModel = GsonProvider.getInstance().getGsonBuilder().create().fromJson(response, StatusModel.class);
            if (statusModel.getError_code().equals("0")) {
                couponStatus = statusModel.getCouponStatus();
                ShareState.getInstance().setFavorite(couponStatus.getIs_wallet());
            } else {
                showOkDialog(statusModel.getError_msg());
            }
        } catch (Exception e) {
        }
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public CouponStatusResultsModel getCouponStatus() {
        return couponStatus;
    }

    public void setTrackingPath(String path, String root) {
        try {
            // For example, path "home" and root "coupon" give the key "home.coupon", which is
            // looked up in ConfigStore to set pageName. If the lookup throws, trackingPath is
            // still updated but pageName keeps its old value.
            trackingPath = path + "." + root;
            pageName = ConfigStore.getInstance().getValue(trackingPath);
        } catch (Exception e) {
        }
    }

    public String getItemId() {
        return itemId;
    }

    public void openWithFragment(final Fragment fragment, String title, String desc, String image) {
        ShareHelper.shareContent(fragment, title, desc, image, pageName, itemId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TaskRunner.getInstance(getParentActivity()).cancel(getClass());
    }

    // Appends a view transaction to the stored analytics data and records the first timestamp
    public void recordTransaction() throws Exception {
        // The stored value is a comma-joined run of JSON objects with no enclosing brackets. With
        // empty storage the result is just {B}, and a stored {A} becomes {A},{B}.
        String impressions = AnalyticsPreferences.getInstance().getAnalyticsView(context);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both time fields use the same pattern but separate Calendar reads; code is always empty
        // and trans_count is always "1".
        String data = "{ \"applayout_id\": \"" + getPageTitle().toString() + "\", \"id\": \"" + getItemId() + "\"," +
                "\"trans_date_group_str\": \"" + dateFormat.format(Calendar.getInstance().getTime()) + "\"," +
                "\"time\": \"" + dateFormat.format(Calendar.getInstance().getTime()) + "\"," +
                "\"trans_count\":\"1\" ," +
                "\"uid\": \"" + ScreenSize.uid + "\"," +
                "\"code\": \"\"," +
                "\"lng\": \"" + CMSManager.getInstance().getLongitude(context) + "\"," +
                "\"lat\": \"" + CMSManager.getInstance().getLatitude(context) + "\"}";


        if (impressions.length() > 0) {
            data = impressions + "," + data;
            AnalyticsPreferences.getInstance().setAnalyticsView(context, data);
        } else {
            AnalyticsPreferences.getInstance().setAnalyticsView(context, data);
        }

        // Only a missing or non-positive timestamp is replaced, so the stored value stays at the
        // first transaction's time.
        long timestamp = AnalyticsPreferences.getInstance().getTimestamp(context);
        if (timestamp <= 0) {
            AnalyticsPreferences.getInstance().setTimestamp(context, Calendar.getInstance().getTimeInMillis());
        }
    }

}
