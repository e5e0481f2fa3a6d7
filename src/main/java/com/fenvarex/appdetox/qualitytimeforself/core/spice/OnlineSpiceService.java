/*
 * Spice service that inherits SpiceService's network checking unchanged and only supplies a new
 * CacheManager whenever the framework asks for one.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.spice;

import android.app.Application;

import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.exception.CacheCreationException;

import unnamed.CacheManager;

public class OnlineSpiceService extends SpiceService {

    @Override
    public final CacheManager createCacheManager(Application application) throws CacheCreationException {
        return new CacheManager();
    }
}
