/*
 * Checked exception with the four standard constructors, to be thrown or caught where a service's
 * running state blocks an operation.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android.service;

public class QTServiceRunningException extends Exception {
    public QTServiceRunningException() {
    }

    public QTServiceRunningException(String message) {
        super(message);
    }

    public QTServiceRunningException(String message, Throwable cause) {
        super(message, cause);
    }

    public QTServiceRunningException(Throwable cause) {
        super(cause);
    }
}
