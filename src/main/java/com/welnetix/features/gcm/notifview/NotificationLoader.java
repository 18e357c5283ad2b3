/*
 * Supplies the request listeners for the notification list. ResponseCallback parses a reply into
 * the fragment's list and refreshes the view, while NoOpCallback ignores every outcome. Both have
 * private constructors, so the loader's constructor makes exactly one of each, tied to the
 * fragment it was given.
 */
package com.welnetix.features.gcm.notifview;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.welnetix.features.gcm.NotificationListFragment;
import com.torbeza.model.notification.ResponseNotiModel;
import com.velvedex.parser.GsonProvider;

public class NotificationLoader {
    private ResponseCallback responseCallback;
    private NoOpCallback noOpCallback;
    private NotificationListFragment fragment;

    public NoOpCallback getNoOpCallback() {
        return noOpCallback;
    }

    public ResponseCallback getResponseCallback(){
        return responseCallback;
    }
    public NotificationLoader(NotificationListFragment fragment){
        this.fragment = fragment;
        responseCallback = new ResponseCallback();
        noOpCallback = new NoOpCallback();
    }

    /**
     * Acts on the fragment the loader was built with, reaching the view helper through
     * fragment.getLoader().
     */
    public class ResponseCallback implements RequestListener {

        private ResponseCallback() {
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {
            // 1001 only reports an empty cache; the network reply still follows.
            if (i == 1002) {
                fragment.getSwipeRefreshLayout().setRefreshing(false);
                // A null list means nothing has loaded yet, so the empty view shows; otherwise the
                // earlier list stays on screen.
                if (fragment.getNotifications() != null) {
                    fragment.getLoader().getViewHelper().updateList();
                } else {
                    fragment.getLoader().getViewHelper().showEmptyView();
                }
            }
        }

        @Override
        public void onResponse(int i, BaseRequest baseRequest, String s) {
            // Parses the raw JSON body with the shared Gson setup into ResponseNotiModel.
            ResponseNotiModel model = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, ResponseNotiModel.class);
            // Replaces the whole list; updateList then either creates the adapter or rebinds it to
            // this new list.
            fragment.setNotifications(model.getResults().getNotification_list());
            fragment.getLoader().getViewHelper().updateList();
            // Runs after the list is updated so the spinner stops only once new rows are shown;
            // a final error stops it in onError.
            fragment.getSwipeRefreshLayout().setRefreshing(false);
        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }
    }
    /**
     * Used for fire-and-forget requests such as the click handler's opened report.
     */
    public class NoOpCallback implements RequestListener {

        private NoOpCallback() {
        }

        @Override
        public void onError(int i, BaseRequest baseRequest, Exception e) {

        }

        @Override
        public void onResponse(int i, BaseRequest baseRequest, String s) {

        }

        @Override
        public void onFailure(BaseRequest baseRequest, int i, Exception e) {

        }
    }

}
