package com.fenvarex.appdetox.common.fam.utils.exceptions;

/**
 * Checked exception of the older app; it may carry a message, a cause, or both.
 */
public class LHException extends Exception {
    public LHException() {
    }

    public LHException(String message) {
        super(message);
    }

    public LHException(Throwable cause) {
        super(cause);
    }

    public LHException(String message, Throwable cause) {
        super(message, cause);
    }
}
