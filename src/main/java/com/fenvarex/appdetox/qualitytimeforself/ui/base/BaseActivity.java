/*
 * Gives plain activities a shared ActivityDelegate and two SpiceHelper instances, one for
 * OfflineSpiceService and one for OnlineSpiceService, and ties them to the activity lifecycle.
 * Both helpers are bound in onStart and unbound in onStop, then again in onDestroy. Unless the
 * constructor flag says otherwise, the session data is refreshed on every onResume. The getters
 * and setBusy pass straight through to the delegate, and getDelegate exposes that same delegate
 * through DelegateHost.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.app.Activity;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.core.spice.OfflineSpiceService;
import com.fenvarex.appdetox.qualitytimeforself.core.spice.OnlineSpiceService;

import unnamed.ActivityDelegate;
import unnamed.DelegateHost;
import unnamed.Prefs;
import unnamed.SessionData;
import unnamed.SpiceHelper;

public abstract class BaseActivity extends Activity implements DelegateHost {
    protected final String className;
    protected final ActivityDelegate delegate;
    protected SpiceHelper offlineSpiceManager;
    public SpiceHelper onlineSpiceManager;

    private final boolean skipResumeCheck;

    /**
     * The delegate is assigned first because both SpiceHelper constructors receive it; reordering
     * would hand them null. Passing true turns off the session refresh in onResume.
     */
    protected BaseActivity(boolean dontRefreshOnResume) {
        this.className = getClass().getName();
        this.delegate = new ActivityDelegate(this);
        this.offlineSpiceManager = new SpiceHelper(OfflineSpiceService.class, delegate);
        this.onlineSpiceManager = new SpiceHelper(OnlineSpiceService.class, delegate);
        this.skipResumeCheck = dontRefreshOnResume;
    }

    public final QTApplication getApp() {
        return delegate.getApp();
    }

    public final SessionData getSessionData() {
        return delegate.getSessionData();
    }

    public final Prefs getPrefs() {
        return delegate.getPrefs();
    }

    public final void trackScreen(final String screenName) {
        delegate.trackScreen(screenName);
    }

    public final void releaseDelegate() {
        delegate.release();
    }

    public final void resumeDelegate() {
        delegate.resume();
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
     * Unbinds only the helpers that are still bound, so the calls from onStop and onDestroy do not
     * unbind anything twice.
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
    public void onDestroy() {
        // The delegate is released before the services are unbound. When onStop has already
        // unbound both helpers, this pass does nothing.
        delegate.release();

        stopSpiceServices();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!skipResumeCheck) {
            delegate.getSessionData().refresh();
        }
    }

    public final void setBusy(boolean isBusy) {
        delegate.setBusy(isBusy);
    }

    @Override
    public final ActivityDelegate getDelegate() {
        return delegate;
    }
    public final SpiceHelper getOnlineSpiceManager() {
        return onlineSpiceManager;
    }

}
