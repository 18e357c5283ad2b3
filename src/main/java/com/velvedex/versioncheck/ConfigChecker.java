/*
 * Singleton that polls the config version endpoint on a one-thread scheduler. Each check is a
 * one-shot delay, not a repeating task: checkVersion submits an HTTP GET, and its
 * ConfigHttpCallback calls schedule or stop, which keeps the loop going or ends it. start
 * registers with EventBus and uses the short interval, while startLongInterval switches to the
 * long one without registering.
 */
package com.velvedex.versioncheck;

import android.content.Context;

import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.task.TaskRunner;
import com.velvedex.ApiUrlConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ConfigChecker implements CheckScheduler {

    private static ConfigChecker instance = new ConfigChecker();
    public static ConfigChecker getInstance() { return instance; }

    final String tag = "CheckConfigVersion";
    ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    Context context;

    final int shortIntervalSeconds = 30;
    /**
     * 15 * 60 gives 900 seconds; once startLongInterval sets it, it stays until start resets it.
     */
    final int longIntervalSeconds = 15 * 60;
    int intervalSeconds = shortIntervalSeconds;
    ScheduledFuture<?> pendingCheck;

    Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            checkVersion(context);
        }
    };

    ConfigHttpCallback httpCallback = new ConfigHttpCallback(this);

    private ConfigChecker() {
    }

    private void checkVersion(Context context) {
        try {
            String url = ApiUrlConfig.getInstance().buildVersionUrl(context);
            BaseRequest request = new HttpGetRequest(url, httpCallback);
            // NETWORK_ONLY makes every poll reach the server instead of using a cached reply.
            request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
            TaskRunner.getInstance(context).submit(getClass(), request);
        }
        catch (Exception ignored) {
        }
    }

    public void start(Context context) {
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
        this.context = context;
        this.intervalSeconds = shortIntervalSeconds;
        schedule();
    }

    public void startLongInterval(Context context) {
        this.context = context;
        this.intervalSeconds = longIntervalSeconds;
        schedule();
    }

    @Override
    public void schedule() {
        // Cancelling the previous future first keeps at most one check pending.
        if (pendingCheck != null) {
            pendingCheck.cancel(true);
        }
        pendingCheck = executor.schedule(checkTask, intervalSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void stop() {
        pendingCheck.cancel(true);
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the EventBus NoSubscriberEvent, posted when an event has no subscribers. If that
     * event was a ConfigMessage, checking stops and the interval returns to short.
     * ConfigHttpCallback posts its up-to-date message right after scheduling, so with no
     * subscriber this also cancels that new check.
     */
    public void onEvent(de.greenrobot.event.NoSubscriberEvent event) {
        if (event.originalEvent instanceof ConfigMessage) {
            this.intervalSeconds = shortIntervalSeconds;
            this.stop();
        }
    }
}
