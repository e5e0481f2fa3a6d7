/*
 * Turns a QTResponse into a NetworkResult synchronously. The inherited getResponseResult delivers
 * its outcome through a callback that stores it in a field. handleResponse then reads that field
 * and returns the response data on success, or an LHWebException carrying the error message on
 * failure.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.QTResponse;
import com.fenvarex.shared.http.exceptions.LHWebException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequestHandler<T> extends BaseRequestHandler<T> {

    private BaseRequestHandler.ResponseResult responseResult;

    private final NetworkResult<T> onSuccess(final QTResponse<T> response) {
        // A null response yields a successful result whose value is null.
        return new NetworkResult<T>(response != null ? response.getData() : null);
    }

    private final NetworkResult<T> onFailure(final String errMsg) {
        return new NetworkResult<>(new LHWebException(errMsg));
    }

    public NetworkResult<T> handleResponse(final QTResponse<T> response) {
        super.getResponseResult(response, new Function1<ResponseResult, Unit>() {
            @Override
            public Unit invoke(ResponseResult responseResult) {
                RequestHandler.this.responseResult = responseResult;
                return Unit.INSTANCE;
            }
        });

        // If no result has been stored at this point, the call returns a failure with the default
        // message.
        if(responseResult != null) {
            if(responseResult.isSuccess()) {
                // A result whose response is not a QTResponse is passed as null and so succeeds
                // with a null value.
                return onSuccess((QTResponse<T>) (responseResult.getResponse() instanceof  QTResponse ? responseResult.getResponse() : null));
            }
            else {
                String errMsg;
                if(responseResult.getErrMsg() != null) {
                    errMsg = responseResult.getErrMsg();
                }
                else {
                    errMsg = getDEFAULT_ERR_MSG();
                }
                return onFailure(errMsg);
            }
        }
        else {
            return onFailure(getDEFAULT_ERR_MSG());
        }
    }
}
