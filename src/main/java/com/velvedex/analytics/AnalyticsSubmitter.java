/*
 * Periodically uploads two stored analytics lists, impressions and reach views, to the analytics
 * server. start keeps the Context and schedules submitTask on a one-thread executor every 30
 * seconds. Each run checks the stored timestamp with isSubmitDue and, when due, submitPending
 * compresses each non-empty list and posts it through TaskRunner. The text sent is kept in
 * sentImpression or sentAnalyticsView. When the matching listener gets error_code "0", it trims
 * that text from the stored list with unsent and resets the timestamp to -1. start must run before
 * the first task, since preference reads go through the saved Context.
 */
package com.velvedex.analytics;

import android.content.Context;

import com.app.compress.Bzip2Codec;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpPostRequest;
import com.e.network.request.RequestListener;
import com.e.network.task.TaskRunner;
import com.welnetix.utilities.AnalyticsPreferences;
import com.torbeza.CMSManager;
import com.velvedex.AppResources;
import com.velvedex.versioncheck.CheckScheduler;
import com.velvedex.versioncheck.ConfigHttpCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsSubmitter implements CheckScheduler {
	Context context;
	/**
	 * Created eagerly; with the private constructor, getInstance is the only way to reach the
	 * submitter.
	 */
	static AnalyticsSubmitter instance = new AnalyticsSubmitter();
	ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
	ScheduledFuture<?> scheduledTask;
	final String taskName = "SubmitAnalyitics";
	final int defaultIntervalSeconds = 30;
	int intervalSeconds = defaultIntervalSeconds;

	private String impressionUrl;
	private String reachUrl;
	/**
	 * Volatile so the text written by submitPending is visible to the response listener, which may
	 * read it on another thread.
	 */
	private volatile String sentImpression;
	private volatile String sentAnalyticsView;

	public static AnalyticsSubmitter getInstance() {
		return instance;
	}

	private AnalyticsSubmitter() {
	}

	Runnable submitTask = new Runnable() {

		@Override
		public void run() {
			// Uses the context field, the value start stored, not a Context passed at schedule
			// time.
			submitIfDue(context);

		}
	};
	private RequestListener reachCallback = new RequestListener() {
		// Errors and failures change nothing stored and leave the timestamp positive, so the same
		// data goes out again on the next due run.
		@Override
		public void onError(int taskId, BaseRequest request, Exception e) {

		}

		@Override
		public void onResponse(int taskId, BaseRequest request, String response) {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				String errorCode = jsonResponse.getString("error_code");
				if (errorCode.equals("0")) {
					// Reach data sent is cleared only when the server answers with error_code
					// "0"; any other reply keeps it for the next run, and views recorded while
					// it was on its way stay.
					AnalyticsPreferences.getInstance().setAnalyticsView(context,
							unsent(AnalyticsPreferences.getInstance().getAnalyticsView(context), sentAnalyticsView));
					AnalyticsPreferences.getInstance().setTimestamp(context, -1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(BaseRequest request, int statusCode, Exception e) {

		}

	};
	private RequestListener impressionCallback = new RequestListener() {
		@Override
		public void onError(int taskId, BaseRequest request, Exception e) {

		}

		@Override
		public void onResponse(int taskId, BaseRequest request, String response) {

			// A reply that is not JSON or lacks error_code throws here and is only printed, so the
			// stored impressions stay for a later run.
			try {
				JSONObject jsonResponse = new JSONObject(response);
				String errorCode = jsonResponse.getString("error_code");
				if (errorCode.equals("0")) {

					AnalyticsPreferences.getInstance().setImpression(context,
							unsent(AnalyticsPreferences.getInstance().getImpression(context), sentImpression));
					AnalyticsPreferences.getInstance().setTimestamp(context, -1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(BaseRequest request, int statusCode, Exception e) {
		}

	};
    ConfigHttpCallback helper = new ConfigHttpCallback(this);

	/**
	 * The part of the stored list recorded after the sent list went out: current without its
	 * leading sent entries and their comma, or "" when current does not start with sent.
	 */
	private static String unsent(String current, String sent) {
		// Example: current "a,b,c" and sent "a,b" give ",c" from the substring, then "c" once the
		// comma is dropped; a null sent also yields "".
		String remaining = "";
		if (sent != null && current != null && current.startsWith(sent)) {
			remaining = current.substring(sent.length());
			if (remaining.startsWith(",")) {
				remaining = remaining.substring(1);
			}
		}
		return remaining;
	}

	private void submitIfDue(Context context) {
		// Exceptions are swallowed because ScheduledExecutorService runs no further periods of a
		// task that throws.
		try {
			if (isSubmitDue()) {
				submitPending(context);
			}
		} catch (Exception e) {
		}
	}

	public void submitPending(Context context) throws Exception{
		String impression = AnalyticsPreferences.getInstance().getImpression(this.context);

		// The two lists are sent independently, so an empty impression list does not hold back the
		// reach list.
		if (impression != null && impression.length() > 0) {
			String compressed;
			// The stored entries are bracketed into one list before Bzip2Codec compresses and
			// encodes it for the track_data_base64 field.
			String input = "[" + impression + "]";

			compressed = Bzip2Codec.compressAndEncode(input);

			Map<String, String> params;
			params = new HashMap<>();
			params.put("key", CMSManager.getInstance().getKeyAPI(this.context));
			params.put("track_data_base64", compressed);

			impressionUrl = this.context.getString(AppResources.StringResources.analytics_server_url)+"/activity/reciever/raw/impression/";

			// Recorded just before submitting so the listener knows which leading part of the
			// stored list this request carried.
			sentImpression = impression;
			HttpPostRequest httpRequest = new HttpPostRequest(impressionUrl, impressionCallback);
			httpRequest.setParams(params);
			httpRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
			applyRequestSettings(httpRequest, 0, "none");
			TaskRunner.getInstance(context).submit(getClass(),httpRequest);


		}

		String analyticsView = AnalyticsPreferences.getInstance().getAnalyticsView(this.context);

		if (analyticsView != null && analyticsView.length() > 0) {
			String compressed;
			String input = "[" + analyticsView + "]";
			compressed = Bzip2Codec.compressAndEncode(input);

			Map<String, String> params;
			params = new HashMap<>();
			params.put("key", CMSManager.getInstance().getKeyAPI(this.context));
			params.put("track_data_base64", compressed);
			reachUrl = this.context.getString(AppResources.StringResources.analytics_server_url)+"/activity/reciever/raw/reach/";
			sentAnalyticsView = analyticsView;
			HttpPostRequest httpRequest = new HttpPostRequest(reachUrl, reachCallback);
			httpRequest.setParams(params);
			httpRequest.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
			applyRequestSettings(httpRequest, 0, "none");
			TaskRunner.getInstance(context).submit(getClass(),httpRequest);

		}
	}

	private Boolean isSubmitDue() {
		Long timeStamp = AnalyticsPreferences.getInstance().getTimestamp(context);
		// A timestamp of zero or less, as left after a successful send, never counts as due.
		if (timeStamp > 0) {

			Long date = Calendar.getInstance().getTimeInMillis();
			long diff = date - timeStamp;
			long diffInDays = diff / (1000 * 60 * 60 * 24);
			// hours left over after the whole days
			long diffHours = diff / (60 * 60 * 1000) % 24;
			// Examples: 3 h gives 0 days and 3 hours, so it is due; 1 h 30 min gives 1 hour, so it
			// is not due; 26 h gives 1 day and 2 hours, so it is due; 25 h gives 1 day and 1 hour,
			// so it is not due.
			if (diffInDays > 1 || diffHours > 1) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}


	}

	/**
	 * taskId goes to setPriority; both callers pass 0 and the encoding "none".
	 */
	private static void applyRequestSettings(BaseRequest request, int taskId, String encodingType) {
		request.setEncoding(encodingType);
		request.setPriority(taskId);
	}

	public void start(Context context) {
		this.context = context;
		intervalSeconds = defaultIntervalSeconds;
		schedule();
	}

	@Override
	public void schedule() {
		// Cancelling first keeps at most one periodic task, so a repeated start reschedules rather
		// than adding a second one.
		if (scheduledTask != null) {
			scheduledTask.cancel(true);
		}
		// An initial delay of 0 makes the first check run straight away.
		scheduledTask = executor.scheduleAtFixedRate(submitTask, 0, intervalSeconds, TimeUnit.SECONDS);

	}

	@Override
	public void stop() {
		scheduledTask.cancel(true);

	}


}
