/*
 * Turns stored settings into four exposed values. Dark mode, notifications and app lock each take
 * their own asFlow() from the PreferencesStore. Each passes that flow with its task to j_2.A, then
 * through j_2.o, and binds it to the view-model scope with Boolean.FALSE alongside. Language has
 * the same shape but starts from the ClockSource, with j_2.s inserted, an extra j_2.x with p0_2.b,
 * and null alongside. The KeyValueStores and AlarmScheduler are only stored.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import le.p0_2;

import oe.h;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s9.ClockSource;
import s9.KeyValueStore;
import s9.PreferencesStore;

import xa.AlarmScheduler;

import za.AppLockTask;
import za.DarkModeTask;
import za.LanguageTask;
import za.NotificationsTask;

@StabilityInferred
public final class SettingsViewModel extends ViewModel {
    public final KeyValueStore preferences;
    public final KeyValueStore notificationSettings;
    public final KeyValueStore appLockSettings;
    public final AlarmScheduler alarmScheduler;

    public final p1_2 darkModeFlow;
    public final p1_2 notificationsFlow;
    public final p1_2 appLockFlow;
    public final p1_2 languageFlow;

    /**
     * preferencesStore and settingsStore are used only to build the flows and are not kept; every
     * stored field comes from the other four arguments.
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

        // asFlow() is called anew for each setting instead of one local being reused across the
        // three switches.
        h darkModeTask = preferencesStore.asFlow();
        this.darkModeFlow = j_2.E(
                j_2.o(
                        j_2.A(
                                new DarkModeTask(2, null),
                                darkModeTask
                        )
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                Boolean.FALSE
        );

        h notificationsTask = preferencesStore.asFlow();
        this.notificationsFlow = j_2.E(
                j_2.o(
                        j_2.A(
                                new NotificationsTask(2, null),
                                notificationsTask
                        )
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                Boolean.FALSE
        );

        h appLockTask = preferencesStore.asFlow();
        this.appLockFlow = j_2.E(
                j_2.o(
                        j_2.A(
                                new AppLockTask(2, null),
                                appLockTask
                        )
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                Boolean.FALSE
        );

        // Language differs from the three switches in four ways. It reads the ClockSource, adds
        // j_2.s, passes through j_2.x with p0_2.b, and is paired with null rather than
        // Boolean.FALSE.
        h languageTask = settingsStore.asFlow();
        this.languageFlow = j_2.E(
                j_2.x(
                        j_2.o(
                                j_2.s(
                                        j_2.A(
                                                new LanguageTask(2, null),
                                                languageTask
                                        )
                                )
                        ),
                        p0_2.b
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );
    }
}
