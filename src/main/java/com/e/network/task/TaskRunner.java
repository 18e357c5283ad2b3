/*
 * Acts as both callback and cache gateway for the BaseRequest objects it submits. submit hands the
 * runner to each request as its response listener and as its cache. The five TaskCallback events
 * then become calls on the request's own listener. onSuccess, onFailure and, for CACHE_ONLY
 * requests, onNetworkSuccess end tracking through forget; onErrorCode and onNetworkFailure leave
 * the entries in place. Cache reads go to CacheManager on the calling thread, while cache writes
 * run as AsyncTasks.
 */
package com.e.network.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.e.network.cache.Cache;
import com.e.network.cache.CacheEntry;
import com.e.network.cache.CacheManager;
import com.e.network.request.BaseRequest;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs BaseRequest callables on a priority pool and sends the callbacks to the main thread. Each
 * task is tracked by the class hash code plus the URL until it finishes or is cancelled.
 */
public class TaskRunner implements TaskCallback {
    /**
     * Starting capacity only. PriorityBlockingQueue grows as needed, so this does not limit how
     * many tasks can wait.
     */
    public static int INITIAL_QUEUE_SIZE = 12;
    public static int MAX_POOL_SIZE = 12;
    /**
     * The constructor prestarts these threads. ThreadPoolExecutor starts extra threads only when
     * its queue refuses a task, and an unbounded PriorityBlockingQueue never refuses one. Tasks
     * beyond these threads therefore wait in priority order.
     */
    public static int CORE_POOL_SIZE = 3;
    public static long KEEP_ALIVE_TIME = 60;

    PriorityBlockingQueue<Runnable> queue;
    PriorityExecutor executor;
    /**
     * Both maps use the key clz.hashCode() + "_" + url, for example "42_u" for hash 42 and URL u.
     * They gain and lose entries together, and a second submit with the same class and URL
     * replaces both entries.
     */
    Hashtable<String, Future<?>> futures;
    Hashtable<String, BaseRequest> requests;
    private final String className = TaskRunner.class.getName();
    private Handler handler;
    private static TaskRunner instance;
    private Context context;
    private Cache cache;

    public TaskRunner(Context context) {
        this.context = context;
        // Only PriorityFuture entries may enter this queue, because COMPARATOR casts every element
        // it compares.
        queue = new PriorityBlockingQueue<>(INITIAL_QUEUE_SIZE, PriorityFuture.COMPARATOR);
        executor = new PriorityExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 0L, TimeUnit.MILLISECONDS, queue);
        futures = new Hashtable<>();
        requests = new Hashtable<>();
        // CacheManager.getInstance also initializes DatabaseManager, which readCache and every
        // cache write depend on.
        this.cache = CacheManager.getInstance(this.context);
        handler = new Handler(Looper.getMainLooper());
        // Runs on the thread that called submit. It blocks that thread for one second, then offers
        // the task to the executor again.
        RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                threadPoolExecutor.execute(runnable);
            }
        };
        executor.setRejectedExecutionHandler(rejectionHandler);
        // Core threads start now and wait on the queue, so the first submits do not pay for thread
        // creation.
        executor.prestartAllCoreThreads();
    }

    /**
     * The first caller's context is kept; later calls get the same runner whatever context they
     * pass.
     */
    public static TaskRunner getInstance(Context context) {
        if (instance == null) {
            instance = new TaskRunner(context);
        }
        return instance;
    }

    /**
     * Queues the runnable on the main thread, where posts run in the order they were made.
     */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void submit(Class<?> clz, BaseRequest request) {
        // The listener and cache are set before submit, because a pool thread may start the
        // request at once.
        request.setResponseListener((TaskCallback) this);
        request.setCache(this);
        // The future returned here is the one cancel later stops.
        Future<?> future = executor.submit(request);
        futures.put(clz.hashCode() + "_" + request.getUrl(), future);
        requests.put(clz.hashCode() + "_" + request.getUrl(), request);
    }

    /**
     * Cancels each tracked task whose key contains the class's hash code as text, interrupting it
     * if it is running. It then calls release on that task's request and drops both map entries.
     */
    public void cancel(Class<?> clz) {
        Enumeration<String> keys = futures.keys();
        while (keys.hasMoreElements()) {
            String key = keys.nextElement();
            if (key.contains(String.valueOf(clz.hashCode()))) {
                try {
                    // A missing future makes checkFuture throw. The exception is printed, that
                    // key's entries stay, and the loop moves on to the next key.
                    checkFuture(futures.get(key));
                    futures.get(key).cancel(true);
                    requests.get(key).release();
                    requests.remove(key);
                    futures.remove(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Throws only for a null future; done, cancelled and still-running futures all return
     * normally.
     */
    public void checkFuture(Future<?> f) throws Exception {
        if (f == null)
            throw new Exception("Null Future<?>.");
        else if (f.isDone() || f.isCancelled())
            return;
    }

    @Override
    public void onSuccess(final BaseRequest request, final String data) {
        // Under cache policies, the listener is called only when fresh data is non-empty and
        // differs from the copy this request read from the cache (not what another request of the
        // same URL wrote since); that data is also written to the cache.
        if (request.getCachePolicy() == BaseRequest.CachePolicy.CACHE_WITH_BACKGROUND_NETWORK ||
                request.getCachePolicy() == BaseRequest.CachePolicy.CACHE_ONLY) {
            try {
                // Any exception from here on, including one from getCachedData, reaches the
                // listener as onError with code 1002 instead of onResponse.
                String cacheData = request.getCachedData();
                if (data != null && data.length() > 0 && cacheData != null) {
                    if (!cacheData.equals(data)) {
                        writeCache(request, data);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.getListener() != null)
                                    request.getListener().onResponse(
                                            1002,
                                            request,
                                            data);
                            }
                        });
                    }
                }
            } catch (final Exception ignore) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (request.getListener() != null)
                            request.getListener().onError(
                                    1002,
                                    request,
                                    ignore);
                    }
                });
            }
        } else {
            // Other policies pass data to the listener unconditionally, even when it is null or
            // empty.
            post(new Runnable() {
                @Override
                public void run() {
                    if (request.getListener() != null)
                        request.getListener().onResponse(
                                1002,
                                request,
                                data);
                }
            });
        }
        // Runs in every branch, even when nothing was posted. It runs after any listener call
        // posted above, because both go through the same Handler.
        forget(request);
    }


    @Override
    public void onFailure(final BaseRequest request, final Exception exception) {
        // An InterruptedException is not reported to the listener, but the request is still
        // forgotten.
        if (!(exception instanceof java.lang.InterruptedException))
            post(new Runnable() {
                @Override
                public void run() {
                    if (request.getListener() != null)
                        request.getListener().onError(
                                1002,
                                request,
                                exception);
                }
            });
        forget(request);
    }

    @Override
    public void onErrorCode(final BaseRequest request, final int errorCode, final Exception exception) {
        // The code reaches the listener's onFailure unchanged. The request stays tracked, because
        // forget is not called here.
        post(new Runnable() {
            @Override
            public void run() {
                if (request.getListener() != null)
                    request.getListener().onFailure(
                            request,
                            errorCode,
                            exception);
            }
        });
    }

    @Override
    public void onNetworkSuccess(final BaseRequest request, final String data) {
        // Network results reach onResponse with code 1001, while onSuccess uses 1002.
        post(new Runnable() {
            @Override
            public void run() {
                if (request.getListener() != null)
                    request.getListener().onResponse(
                            1001,
                            request,
                            data);
            }
        });
        // A cache-only request that found data goes no further.
        if (request.getCachePolicy() == BaseRequest.CachePolicy.CACHE_ONLY)
            forget(request);
    }

    @Override
    public void onNetworkFailure(final BaseRequest request, final Exception exception) {
        // Like onFailure, this hides InterruptedException, but it never forgets the request, so
        // cleanup is left to a later callback or to cancel.
        if (!(exception instanceof java.lang.InterruptedException))
            post(new Runnable() {
                @Override
                public void run() {
                    if (request.getListener() != null)
                        request.getListener().onError(
                                1001,
                                request,
                                exception);
                }
            });
    }

    /**
     * Drops a finished request from the maps on the main thread, after its callbacks, unless a
     * later submit has put another request under its key.
     */
    private void forget(final BaseRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                // Iterates over a copy of the keys so that entries can be removed inside the loop.
                for (String key : new ArrayList<>(requests.keySet())) {
                    if (requests.get(key) == request) {
                        requests.remove(key);
                        futures.remove(key);
                    }
                }
            }
        });
    }

    public void writeCache(BaseRequest request, String data) {
        // Each call starts its own AsyncTask, and CacheManager.put starts another one. The row is
        // therefore written after two background steps, and onSuccess does not wait for it.
        new CacheWriteTask(request, data).execute();
    }

    /**
     * Reads at once on the calling thread. CacheManager.load returns an empty entry when no row
     * matches, so both a missing row and a null value give an empty string.
     */
    public String readCache(String url) throws Exception {
        CacheEntry entry = (CacheEntry) cache.get(url);
        if (entry != null && entry.getValue() != null)
            return entry.getValue();
        else return "";
    }

    private class CacheWriteTask extends AsyncTask<Void, Void, Void> {
        BaseRequest request;
        String data;

        @Override
        protected Void doInBackground(Void... params) {
            return writeInBackground(params);
        }

        private CacheWriteTask(BaseRequest request, String data) {
            this.request = request;
            this.data = data;
        }

        protected Void writeInBackground(Void... params) {
            CacheEntry entry = new CacheEntry();
            // The URL is the cache key, which is the same key readCache(url) looks up.
            entry.setKey(request.getUrl());
            entry.setValue(data);
            cache.put(entry);
            return null;
        }

    }
}
