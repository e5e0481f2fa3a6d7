package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import jd.LockScreenTypeSource;


import oe.c0;

import q8.LockScreenRepository;

import q9.LockScreenType;

import s9.KeyValueStore;
import s9.PreferencesStore;

import y7.LockScreenStateHolder;

import za.ConflictMapper;
import za.IndexedFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class SelectLockScreenTypeViewModel extends ViewModel {
    public final KeyValueStore lockScreenRepository;
    public final KeyValueStore preferences;

    public final LockScreenTypeSource lockScreenTypes;
    public final StateFlow selectedLockScreenType;

    /**
     * The PreferencesStore argument only drives selectedLockScreenType and is not kept. The
     * preferences field holds the third argument, a KeyValueStore.
     */
    public SelectLockScreenTypeViewModel(PreferencesStore preferences,
                                         KeyValueStore lockScreenRepository,
                                         KeyValueStore keyValueStore) {
        this.lockScreenRepository = lockScreenRepository;
        this.preferences = keyValueStore;

        this.lockScreenTypes = LockScreenStateHolder.create(
                Dispatchers.getIO(),
                new LockScreenRepository(6)
        );

        // This pipeline is given the non-null LockScreenType.UNKNOWN, where most flows in these
        // view models are given null.
        this.selectedLockScreenType = FlowKt.stateIn(
                FlowKt.flowOn(
                        new c0(
                                new IndexedFlow(preferences.asFlow(), 5),
                                new ConflictMapper(15, null)
                        ),
                        Dispatchers.getIO()
                ),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                LockScreenType.UNKNOWN
        );
    }
}
