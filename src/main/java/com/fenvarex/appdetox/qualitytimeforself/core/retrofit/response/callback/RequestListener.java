/*
 * Receives the outcome of a request: either a typed result or an LHException on failure.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

public interface RequestListener<RESULT> {
    void onRequestFailure(LHException exception);

    void onRequestSuccess(RESULT result);
}
