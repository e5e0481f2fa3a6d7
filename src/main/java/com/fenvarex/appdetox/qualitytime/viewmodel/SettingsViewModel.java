package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import oe.j_2;

import s9.ClockSource;
import s9.KeyValueStore;
import s9.PreferencesStore;

import xa.AlarmScheduler;

import za.AppLockTask;
import za.DarkModeTask;
import za.LanguageTask;
import za.NotificationsTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class SettingsViewModel extends ViewModel {
    public final KeyValueStore preferences;
    public final KeyValueStore notificationSettings;
    public final KeyValueStore appLockSettings;
    public final AlarmScheduler alarmScheduler;

    public final StateFlow darkModeFlow;
    public final StateFlow notificationsFlow;
    public final StateFlow appLockFlow;
    public final StateFlow languageFlow;

    /**
     * preferencesStore and settingsStore are read only while the flows below are built and are not
     * kept. The three KeyValueStore arguments are stored in the order they are declared.
     */
    public SettingsViewModel(PreferencesStore preferencesStore,
                             ClockSource settingsStore,
                             KeyValueStore preferences,
                             KeyValueStore notificationSettings,
                             KeyValueStore appLockSettings,
                             AlarmScheduler alarmScheduler) {
        this.preferences = preferences;
        this.notificationSettings = notificationSettings;
        this.appLockSettings = appLockSettings;
        this.alarmScheduler = alarmScheduler;

        // Each toggle makes its own preferencesStore.asFlow() call, so dark mode, notifications
        // and app lock run as three separate pipelines.
        Flow darkModeTask = preferencesStore.asFlow();
        // Dark mode, notifications and app lock are each given Boolean.FALSE, while language below
        // is given null.
        this.darkModeFlow = FlowKt.stateIn(
                FlowKt.distinctUntilChanged(
                        FlowKt.mapLatest(
                                darkModeTask,
                                new DarkModeTask(2, null)
                        )
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                Boolean.FALSE
        );

        Flow notificationsTask = preferencesStore.asFlow();
        this.notificationsFlow = FlowKt.stateIn(
                FlowKt.distinctUntilChanged(
                        FlowKt.mapLatest(
                                notificationsTask,
                                new NotificationsTask(2, null)
                        )
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                Boolean.FALSE
        );

        Flow appLockTask = preferencesStore.asFlow();
        this.appLockFlow = FlowKt.stateIn(
                FlowKt.distinctUntilChanged(
                        FlowKt.mapLatest(
                                appLockTask,
                                new AppLockTask(2, null)
                        )
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                Boolean.FALSE
        );

        // Language comes from settingsStore, not preferencesStore. It also passes through two
        // steps the toggle flows lack: j_2.s, and flowOn with Dispatchers.IO.
        Flow languageTask = settingsStore.asFlow();
        this.languageFlow = FlowKt.stateIn(
                FlowKt.flowOn(
                        FlowKt.distinctUntilChanged(
                                j_2.s(
                                        FlowKt.mapLatest(
                                                languageTask,
                                                new LanguageTask(2, null)
                                        )
                                )
                        ),
                        Dispatchers.getIO()
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );
    }
}
