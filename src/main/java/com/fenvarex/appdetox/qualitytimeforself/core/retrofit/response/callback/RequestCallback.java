package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback;

import app.core.base.util.logging.LoggerImpl;
import app.core.base.util.logging.LogLevel;
import app.core.base.util.logging.Logger;
import app.core.network.result.Response;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

import r.n.c.i;

/**
 * Default listener. Failures are logged at error level and successes are ignored, so subclasses
 * override only what they need.
 */
public class RequestCallback<T extends Response<?>> implements RequestListener<T> {

    @Override
    public void onRequestFailure(LHException exception) {
        i.e(exception, "exception");

        // The tag is always the LHException class name, even when the exception received is a
        // subclass.
        String simpleName = LHException.class.getSimpleName();
        String errorMessage = exception.getMessage();
        LoggerImpl logger = Logger.impl;
        Logger.log(LogLevel.ERROR, 0, System.currentTimeMillis(), simpleName, errorMessage);
    }

    @Override
    public void onRequestSuccess(T result) {
        i.e(result, "result");

    }
}
