/*
 * Base of the S3 client settings exceptions and itself an SdkException, passing either nothing or
 * a message and cause upward.
 */
package com.fenvarex.appdetox.sdk.internal.utils.aws;

import com.fenvarex.appdetox.sdk.SdkException;

/**
 * Thrown to indicate an AWS error.
 */
public class AWSException extends SdkException {
    public AWSException() {
        super();
    }

    public AWSException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
