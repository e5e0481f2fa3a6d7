/*
 * Web exception that adds only a constructor taking a message.
 */
package com.fenvarex.shared.http.exceptions;

public class NoConnectToServerException  extends LHWebException{

    public NoConnectToServerException(String message) {
        super(message);
    }
}
