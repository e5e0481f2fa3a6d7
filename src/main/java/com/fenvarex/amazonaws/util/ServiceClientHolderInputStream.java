package com.fenvarex.amazonaws.util;

import com.fenvarex.amazonaws.AmazonWebServiceClient;
import com.fenvarex.amazonaws.internal.SdkFilterInputStream;

import java.io.InputStream;

/**
 * A delegating input stream that holds onto a reference of an associated
 * service client for it to continue servicing requests while the stream is
 * still open.
 */
public class ServiceClientHolderInputStream extends SdkFilterInputStream {

    /**
     * Holding the client here keeps it strongly reachable, so it cannot be garbage-collected while
     * this stream is still in use.
     */
    public AmazonWebServiceClient client;

    /**
     * @param in
     *            the input stream to be wrapped/delegated to
     * @param client
     *            an associated service client to be kept for continual servicing
     *            request while the stream is open.
     */
    public ServiceClientHolderInputStream(
            InputStream in, AmazonWebServiceClient client) {
        super(in);
        this.client = client;
    }
}
