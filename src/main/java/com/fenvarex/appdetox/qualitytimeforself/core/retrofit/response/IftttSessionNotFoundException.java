/*
 * Web exception for an IFTTT session that was not found; it carries only its message.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response;

import com.fenvarex.shared.http.exceptions.LHWebException;

public final class IftttSessionNotFoundException extends LHWebException {

    public IftttSessionNotFoundException(String str) {
        super(str);
    }
}
