/*
 * Callbacks for a request's outcome: a response with its HTTP status, an error with its status,
 * and a failure with a retry number.
 */
package com.e.network.request;

public interface RequestListener {

	void onResponse(int httpCode, BaseRequest _request, String _responseData);
	void onError(int httpCode, BaseRequest _request, Exception _ex);
	void onFailure(BaseRequest _request, int retryNumber, Exception _ex);
}
