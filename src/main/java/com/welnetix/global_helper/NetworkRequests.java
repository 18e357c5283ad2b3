/*
 * Builds GET or POST requests that carry CMSManager's device language as Accept-Language. It then
 * hands them to applyRequestOptions, which sets the encoding and priority and submits them to the
 * context's TaskRunner. Only the GET path can use the cache; POST requests are always
 * NETWORK_ONLY.
 */
package com.welnetix.global_helper;

import android.content.Context;

import com.e.network.task.TaskRunner;
import com.e.network.request.BaseRequest;
import com.e.network.request.HttpGetRequest;
import com.e.network.request.HttpPostRequest;
import com.e.network.request.RequestListener;
import com.torbeza.CMSManager;

import java.util.Map;

public class NetworkRequests {

    public static void enqueueRequest(Context context, RequestListener listener, String url, boolean isCached, Class<?> tag, int priority, String encoding) {

        HttpGetRequest request = new HttpGetRequest(url, listener);
        request.putHeader("Accept-Language", CMSManager.getInstance().getLanguageDevice());

        if (isCached) {
            request.setCachePolicy(BaseRequest.CachePolicy.CACHE_WITH_BACKGROUND_NETWORK);
        } else request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);

        applyRequestOptions(context,tag,request,priority,encoding);

    }

    public static void enqueueRequestWithParams(Context context, RequestListener listener, String url, Class<?> tag, Map<String, String> params, int priority, String encoding) {

        HttpPostRequest request = new HttpPostRequest(url, listener);
        request.putHeader("Accept-Language", CMSManager.getInstance().getLanguageDevice());
        request.setParams(params);
        request.setCachePolicy(BaseRequest.CachePolicy.NETWORK_ONLY);
        applyRequestOptions(context,tag,request,priority,encoding);
    }

    /**
     * Runs last in both builders, after the headers, params and cache policy are set.
     */
    private static void applyRequestOptions(Context context, Class<?> tag, BaseRequest request,  int priority, String encoding) {
        request.setEncoding(encoding);
        request.setPriority(priority);

        // Each request is submitted under the tag passed by the caller.
        TaskRunner.getInstance(context).submit(tag, request);
    }
}
