/*
 * Covers the settings page. A member sees a car's maintenance schedule with its last and next
 * service, and can view their profile, edit it and save it to the server, then read it back. A
 * guest sees the row labels and the notification switch, whose state AppConfigStore keeps. Member
 * tests plant a session with startAndLogIn before opening the page.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velvedex.AppConfigStore;

import org.junit.Test;

/** J21 maintenance schedule, J22 my profile and its edit, J23 settings. */
public class SettingsTest extends MemberAppTest {

    @Test
    public void carMaintenanceScheduleShowsLastAndNextServiceAndOpensItsDetail() throws Exception {
        startAndLogIn();
        open("pg_setting");
        device.tap("My Altis");
        // layout_checklists opens the schedule of the car chosen on the previous tap.
        device.tap("layout_checklists");
        assertShows("#sub_title \"Car 1กข 1234\"");
        assertShows("#news_noti_date_latest \"Last service 02 พฤศจิกายน 26\"");
        assertShows("#news_noti_name \"เปลี่ยนน้ำมันเครื่อง\"");
        // The next service's date is split across two fields: the day alone, and the month with
        // the two-digit year.
        assertShows("#news_noti_date_day \"02\"");
        assertShows("#news_noti_date_month \"พ.ค. 27\"");
        device.tap("ตรวจเช็คยาง");
        // A checklist item opens its service's detail, which names the service and offers a
        // booking button.
        assertShows("#name \"เปลี่ยนยาง\"");
        assertShows("#button_go_to_booking");
    }

    @Test
    public void myProfileShowsTheMembersDetailsAndEditSavesThem() throws Exception {
        startAndLogIn();
        open("pg_setting");
        device.tap("My profile");
        assertShows("#title \"Profile\"");
        assertShows("#name_value \"Somchai\"");
        assertShows("#surname_value \"Jaidee\"");
        assertShows("#tel_value \"0812345678\"");
        assertShows("#email_value \"somchai@example.com\"");
        // the toolbar's Edit unlocks the phone and e-mail, and Save sends them
        device.tap("Edit");
        // Only the phone is changed, typed into the field that Edit unlocked.
        device.type("tel_value", "0899999999");
        device.tap("bottom_submit");
        assertShows("Your profile has been saved.");
        device.tap("OK");
        device.back();
        device.tap("layout_my_profile");
        // The profile is reopened after leaving it, so the new number showing here means the
        // change outlived the edit screen.
        assertShows("#tel_value \"0899999999\"");
    }

    @Test
    public void notificationsTurnedOffInSettingsStayOff() throws Exception {
        startApp();
        open("pg_setting");
        // each row shows its name
        assertShows("#notification_title \"Notifications\"");
        assertShows("#thai_radio \"ภาษาไทย\"");
        assertShows("#english_radio \"English\"");
        assertShows("#my_allow_location \"Allow location\"");
        assertShows("#my_condition \"Terms and conditions\"");
        assertShows("#my_policy \"Privacy policy\"");
        assertShows("#button_login \"Log in\"");
        // Notifications start on, and one tap on the switch stores them as off.
        assertTrue(AppConfigStore.getInstance().isNotificationStatus(device.app));
        device.tap("notification_switch");
        assertFalse(AppConfigStore.getInstance().isNotificationStatus(device.app));
    }
}
