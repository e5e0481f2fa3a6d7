package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import core.Idle;

import domain.AppInfoRepository;
import domain.FlowSource;

import flows.LockIdMapper;
import flows.PermittedAppsCollector;
import flows.PermittedAppsFilter;
import flows.PermittedAppsMapper;


import oe.c0;


import transform.ResultCombiner;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred(parameters = 0)
public final class PermittedAppsViewModel extends ViewModel {
    public final AppInfoRepository lockRepository;
    public final StateFlow permittedAppsFlow;

    public PermittedAppsViewModel(
            final AppInfoRepository lockRepository,
            final SavedStateHandle savedStateHandle,
            final FlowSource permissionsFlow
    ){
        this.lockRepository= lockRepository;
        
        // Reads the "lockId" entry of the saved state, with -1L as the other argument. The key has
        // to match whatever stores it.
        LockIdMapper lockIdFlow = new LockIdMapper(savedStateHandle.getStateFlow("lockId", -1L),0);
        Flow lockCreation = FlowKt.mapLatest(
                FlowKt.transformLatest(
                        lockIdFlow,
                        new PermittedAppsCollector(null,this)
                ),
                new PermittedAppsMapper(2,null)
        );
        
        Flow combinedFlow = FlowKt.mapLatest(
                lockCreation,
                new PermittedAppsFilter(2,null)
        );
        
        // Joins the per-lock app list with permissionsFlow.observe(). This PermittedAppsCollector
        // receives this first, unlike the one above.
        c0 combined = new c0(
                FlowKt.combine(
                        combinedFlow,
                        permissionsFlow.observe(),
                        new PermittedAppsCollector(this,null)
                ),
                new ResultCombiner(7,null)
        );
        
        // Starts from Idle.INSTANCE, the same value MainViewModel uses for its status flows.
        this.permittedAppsFlow= FlowKt.stateIn(
                FlowKt.flowOn(combined, Dispatchers.getIO()),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                Idle.INSTANCE
        );
    }
}
