/*
 * Base for these HTTP exceptions, passing a cause or a message on to LHException.
 */
package com.fenvarex.shared.http.exceptions;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

public class LHWebException extends LHException {

    public LHWebException(Throwable e) {
        super(e);
    }

    public LHWebException(String eMessage) {
        super(eMessage);
    }
}
