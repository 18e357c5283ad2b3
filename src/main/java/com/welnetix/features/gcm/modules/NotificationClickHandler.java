/*
 * Routes a tapped notification row to the screen its target names, then reports the row as opened.
 * onItemClick reads the row from the notifications list that NotificationVariableModule holds. For
 * "detail" and "feature" it looks up a config value and posts a structure event; for "appointment"
 * and "maintenance" it swaps in a fragment. An unopened row then goes to markAsOpened, which sends
 * its request with the loader's no-op callback, so the reply is ignored.
 */
package com.welnetix.features.gcm.modules;

import com.welnetix.features.booking.BookingDetailFragment;
import com.welnetix.features.booking.BookingNavigator;
import com.welnetix.features.bookinghistory.BookingTicketFragment;
import com.welnetix.features.gcm.notification.NotificationListAdapter;
import com.welnetix.features.maintenance.MaintenanceDetailFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.global_helper.StructureEventPoster;
import com.welnetix.structure.routing.PageNameMapper;
import com.torbeza.generateUrl.GcmNotificationManager;
import com.torbeza.model.notification.NotiListModel;
import com.velvedex.ConfigStore;

public class NotificationClickHandler extends NotificationVariableModule implements NotificationListAdapter.OnItemClickListener {

    @Override
    public void onItemClick(int position) {
        // The position is an index into notifications, so it must fall inside the list that the
        // adapter shows.
        NotiListModel item = notifications.get(position);
        // A target that matches no case skips routing, but the opened check below still runs.
        switch (item.getTarget()) {
            case "detail":
                try{
                    // The config key is the mapped page name, a dot and applayout_id; any failure
                    // in the lookup or the post is printed and swallowed, so the screen stays put.
                    String pagename = PageNameMapper.toPageName(item.getArgs().getType());
                    StructureEventPoster.postStructureEvent(ConfigStore.getInstance().getValue(pagename + "." + item.getArgs().getApplayout_id()), item.getArgs().getItem());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case "feature":
                try{
                    // Unlike "detail", the page name here comes from the config group of
                    // applayout, and the key uses applayout rather than applayout_id.
                    String pagename = PageNameMapper.resolveMemberCardName(ConfigStore.getInstance().getGroup(item.getArgs().getApplayout()));
                    StructureEventPoster.postStructureEvent(ConfigStore.getInstance().getValue(pagename + "." + item.getArgs().getApplayout()), item.getArgs().getItem());
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case "appointment":
                // Status 1 opens the booking detail and 2 the ticket; any other status, such as 0
                // or 3, opens the booking navigator.
                if(item.getArgs().getStatus() == 1)
                    replaceFragment(BookingDetailFragment.newInstance(item.getArgs().getItem()));
                else if(item.getArgs().getStatus() == 2)
                    replaceFragment(BookingTicketFragment.newInstance(item.getArgs().getItem()));
                else
                    replaceFragment(BookingNavigator.newInstance(item.getArgs().getItem()));
                break;
            case "maintenance":
                replaceFragment(MaintenanceDetailFragment.newInstanceForItem(item.getArgs().getItem()));
                break;
        }
        // Only rows not yet opened send the request; the row's own flag is not changed here.
        if(!item.isOpened())
            markAsOpened(item);
    }

    private void markAsOpened(NotiListModel item) {
        String path = GcmNotificationManager.openedNotiItem(getContext(), item.getId());
        // getLoader() returns NotificationComponents, and its getLoader() returns the
        // NotificationLoader, whose no-op callback discards the reply.
        NetworkRequests.enqueueRequest(getContext(), getLoader().getLoader().getNoOpCallback(), path, false, getClass(), 0, "none");
    }
}
