/*
 * Wraps a page id and title in a PageRequest and posts it on the default EventBus to its
 * subscribers.
 */
package com.welnetix.global_helper;

import com.welnetix.structure.routing.PageRequest;

import de.greenrobot.event.EventBus;

public class StructureEventPoster {
    public static void postStructureEvent(String pageId, String pageTitle) {
        PageRequest pageRequest = new PageRequest(pageId);
        pageRequest.setTitle(pageTitle);
        EventBus.getDefault().post(pageRequest);
    }
}
