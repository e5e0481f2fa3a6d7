/*
 * Web exception with no message, created only by subclasses or this package.
 */
package com.fenvarex.shared.http.exceptions;

public class ServerErrorException extends LHWebException{
    protected ServerErrorException() {
        super((String)null);
    }
}
