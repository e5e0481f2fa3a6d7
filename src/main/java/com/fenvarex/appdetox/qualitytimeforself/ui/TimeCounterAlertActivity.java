/*
 * Shows a dialog-style alert when a usage limit is reached, for one app's usage time, total device
 * usage or screen unlocks. onCreate reads the alert type, value and target package from the
 * intent, sets up a wrap-content window without a title, and fills in the title, message, icon and
 * app name for that type. "Got it" turns off the matching alert entry in the shared
 * UsageAlertManager and saves it. The remind button records a snooze time, but only for timer
 * alerts. Back presses and outside touches are ignored, so one of the two buttons has to close the
 * dialog.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.shared.modules.core.services.ApiService;
import app.main.shared.modules.core.services.alerts.BaseAlertEntry;
import app.main.shared.modules.core.services.alerts.UsageAlertManager;
import app.main.shared.modules.core.services.alerts.timers.TimerAlertEntry;
import app.main.shared.modules.core.services.alerts.unlocks.AlertEntry;
import app.main.shared.modules.core.utils.Utils;
import b.d.b.b.f.m.t.a;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;
import com.fenvarex.shared.objectmodel.IftttTrigger;
import com.fenvarex.shared.objectmodel.QTUsageAlert;

public final class TimeCounterAlertActivity extends BaseCompatActivity {
    public String targetPackage = null;
    public final static int defaultValue = 0;

    public TimeCounterAlertActivity() {
        super(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which leaves the orientation to the system.
        this.setRequestedOrientation(-1);
        Window window = this.getWindow();
        int feature = Window.FEATURE_NO_TITLE;
        // Window features have to be requested before setContentView, or Android throws.
        window.requestFeature(feature);
        requestWindowFeature(feature);
        // shown as a system alert window
        getWindow().setType(2003);
        setContentView(R.layout.time_counter_alert);
        // -2 is WRAP_CONTENT in both dimensions, so the window shrinks to fit the layout.
        getWindow().setLayout(-2, -2);
        setFinishOnTouchOutside(false);
        String typeName = getIntent().getStringExtra("type");
        QTUsageAlert.Type type;
        // A missing type defaults to DEVICE; a name that matches no constant makes valueOf throw
        // IllegalArgumentException.
        if (typeName != null) {
            type = QTUsageAlert.Type.valueOf(typeName);
        } else {
            type = QTUsageAlert.Type.DEVICE;
        }

        // This final copy lets the anonymous listeners below capture the type.
        final QTUsageAlert.Type typeForListener = type;
        // For APP and DEVICE the value is a duration passed to Utils.formatDuration; for unlocks
        // it is shown as a raw count.
        int value = getIntent().getIntExtra("value", 0);
        targetPackage = getIntent().getStringExtra("optPkg");
        TextView appName = findViewById(R.id.app_name);
        String optAppName;
        if (type == QTUsageAlert.Type.APP) {
            optAppName = getIntent().getStringExtra("optAppName");
            ((TextView)this.findViewById(R.id.usage_alert_title)).setText(R.string.app_usage_alert_title);
            ((TextView)this.findViewById(R.id.usage_alert_text)).setText(getString(R.string.app_usage_alert_message, Utils.formatDuration(this, value)));
            Drawable appIcon = getIconsManager().getIcon(targetPackage);
            // If the icon has a constant state, a new Drawable is built from it and passed to a.b1
            // before display; otherwise the original drawable is shown as is.
            Drawable.ConstantState icon = appIcon.getConstantState();
            if (icon != null) {
                appIcon = icon.newDrawable();
                a.b1(this, appIcon, 70);
            }
            ((ImageView)this.findViewById(androidx.work.R.id.icon)).setImageDrawable(appIcon);
            appName.setVisibility(View.VISIBLE);
            appName.setText(optAppName);
        } else if (type == QTUsageAlert.Type.DEVICE) {
            appName.setVisibility(View.GONE);
            ((TextView)findViewById(R.id.usage_alert_title)).setText(R.string.device_usage_alert_title);
            ((TextView)findViewById(R.id.usage_alert_text)).setText(getString(R.string.dev_usage_alert_message, Utils.formatDuration(this, value)));
        } else {
            appName.setVisibility(View.GONE);
            ((TextView)this.findViewById(R.id.usage_alert_title)).setText(R.string.screen_unlocks_alert_title);
            ((TextView)this.findViewById(R.id.usage_alert_text)).setText(getString(R.string.screen_unlocks_alert_message, value));
        }

        ((Button)findViewById(R.id.gotit_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseCompatActivity appState = TimeCounterAlertActivity.this;
                UsageAlertManager usageAlerts = ((ApiService)appState.getAppState()).usageAlerts;

                String targetPackage = TimeCounterAlertActivity.this.targetPackage;
                UsageAlertManager.Entry entry;
                // Unlock alerts are looked up by trigger type. All other types are looked up by
                // targetPackage, which holds whatever "optPkg" carried, or null if that extra was
                // absent.
                if (typeForListener == QTUsageAlert.Type.SCR_UNLOCKS) {
                    entry = usageAlerts.getScreenUnlockEntry(IftttTrigger.Type.SCR_UNLOCKS);
                    AlertEntry alert = (AlertEntry) entry.alert;
                    alert.active = false;
                    usageAlerts.save(entry, true);
                }
                else {
                    entry = usageAlerts.getAppEntry(targetPackage, IftttTrigger.typeOf(targetPackage));
                    TimerAlertEntry timerAlert = (TimerAlertEntry)entry.alert;
                    timerAlert.active = false;
                    usageAlerts.save(entry, true);
                }

                finish();
            }
        });

        Button button = findViewById(R.id.remind_button);
        // Only unlock alerts relabel this button; the other types keep the text from the layout.
        if (type == QTUsageAlert.Type.SCR_UNLOCKS) {
            button.setText(getString(R.string.remind_me_later_btn));
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Unlock alerts are not snoozed; for them this button just closes the dialog.
                if (typeForListener != QTUsageAlert.Type.SCR_UNLOCKS) {
                    BaseCompatActivity appState = TimeCounterAlertActivity.this;
                    UsageAlertManager usageAlerts = ((ApiService)appState.getAppState()).usageAlerts;

                    String targetPackage = TimeCounterAlertActivity.this.targetPackage;
                    UsageAlertManager.Entry entry = usageAlerts.getAppEntry(targetPackage, IftttTrigger.typeOf(targetPackage));
                    BaseAlertEntry alert = entry.alert;
                    // An entry whose alert is not a TimerAlertEntry is left unchanged.
                    if (alert instanceof TimerAlertEntry) {
                        TimerAlertEntry timerAlert = (TimerAlertEntry) alert;

                        // elapsedRealtime counts from boot, including sleep, so wall-clock changes
                        // do not move the snooze time.
                        timerAlert.snoozedAt = SystemClock.elapsedRealtime();
                        usageAlerts.save(entry, true);
                    }
                }

                finish();
            }
        });
    }

    /**
     * The empty body swallows back presses.
     */
    @Override
    public void onBackPressed() {
    }
}
