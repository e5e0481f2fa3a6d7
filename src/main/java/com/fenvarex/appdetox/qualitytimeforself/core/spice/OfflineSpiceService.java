/*
 * Gives the Spice framework a new CacheManager and a network checker whose permission check is
 * empty. Because the checker reports a constant result, requests are started without regard to
 * real connectivity.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.spice;

import android.app.Application;
import android.content.Context;

import com.octo.android.robospice.SpiceService;

import unnamed.CacheManager;
import unnamed.NetworkStateChecker;

/**
 * SpiceService that always treats the network as available.
 */
public class OfflineSpiceService extends SpiceService {

    @Override
    public final CacheManager createCacheManager(Application application) {
        return new CacheManager();
    }

    @Override
    protected final NetworkStateChecker getNetworkStateChecker() {
        return new NetworkStateChecker() {
            @Override
            public boolean isNetworkAvailable(Context context) {
                // Constant result, so requests are attempted even when the device has no
                // connection.
                return true;
            }

            @Override
            public void checkPermissions(Context context) {
            }
        };
    }
}
