package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import domain.FlowSource;
import domain.MutedAppsRepository;
import domain.MutedAppsStore;

import flows.DistinctSelectors;
import flows.ScheduledBreakLoader;

import java.time.ZonedDateTime;


import oe.j_2;


import kotlinx.coroutines.CoroutineDispatcher;

import transform.FieldFlow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes muted apps as paged data driven from the clock flow.
 */
@StabilityInferred(parameters = 0)
public final class MutedNotificationsViewModel extends ViewModel {
    public final MutedAppsStore mutedAppsStore;
    public final SharedFlow mutedPagingFlow;
    public final MutedAppsRepository mutedAppsRepository;
    public final MutedAppsStore notificationStore;

    public MutedNotificationsViewModel(
            final MutedAppsStore mutedAppsStore,
            final MutedAppsRepository mutedAppsRepository,
            final MutedAppsStore notificationStore,
            final FlowSource clockSource
    ){
        this.mutedAppsStore= mutedAppsStore;
        this.mutedAppsRepository= mutedAppsRepository;
        this.notificationStore= notificationStore;

        Flow clockFlow=clockSource.observe();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The last argument is ZonedDateTime.now(), read once at construction.
        StateFlow lockTime= FlowKt.stateIn(
                FlowKt.flowOn(clockFlow, dispatcher),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                ZonedDateTime.now()
        );

        // DistinctSelectors.BY_PAGE is applied to lockTime before ScheduledBreakLoader, which
        // receives this.
        Flow pageEvents = FlowKt.transformLatest(
                j_2.p(DistinctSelectors.BY_PAGE, lockTime),
                new ScheduledBreakLoader(5,this,null)
        );

        // cachedIn keeps the paged data in the view model scope. It can then be collected again,
        // for example after a configuration change, without the pager starting over.
        mutedPagingFlow=CachedPagingDataKt.cachedIn(
                FlowKt.flowOn(
                        new FieldFlow(
                                pageEvents,
                                this,
                                5
                        ),
                        dispatcher
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
