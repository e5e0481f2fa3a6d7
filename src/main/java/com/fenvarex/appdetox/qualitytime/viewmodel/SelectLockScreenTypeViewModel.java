/*
 * Exposes the lock screen type options and the currently selected type. lockScreenTypes is created
 * by LockScreenStateHolder.create with LockScreenRepository(6). selectedLockScreenType is derived
 * from the PreferencesStore flow through IndexedFlow and ConflictMapper, and bound to the
 * view-model scope with LockScreenType.UNKNOWN passed alongside.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import jd.LockScreenTypeSource;

import le.p0_2;

import oe.c0;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import q8.LockScreenRepository;

import q9.LockScreenType;

import s9.KeyValueStore;
import s9.PreferencesStore;

import y7.LockScreenStateHolder;

import za.ConflictMapper;
import za.IndexedFlow;

@StabilityInferred
public final class SelectLockScreenTypeViewModel extends ViewModel {
    public final KeyValueStore lockScreenRepository;
    public final KeyValueStore preferences;

    public final LockScreenTypeSource lockScreenTypes;
    public final p1_2 selectedLockScreenType;

    /**
     * Parameter names and fields do not line up. keyValueStore is stored as preferences, while the
     * PreferencesStore named preferences is used only to build selectedLockScreenType.
     */
    public SelectLockScreenTypeViewModel(PreferencesStore preferences,
                                         KeyValueStore lockScreenRepository,
                                         KeyValueStore keyValueStore) {
        this.lockScreenRepository = lockScreenRepository;
        this.preferences = keyValueStore;

        this.lockScreenTypes = LockScreenStateHolder.create(
                p0_2.b,
                new LockScreenRepository(6)
        );

        this.selectedLockScreenType = j_2.E(
                j_2.x(
                        new c0(
                                new IndexedFlow(preferences.asFlow(), 5),
                                new ConflictMapper(15, null)
                        ),
                        p0_2.b
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                LockScreenType.UNKNOWN
        );
    }
}
