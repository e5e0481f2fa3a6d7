package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.NetworkResult;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.BaseRequestHandler;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.NetworkCallback;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.DeviceAlreadyBoundException;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.auth.DeviceActivationResponse;
import com.fenvarex.shared.http.exceptions.LHWebException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

/**
 * Turns device activation outcomes into NetworkResult results or LHWebException failures for the inner
 * callback.
 */
public final class AuthNetworkCallback extends NetworkCallback<DeviceActivationResponse> {

    private final RequestCallback<NetworkResult<DeviceActivationResponse>> innerCallback;

    public AuthNetworkCallback(RequestCallback<NetworkResult<DeviceActivationResponse>> innerCallback) {
        super();

        Intrinsics.checkNotNullParameter(innerCallback, "innerCallback");
        this.innerCallback = innerCallback;
    }

    @Override
    public void handleServerError(Object obj, Function1<? super BaseRequestHandler.ResponseResult, Unit> responseHandler) {
        Intrinsics.checkNotNullParameter(responseHandler, "responseHandler");

        // Any object that is not a Response counts as having no response, so the already-bound case
        // below is skipped.
        Response response = !(obj instanceof Response) ? null : (Response) obj;

        DeviceActivationResponse deviceActivationResponse = response != null ? (DeviceActivationResponse) response.body() : null;
        // Code 11011: the device is already bound; the additional data carries the device name
        if ((deviceActivationResponse instanceof DeviceActivationResponse) && deviceActivationResponse != null && deviceActivationResponse.getCode() == 11011) {
            String errorMessage = getErrorMessageSource().resolveMessage(deviceActivationResponse.getCode(), deviceActivationResponse.getMessage());
            String additionalData = deviceActivationResponse.getAdditionalData();
            RequestCallback<NetworkResult<DeviceActivationResponse>> requestCallback = innerCallback;
            Intrinsics.checkNotNull(errorMessage);
            DeviceAlreadyBoundException deviceAlreadyBoundException = new DeviceAlreadyBoundException(errorMessage, additionalData);
            // The already-bound case goes through onRequestSuccess, with the exception wrapped in
            // a NetworkResult, and never through onRequestFailure. Listeners must check the
            // NetworkResult for it.
            requestCallback.onRequestSuccess(new NetworkResult<DeviceActivationResponse>(deviceAlreadyBoundException));
            return;
        }
        // Every other server error goes to the superclass. Its result ends in onFailure, with the
        // default message when none was given.
        super.handleServerError(obj, new Function1<BaseRequestHandler.ResponseResult, Unit>() {

            @Override
            public Unit invoke(BaseRequestHandler.ResponseResult responseResult) {
                Intrinsics.checkNotNullParameter(responseResult, "responseResult");
                AuthNetworkCallback authNetworkCallback = AuthNetworkCallback.this;
                String errMsg = responseResult.getErrMsg();
                if (errMsg == null) {
                    errMsg = AuthNetworkCallback.this.getDEFAULT_ERR_MSG();
                }
                authNetworkCallback.onFailure(errMsg, responseResult.getCode());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The code is dropped. Only the message reaches the inner callback, as an LHWebException.
     */
    @Override
    public void onFailure(String str, int code) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        this.innerCallback.onRequestFailure(new LHWebException(str));
    }

    /**
     * A null response still counts as success, wrapping a null DeviceActivationResponse.
     */
    @Override
    public void onSuccess(Response<DeviceActivationResponse> response) {
        this.innerCallback.onRequestSuccess(new NetworkResult<>(response != null ? (DeviceActivationResponse) response.body() : null));
    }
}
