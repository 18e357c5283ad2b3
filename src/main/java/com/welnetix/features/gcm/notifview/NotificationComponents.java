/*
 * Builds one NotificationLoader and one NotificationViewHelper for the same list fragment and
 * holds both, so callers reach either one through a single object, as in
 * getLoader().getViewHelper().
 */
package com.welnetix.features.gcm.notifview;

import com.welnetix.features.gcm.NotificationListFragment;

public class NotificationComponents {
    private NotificationLoader loader;
    private NotificationViewHelper viewHelper;

    public NotificationLoader getLoader() {
        return loader;
    }

    public NotificationViewHelper getViewHelper() {
        return viewHelper;
    }

    public NotificationComponents(NotificationListFragment fragment){
        loader = new NotificationLoader(fragment);
        viewHelper = new NotificationViewHelper(fragment);

    }
}
