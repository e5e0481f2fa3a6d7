package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import kotlinx.coroutines.BuildersKt;

import java.time.Instant;


import oe.j_2;

import q9.AlertConfig;

import r9.AlertType;

import s9.AlertSettingsSource;
import s9.AlertSource;
import s9.AppUsageSource;
import s9.SchedulerPreferences;
import s9.TimeSource;

import za.AlertLoader;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * pagedSource and usageSource are used only inside the constructor and are not kept in fields.
 */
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

    public final SharedFlow topAppsPaged;

    public final StateFlow deviceUsageFlow;

    public final StateFlow unlockCountFlow;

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
        // The timestamp is taken once, at construction. 90L and 50L are the fixed per-type values
        // passed for DEVICE and SCR_UNLOCKS.
        deviceAlertSettings = new AlertConfig(null, alertType, 90L, "device_usage_counter", false, Instant.now().toEpochMilli());
        AlertType alertType2 = AlertType.SCR_UNLOCKS;
        // Its key string is "SCR_UNLOCKS", spelled the same as the enum constant, unlike the
        // device key.
        unlockAlertSettings = new AlertConfig(null, alertType2, 50L, "SCR_UNLOCKS", false, Instant.now().toEpochMilli());

        // This uses AlertType.APP, while the two flows below reuse the DEVICE and SCR_UNLOCKS
        // values bound above.
        topAppsPaged = CachedPagingDataKt.a(pagedSource.observeByType(AlertType.APP), ViewModelKt.getViewModelScope(this));
        // deviceAlertSettings and unlockAlertSettings are passed as last arguments here, so they
        // must be built before these lines.
        deviceUsageFlow = FlowKt.stateIn(FlowKt.flowOn(j_2.s(usageSource.observeByType(alertType)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), deviceAlertSettings);
        unlockCountFlow = FlowKt.stateIn(FlowKt.flowOn(j_2.s(usageSource.observeByType(alertType2)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), unlockAlertSettings);

        // This is launched after all fields are assigned, because AlertLoader receives this.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AlertLoader(usageSource, this, null));
    }
}
