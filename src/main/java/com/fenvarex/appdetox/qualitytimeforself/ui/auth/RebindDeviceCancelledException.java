package com.fenvarex.appdetox.qualitytimeforself.ui.auth;

import com.fenvarex.LHException;

/**
 * Marker exception with no message. The type alone signals a cancelled device rebind.
 */
public class RebindDeviceCancelledException extends LHException {
    public RebindDeviceCancelledException() {
        super();
    }
}
