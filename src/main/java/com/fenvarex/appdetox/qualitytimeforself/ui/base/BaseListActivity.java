/*
 * Gives ListActivity screens the same delegate and two-helper setup as the other base activities.
 * The helpers bind in onStart and unbind in onStop and onDestroy, and session data is refreshed on
 * resume unless the subclass opted out. It also adds setCustomActionBarView, which replaces the
 * action bar content with a custom view filling the bar.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.app.ActionBar;
import android.app.ListActivity;
import android.os.Build;
import android.view.View;
import android.widget.Toolbar;

import com.fenvarex.appdetox.qualitytimeforself.core.spice.OfflineSpiceService;
import com.fenvarex.appdetox.qualitytimeforself.core.spice.OnlineSpiceService;

import unnamed.ActivityDelegate;
import unnamed.DelegateHost;
import unnamed.Prefs;
import unnamed.SessionData;
import unnamed.SpiceHelper;

public abstract class BaseListActivity extends ListActivity implements DelegateHost {
    protected final ActivityDelegate delegate;
    protected SpiceHelper offlineSpiceManager;
    protected SpiceHelper onlineSpiceManager;

    private final boolean skipResumeCheck;

    /**
     * The delegate comes first, since both helpers are built with it; true disables the onResume
     * refresh.
     */
    protected BaseListActivity(boolean dontRefreshOnResume) {
        this.delegate = new ActivityDelegate(this);
        this.offlineSpiceManager = new SpiceHelper(OfflineSpiceService.class, delegate);
        this.onlineSpiceManager = new SpiceHelper(OnlineSpiceService.class, delegate);
        this.skipResumeCheck = dontRefreshOnResume;
    }

    public final SessionData getSessionData() {
        return delegate.getSessionData();
    }

    protected final Prefs getPrefs() {
        return delegate.getPrefs();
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
     * Guarded by isBound, so the onDestroy call after onStop skips helpers that are already
     * unbound.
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
    public void onResume() {
        super.onResume();
        if (!skipResumeCheck)
            delegate.getSessionData().refresh();
    }

    @Override
    public final ActivityDelegate getDelegate() {
        return delegate;
    }

    /**
     * Does nothing when the activity has no action bar. Setting DISPLAY_SHOW_CUSTOM as the only
     * option clears the other display flags, so the title, home and logo are hidden and only the
     * custom view shows, matching the bar in width and height.
     */
    protected final void setCustomActionBarView(View view) {
        final ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(
                    view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                            ActionBar.LayoutParams.MATCH_PARENT));
            // android.widget.Toolbar exists only from Lollipop, so the inset change is limited to
            // those versions. Zeroing the content insets lets the custom view start at the bar's
            // edge instead of after the default inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (view.getParent() instanceof Toolbar) {
                    ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
                }
            }
        }
    }
}
