/*
 * Exception for activating a device that is already bound; it keeps the device id in a public
 * field next to the message.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.http.requests.activation;

import com.fenvarex.shared.http.exceptions.LHWebException;

public class DeviceAlreadyBoundException extends LHWebException {

    public String deviceId;

    public DeviceAlreadyBoundException(String msg, String deviceId) {
        super(msg);

        this.deviceId = deviceId;
    }
}
