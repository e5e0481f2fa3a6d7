/*
 * Gives PreferenceActivity screens the same delegate and the same offline and online SpiceHelper
 * binding, tied to onStart, onStop and onDestroy. It also refreshes session data on resume unless
 * told not to. Beyond the delegate it exposes only prefs and session data, with no busy or app
 * accessors.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.preference.PreferenceActivity;

import com.fenvarex.appdetox.qualitytimeforself.core.spice.OfflineSpiceService;
import com.fenvarex.appdetox.qualitytimeforself.core.spice.OnlineSpiceService;

import unnamed.ActivityDelegate;
import unnamed.DelegateHost;
import unnamed.Prefs;
import unnamed.SessionData;
import unnamed.SpiceHelper;

public abstract class BasePreferenceActivity extends PreferenceActivity implements DelegateHost {
    protected final ActivityDelegate delegate;
    protected SpiceHelper offlineSpiceManager;
    protected SpiceHelper onlineSpiceManager;

    private final boolean skipResumeCheck;

    /**
     * The delegate must exist before the helpers that are constructed with it. A true flag leaves
     * onResume without a refresh.
     */
    protected BasePreferenceActivity(boolean skipResumeCheck) {
        this.delegate = new ActivityDelegate(this);
        this.offlineSpiceManager = new SpiceHelper(OfflineSpiceService.class, delegate);
        this.onlineSpiceManager = new SpiceHelper(OnlineSpiceService.class, delegate);
        this.skipResumeCheck = skipResumeCheck;
    }

    public final Prefs getPrefs() {
        return delegate.getPrefs();
    }

    public final SessionData getSessionData() {
        return delegate.getSessionData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        offlineSpiceManager.bind(this);
        onlineSpiceManager.bind(this);
    }

    @Override
    protected void onStop() {
        stopSpiceServices();
        super.onStop();
    }

    /**
     * Unbinds only the helpers still bound, so when onStop has already run, the call from
     * onDestroy finds nothing left to do.
     */
    private void stopSpiceServices() {
        if (offlineSpiceManager.isBound()) {
            offlineSpiceManager.unbind();
        }
        if (onlineSpiceManager.isBound()) {
            onlineSpiceManager.unbind();
        }
    }

    @Override
    protected void onDestroy() {
        delegate.release();

        stopSpiceServices();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session data is reloaded on each resume unless the subclass opted out through the
        // constructor.
        if (!skipResumeCheck) {
            delegate.getSessionData().refresh();
        }
    }

    @Override
    public final ActivityDelegate getDelegate() {
        return delegate;
    }
}
