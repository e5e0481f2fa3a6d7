/*
 * Shows the usage-alert settings: a daily limit row, a screen-unlock limit row and a list of
 * per-app alerts. When its view is built, the fragment starts three offline requests, for the
 * daily alert, the screen-unlock alert and the app alerts, and the activity refills the list
 * through reloadUsageAlerts. Changes to a limit are written through saveUsageAlert, which queues
 * an UpdateUsageAlertTask on a single background thread that is shut down in onDestroy. From
 * Android Q the screen also asks for the draw-over-other-apps permission and closes if it is still
 * missing.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import qt.client.app.main.ui.base.BaseFragment;
import qt.client.app.main.ui.settings.AddAppClickListener;
import qt.client.app.main.ui.settings.AlertAdapter;
import qt.client.app.main.ui.settings.AlertItemClickListener;
import qt.client.app.main.ui.settings.AlertItemLongClickListener;
import qt.client.app.main.ui.settings.DailyAlertCallback;
import qt.client.app.main.ui.settings.DailyAlertRootClickListener;
import qt.client.app.main.ui.settings.DailyLimitSwitchListener;
import qt.client.app.main.ui.settings.OverlayPermissionCancelListener;
import qt.client.app.main.ui.settings.OverlayPermissionOkListener;
import qt.client.app.main.ui.settings.ScreenUnlockAlertCallback;
import qt.client.app.main.ui.settings.ScreenUnlockLimitDialog;
import qt.client.app.main.ui.settings.ScreenUnlockRootClickListener;
import qt.client.app.main.ui.settings.ScreenUnlockSwitchListener;
import qt.client.app.main.ui.settings.UsageLimitDialog;
import qt.client.app.main.core.requests.offline.local.DailyAlertRequest;
import qt.client.app.main.core.requests.offline.local.ScreenUnlockAlertRequest;
import qt.client.app.main.core.requests.offline.local.UsageAlertsRequest;
import qt.client.app.main.core.util.CollectionUtils;

import com.fenvarex.analytics.BaseFbAnalytics;
import com.fenvarex.analytics.entity.FbAnalyticsKey;
import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.callback.RequestUICallback;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.shared.objectmodel.QTUsageAlert;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsageAlertSettingsActivity extends BaseCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public UsageAlertSettingsFragment settingsFragment;

    public UsageAlertSettingsActivity() {
        super(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // close the screen when the overlay permission was not granted
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && requestCode == 5469) {
            if (!Settings.canDrawOverlays(this)) {
                finish();
            }
        }
        // The superclass still receives every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        configureActionBar();

        // After recreation the saved fragment instance is reused; otherwise a new fragment gets
        // forceSetUnlockAlert from the extras, or false when the extras or the key are missing.
        if (savedInstanceState != null) {
            settingsFragment =
                    (UsageAlertSettingsFragment) getSupportFragmentManager().getFragment(savedInstanceState,
                            "fragmentInstanceState");
        } else {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                boolean forceSetUnlockAlert = b.getBoolean("forceSetUnlockAlert", false);
                UsageAlertSettingsFragment newFragment = new UsageAlertSettingsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("forceSetUnlockAlert", forceSetUnlockAlert);
                newFragment.setArguments(bundle);
                settingsFragment = newFragment;
            } else {
                UsageAlertSettingsFragment newFragment = new UsageAlertSettingsFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("forceSetUnlockAlert", false);
                newFragment.setArguments(bundle);
                settingsFragment = newFragment;
            }
        }

        // commitAllowingStateLoss lets the replace go through even if state was already saved, at
        // the cost that this change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, settingsFragment)
                .commitAllowingStateLoss();

        setTitle(R.string.usage_alert_title);
        // From Android Q, if overlays are not yet allowed, a dialog that cannot be dismissed by
        // back or outside taps asks for the permission; its buttons receive this activity.
        boolean hasRequiredApis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (hasRequiredApis && !Settings.canDrawOverlays(this)) {
            new AlertDialog.Builder(this).setMessage(getString(R.string.android_ten_popup_msg))
                    .setCancelable(false).setNegativeButton(R.string.lbl_cancel, new OverlayPermissionCancelListener(this))
                    .setPositiveButton(R.string.lbl_ok, new OverlayPermissionOkListener(this)).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment is stored under the key that onCreate reads back after recreation.
        FragmentManager fm = getSupportFragmentManager();
        fm.putFragment(outState, "fragmentInstanceState", settingsFragment);
    }

    @Override
    public void onDestroy() {
        ((ExecutorService) executor).shutdown();
        super.onDestroy();
    }

    public void saveUsageAlert(QTUsageAlert alert) {
        // Tasks run one at a time in call order, so two saves of the same alert reach the database
        // in the order they were made.
        executor.execute(new UpdateUsageAlertTask(this, alert));
    }

    public void reloadUsageAlerts() {
        // The callback is built on the activity's delegate; on success the superclass handling
        // runs first, then the list is refreshed.
        RequestUICallback callback  = new RequestUICallback(delegate) {
            @Override
            public void onRequestSuccess(Object result) {
                List items = (List) result;
                super.onRequestSuccess(items);
                // The list is only touched while the fragment exists and is added, because results
                // can arrive after it was detached.
                if (settingsFragment != null && settingsFragment.isAdded()) {
                    AlertAdapter adapter = settingsFragment.alertAdapter;
                    // The adapter contents are replaced as a whole rather than merged, so removed
                    // alerts disappear too.
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();
                    // The add button is hidden once there are 10 or more app alerts: 9 items keep
                    // it visible, 10 hide it.
                    settingsFragment.addAppButton.setVisibility(items.size() >= 10 ? View.GONE : View.VISIBLE);
                }
            }
        };
        getOfflineRequestsManager().execute(new UsageAlertsRequest(), callback);
    }

    /**
     * Holds the loaded daily and screen-unlock alerts and the views that show them; both alert
     * fields must be set before the limit callbacks or the update methods run, since each of them
     * dereferences its alert.
     */
    public static class UsageAlertSettingsFragment extends BaseFragment
            implements UsageLimitDialog.UsageLimitListener,
            ScreenUnlockLimitDialog.Listener
    {

        public static final int DEFAULT_VALUE = 0;
        public TextView dailyLimitValue;
        public Switch dailyLimitSwitch;
        public TextView screenUnlockValue;
        public Switch screenUnlockSwitch;
        public QTUsageAlert dailyAlert;
        public QTUsageAlert screenUnlockAlert;
        public AlertAdapter<QTUsageAlert> alertAdapter;
        public View addAppButton;
        public AlertDialog dailyDialog;
        public AlertDialog screenUnlockDialog;

        @Override
        public void onUsageLimitSelected(int value, long millis) {
            // An unchanged value returns early, so no save is queued and the views are left alone.
            boolean unchanged = (dailyAlert.value == value);
            if (unchanged) {
                return;
            }
            dailyAlert.value = value;
            ((UsageAlertSettingsActivity) getActivity()).saveUsageAlert(dailyAlert);
            updateDailyLimitView();
        }

        /**
         * Saves when the value changed or when forceSave is set; forceSave also turns the alert
         * on, and otherwise the enabled flag is kept. Example: setting a value of 20 to 20 does
         * nothing without forceSave, but with it the alert is enabled and saved.
         */
        public void onScreenUnlockLimitChanged(int value, long millis, boolean forceSave)
        {
            boolean unchanged = (screenUnlockAlert.value == value);
            if (!unchanged || forceSave) {
                screenUnlockAlert.value = value;
                screenUnlockAlert.enabled = forceSave || screenUnlockAlert.enabled;
                ((UsageAlertSettingsActivity) getActivity()).saveUsageAlert(screenUnlockAlert);
                updateScreenUnlockView();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results for codes 11 and 12 with RESULT_OK reload the app alert list; a cancelled
            // result does nothing, and other codes go to the superclass.
            switch (requestCode) {
                case 11:
                case 12:
                    if (resultCode == Activity.RESULT_OK) {
                        ((UsageAlertSettingsActivity) getActivity()).reloadUsageAlerts();
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
        {
            final View rootView = inflater.inflate(R.layout.fragment_usage_alert_settings, container, false);
            BaseFbAnalytics.Companion.commonData(getContext(), FbAnalyticsKey.DAILY_ALERT_PAGE);

            rootView.findViewById(R.id.dev_usage_alert_root).setOnClickListener(new DailyAlertRootClickListener(this));
            rootView.findViewById(R.id.screen_unlock_alert_root).setOnClickListener(new ScreenUnlockRootClickListener(this));
            dailyLimitValue = rootView.findViewById(R.id.dev_usage_limit_value);
            dailyLimitSwitch = rootView.findViewById(R.id.dev_usage_limit_switch);
            screenUnlockValue = rootView.findViewById(R.id.screen_unlock_limit_value);
            screenUnlockSwitch = rootView.findViewById(R.id.screen_unlock_limit_switch);
            dailyLimitSwitch.setOnCheckedChangeListener(new DailyLimitSwitchListener(this));
            screenUnlockSwitch.setOnCheckedChangeListener(new ScreenUnlockSwitchListener(this));

            alertAdapter = new AlertAdapter<>(getActivity(), getIconLoader());

            ListView appUsageLimits = rootView.findViewById(R.id.app_usage_limit_list);
            appUsageLimits.setAdapter(alertAdapter);
            appUsageLimits.setOnItemLongClickListener(new AlertItemLongClickListener(this));
            appUsageLimits.setOnItemClickListener(new AlertItemClickListener(this));

            addAppButton = rootView.findViewById(R.id.add_app_usage_limit);

            addAppButton.setOnClickListener(new AddAppClickListener(this));

            // All three requests start here, so they are issued again every time the view is
            // rebuilt; the screen-unlock callback also gets the force flag read below.
            UsageAlertSettingsActivity activity = ((UsageAlertSettingsActivity) getActivity());
            DailyAlertCallback dailyAlertCallback = new DailyAlertCallback(activity, activity.delegate);
            activity.getOfflineRequestsManager().execute(new DailyAlertRequest(), dailyAlertCallback);
            ((UsageAlertSettingsActivity) getActivity()).reloadUsageAlerts();

            // The force flag comes from the arguments on first creation and from the saved state
            // otherwise, defaulting to false.
            Bundle data = (savedInstanceState == null ? getArguments() : savedInstanceState);
            activity = ((UsageAlertSettingsActivity) getActivity());
            boolean forceScreenUnlock = data.getBoolean("forceSetUnlockAlert", false);
            ScreenUnlockAlertCallback screenUnlockCallback =
                    new ScreenUnlockAlertCallback(activity, activity.delegate, forceScreenUnlock);
            activity.getOfflineRequestsManager().execute(new ScreenUnlockAlertRequest(), screenUnlockCallback);

            return rootView;
        }

        public final void showScreenUnlockDialog(boolean forceSave)
        {
            // Does nothing until the screen-unlock alert has been loaded.
            if (screenUnlockAlert == null) {
                return;
            }

            // Keeps a second dialog from stacking over one already on screen.
            if (screenUnlockDialog != null && screenUnlockDialog.isShowing()) {
                return;
            }

            screenUnlockDialog = new ScreenUnlockLimitDialog(
                    getActivity(), screenUnlockAlert, this, forceSave).create();

            // The dialog is only shown while the fragment has an activity that is not finishing,
            // so it never opens over a screen that is closing.
            if (getActivity() != null && !getActivity().isFinishing())
                screenUnlockDialog.show();
        }

        public final void updateDailyLimitView()
        {
            // The text needs a context and is skipped when detached, but the switch is set
            // regardless; setChecked fires DailyLimitSwitchListener when the state actually
            // changes.
            if (getActivity() != null)
                dailyLimitValue.setText(CollectionUtils.formatUsageLimit(getActivity(), dailyAlert.value));

            dailyLimitSwitch.setChecked(dailyAlert.enabled);
        }

        public final void updateScreenUnlockView()
        {
            // The unlock count is formatted into the summary string; setChecked below likewise
            // notifies ScreenUnlockSwitchListener on a real change.
            screenUnlockValue.setText(getString(R.string.screen_unlock_limit_summary, screenUnlockAlert.value));
            screenUnlockSwitch.setChecked(screenUnlockAlert.enabled);
        }
    }
}
