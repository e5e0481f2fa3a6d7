package com.fenvarex.appdetox.sdk;

/**
 * An unrecoverable exception that resulted from the SDK encountering an error.
 */
public class SdkException extends Exception {
    public SdkException() {
        super();
    }

    /**
     * Keeps the underlying cause so callers can see what failed.
     */
    public SdkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
