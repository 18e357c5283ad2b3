/*
 * Acts as the shared base for the app's screens. While resumed it receives EventBus events
 * (registered in onResume, unregistered in onStop) and turns them into fragment swaps, image
 * previews, dialogs, Custom Tabs pages, share sheets and dial prompts. Page requests are resolved
 * through ConfigStore and PageFragmentRouter into fragments placed in one container with a back
 * stack. Some page requests instead become a web-link lookup, whose network reply returns through
 * WebConfigCallback as a WebLinkEvent that opens a Custom Tab. Push notifications arrive either as
 * live events or as a JSON string stored by CMSManager that onResume replays, and both paths end
 * by posting a PageRequest back onto the bus.
 */
package com.welnetix.structure.contract;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.pttdigital.fitauto.R;
import com.welnetix.base.CouponBaseFragment;
import com.welnetix.configuration.LoadConfigActivity;
import com.welnetix.features.appointment.callcenter.CallCenterFragment;
import com.welnetix.features.appointment.main.AppointmentFragment;
import com.welnetix.features.category.PopupCategoryFragment;
import com.welnetix.features.course.CourseListFragment;
import com.welnetix.features.ecommerce.payment.ProductTermsPolicyFragment;
import com.welnetix.features.gallery.GalleryFragment;
import com.welnetix.features.gcm.notifview.NotificationHelper;
import com.welnetix.features.gcm.regis.RegisTokenToSPNIntentService;
import com.welnetix.features.imagepreview.ImagePreviewData;
import com.welnetix.features.imagepreview.SPNImagePreviewActivity;
import com.welnetix.features.imagepreview.SPNImagePreviewPagerActivity;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.features.nearby.NearbyRadius;
import com.welnetix.features.store.StoreDetailFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.navigation.BooleanFlag;
import com.welnetix.navigation.FragmentState;
import com.welnetix.navigation.LabelValuePair;
import com.welnetix.navigation.NameValuePair;
import com.welnetix.navigation.Placeholder;
import com.welnetix.navigation.notification.EmptyNotification;
import com.welnetix.navigation.entry.FragmentEntry;
import com.welnetix.navigation.entry.NavigationEntry;
import com.welnetix.share.ShareState;
import com.welnetix.structure.routing.PageFragmentRouter;
import com.welnetix.structure.routing.PageNameMapper;
import com.welnetix.structure.routing.PageRequest;
import com.welnetix.structure.cleanstyle.CleanMainActivity;
import com.welnetix.structure.navigationview.DrawerMainActivity;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.structure.toolbar.ToolbarState;
import com.welnetix.support.PermissionState;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.ChromeCustomTabsFallback;
import com.welnetix.utilities.CustomTabsHelper;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.event.LoginStateEvent;
import com.welnetix.utilities.response.ErrorResponse;
import com.welnetix.webview.WebLinkEvent;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.DetailManager;
import com.torbeza.generateUrl.GcmNotificationManager;
import com.torbeza.generateUrl.ShareManager;
import com.torbeza.model.about.WebModel;
import com.torbeza.model.notification.NotificationMessageEvent;
import com.torbeza.model.share.ShareSocialModel;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.forms.PageTypeSets;
import com.velvedex.forms.SocialLinkTypes;
import com.velvedex.analytics.AnalyticsSubmitter;
import com.velvedex.versioncheck.ConfigChecker;
import com.velvedex.versioncheck.ConfigDialogs;
import com.velvedex.versioncheck.ConfigMessage;
import com.velvedex.versioncheck.ConfigUpdateEvent;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.localization.core.LocaleChanger;

import de.greenrobot.event.EventBus;

import java.util.List;

import library.com.core23library.social.SocialCore;
import library.com.core23library.utilities.AppContext;

public abstract class BaseActivity extends AppCompatActivity implements RequestListener {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always only shows the toast.
     */
    protected long lastBackPressTime;
    /**
     * Simple class name of the concrete subclass, used as the fragment tag for the category popup.
     */
    private final String dialogTag = getClass().getSimpleName();
    /**
     * Kept so a new config or notification dialog can dismiss the one still showing, which keeps
     * at most one of each on screen.
     */
    protected AlertDialog configDialog, notificationDialog;
    /**
     * Built once in onCreate and rebuilt after each dismissal, so a later show always starts from
     * a fresh indefinite snackbar.
     */
    protected Snackbar noInternetSnackbar;
    /**
     * Non-null while a web-link lookup is pending or done; openWebPage starts no new lookup until
     * onResume or WebConfigCallback.onError sets it back to null.
     */
    protected WebLinkEvent webView;
    /**
     * Holds the component id of the last page sent to openWebPage; WebConfigCallback checks it for
     * a service name when the server returns no URL.
     */
    protected String currentUrl;
    /**
     * Replaced by a new helper on every openCustomTab call.
     */
    private CustomTabsHelper customTabs;
    /**
     * Unbound in onDestroy, but only when a connection has been stored here.
     */
    protected android.support.customtabs.CustomTabsServiceConnection customTabsConnection;

    /**
     * Starts push token registration when Play Services is usable, prepares the offline snackbar
     * without showing it, and asks for storage write permission with request code 102 if it is not
     * yet granted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkPlayServices may show a resolution dialog; the token service starts only on a
        // SUCCESS result.
        if (checkPlayServices()) {
            startService(new Intent(this, RegisTokenToSPNIntentService.class));
        }
        //init Snackbar no internet
        noInternetSnackbar = Snackbar
                .make(getWindow().getDecorView().findViewById(android.R.id.content), getResources().
                                getString(R.string.no_internet_connection),
                        Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.dismiss_snackbar, retrySnackbarListener);


        // The result for request code 102 arrives in onRequestPermissionsResult, which posts a
        // PermissionState only for codes 100 and 101.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    102);
        }

    }

    /**
     * The action dismisses the snackbar and builds a new one bound to this same listener, so the
     * next offline signal shows a fresh copy.
     */
    View.OnClickListener retrySnackbarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            noInternetSnackbar.dismiss();
            noInternetSnackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), getResources().
                            getString(R.string.no_internet_connection),
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.dismiss_snackbar, retrySnackbarListener);
        }
    };


    /**
     * The locale-wrapped context must be passed to super here, before any resources load, so
     * strings resolve in the chosen language; the same context is also stored in the AppContext
     * singleton.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LocaleChanger.wrapContext(newBase);
        AppContext.getInstance().setContext(context);
        super.attachBaseContext(context);
    }

    /**
     * Subclasses must handle fragment state events; the base class gives no default.
     */
    public abstract void onEvent(FragmentState event);

    protected abstract boolean isHomeEnabled();

    protected abstract boolean isSearchEnabled();

    /**
     * Does nothing by default; subclasses with a toolbar can override it.
     */
    public void onEvent(ToolbarState event) {
    }

    /**
     * Opens a single-image preview, with the pair's value as the image extra and its name as the
     * title extra.
     */
    public void onEvent(NameValuePair event) {
        Intent i = new Intent(getApplicationContext(), SPNImagePreviewActivity.class);
        i.putExtra("extra_image_preview", event.getValue());
        i.putExtra("extra_image_title_pager", event.getName());
        startActivity(i);
    }

    /**
     * Position and image URLs are always passed; titles are attached only when the list is
     * non-null and non-empty, so a viewer receiving no title extra means no titles were given.
     */
    public void onEvent(ImagePreviewData event) {
        Intent i = new Intent(getApplicationContext(), SPNImagePreviewPagerActivity.class);
        if (event.getTitles() != null) {
            if (event.getTitles().size() > 0) {
                i.putExtra("extra_position_preview", event.getPosition());
                i.putStringArrayListExtra("extra_image_preview", event.getImageUrls());
                i.putStringArrayListExtra("extra_title_preview", event.getTitles());
            } else {
                i.putExtra("extra_position_preview", event.getPosition());
                i.putStringArrayListExtra("extra_image_preview", event.getImageUrls());
            }
        } else {
            i.putExtra("extra_position_preview", event.getPosition());
            i.putStringArrayListExtra("extra_image_preview", event.getImageUrls());
        }
        startActivity(i);
    }

    //No NetWork Connection
    public void onEvent(BooleanFlag event) {
        // The event's flag is true when the network is back. In that case the snackbar is
        // dismissed and rebuilt; when false it is shown only if not already visible, so repeated
        // offline events do not restart it.
        if (noInternetSnackbar != null) {
            if (event.getFlag()) {
                //dont show No_internet message
                noInternetSnackbar.dismiss();
                noInternetSnackbar = Snackbar
                        .make(getWindow().getDecorView().findViewById(android.R.id.content), getResources().
                                        getString(R.string.no_internet_connection),
                                Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.dismiss_snackbar, retrySnackbarListener);
            } else {
                //show No_internet Snackbar message
                if (!noInternetSnackbar.getView().isShown()) {
                    noInternetSnackbar.show();
                }
            }
        }
    }

    /**
     * Returns null when the intent has no extras, and Bundle.getString also yields null when the
     * "page_id" key is absent.
     */
    public String getPageId() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("page_id");
        } else {
            return null;
        }
    }

    /**
     * Swaps the given fragment into the shared container without the slide animations that the
     * show* helpers use, and adds the swap to the back stack.
     */
    public void onEvent(FragmentEntry event) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(android.support.design.R.id.container, event.getFragment());
        ft.addToBackStack(null);
        ft.commit();
    }


    /**
     * Routes a page id to a screen. Config entries whose component id is in PageTypeSets.pageTypes
     * are opened as a web link instead of a fragment. Otherwise a fragment comes from the gallery
     * special case or from PageFragmentRouter, and the branch chosen decides which arguments it
     * receives and whether login is required. Any exception, including a null page id, is
     * swallowed, so a bad request shows nothing.
     */
    public void onEvent(PageRequest pageRequest) {
        try {
            if (ConfigStore.getInstance().getItem(pageRequest.getPageId()) != null) {
                if (PageTypeSets.pageTypes.contains(ConfigStore.getInstance().getItem(pageRequest.getPageId()).getComponentId())) {
                    openWebPage(pageRequest.getPageId());
                    return;
                }
            }
            Fragment frag;
            Bundle bundle = new Bundle();
            // Every routed fragment except the plain showFragment cases receives this bundle, so
            // "is_drawer" carries the request's cacheable flag.
            bundle.putBoolean("is_drawer", pageRequest.isCacheable());
            //check special case for gallerydetail
            if (pageRequest.getPageId().equalsIgnoreCase("is_gallery_detail_page")) {
                //gallery detail open
                frag = GalleryFragment.newInstance(pageRequest.getTitle());
                bundle.putString("is_gallery_detail_item", pageRequest.getTitle());
                bundle.putString("detail_applayout_id", pageRequest.getSubtitle());
            } else {
                //check the page_id
                frag = PageFragmentRouter.getInstance().createFragment(pageRequest.getPageId());
            }
            // A null fragment from the router means an unknown page id and nothing is shown. The
            // branches are checked in order: the exact "is_gallery_detail_page" match must stay
            // before the "gallery_detail" substring test, because that id also contains
            // "gallery_detail".
            if (frag != null) {
                // Any page id containing "appointment_callcenter" shows a new CallCenterFragment,
                // whatever fragment the router returned.
                if (pageRequest.getPageId().contains("appointment_callcenter")) {
                    showFragmentWithArgs(new CallCenterFragment(), bundle);
                } else if (frag instanceof CouponBaseFragment || frag instanceof StoreDetailFragment) {
                    bundle.putString("item_id", pageRequest.getTitle());
                    bundle.putString("page_id", pageRequest.getPageId());
                    showFragmentWithArgs(frag, bundle);
                } else if (frag instanceof ProductTermsPolicyFragment) {
                    bundle.putString("item_id", pageRequest.getTitle());
                    bundle.putString("page_id", pageRequest.getPageId());
                    showFragmentWithArgs(frag, bundle);
                } else if (pageRequest.getPageId().equalsIgnoreCase("is_gallery_detail_page")) {
                    //gallery detail open
                    showFragmentWithArgs(frag, bundle);
                } else if (pageRequest.getPageId().contains("gallery_detail")) {
                    //gallery detail open
                    GalleryFragment detailFrag = GalleryFragment.newInstance(pageRequest.getTitle());
                    bundle.putString("is_gallery_detail_item", pageRequest.getTitle());
                    bundle.putString("detail_applayout_id", pageRequest.getSubtitle());
                    bundle.putString("page_id", pageRequest.getPageId());
                    showFragmentWithArgs(detailFrag, bundle);
                } else if (frag instanceof CourseListFragment) {
                    bundle.putString("item_id", pageRequest.getTitle());
                    bundle.putString("page_id", pageRequest.getPageId());
                    showFragmentWithArgs(frag, bundle);
                } else if (pageRequest.getPageId().contains("invite_friend")) {
                    // Invite and appointment pages need a logged-in user; otherwise only the login
                    // prompt is shown and the fragment is discarded.
                    if (!CMSManager.getInstance().isLogin(this))
                        showLoginRequiredDialog();
                    else
                        showFragment(frag, pageRequest.getPageId());
                } else if (frag instanceof AppointmentFragment) {
                    if (!CMSManager.getInstance().isLogin(this))
                        showLoginRequiredDialog();
                    else
                        showFragment(frag, pageRequest.getPageId());
                } else {
                    showFragment(frag, pageRequest.getPageId());
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Looks up the page's config and starts one network request for its web URL, whose reply
     * WebConfigCallback turns into a WebLinkEvent. A missing config leaves config null, so the
     * request is skipped, and the exception is only printed.
     */
    protected void openWebPage(String pageId) {
        ComponentConfig config = null;
        try {
            config = ConfigStore.getInstance().getItem(pageId);
            // An analytics view is logged once for each social link type whose text appears in the
            // page id, so an id matching two types logs twice.
            for (String st : SocialLinkTypes.linkTypes) {
                if (config.getPageId().contains(st)) {
                    AnalyticsTracker.logViewItem(getApplicationContext(), config.getMyPageConfig().analyticsKey + "" + pageId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The webView guard allows only one lookup at a time; a second call before onResume or an
        // error is ignored.
        if (config != null && webView == null) {

            webView = new WebLinkEvent();
            webView.setInApp(true);
            String url = DetailManager.getWapAbout(this, config.getApplayoutId(), "url");
            // The component id is kept so the callback can fall back to a service's home page if
            // the server sends no URL.
            currentUrl = config.getComponentId();
            NetworkRequests.enqueueRequest(getApplicationContext(), new WebConfigCallback(),
                    url, false, getClass(),
                    0, "none");
        }
    }

    /**
     * Like showFragment, but also passes "uri"; the given title is stored under the "page_id" key.
     */
    protected void showFragmentWithUri(Fragment fragment, String title, String uri) {
        Bundle bundle = new Bundle();
        bundle.putString("page_id", title);
        bundle.putString("uri", uri);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.setCustomAnimations(com.torbeza.R.anim.slide_out_right, com.torbeza.R.anim.slide_in_left);
        ft.replace(android.support.design.R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commit();


    }

    /**
     * Replaces any arguments the fragment had with a bundle holding only "page_id", so extras set
     * earlier, such as "is_drawer", are not kept.
     */
    protected void showFragment(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("page_id", title);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.setCustomAnimations(com.torbeza.R.anim.slide_out_right, com.torbeza.R.anim.slide_in_left);
        ft.replace(android.support.design.R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commit();


    }

    /**
     * Uses the caller's bundle as the fragment's arguments as given, then swaps the fragment into
     * the shared container with slide animations and a back stack entry.
     */
    protected void showFragmentWithArgs(Fragment fragment, Bundle bundle) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        ft.setCustomAnimations(com.torbeza.R.anim.slide_out_right, com.torbeza.R.anim.slide_in_left);
        ft.replace(android.support.design.R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Starts LoginActivity with the root page id of the app-code config entry and the "Setting"
     * flag set. If the config lookup throws, the exception is swallowed and no screen opens.
     */
    public void openLoginPage() {
        try {
            // Two lookups are chained: the app code selects a config entry, and that entry's page
            // config gives the root page id.
            String LOGIN_FRAGEXTID = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode()).getMyPageConfig().rootPageId;
            Intent i = new Intent(getApplicationContext(), LoginActivity.class);
            i.putExtra("page_id", LOGIN_FRAGEXTID);
            i.putExtra("Setting", true);
            startActivity(i);
        } catch (Exception e) {
        }
    }

    /*
    * check Google myPlayServices availability it is used to Handle Push notification
    * */
    private boolean checkPlayServices() {
        // Reports true only for a SUCCESS code. On any other code it reports false, and it first
        // shows Google's error dialog with request code 9005 if the user can resolve the problem.
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9005).show();
            }
            return false;
        }

        return true;
    }

    //Config Message
    public void onEventMainThread(ConfigMessage message) {
        // Only an exact match with the up-to-date text suppresses the dialog; any other message,
        // including differently worded success text, opens one.
        if (!message.getMessage().equals("Config is up-to-date.")) {
            if (configDialog != null) {
                if (configDialog.isShowing()) {
                    configDialog.dismiss();
                }
            }
            // ConfigDialogs decides the dialog's content and buttons from the message.
            configDialog = ConfigDialogs.createDialog(BaseActivity.this, message);
            configDialog.show();
        }
    }

    //Update Config
    public void onEvent(ConfigUpdateEvent event) {
        // Restarts config loading: LoadConfigActivity is sent through a PendingIntent with
        // CLEAR_TOP, and this activity finishes even if the send was cancelled.
        Intent intent = new Intent(getApplicationContext(), LoadConfigActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        finish();
    }

    // get data notification message
    public void onEventMainThread(final NotificationMessageEvent event) {
        // An older notification dialog is closed first, so only the newest notification is
        // offered.
        if (notificationDialog != null) {
            if (notificationDialog.isShowing()) {
                notificationDialog.dismiss();
            }

        }
        // EmptyNotification is posted before any branching, so subscribers hear about every
        // incoming notification, including ones that open no dialog.
        EventBus.getDefault().post(new EmptyNotification());
        // A notification event opens a confirmation dialog, while any other event is acted on at
        // once through the same badge refresh and detail or feature handling.
        if (event.isNoti()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    BaseActivity.this);
            builder.setTitle(getString(R.string.open_notification_question));
            builder.setMessage(event.getMsg());
            // Without a type there is no Open button, so the dialog can only be closed.
            if (event.getType() != null) {
                builder.setPositiveButton("Open",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                final int id) {

                                NotificationHelper.refreshNotificationBadge(getSupportFragmentManager());
                                // Only detail and feature targets navigate. Other targets just
                                // refresh the badge and show the message as a toast.
                                if (event.getTarget().equals(NotificationMessageEvent.TARGET_DETAIL) ||
                                        event.getTarget().equals(NotificationMessageEvent.TARGET_FEATURE)) {
                                    NotificationHelper.openNotification(BaseActivity.this, event);
                                    handleNotification(event);
                                }
                                Toast.makeText(BaseActivity.this, event.getMsg(),
                                        Toast.LENGTH_SHORT).show();

                            }
                        });
            }
            builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.dismiss();
                }
            });

            notificationDialog = builder.create();
            notificationDialog.show();
        } else {
            NotificationHelper.refreshNotificationBadge(getSupportFragmentManager());
            if (event.getTarget().equals(NotificationMessageEvent.TARGET_DETAIL) ||
                    event.getTarget().equals(NotificationMessageEvent.TARGET_FEATURE)) {
                NotificationHelper.openNotification(BaseActivity.this, event);
                handleNotification(event);
            }
        }

    }

    // Restarts the main screen when login is on top with a pending notification, else opens the pending notification
    private void handlePendingNotification() {
        // Called from onResume. When the login screen is on top and a stored notification is
        // waiting, this activity finishes and a main screen opens on the page after login, leaving
        // the stored JSON for that screen's own onResume. Otherwise any stored notification is
        // parsed and handled here.
        if (isLoginActivityOnTop() && hasPendingEventDetail()) {
            try {
                finish();
                // Although named appCode, this holds the root page id; its config entry gives the
                // component id to open after login.
                String appCode = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode()).getMyPageConfig().rootPageId;
                String alId = ConfigStore.getInstance().getItem(appCode).getMyPageConfig().onLoginComponentId;
                Intent i;
                // The tab bar setting chooses the main screen: "2" opens the drawer layout, "1"
                // the tab layout, and any other value the clean layout.
                if (AppConfigStore.getInstance().getIsTabbarPage(getApplicationContext()).equals("2")) {
                    i = new Intent(this, DrawerMainActivity.class);
                } else if (AppConfigStore.getInstance().getIsTabbarPage(getApplicationContext()).equals("1")) {
                    i = new Intent(this, TabMainActivity.class);
                } else {
                    i = new Intent(this, CleanMainActivity.class);
                }
                i.putExtra("page_id", alId);
                startActivity(i);
            } catch (Exception e) {

            }

        } else {
            // The stored value is the JSON of a NotificationMessageEvent; null or empty means
            // nothing is pending.
            String eve_detail = CMSManager.getInstance().getGCM_EVENT_DETAIL(getApplicationContext());
            if (eve_detail != null && eve_detail.length() > 0) {
                NotificationMessageEvent event = GsonProvider.getInstance().getGsonBuilder().create().fromJson(eve_detail, NotificationMessageEvent.class);

                //filter out course
                if (event.getIs_course() == null || !event.getIs_course().contains("true")) {
                    // Course notifications skip this block, so their stored JSON is not cleared
                    // and is parsed again on each resume.
                    try {
                        NotificationHelper.refreshNotificationBadge(getSupportFragmentManager());
                        handleNotification(event);
                    } catch (Exception e) {
                    }

                    // Clearing the stored JSON after handling ensures the same notification is
                    // opened only once.
                    CMSManager.getInstance().setGCM_EVENT_DETAIL(getApplicationContext(), "");
                }
            }
        }
    }

    /**
     * Looks at the top activity of the most recent task only, and matches when its class name
     * contains LoginActivity's full class name.
     */
    private boolean isLoginActivityOnTop() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for at most one task, so an empty list means no task information was returned and
        // the result is false.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        return taskInfo.size() > 0 && taskInfo.get(0).topActivity.getClassName().contains(LoginActivity.class.getName());
    }

    /**
     * True when a stored notification JSON is non-null and non-empty.
     */
    private boolean hasPendingEventDetail() {
        return !TextUtils.isEmpty(CMSManager.getInstance().getGCM_EVENT_DETAIL(getApplicationContext()));
    }


    /**
     * Turns a notification into a page request. Stamp card and member card targets first require
     * login, and return before the opened report if the user is logged out. Otherwise the message
     * is reported as opened, a page id is looked up under the key target + "." + applayout, and a
     * PageRequest titled with the item is posted for onEvent(PageRequest) to route. Any exception
     * is printed and nothing opens.
     */
    private void handleNotification(NotificationMessageEvent event) {
        try {
            String target;
            // Feature targets map their applayout's group to a member card page name; all others
            // map the notification type to a page name.
            if (event.getTarget().equals("feature")) {
                target = PageNameMapper.resolveMemberCardName(ConfigStore.getInstance().getGroup(event.getApplayout()));
            } else {
                target = PageNameMapper.toPageName(event.getType());
            }

            if (target.equals("stamp_card_detail_page") || target.equals("member_card")) {

                if (!CMSManager.getInstance().isLogin(getApplicationContext())) {
                    Toast.makeText(this, "Require Login", Toast.LENGTH_SHORT).show();
                    openLoginPage();
                    return;
                }

            }

            openNotificationItem(event.getMsg_id());
            // For example, target "member_card" with applayout "12" reads the value stored under
            // "member_card.12".
            String pageId = ConfigStore.getInstance().getValue(target
                    + "." + event.getApplayout());
            PageRequest request = new PageRequest(pageId);
            request.setTitle(event.getItem());
            EventBus.getDefault().post(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the message id to the server with a callback that ignores the reply, so a failed
     * report has no visible effect.
     */
    private void openNotificationItem(String msg_id) {
        String url = GcmNotificationManager.openedNotiItem(getApplicationContext(), msg_id);
        NetworkRequests.enqueueRequest(getApplicationContext(), new EmptyCallback(), url, false, getClass(), 0, "none");
    }

    /**
     * Does nothing when no view has focus, since the keyboard needs a window token from the
     * focused view.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Sets the soft input state to always hidden; it does not change the window's adjust mode.
     */
    public void setAdjustPanMode() {
        getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * True whenever any active network info exists; it does not check whether that network is
     * actually connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null;
    }

    /**
     * detect back key event
     */
    protected void exitOnBackPressed() {
        // A second press within 2000 ms finishes the activity. For example, a press at 10000
        // stores that time, a press at 11500 finishes because 12000 > 11500, and a press at 12500
        // would instead show the toast again and store 12500.
        if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
            finish();
        } else {
            Toast.makeText(getBaseContext(),
                    getResources().getString(R.string.press_back_to_exit),
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    //Share
    public void shareFacebook(Fragment fragment) {
        // Asks the server for a share link for ShareState's current item; ShareCallback opens the
        // share sheet when the link arrives.
        String url = ShareManager.getShareFacebook(getApplication().getBaseContext(),
                ShareState.getInstance().getItemId());
        NetworkRequests.enqueueRequest(getApplication().getBaseContext(), new ShareCallback(),
                url, false, BaseActivity.class, 0,
                "none");
    }


    /**
     * Handles the web-link lookup started by openWebPage and, on success, posts the prepared
     * WebLinkEvent so onEvent(WebLinkEvent) opens it in a Custom Tab.
     */
    private class WebConfigCallback implements RequestListener {

        @Override
        public void onResponse(int id, BaseRequest request, String response) {
            // Gson returns null for an empty reply, which the next check turns into a silent
            // return.
            WebModel about = GsonProvider.getInstance().getGsonBuilder().create()
                    .fromJson(response, WebModel.class);
            // An empty reply parses to no model.
            if (about == null) {
                return;
            }
            // Only error code "0" counts as success. A localized URL wins; if it is empty, the
            // saved component id picks a Facebook, YouTube or Instagram home page, in that order,
            // and with no match nothing is posted.
            if (about.getError_code().equals("0")) {
                if(!TextUtils.isEmpty(LanguageHelper.getLocalizedModelText(about.getURL()))) {
                    webView.setUrl(LanguageHelper.getLocalizedModelText(about.getURL()));
                    EventBus.getDefault().post(webView);
                }else if(currentUrl.contains("facebook")){
                    webView.setUrl("https://www.facebook.com/");
                    EventBus.getDefault().post(webView);
                } else if (currentUrl.contains("youtube")) {
                    webView.setUrl("https://www.youtube.com/");
                    EventBus.getDefault().post(webView);
                } else if(currentUrl.contains("instagram")){
                    webView.setUrl("https://www.instagram.com/");
                    EventBus.getDefault().post(webView);
                }
            }
        }

        @Override
        public void onError(int id, BaseRequest request, Exception error) {
            // Clearing webView here lets the next openWebPage call start a new lookup.
            webView = null;
            Toast.makeText(getApplicationContext(), getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            EmptyHelper.onToggle(false);
        }

        @Override
        public void onFailure(BaseRequest request, int id, Exception error) {

        }
    }

    /**
     * Receives replies to fire-and-forget requests such as the opened-notification report; every
     * result is ignored.
     */
    private class EmptyCallback implements RequestListener {
        @Override
        public void onResponse(int id, BaseRequest request, String response) {

        }

        @Override
        public void onError(int id, BaseRequest request, Exception error) {

        }

        @Override
        public void onFailure(BaseRequest request, int id, Exception error) {

        }
    }

    /**
     * Turns the share-link reply into a plain-text share chooser and keeps the link in ShareState.
     */
    public class ShareCallback implements RequestListener {


        @Override
        public void onResponse(int id, BaseRequest request, String response) {
            ShareSocialModel model = GsonProvider.getInstance().getGsonBuilder()
                    .create().fromJson(response, ShareSocialModel.class);
            // The returned URL is stored in ShareState before sharing, so a later shareContent
            // call sends the same link.
            ShareState.getInstance().setLink(model.getUrl());
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TITLE, ShareState.getInstance().getName());
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, ShareState.getInstance().getName());

            // The shared text is the item name, a space and the link, for example "Promo "
            // followed by the URL.
            sendIntent.putExtra(Intent.EXTRA_TEXT, ShareState.getInstance().getName() + " " + model.getUrl());
            sendIntent.setType("text/plain");
            BaseActivity.this.startActivity(Intent.createChooser(sendIntent, "share"));
        }

        @Override
        public void onError(int id, BaseRequest request, Exception error) {

        }

        @Override
        public void onFailure(BaseRequest request, int id, Exception error) {

        }

    }


    //shareContent
    public void shareContent() {
        // Opens SocialCore in its intent-chooser mode with ShareState's name, caption, link,
        // description and picture packed into one bundle under "SHARE_CONTENT".
        SocialCore.SocialType currentSocial;
        Intent intent;

        currentSocial = SocialCore.SocialType.INTENTCHOOSER;
        intent = new Intent(this, SocialCore.class);
        intent.putExtra("SOCIAL_TYPE", currentSocial);

        Bundle params = new Bundle();
        params.putString("name", ShareState.getInstance().getName());
        params.putString("caption", ShareState.getInstance().getCaption());
        params.putString("link", ShareState.getInstance().getLink());
        params.putString("description", ShareState.getInstance().getDescription());
        params.putString("picture", ShareState.getInstance().getPicture());
        intent.putExtra("SHARE_CONTENT", params);

        startActivity(intent);
    }

    /**
     * Shows the category popup as a dialog fragment whose target is the entry's fragment, with
     * request code -1.
     */
    public void showCategoryPopup(NavigationEntry entry) {
        PopupCategoryFragment popupCategoryFragment = PopupCategoryFragment.newInstance(entry.getTitle());

        popupCategoryFragment.setTargetFragment(entry.getFragment(), -1);
        popupCategoryFragment.show(getSupportFragmentManager(), dialogTag);
    }

    //for nearby radius
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, whatever request produced it. RESULT_OK posts
        // NearbyRadius(0), RESULT_CANCELED posts NearbyRadius(100), and any other code posts
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                EventBus.getDefault().post(new NearbyRadius(0));
                break;
            case Activity.RESULT_CANCELED:
                EventBus.getDefault().post(new NearbyRadius(100));
                break;
            default:
                break;
        }
    }

    /**
     * Reports only the first grant result, and only for request codes 100 and 101; an empty result
     * array or any other code posts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (requestCode == 100) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(new PermissionState(true));
                } else {
                    EventBus.getDefault().post(new PermissionState(false));
                }
            } else if (requestCode == 101) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().post(new PermissionState(true));
                } else {
                    EventBus.getDefault().post(new PermissionState(false));
                }
            }
        }
    }
    // using event bus for call function
    public void onEvent(final LabelValuePair info) {
        // Asks before dialling: the label is shown in the question, and the value is parsed as the
        // dial intent's data URI.
        final String name = info.getLabel();
        final String phoneNumber = info.getValue();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(String.format("Do you want to call %s ?", name))
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(phoneNumber + ""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /**
     * Only in-app links open here. The URL is first warmed up with mayLaunchUrl and then launched
     * in a Custom Tab with a share button.
     */
    public void onEvent(WebLinkEvent event) {
        if (event.getInApp()) {
            openCustomTab(event.getUrl());
            showCustomTabWithShare(event.getUrl());
        }
    }

    private void openCustomTab(String uri) {
        // Binds the Custom Tabs service so mayLaunchUrl can preload the page before the tab is
        // launched.
        customTabs = new CustomTabsHelper();
        customTabs.bindCustomTabsService(this);
        customTabs.mayLaunchUrl(Uri.parse(uri), null, null);
    }

    /**
     * Builds a Custom Tab with a titled toolbar and a tinted share button. If building the button
     * throws, the tab still launches with only the toolbar color set.
     */
    private void showCustomTabWithShare(String uri) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        // Colors come from ConfigStore.getCode: code 1 for the toolbar here and code 3 for the
        // share icon below.
        intentBuilder.setToolbarColor(ConfigStore.getInstance().getCode(1));
        intentBuilder.setShowTitle(true);
        try {


            intentBuilder.setToolbarColor(ConfigStore.getInstance().getCode(1));
            intentBuilder.setStartAnimations(this, com.torbeza.R.anim.slide_in_right, com.torbeza.R.anim.slide_in_left);
            // The decoded icon is copied as a mutable ARGB_8888 bitmap, because a Canvas can only
            // draw into a mutable bitmap.
            Bitmap srcImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_share);
            Bitmap ddImg = srcImg.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(ddImg);
            Paint paint = new Paint();

            paint.setColor(ConfigStore.getInstance().getCode(3));
            paint.setColorFilter(new PorterDuffColorFilter(ConfigStore.getInstance().getCode(3), PorterDuff.Mode.MULTIPLY));
            // Drawing the copy onto itself with a MULTIPLY filter tints the icon in place with the
            // configured color.
            canvas.drawBitmap(ddImg, 0, 0, paint);
            PendingIntent pi = createShareIntent(uri);
            intentBuilder.setActionButton(ddImg, getString(R.string.custom_chrome_tab_share), pi);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tab is launched through CustomTabsHelper with a ChromeCustomTabsFallback passed in.
        CustomTabsHelper.launchCustomTab(this, intentBuilder.build(), Uri.parse(uri), new ChromeCustomTabsFallback());
    }

    /**
     * The share action sends the page URL as plain text.
     */
    private PendingIntent createShareIntent(String uri) {
        Intent actionIntent = new Intent(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");
        actionIntent.putExtra(Intent.EXTRA_TEXT, uri);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the button always shares the latest URL.
        return PendingIntent.getActivity(getApplicationContext(), 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //handle logout
    public void onEventMainThread(LoginStateEvent event) {
        // On logout the session is cleared through CMSManager, one back stack entry is popped, and
        // the login screen is opened.
        if (event.shouldLogout()) {
            CMSManager.getInstance().Logout(this);
            getSupportFragmentManager().popBackStack();
            openLoginPage();

        }
    }

    // -- SHOW DIALOG IF USER NOT LOGIN
    public void showLoginRequiredDialog() {

        // OK opens the login screen; Cancel just closes the dialog.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.require_login));
        builder.setPositiveButton(getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openLoginPage();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Registers for events only if not already registered, since EventBus refuses a second
     * registration. It then starts the config checker and analytics submitter, replays any stored
     * notification and resets webView so a new web-link lookup can run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //using eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ConfigChecker.getInstance().start(getApplicationContext()); //trigger Config Checker
        AnalyticsSubmitter.getInstance().start(getApplicationContext()); // trigger Analytics Submitter

        // This runs after registration, so the PageRequest it may post reaches this activity's own
        // onEvent(PageRequest).
        handlePendingNotification();
        webView = null;
    }

    /**
     * Unregisters from EventBus, so between onStop and the next onResume this activity receives no
     * events. It then submits pending analytics, printing any failure.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        try {
            AnalyticsSubmitter.getInstance().submitPending(getApplicationContext());// trigger for submit analytics
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds only a connection that has been stored in customTabsConnection; the helper bound
        // in openCustomTab is not unbound here.
        super.onDestroy();
        if (customTabsConnection != null)
            unbindService(customTabsConnection);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Register Gcm
     */
    public void onEvent(Placeholder event) {
        // Fetches the Firebase instance id token when Play Services is usable and passes it to
        // registerGcmToken. The success listener is scoped to this activity.
        if (checkPlayServices()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String token = instanceIdResult.getToken();
                    registerGcmToken(token);
                }
            });
        }
    }


    private void registerGcmToken(String token) {
        // The token is saved locally before the request, so it is kept even if registration with
        // the server fails.
        CMSManager.getInstance().setGCM_TOKEN(getApplicationContext(), token);
        RequestListener listener = new RequestListener() {
            @Override
            public void onResponse(int id, BaseRequest request, String response) {

                ErrorResponse status = GsonProvider.getInstance().getGsonBuilder().create()
                        .fromJson(response, ErrorResponse.class);
                // A non-"0" error code is passed to ErrorResponse.handleError, while network
                // errors and failures are ignored.
                if (!status.getErrorCode().equalsIgnoreCase("0"))
                    status.handleError(getApplicationContext());
            }

            @Override
            public void onError(int id, BaseRequest request, Exception error) {

            }

            @Override
            public void onFailure(BaseRequest request, int id, Exception error) {

            }
        };
        String url = GcmNotificationManager.regisToken(getApplicationContext(), token);
        BaseRequest httpRequest = new HttpGetRequest(url, listener);
        // NETWORK_ONLY makes the registration call go to the server instead of being answered from
        // a cached reply.
        httpRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        TaskRunner.getInstance(getApplicationContext()).submit(getClass(), httpRequest);
    }

    /**
     * The activity's own RequestListener methods do nothing; requests started here use their own
     * callbacks.
     */
    @Override
    public void onResponse(int id, BaseRequest request, String response) {

    }

    @Override
    public void onError(int id, BaseRequest request, Exception error) {

    }

    @Override
    public void onFailure(BaseRequest request, int id, Exception error) {

    }
}
