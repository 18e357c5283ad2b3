/*
 * Runs the loading screen. It holds startup until the privacy policy is accepted, then starts a
 * config-loading service and reacts to the result codes it posts over EventBus. Those events
 * update the text and progress bar and may launch image loading; its progress, or an up-to-date
 * result with resources ready, starts LoadConfigTask. The task reads the stored config and either
 * follows a verify link or opens the main screen, finishing this activity on success. A verify
 * link sends a network request, and onResponse or onError then chooses the next screen through the
 * shared nextIntent and config fields.
 */
package com.welnetix.configuration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.e.network.request.BaseRequest;
import com.e.network.request.RequestListener;
import com.localization.core.LocaleChanger;
import com.pttdigital.fitauto.R;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.features.policy.PrivacyPolicyFragment;
import com.welnetix.global_helper.NetworkRequests;
import com.welnetix.structure.cleanstyle.CleanMainActivity;
import com.welnetix.structure.navigationview.DrawerMainActivity;
import com.welnetix.structure.tablayout.TabMainActivity;
import com.welnetix.utilities.AnalyticsTracker;
import com.welnetix.utilities.DimensionUtils;
import com.welnetix.utilities.EmptyHelper;
import com.welnetix.utilities.StartupChecker;
import com.welnetix.utilities.response.ErrorResponse;
import com.torbeza.CMSManager;
import com.torbeza.generateUrl.ProfileManager;
import com.torbeza.model.login.LoginModel;
import com.velvedex.AppConfigStore;
import com.velvedex.ConfigStore;
import com.velvedex.navigation.ComponentConfig;
import com.velvedex.parser.GsonProvider;
import com.velvedex.result.ConfigResultEvent;
import com.velvedex.service.LoadConfigIntentService;
import com.velvedex.service.LoadImageConfigIntentService;

import de.greenrobot.event.EventBus;
import library.com.core23library.app.ScreenSize;
import library.com.core23library.utilities.AppContext;

import java.util.Locale;

public class LoadConfigActivity extends FragmentActivity implements RequestListener, PrivacyPolicyFragment.PolicyListener 
{

	private final String tag = getClass().getName();
	@InjectView(R.id.loading_progress_bar)
	ProgressBar loadingProgressBar;

	@InjectView(R.id.loading_descript_text)
	TextView loadinDescriptText;

	/**
	 * Set by prepareNextIntent or prepareIntentOrLogin and null until one of them completes, which
	 * is why some callers check it before starting it.
	 */
	Intent nextIntent = null;

	/**
	 * Filled in LoadConfigTask.onPostExecute and read again later by the verify-link callbacks.
	 */
	ComponentConfig config;
	/**
	 * Guards onImageProgress so LoadConfigTask starts once even if more progress events arrive at
	 * 100 percent.
	 */
	private boolean imageLoadDone = false;
	/**
	 * Set by result code 227 and used as the divisor for image progress.
	 */
	private int totalImages = 0;
    private boolean fromNotification = false;
	/**
	 * Starts empty but becomes null when the intent has extras but no uri extra, hence the null
	 * check in prepareIntentOrLogin.
	 */
	private String deepLinkUri = "";
    PrivacyPolicyFragment privacyFragment;


    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_config);
		// Must follow setContentView so the injector finds both views in the inflated layout.
		ButterKnife.inject(this);
		updateScreenMetrics();

		DimensionUtils.setLayoutSizes(this);

        // While the stored flag is false, notifications are enabled and the flag is set; once set,
        // this block is skipped and the stored status is kept.
        if(!AppConfigStore.getInstance().isNotificationStatusWhenComeApp(this)){
            AppConfigStore.getInstance().setNotificationStatus(this, true);
            AppConfigStore.getInstance().setNotificationStatusWhenComeApp(this, true);
        }

        // Reads the launch intent's extras the same way as an intent delivered later.
        onNewIntent(getIntent());

        AnalyticsTracker.logViewItem(getApplication(), "loading_screen");

		privacyFragment = PrivacyPolicyFragment.newInstance(this);
		if(!CMSManager.getInstance().isPrivacyPolicy(getApplicationContext()))//policy not accepted yet, show dialog
		{
			// Not cancelable, so the dialog stays until the user accepts or declines, continuing
			// in onAccept or onDecline.
			privacyFragment.setCancelable(false);
			privacyFragment.show(getSupportFragmentManager(), null);
		}
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Values are read from getIntent(), only when the passed intent has extras; otherwise the
        // earlier values stay.
        if(intent.getExtras() != null) {
            fromNotification = getIntent().getBooleanExtra("from_notification_message", false);
            deepLinkUri = getIntent().getStringExtra("uri");
        }
    }

    @Override
	protected void onResume() {
		super.onResume();

		if(!CMSManager.getInstance().isPrivacyPolicy(getApplicationContext()))//false is not accepted
		{
			// While the policy dialog is showing, loading waits for onAccept, which calls
			// startLoadConfig itself.
			if( !privacyFragment.getDialog().isShowing() )
				startLoadConfig();
		}
		else
			startLoadConfig();
	}

	private void startLoadConfig() 
	{
		// The service's results arrive as ConfigResultEvent posts, handled in onEventMainThread.
		LoadConfigIntentService.launch(this);
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		// Registering here and unregistering in onStop tie onEventMainThread to the visible
		// lifetime.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void attachBaseContext(Context base) 
	{
		// The wrapped context is stored globally before super gets it, so AppContext string
		// lookups, like the default language in LoadConfigTask, use the same locale.
		Context context = LocaleChanger.wrapContext(base);  
		AppContext.getInstance().setContext(context);
		super.attachBaseContext(context);
	}

	private AlertDialog dialog;

	public void showRetryDialog(String message) 
	{
		if (getApplicationContext() != null) 
		{
			// Built once and reused, so the message is the one from the first call; later calls
			// only show it again.
			if (dialog == null) 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.retry),
						new DialogInterface.OnClickListener() 
				{
					public void onClick(final DialogInterface dialog,
							final int id) 
					{
						// Retry restarts the whole config load.
						startLoadConfig();
					}
				})
				.setNegativeButton(
						getResources().getString(android.R.string.cancel),
						new DialogInterface.OnClickListener() 
						{
							public void onClick(final DialogInterface dialog,
									final int id) 
							{
								dialog.cancel();
								// Cancel ends the loading screen.
								finish();
							}
						});
				dialog = builder.create();
			}


			if (!dialog.isShowing()) 
			{
				updateProgress(0, getResources().getString(R.string.begin_load_image));
				dialog.show();
			}
		}
	}

	public void updateProgress(int value, String s) 
	{
		loadinDescriptText.setText(s);
		loadingProgressBar.setProgress(value);
	}

	public void startLoadTask() 
	{
		LoadConfigTask task = new LoadConfigTask();
		task.execute();
	}


	public class LoadConfigTask extends AsyncTask<Void, Void, Void> 
	{

		/**
		 * No background work; onPostExecute does everything on the main thread.
		 */
		protected Void doInBackground(Void... param) 
		{
			return null;
		}

		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			try 
			{
				// Any exception from here on, including from prepareNextIntent, shows the retry
				// dialog and keeps the activity open.
				config = ConfigStore.getInstance().getItem(ConfigStore.getInstance().getAppCode());

				String deviceLang = CMSManager.getInstance().getLanguageDevice();
				if(deviceLang.length() <= 0)
					LocaleChanger.setLocale( new Locale( AppContext.getInstance().getContext().getString(R.string.language_thai) ) ); // default locale when first launch

				// Outside a notification launch, any stored event detail is cleared to an empty
				// string.
				if(!fromNotification){
					CMSManager.getInstance().setGCM_EVENT_DETAIL(getApplicationContext(), "");
				}

                // Handle deep link intent
                if (StartupChecker.canProceed(LoadConfigActivity.this)) {
                    // Only an ACTION_VIEW intent with data counts as a verify link; its full data
                    // string goes to handleVerifyLink.
                    String action = getIntent().getAction();
                    String data = getIntent().getDataString();
                    if (Intent.ACTION_VIEW.equals(action) && data != null) {
                        handleVerifyLink(data);
                    } else {
                        // Normal Intent
                        prepareNextIntent(config);
                        startActivity(nextIntent);
                    }
                }
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				showRetryDialog(e.toString());
				return;
			}
			
			// Runs after success only; on failure the activity stays open for the retry dialog.
			finish();
		}
	}

	@Override
	public void onAccept(String s) {
		CMSManager.getInstance().setIsPrivacyPolicy(getApplicationContext(),true);//alway is true;
		// Starts the load that onResume held back while the dialog was showing.
		startLoadConfig();
	}

	@Override
	public void onDecline(String s) {
		// Declining closes the loading screen.
		finish();
	}

	/**
	 * Throws when any lookup fails; each caller catches it.
	 */
	private void prepareNextIntent(ComponentConfig config) throws Exception 
	{
		// The root page's config is looked up again, and its onLoginComponentId becomes the first
		// screen's page_id.
		String pageId = config.getMyPageConfig().rootPageId;
		// Create intent for next page
		String firstPageId = ConfigStore.getInstance().getItem(pageId).getMyPageConfig().onLoginComponentId;
		// Tabbar setting "2" gives DrawerMainActivity, "1" gives TabMainActivity plus the uri
		// extra, any other value gives CleanMainActivity.
		if( AppConfigStore.getInstance().getIsTabbarPage(getApplicationContext()).equals("2") )
			nextIntent = new Intent(this, DrawerMainActivity.class);
		else if( AppConfigStore.getInstance().getIsTabbarPage(getApplicationContext()).equals("1") )
		{
			nextIntent = new Intent(this, TabMainActivity.class);
			nextIntent.putExtra("uri",deepLinkUri);
		}
		else 
			nextIntent = new Intent(this, CleanMainActivity.class);

		// Every branch gets page_id; only the tab screen also gets the deep-link uri.
		nextIntent.putExtra("page_id", firstPageId);
	}

	/**
	 * Any exception from prepareNextIntent is swallowed, leaving nextIntent as it was, possibly
	 * null.
	 */
	private void prepareIntentOrLogin(ComponentConfig config) 
	{
		// Create intent for next page
		try 
		{
			// With a deep-link uri the main screen opens directly; otherwise the user goes to
			// login at the root page.
			if(deepLinkUri != null && !TextUtils.isEmpty(deepLinkUri))
				prepareNextIntent(config);
			else
			{
				String loginPageId = config.getMyPageConfig().rootPageId;//page id for login
				nextIntent = new Intent(this, LoginActivity.class);
				nextIntent.putExtra("page_id", loginPageId);
			}
		} 
		catch (Exception e) 
		{
		}
	}

	// Handle verify link code here.
	private void handleVerifyLink(String url) 
	{
		// The regex escapes the question mark, so "…signup_verify/?abc" splits into ["…", "abc"]
		// and "abc" is the code.
		String str[] = url.split("signup_verify/\\?");
		// Without the marker, or with nothing after it, the fallback deep-link or login screen is
		// used.
		if (str.length < 2 || TextUtils.isEmpty(str[1]))
		{
			prepareIntentOrLogin(config);
			if (nextIntent != null)
				startActivity(nextIntent);
			return;
		}
		String urlRequest = ProfileManager.getProfileFromCode(getApplicationContext(), str[1]);
		// The result arrives later in onResponse or onError, which start the next screen.
		NetworkRequests.enqueueRequest(getApplicationContext(), this, urlRequest, false, getClass(), 0, "none");

	}

	public void onEventMainThread(ConfigResultEvent event) 
	{
		// Codes not listed are ignored; 224, 226 and 230 all show the same no-internet retry
		// dialog.
		switch (event.getResultCode()) 
		{
		case 220:
			showNewVersionMessage();
			break;

		case 221:
			showUpToDate();
			break;

		case 222:
			showExpired();
			break;

		case 223:
			showUpdateRequired(event.getDownloadUrl());
			break;

		case 224:
			showRetryDialog(getResources().getString(R.string.no_internet_connection));
			break;

		case 225:
			showLoadSuccess();
			break;

		case 226:
			showRetryDialog(getResources().getString(R.string.no_internet_connection));
			break;

		case 227:
			// For 227 the total image count comes in versionArg; for 228 the progress count comes
			// in otherArg.
			setImageTotal(event.getVersionArg());
			break;

		case 228:
			onImageProgress(event.getOtherArg());
			break;

		case 229:
			onLoadSkipped();
			break;

		case 230:
			showRetryDialog(getResources().getString(R.string.no_internet_connection));
			break;
		}
	}	

	public void updateScreenMetrics() 
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Raw pixel sizes go into static fields shared across the app.
		ScreenSize.screenHeight = dm.heightPixels; //setHeight
		ScreenSize.screenWidth = dm.widthPixels; //setWidth
	}

	public void showNewVersionMessage() 
	{
		loadinDescriptText.setText(getResources().getString(R.string.loading_new_version));
	}

	public void showUpToDate() 
	{
		loadinDescriptText.setText(getResources().getString(R.string.loading_already_up_to_date));
		// With resources ready the task runs at once; otherwise image loading runs first and its
		// progress events start the task.
		if( AppConfigStore.getInstance().isResourceReady(getApplicationContext()) )
			startLoadTask();
		else
			LoadImageConfigIntentService.launch(this); //default
	}

	public void showExpired() 
	{
		loadinDescriptText.setText(getResources().getString(R.string.loading_expire));
	}

	public void showUpdateRequired(final String url) 
	{
		loadinDescriptText.setText(getResources().getString(R.string.loading_need_update_play_store));
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Alert");
		dialog.setMessage(getResources().getString(R.string.need_update_to_store))
		.setCancelable(false)
		.setPositiveButton(getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				// The package name builds the Play Store fallback used when no app can open the
				// given url.
				final String appName = getPackageName(); // get package name from app activity
				try 
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} 
				catch (android.content.ActivityNotFoundException anfe) 
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
				}
			}
		});
		// A new dialog is built on every call, unlike the retry dialog.
		AlertDialog alert = dialog.create();
		alert.show();
	}

	public void showLoadSuccess() 
	{
		loadinDescriptText.setText(getResources().getString(R.string.loading_success));
		// Image loading follows a successful config load; its 227 and 228 events drive the
		// progress bar.
		LoadImageConfigIntentService.launch(this);
	}

	public void setImageTotal(int total) 
	{
		totalImages = total;
		updateProgress(0, getResources().getString(R.string.begin_load_image));
	}

	public void onImageProgress(int progress) 
	{
		// Example: 45 of 50 gives 90 and 199 of 200 gives 99, so only a full count passes the >99
		// test. With totalImages still 0, positive progress divides to infinity, casts to
		// Integer.MAX_VALUE and also starts the task.
		int progressPercent = (int) (((double) progress / (totalImages * 1.0)) * 100.0);
		updateProgress(progressPercent, getResources().getString(R.string.loading_image));
		if (progressPercent > 99) 
		{
			if (!imageLoadDone) 
			{
				startLoadTask();
				imageLoadDone = true;
			}
		}
	}

	// Callback for Request and Response
	@Override
	public void onResponse(int requestCode, BaseRequest request, String s) 
	{
		// Handle verify link response
		LoginModel mLogin = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, LoginModel.class);
		// The same JSON is parsed twice: as a login result, and as an error payload for the
		// default branch.
		ErrorResponse mReceivedEvent = GsonProvider.getInstance().getGsonBuilder().create().fromJson(s, ErrorResponse.class);

		switch (mLogin.getError_code()) 
		{
		// On "0" the returned session code is saved before opening the main screen; an exception
		// there is swallowed and no screen starts.
		case "0":
			// Handle verify response
			CMSManager.getInstance().setSessionCode(getApplicationContext(), mLogin.getResults().code);

			try 
			{
				prepareNextIntent(config);
				startActivity(nextIntent);
			} 
			catch (Exception e1) 
			{
			}
			break;   

		// "2013" shows the server's message, then opens the fallback deep-link or login screen.
		case "2013":

			Toast.makeText(getApplicationContext(), mLogin.getError_msg(), Toast.LENGTH_SHORT).show();
			prepareIntentOrLogin(config);
			startActivity(nextIntent);
			break;

		default:
			// Handle error responses
			mReceivedEvent.handleError(this);
			break;
		}
	}

	@Override
	public void onError(int requestCode, BaseRequest request, Exception exp) 
	{
		// Prepares the fallback intent and starts it when one is available.
		EmptyHelper.onToggle(false);
		prepareIntentOrLogin(config);
		if (nextIntent != null)
			startActivity(nextIntent);
	}

	@Override
	public void onFailure(BaseRequest request, int requestCode, Exception response)
	{

	}

	public void onLoadSkipped() 
	{
	}
}
