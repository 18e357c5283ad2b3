/*
 * Events a BaseRequest reports to TaskRunner, which turns each into a listener call on the main
 * thread. Only onSuccess and onFailure always end the request's tracking.
 */
package com.e.network.task;

import com.e.network.request.BaseRequest;

public interface TaskCallback {
    public void onSuccess(BaseRequest request, String data);

    public void onFailure(BaseRequest request, Exception exception);

    public void onErrorCode(BaseRequest request, int errorCode, Exception exception);

    public void onNetworkSuccess(BaseRequest request, String data);

    public void onNetworkFailure(BaseRequest request, Exception exception);
}
