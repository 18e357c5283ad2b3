/*
 * Tells navigation listeners which fragment is current. Each send builds a new NavigationEntry
 * holding the page title and fragment, wraps it in a FragmentState, and posts it to the default
 * EventBus. It is called from the fragment's onResume and after an adapter comes from
 * ListAdapterFactory.
 */
package com.welnetix.shoppening_list.components;

import com.welnetix.navigation.FragmentState;
import com.welnetix.navigation.entry.NavigationEntry;
import com.welnetix.shoppening_list.modules.SPNListModuleVariable;

import de.greenrobot.event.EventBus;

public class ListRequestHelper {
    /**
     * Holds the objects from the last send; each call replaces them.
     */
    NavigationEntry request;
    FragmentState requestSender;
    SPNListModuleVariable fragment;

    public ListRequestHelper(SPNListModuleVariable fragment) {
        this.fragment = fragment;
    }

    // Publishes the fragment's navigation state on the event bus.
    public void send() {
        request = new NavigationEntry();
        request.setTitle(fragment.getPageTitle());
        request.setFragment(this.fragment);

        requestSender = new FragmentState();
        requestSender.setNavigationEntry(request);
        requestSender.setFragment(fragment);

        EventBus.getDefault().post(requestSender);
    }
}
