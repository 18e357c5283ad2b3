/*
 * Runs one request as a prioritized task. execute checks the cache according to the CachePolicy
 * and reports any cached data to the TaskCallback. Unless a cache-only hit was found, it then
 * calls the subclass's fetchBody or fetchWithHeaders. Headers come from a static map shared by
 * every request. Some network errors are retried after a delay set by the RetryPolicy, by calling
 * fetchFromNetwork again. The cache and the response listener should be set before execute, and
 * release clears them afterwards.
 */
package com.e.network.request;

import com.app.network.retry.DefaultRetryPolicy;
import com.app.network.retry.RetryPolicy;
import com.e.network.task.PriorityCallable;
import com.e.network.task.TaskCallback;
import com.e.network.task.TaskRunner;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;

abstract public class BaseRequest implements PriorityCallable {

	/**
	 * Static, so a header added through putHeader on any request is sent by every later request in
	 * the process. Once the map is non-empty, all requests switch to fetchWithHeaders.
	 */
	public static HashMap<String, String> defaultHeaders = new HashMap<String, String>();

	public enum CachePolicy {
		CACHE_ONLY, NETWORK_ONLY, CACHE_WITH_BACKGROUND_NETWORK
	}

	@Override
	public Object call() throws Exception {
		// execute always returns 1, so results reach callers only through the TaskCallback.
		return (Object)execute();
	}

	public abstract String fetchWithHeaders(HashMap<String,String> headers) throws Exception;

	public abstract String fetchBody() throws Exception;

	public interface ResultCallback
	{
		void onSuccess(String data);
	}

	protected String className;
	private RequestListener listener;
	private TaskCallback responseListener;
	private CachePolicy cachePolicy;
	private TaskRunner cache;
	private ResultCallback callback;
	private int priority;
	protected String url;
	/** What this request read from the cache before its network fetch ("" on a miss). */
	private String cachedData = "";
	private String encoding;
	private RetryPolicy retryPolicy;

	private int connectTimeout;
	private int readTimeout;

	protected BaseRequest(String _url, RequestListener _listener){
		this.className = BaseRequest.class.getName();
		this.listener = null;
		this.responseListener = null;
		this.cachePolicy = CachePolicy.NETWORK_ONLY;
		// The default priority is 50, and the task runner reads it through getPriority.
		this.priority = 50;
		this.encoding = "none";
		this.url = "";
		this.retryPolicy = new DefaultRetryPolicy();
		// Defaults are 300000 ms to connect and 60000 ms to read. HttpGetRequest uses these
		// values, while HttpPostRequest uses its own constants.
		this.connectTimeout = 300 * 1000;
		this.readTimeout = 60 * 1000;

		this.url = _url;
		this.listener = _listener;
	}

	public Long execute() throws Exception {
		loadFromCache();
		return 1L;
	}

	private void loadFromCache(){

		if(callback != null) callback.onSuccess("start GetData : "+getUrl());

		boolean isNeedRefresh = true;
		try{
			if(getCachePolicy() == CachePolicy.CACHE_ONLY){
				// in cache-only mode the network is used only when the cache returns no data
				cachedData = getCache().readCache(getUrl());
				if(cachedData != null && cachedData.length() > 0){
					isNeedRefresh = false;
					notifySuccess(cachedData);
				}
			} else if(getCachePolicy() == CachePolicy.CACHE_WITH_BACKGROUND_NETWORK){
				// Background mode reports whatever the cache holds, even an empty value, and then
				// always goes on to the network.
				cachedData = getCache().readCache(getUrl());
				notifySuccess(cachedData);
			}
		}
		catch(Exception ex){
			// A failure while reading the cache is reported, but the network fetch still runs
			// afterwards.
			notifyError(ex);
		}

		if(isNeedRefresh){
			fetchFromNetwork();
		}
	}

	private void fetchFromNetwork(){
		try{
			String responseData = null;
			// Which fetch method runs depends on the shared static header map, not on anything in
			// this request.
			if(defaultHeaders.size() == 0){
				responseData = fetchBody();
			} else {
				responseData = fetchWithHeaders(defaultHeaders);
			}

			if(getResponseListener() != null) getResponseListener().onSuccess(this, responseData);
		}
		catch(InterruptedException ex){
			notifyError(ex);
		}
		catch(UnknownHostException ex){
			retryOrFail(ex);
		}
		catch(IOException ex){
			// Only IOExceptions whose message contains the exact text NOT FOUND are retried. Any
			// other I/O error is reported as a failure at once.
			if(ex.getMessage() != null && ex.getMessage().contains("NOT FOUND")) {
				retryOrFail(ex);
			} else {
				notifyError(ex);
			}
		}
		catch(Exception ex){
			notifyError(ex);
		}
	}

	private void retryOrFail(Exception ex){
		// Each retry uses up one unit of the policy count. Before the delay, the listener receives
		// the remaining count through onErrorCode.
		if(retryPolicy.shouldRetry()){
			if(getResponseListener() != null) getResponseListener().onErrorCode(this, retryPolicy.getRetryCount(), ex);
			try {
				// Sleeps on the calling thread. If the sleep is interrupted, the exception is
				// printed and the retry goes ahead anyway.
				Thread.sleep(retryPolicy.getDelayMillis());
			}
			catch(InterruptedException ie){
				ie.printStackTrace();
			}

			// Each retry adds a stack frame, and the number of retries is limited by the policy
			// count.
			fetchFromNetwork();
		}
		else {
			notifyError(ex);
		}
	}

	private void notifyError(Exception ex){
		if(getResponseListener() != null) getResponseListener().onFailure(this, ex);
	}

	private void notifySuccess(String data) throws Exception {
		// Null or empty cached data is reported through onNetworkFailure, and any other data
		// through onNetworkSuccess.
		if(data == null || data.length() <= 0){
			getResponseListener().onNetworkFailure(this, new Exception("Cache is empty\n"));
		} else {
			getResponseListener().onNetworkSuccess(this, data);
		}
	}

	public void release(){
		// After this, none of the TaskCallback notifications reach anyone, because each send path
		// checks for a listener or fails inside the catch.
		this.cache = null;
		this.listener = null;
		this.responseListener = null;
	}

	public String getUrl(){
		return this.url;
	}

	@Override
	public int getPriority(){
		return this.priority;
	}
	public void setPriority(int _value){
		this.priority = _value;
	}

	public void putHeader(String _key, String _value){
		// Writes to the static map, so the header affects every request, not only this one.
		defaultHeaders.put(_key, _value);
	}

	public String getEncoding() { return this.encoding; }
	public void setEncoding(String _encoding) { this.encoding = _encoding; }

	public RequestListener getListener() { return this.listener; }

	public TaskCallback getResponseListener(){ return this.responseListener; }
	public void setResponseListener(TaskCallback _callback){ this.responseListener = _callback; }

	public CachePolicy getCachePolicy() { return this.cachePolicy; }
	public String getCachedData() { return this.cachedData; }
	public void setCachePolicy(CachePolicy _policy){ this.cachePolicy = _policy; }

	public TaskRunner getCache() { return this.cache; }
	public void setCache(TaskRunner _cache) { this.cache = _cache; }

	public int getConnectTimeout() { return this.connectTimeout; }
	public int getReadTimeout(){ return this.readTimeout; }
}
