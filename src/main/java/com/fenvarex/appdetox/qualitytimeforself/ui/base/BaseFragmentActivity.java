/*
 * Applies the same lifecycle wiring as the plain base activity, but on a support FragmentActivity
 * so that subclasses can host support fragments. It holds a delegate plus offline and online
 * SpiceHelper instances. These are bound in onStart and unbound in onStop and onDestroy, and
 * session data is refreshed in onResume unless the constructor flag disables it. Here the delegate
 * field is public, while getSessionData and setBusy are protected.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.support.v4.app.FragmentActivity;

import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.core.spice.OfflineSpiceService;
import com.fenvarex.appdetox.qualitytimeforself.core.spice.OnlineSpiceService;

import unnamed.ActivityDelegate;
import unnamed.DelegateHost;
import unnamed.Prefs;
import unnamed.SessionData;
import unnamed.SpiceHelper;

public abstract class BaseFragmentActivity extends FragmentActivity implements DelegateHost {

    protected final String className;
    public final ActivityDelegate delegate;

    protected SpiceHelper offlineSpiceManager;
    protected SpiceHelper onlineSpiceManager;

    private final boolean skipResumeCheck;

    /**
     * Create the delegate before the helpers, which take it as an argument. A true argument skips
     * the resume refresh.
     */
    protected BaseFragmentActivity(boolean dontRefreshOnResume) {
        this.className = getClass().getName();
        this.delegate = new ActivityDelegate(this);
        this.offlineSpiceManager = new SpiceHelper(OfflineSpiceService.class, delegate);
        this.onlineSpiceManager = new SpiceHelper(OnlineSpiceService.class, delegate);
        skipResumeCheck = dontRefreshOnResume;
    }

    public final QTApplication getApp() {
        return delegate.getApp();
    }

    public final Prefs getPrefs() {
        return delegate.getPrefs();
    }

    protected final SessionData getSessionData() {
        return delegate.getSessionData();
    }

    @Override
    public void onStart() {
        super.onStart();

        offlineSpiceManager.bind(this);
        onlineSpiceManager.bind(this);
    }

    @Override
    public void onStop() {
        stopSpiceServices();
        super.onStop();
    }
    /**
     * The isBound checks let this run from onStop and again from onDestroy without a second unbind
     * of either helper.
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
        delegate.release();

        stopSpiceServices();

        super.onDestroy();
    }

    protected final void setBusy(boolean isBusy) {
        delegate.setBusy(isBusy);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes session data each time the activity comes to the foreground, including the
        // first resume after creation.
        if (!skipResumeCheck)
            delegate.getSessionData().refresh();
    }

    @Override
    public final ActivityDelegate getDelegate() {
        return delegate;
    }

    public final SpiceHelper getOnlineSpiceManager() {
        return onlineSpiceManager;
    }
}
