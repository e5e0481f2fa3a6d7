/*
 * Builds the permitted-app state for one lock from the "lockId" entry read from the saved state
 * handle, combined with a permissions flow. The lock id passes through PermittedAppsCollector,
 * PermittedAppsMapper and PermittedAppsFilter. It is then paired with permissionsFlow.observe()
 * and finished by ResultCombiner 7. The result is held in the view model scope starting at
 * Idle.INSTANCE.
 */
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

import le.p0_2;

import oe.c0;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import pe.o_2;

import transform.ResultCombiner;

@StabilityInferred(parameters = 0)
public final class PermittedAppsViewModel extends ViewModel {
    public final AppInfoRepository lockRepository;
    public final p1_2 permittedAppsFlow;

    public PermittedAppsViewModel(
            final AppInfoRepository lockRepository,
            final SavedStateHandle savedStateHandle,
            final FlowSource permissionsFlow
    ){
        this.lockRepository= lockRepository;
        
        // savedStateHandle.c receives -1L and the "lockId" key, and LockIdMapper wraps its result
        // with index 0.
        LockIdMapper lockIdFlow = new LockIdMapper(savedStateHandle.c(-1L,"lockId"),0);
        o_2 lockCreation = j_2.A(
                new PermittedAppsMapper(2,null),
                j_2.H(
                        lockIdFlow,
                        new PermittedAppsCollector(null,this)
                )
        );
        
        o_2 combinedFlow = j_2.A(
                new PermittedAppsFilter(2,null),
                lockCreation
        );
        
        // PermittedAppsCollector is used twice with its arguments swapped: (null, this) on the
        // lock id flow and (this, null) here, when pairing with permissions.
        c0 combined = new c0(
                j_2.m(
                        combinedFlow,
                        permissionsFlow.observe(),
                        new PermittedAppsCollector(this,null)
                ),
                new ResultCombiner(7,null)
        );
        
        this.permittedAppsFlow= j_2.E(
                j_2.x(combined, p0_2.b),
                ViewModelKt.getViewModelScope(this),
                w1_2.a,
                Idle.INSTANCE
        );
    }
}
