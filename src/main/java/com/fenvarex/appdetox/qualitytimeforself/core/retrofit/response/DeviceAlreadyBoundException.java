package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response;

import com.fenvarex.shared.http.exceptions.LHWebException;

import r.n.c.i;

/**
 * Raised for an activation response whose device is already bound; it keeps the device name sent
 * with that response.
 */
public final class DeviceAlreadyBoundException extends LHWebException {

    private final String deviceName;

    public DeviceAlreadyBoundException(String detailMessage, String deviceName) {
        super(detailMessage);

        i.e(detailMessage, "detailMessage");
        i.e(deviceName, "deviceName");
        this.deviceName = deviceName;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }
}
