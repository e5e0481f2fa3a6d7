/*
 * Exception for a failed device activation; it only passes its message to the web-exception base
 * class.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.http.requests.activation;

import com.fenvarex.shared.http.exceptions.LHWebException;

public class DeviceActivationFailedException extends LHWebException {

    public DeviceActivationFailedException(String msg) {
        super(msg);
    }
}
