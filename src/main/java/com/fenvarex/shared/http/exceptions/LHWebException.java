package com.fenvarex.shared.http.exceptions;

import com.fenvarex.LHException;

/**
 * Base of the HTTP failures; it carries either a cause or a message.
 */
public class LHWebException extends LHException {

    public LHWebException(Throwable e) {
        super(e);
    }

    public LHWebException(String eMessage) {
        super(eMessage);
    }
}
