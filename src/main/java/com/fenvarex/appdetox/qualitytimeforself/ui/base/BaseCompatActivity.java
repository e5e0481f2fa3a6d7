/*
 * Base for the app's activities: it wraps an ActivityDelegate that supplies the app state (cast to
 * ApiService throughout), preferences, progress UI and the core managers, and adds the shared
 * sign-in and permission flow. After sign-in, ensureServiceStarted either starts the background
 * service or saves an unregistered user as free, then finishes sign-in. proceedToMainScreen
 * requires usage access and a battery optimization check to pass, opening AddPermissionActivity
 * until both do, and otherwise starts MainActivity as a fresh task. On resume, activities built
 * with lockable false resume or restore the ScreenLockManager's lock while holding that manager's
 * monitor.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import qt.detox.client.app.ui.base.ActivityDelegate;
import qt.detox.client.app.ui.base.ActivityDelegateOwner;
import qt.detox.client.app.ui.base.NeutralDialogClickListener;
import qt.detox.client.app.ui.base.PositiveDialogClickListener;
import qt.detox.client.app.core.AppComponent;
import qt.detox.client.app.core.AppCore;
import qt.detox.client.app.core.AppState;
import qt.detox.client.app.core.prefs.AppPreferences;
import qt.detox.client.app.core.prefs.PreferenceStore;
import qt.detox.client.app.core.icons.IconsManager;
import qt.detox.client.app.core.system.ApiService;
import qt.detox.client.app.core.system.lock.ScreenLockManager;
import qt.detox.client.app.core.system.lock.state.ScreenLockState;
import qt.detox.client.app.core.storage.prefs.PreferenceStoreProvider;
import qt.detox.client.app.core.network.requests.offline.coroutine.CoroutineOfflineRequestsManager;
import qt.detox.logging.core.Logger;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.QTApplication;
import com.fenvarex.appdetox.qualitytimeforself.core.User;
import com.fenvarex.appdetox.qualitytimeforself.ui.auth.SignUpActivity;
import com.fenvarex.appdetox.qualitytimeforself.ui.summary.AddPermissionActivity;
import com.fenvarex.appdetox.qualitytimeforself.ui.summary.MainActivity;
import com.fenvarex.shared.objectmodel.Lock;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseCompatActivity extends AppCompatActivity implements ActivityDelegateOwner {
    public static final int FLAG_NONE = 0;
    public final String className = getClass().getName();
    public final ActivityDelegate delegate = new ActivityDelegate(this);
    public int pendingRequestCode = 119;
    /**
     * Fixed per instance at construction; when false, onResume re-checks and re-applies the screen
     * lock, and when true that step is skipped.
     */
    public final boolean lockable;

    /**
     * Defaults to lockable false, so subclasses using this constructor get the screen lock
     * handling in onResume.
     */
    public BaseCompatActivity() {
        this(false);
    }

    public BaseCompatActivity(boolean lockable) {
        this.lockable = lockable;
    }

    public AppState getAppState() {
        return delegate.getAppState();
    }

    public QTApplication getApp() {
        return delegate.getApp();
    }

    @Override
    public ActivityDelegate getActivityDelegate() {
        return delegate;
    }

    /**
     * Any user type other than UNREGISTERED gets the service enabled and started. An unregistered
     * user is instead saved as FREE and then either flagged for registration or, when
     * requestRegistration is false, has the pending sign-up cleared and sees a thank-you toast.
     * Both paths then hide progress and finish sign-in, unless the delegate's activity is already
     * finishing.
     */
    public void ensureServiceStarted(boolean requestRegistration) {
        ApiService api = (ApiService) delegate.getAppState();
        User user = api.user;
        if (user.getUserType() != User.UserType.UNREGISTERED) {
            delegate.getApp().getCore().serviceState.setServiceEnabled(true);
            Logger.log("QTActivitySupport", "startQTService");
            delegate.getApp().getCore().startQTService();
        } else {
            user.setUserType(User.UserType.FREE);
            api.saveUser(user);
            if (requestRegistration) {
                api.setRegistrationRequested(true);
            } else {
                delegate.getPreferences().setSignUpPending(false);
                Context context = QTApplication.appContext;
                Toast.makeText(context, context.getString(R.string.sign_thanks), Toast.LENGTH_SHORT).show();
            }
        }
        delegate.hideProgress();
        Activity activity = delegate.activity;
        if (!activity.isFinishing()) {
            delegate.finishSignIn();
        }
    }

    public CoroutineOfflineRequestsManager getOfflineRequestsManager() {
        AppCore core = delegate.getApp().getCore();
        CoroutineOfflineRequestsManager manager = core.coroutineOfflineRequestsManager;
        return manager;
    }

    public AppComponent getDataManager() {
        AppCore core = this.delegate.getApp().getCore();
        AppComponent dataManager = core.dataManager;
        return dataManager;
    }

    public IconsManager getIconsManager() {
        AppCore core = delegate.getApp().getCore();
        IconsManager iconsManager = core.iconsManager;
        return iconsManager;
    }

    /**
     * The system is queried only when a check is required and has not been skipped, and the result
     * is cached on ApiService. Otherwise the method reports true without querying: for example,
     * required true and skipped true returns true straight away.
     */
    public boolean isUsageAccessGranted() {
        if (((ApiService) getAppState()).usageAccessCheckRequired && !((ApiService) getAppState()).usageAccessCheckSkipped) {
            boolean granted = ((ApiService) getAppState()).isUsageAccessPermissionGranted();
            ApiService api = (ApiService) getAppState();
            Logger.log("SystemAPIImpl", "setUsageAccessPermissionGranted " + granted);
            api.usageAccessPermissionGranted = granted;
            return granted;
        }
        return true;
    }

    public void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
        }
    }

    /**
     * setDisplayOptions replaces every option with DISPLAY_SHOW_CUSTOM alone, so the title,
     * home-as-up and logo that configureActionBar enables are turned off, and the view fills the
     * bar's full width and height.
     */
    public void setCustomActionBarView(View view) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            actionBar.setCustomView(view, lp);
            // Zeroing the toolbar's content insets lets the custom view start at the bar's edges
            // instead of after the default inset.
            if (view.getParent() instanceof Toolbar) {
                ((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
            }
        }
    }

    public AppPreferences getPreferences() {
        return delegate.getPreferences();
    }

    /**
     * Both branches go on to proceedToMainScreen. For a non-premium user whose stored flag is
     * still false, the flag is set to true first, so this happens only on the first pass.
     */
    public void checkBlockedWhitelistNotice(boolean inUserSignTime) {
        SharedPreferences preferences = getPreferences().getSharedPreferences();
        boolean shown = preferences.getBoolean("notification_about_blocked_whitelist", false);
        if (QTApplication.isPremiumUser() || shown) {
            proceedToMainScreen(inUserSignTime);
        } else {
            getPreferences().put(Boolean.TRUE, "notification_about_blocked_whitelist");
            proceedToMainScreen(inUserSignTime);
        }
    }

    /**
     * Non-cancelable, so the dialog closes only through one of its two buttons. nc_alert_shown is
     * recorded after showing, and only when a preference store is available.
     */
    public void showNotificationsCrashedDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(R.string.alert_notifications_crashed_and_disabled);
            builder.setNeutralButton(R.string.lbl_okay, NeutralDialogClickListener.INSTANCE).setPositiveButton(R.string.btn_turn_on_now, PositiveDialogClickListener.INSTANCE);
            builder.show();
            PreferenceStore preferences = PreferenceStoreProvider.get();
            if (preferences != null) {
                preferences.put(Boolean.TRUE, "nc_alert_shown");
            }
        }
    }

    /**
     * The sign-up screen starts in a new, cleared task and this activity finishes, so back cannot
     * return to the old screens.
     */
    public void navigateToSignUp() {
        Intent signUpIntent = new Intent(delegate.activity, SignUpActivity.class);
        signUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(signUpIntent);
        finish();
    }

    /**
     * batteryOptimizationMode ends true when, on API 23 and above, the app is exempt from battery
     * optimization. Below 23 it is true when the app's power-saver preference is on or the system
     * reports power save mode, and an exception from that query counts as false. Usage access must
     * also pass, either through the stored usage_access_pass flag or through isUsageAccessGranted.
     * Example: API 28, app exempt, no pass flag, usage not granted gives AddPermissionActivity,
     * and nothing after the early return runs.
     */
    public final void proceedToMainScreen(boolean skipNavigation) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean batteryOptimizationMode;
        if (Build.VERSION.SDK_INT >= 23) {
            batteryOptimizationMode = pm.isIgnoringBatteryOptimizations(getPackageName());
        } else if (getPreferences().isPowerSaverEnabled()) {
            batteryOptimizationMode = true;
        } else {
            try {
                batteryOptimizationMode = pm.isPowerSaveMode();
            } catch (Exception e) {
                batteryOptimizationMode = false;
            }
        }

        SharedPreferences preferences = getPreferences().getSharedPreferences();
        boolean passUsageCheck = preferences.getBoolean("usage_access_pass", false);
        boolean shouldSkipUsageCheck = passUsageCheck || isUsageAccessGranted();
        if (!shouldSkipUsageCheck || !batteryOptimizationMode) {
            startActivity(new Intent(this, AddPermissionActivity.class));
            return;
        }
        // Reached only after both checks pass; a required battery optimization check that was not
        // ignored is then marked as done.
        if (((ApiService) getAppState()).batteryOptimizationCheckRequired && !((ApiService) getAppState()).batteryOptimizationIgnored) {
            ((ApiService) getAppState()).markBatteryOptimizationChecked(true);
        }
        // With skipNavigation true the method still runs the checks and the permission redirect,
        // but never opens MainActivity; checkBlockedWhitelistNotice passes its inUserSignTime
        // argument here.
        if (skipNavigation) {
            return;
        }
        // MainActivity becomes the root of a new, cleared task and opens without animation, and a
        // session-check analytics event is logged before it starts.
        Intent main = new Intent(this, MainActivity.class);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        BaseFbAnalytics.Companion.commonData(this, FbAnalyticsKey.SESSION_CHECK);
        startActivity(main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initializes analytics early
        FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onDestroy() {
        // Progress UI is dismissed before the activity is torn down.
        delegate.hideProgress();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lockable) {
            ScreenLockManager lockManager = ((ApiService) getAppState()).screenLockManager;
            // Lock state is read and written only while holding the manager's monitor.
            synchronized (lockManager) {
                ScreenLockState state = lockManager.getCurrentState();
                if (state != null && state.lock.type == Lock.Type.IMMEDIATE_LOCK) {
                    // continue the immediate lock with the time left since it started
                    long remaining = lockManager.remainingLockTime - (SystemClock.elapsedRealtime() - lockManager.lockStartTime);
                    // Example: remainingLockTime 60000 ms with the lock started 20000 ms ago gives
                    // 40000, so the lock is rescheduled for 40000 ms and the state is set as
                    // pending. At 70000 ms elapsed the result is negative, so the time resets to 0
                    // and the lock applies at once if applicable.
                    if (remaining > 0L) {
                        lockManager.remainingLockTime = remaining;
                        // The pendingState reference is read before scheduling, and the state is
                        // stored in it only after scheduleLock returns.
                        AtomicReference<ScreenLockState> pendingState = lockManager.pendingState;
                        lockManager.scheduleLock("ScreenLockManager, handleQTActivityLaunch", state, lockManager.remainingLockTime, 0L, 0L, false, 0L);
                        pendingState.set(state);
                    } else {
                        lockManager.remainingLockTime = 0L;
                        if (lockManager.isLockApplicable(state)) {
                            lockManager.applyLock(state);
                        }
                    }
                } else {
                    // Any other state, including null, goes to restoreLock together with the
                    // stored remaining time.
                    lockManager.restoreLock(state, lockManager.remainingLockTime);
                }
            }
        }
    }
}
