/*
 * Signals a web error for a device that is already bound to an account, and carries that device's
 * name alongside the message given to the parent exception.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response;

import com.fenvarex.shared.http.exceptions.LHWebException;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAlreadyBoundException extends LHWebException {

    private final String deviceName;

    public DeviceAlreadyBoundException(String detailMessage, String deviceName) {
        super(detailMessage);

        Intrinsics.checkNotNullParameter(detailMessage, "detailMessage");
        // deviceName must be non-null; AuthNetworkCallback fills it from the response's additional
        // data.
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.deviceName = deviceName;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }
}
