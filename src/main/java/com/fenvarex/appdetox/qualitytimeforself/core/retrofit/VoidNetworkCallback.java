/*
 * Forwards the outcome of a request without a meaningful body to a RequestListener. Success sends
 * a new VoidResult, and failure sends an LHWebException that wraps the message; the error code is
 * dropped.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestListener;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.VoidResponse;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.result.VoidResult;
import com.fenvarex.shared.http.exceptions.LHWebException;

import retrofit2.Response;

public final class VoidNetworkCallback extends NetworkCallback<VoidResponse> {

    private final RequestListener<VoidResult> callback;

    public VoidNetworkCallback(final RequestListener<VoidResult> callback) {
        super();
        this.callback = callback;
    }

    public final RequestListener<VoidResult> getCallback() {
        return this.callback;
    }

    @Override
    public void onFailure(String errorMessage, int errCode) {
        this.callback.onRequestFailure(new LHWebException(errorMessage));
    }

    @Override
    public void onSuccess(Response<VoidResponse> response) {
        // The response body is never read, so every success yields a fresh empty VoidResult.
        this.callback.onRequestSuccess(new VoidResult());
    }
}
