/*
 * Turns the network results of a device activation into calls on a wrapped RequestCallback. A
 * successful response goes to onRequestSuccess with its parsed body. A server error whose body has
 * code 11011 also goes to onRequestSuccess, but wrapped around a DeviceAlreadyBoundException
 * instead of a body. Any other server error is handed to the parent's handling, whose result
 * callback passes the message and code to onFailure, which reports an LHWebException through
 * onRequestFailure.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback;

import app.core.network.result.Response;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.BaseRequestHandler;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.NetworkCallback;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.DeviceAlreadyBoundException;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.auth.DeviceActivationResponse;
import com.fenvarex.shared.http.exceptions.LHWebException;

import r.h;
import r.n.b.l_2;
import r.n.c.i;

import v.b0;

public final class AuthNetworkCallback extends NetworkCallback<DeviceActivationResponse> {

    /**
     * Listener that receives every translated outcome; each method below ends by calling it.
     */
    private final RequestCallback<Response<DeviceActivationResponse>> innerCallback;

    public AuthNetworkCallback(RequestCallback<Response<DeviceActivationResponse>> innerCallback) {
        super();

        i.e(innerCallback, "innerCallback");
        this.innerCallback = innerCallback;
    }

    @Override
    public void handleServerError(Object obj, l_2<? super BaseRequestHandler.ResponseResult, h> responseHandler) {
        i.e(responseHandler, "responseHandler");

        // obj is untyped, so anything that is not a b0 response counts as having no body and skips
        // the 11011 branch.
        b0 response = !(obj instanceof b0) ? null : (b0) obj;

        // The response's b field is read as the activation body; a missing response gives null
        // here.
        DeviceActivationResponse deviceActivationResponse = response != null ? (DeviceActivationResponse) response.b : null;
        // Code 11011: the device is already bound; the additional data carries the device name
        if ((deviceActivationResponse instanceof DeviceActivationResponse) && deviceActivationResponse != null && deviceActivationResponse.getCode() == 11011) {
            // The user-facing text comes from the error message source, built from the server's
            // code and message.
            String errorMessage = getErrorMessageSource().resolveMessage(deviceActivationResponse.getCode(), deviceActivationResponse.getMessage());
            String additionalData = deviceActivationResponse.getAdditionalData();
            RequestCallback<Response<DeviceActivationResponse>> requestCallback = innerCallback;
            i.c(errorMessage);
            DeviceAlreadyBoundException deviceAlreadyBoundException = new DeviceAlreadyBoundException(errorMessage, additionalData);
            // The bound-device case is delivered as a success holding the exception, so callers
            // find it through onRequestSuccess, not onRequestFailure.
            requestCallback.onRequestSuccess(new Response(deviceAlreadyBoundException));
            // Returning here keeps the parent's error handling from also reporting this response
            // as a failure.
            return;
        }
        super.handleServerError(obj, new l_2<BaseRequestHandler.ResponseResult, h>() {

            @Override
            public h invoke(BaseRequestHandler.ResponseResult responseResult) {
                i.e(responseResult, "responseResult");
                AuthNetworkCallback authNetworkCallback = AuthNetworkCallback.this;
                String errMsg = responseResult.getErrMsg();
                // A missing message falls back to the default, so onFailure always gets some text.
                if (errMsg == null) {
                    errMsg = AuthNetworkCallback.this.getDEFAULT_ERR_MSG();
                }
                authNetworkCallback.onFailure(errMsg, responseResult.getCode());
                return h.a;
            }
        });
    }

    @Override
    public void onFailure(String str, int code) {
        i.e(str, "errorMessage");
        // The code is dropped; only the message reaches the listener, wrapped as an
        // LHWebException.
        this.innerCallback.onRequestFailure(new LHWebException(str));
    }

    @Override
    public void onSuccess(b0<DeviceActivationResponse> response) {
        // A null response still reaches the listener, as a Response wrapping a null body.
        this.innerCallback.onRequestSuccess(new Response<>(response != null ? (DeviceActivationResponse) response.b : null));
    }
}
