package com.fenvarex.appdetox.qualitytimeforself.ui.auth;

import com.fenvarex.appdetox.common.fam.utils.exceptions.LHException;

/**
 * Marker exception with no message. The type alone signals a cancelled device rebind.
 */
public class RebindDeviceCancelledException extends LHException {
    public RebindDeviceCancelledException() {
        super();
    }
}
