/*
 * Default listener: it logs failures at error level and does nothing with successes, so subclasses
 * override whichever outcome they handle.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback;

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.NetworkResult;
import common.app.logging.log.LogLevel;
import common.app.logging.log.Logger;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

import kotlin.jvm.internal.Intrinsics;

public class RequestCallback<T extends NetworkResult<?>> implements RequestListener<T> {

    @Override
    public void onRequestFailure(LHException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");

        // The log tag is always the LHException base class name, not the runtime subclass of the
        // exception passed in.
        String simpleName = LHException.class.getSimpleName();
        String errorMessage = exception.getMessage();
        Logger.log(LogLevel.ERROR, 0, System.currentTimeMillis(), simpleName, errorMessage);
    }

    @Override
    public void onRequestSuccess(T result) {
        // Only the null check runs; the result is otherwise ignored.
        Intrinsics.checkNotNullParameter(result, "result");

    }
}
