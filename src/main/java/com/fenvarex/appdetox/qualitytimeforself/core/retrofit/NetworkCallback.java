/*
 * Adapts Retrofit's Callback to two abstract hooks. onResponse passes the response to the
 * inherited getResponseResult, and the result delivered to its callback decides between onSuccess
 * and onFailure(message, code). Transport failures go to onFailure with code 0. Subclasses
 * implement only the two hooks, and the base handler's default message fills in any missing error
 * text.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit;

import app.base.main.core.model.errors.ErrorMessageSource;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.QTResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T extends QTResponse<?>> extends BaseRequestHandler<T> implements Callback<T> {

    final private String TAG = NetworkCallback.class.getCanonicalName();
    /**
     * Created from QTApplication.appContext when each callback instance is constructed.
     */
    final private ErrorMessageSource errorMessageSource = new ErrorMessageSource(QTApplication.appContext);

    abstract public void onSuccess(final Response<T> response);
    abstract public void onFailure(final String errMsg, final int errCode);

    public final ErrorMessageSource getErrorMessageSource() {
        return errorMessageSource;
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        // A throwable without a message is reported with the default message. Code 0 marks a
        // failure that has no server response behind it.
        if(t != null && t.getLocalizedMessage() != null) {
            onFailure(t.getLocalizedMessage().toString(), 0);
        } else {
            onFailure(getDEFAULT_ERR_MSG(), 0);
        }
    }

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {

        super.getResponseResult(response, new Function1<ResponseResult, Unit>() {
            @Override
            public Unit invoke(ResponseResult responseResult) {

                responseResult.getCode();
                responseResult.isSuccess();
                responseResult.getErrMsg();

                if (responseResult.isSuccess()) {
                    // onSuccess receives null when the result's response is not a Retrofit
                    // Response.
                    onSuccess((Response<T>) (responseResult.getResponse() instanceof Response ? responseResult.getResponse() : null));
                }
                else {
                    final String errMsg;
                    if (responseResult.getErrMsg() != null) {
                        errMsg = responseResult.getErrMsg();
                    }
                    else {
                        errMsg = getDEFAULT_ERR_MSG();
                    }
                    // The code from the result is passed on, unlike transport failures, which
                    // always report 0.
                    onFailure(errMsg, responseResult.getCode());
                }
                return Unit.INSTANCE;
            }
        });
    }
}
