/*
 * Sets up a daily alerts screen from nine injected sources. Two default AlertConfig values are
 * built first: DEVICE with 90L under "device_usage_counter", and SCR_UNLOCKS with 50L.
 * topAppsPaged pages pagedSource's APP alerts and caches them in the view model scope.
 * deviceUsageFlow and unlockCountFlow read usageSource by type, each with its matching default
 * passed last. AlertLoader is launched at the end with usageSource and this.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import ib.b_2;

import j$.time.Instant;

import le.p0_2;

import oe.j_2;
import oe.o1_2;
import oe.p1_2;
import oe.w1_2;

import q9.AlertConfig;

import r9.AlertType;

import s9.AlertSettingsSource;
import s9.AlertSource;
import s9.AppUsageSource;
import s9.SchedulerPreferences;
import s9.TimeSource;

import za.AlertLoader;

@StabilityInferred
public final class DailyAlertsViewModel extends ViewModel {

    public final AlertSource deviceAlertSource;

    public final AlertSource unlockAlertSource;

    public final TimeSource deviceTimeSource;

    public final TimeSource unlockTimeSource;

    public final AppUsageSource appUsageSource;

    public final AlertSettingsSource alertSettingsSource;

    public final SchedulerPreferences alertConfigSource;

    public final AlertConfig deviceAlertSettings;

    public final AlertConfig unlockAlertSettings;

    public final o1_2 topAppsPaged;

    public final p1_2 deviceUsageFlow;

    public final p1_2 unlockCountFlow;

    /**
     * pagedSource and usageSource are used only inside the constructor and are not kept as fields,
     * unlike the other seven parameters.
     */
    public DailyAlertsViewModel(AlertSource pagedSource,
                                AlertSource usageSource,
                                AlertSource deviceAlertSource,
                                AlertSource unlockAlertSource,
                                TimeSource deviceTimeSource,
                                TimeSource unlockTimeSource,
                                AppUsageSource appUsageSource,
                                AlertSettingsSource alertSettingsSource,
                                SchedulerPreferences alertConfigSource) {
        this.deviceAlertSource = deviceAlertSource;
        this.unlockAlertSource = unlockAlertSource;
        this.deviceTimeSource = deviceTimeSource;
        this.unlockTimeSource = unlockTimeSource;
        this.appUsageSource = appUsageSource;
        this.alertSettingsSource = alertSettingsSource;
        this.alertConfigSource = alertConfigSource;

        AlertType alertType = AlertType.DEVICE;
        // Each Instant.now() call is separate, so the two defaults can carry slightly different
        // timestamps.
        deviceAlertSettings = new AlertConfig(null, alertType, 90L, "device_usage_counter", false, Instant.now().toEpochMilli());
        AlertType alertType2 = AlertType.SCR_UNLOCKS;
        unlockAlertSettings = new AlertConfig(null, alertType2, 50L, "SCR_UNLOCKS", false, Instant.now().toEpochMilli());

        topAppsPaged = CachedPagingDataKt.a(pagedSource.observeByType(AlertType.APP), ViewModelKt.getViewModelScope(this));
        // The alertType local ties the DEVICE type to its own default; the next line does the same
        // for SCR_UNLOCKS with alertType2.
        deviceUsageFlow = j_2.E(j_2.x(j_2.s(usageSource.observeByType(alertType)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), deviceAlertSettings);
        unlockCountFlow = j_2.E(j_2.x(j_2.s(usageSource.observeByType(alertType2)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), unlockAlertSettings);

        // Launched last, so AlertLoader sees every field already assigned.
        b_2.A(ViewModelKt.getViewModelScope(this), p0_2.b, 0, new AlertLoader(usageSource, this, null), 2);
    }
}
