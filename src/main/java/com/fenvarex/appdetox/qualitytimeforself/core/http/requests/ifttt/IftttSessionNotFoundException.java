/*
 * Exception for a session that was not found; it carries only the message to its base class.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.http.requests.ifttt;

import com.fenvarex.shared.http.exceptions.LHWebException;

public class IftttSessionNotFoundException extends LHWebException {

    public IftttSessionNotFoundException(String msg) {
        super(msg);
    }
}
