/*
 * Turns clock values into cached paging data. The clock flow is held with the construction time as
 * its initial value and filtered by BY_PAGE. It is then turned into page events by
 * ScheduledBreakLoader with this view model, wrapped in FieldFlow 5 and cached in the view model
 * scope. The three other arguments are only stored in fields.
 */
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

import j$.time.ZonedDateTime;

import le.p0_2;

import oe.h;
import oe.j_2;
import oe.o1_2;
import oe.p1_2;
import oe.w1_2;

import pe.o_2;

import re.c;

import transform.FieldFlow;

@StabilityInferred(parameters = 0)
public final class MutedNotificationsViewModel extends ViewModel {
    public final MutedAppsStore mutedAppsStore;
    public final o1_2 mutedPagingFlow;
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

        h clockFlow=clockSource.observe();
        c dispatcher = p0_2.b;
        // lockTime's initial value is the construction-time ZonedDateTime; BY_PAGE filters it
        // before the page events are built.
        p1_2 lockTime= j_2.E(
                j_2.x(clockFlow, dispatcher),
                ViewModelKt.getViewModelScope(this),
                w1_2.a,
                ZonedDateTime.now()
        );

        o_2 pageEvents = j_2.H(
                j_2.p(DistinctSelectors.BY_PAGE, lockTime),
                new ScheduledBreakLoader(5,this,null)
        );

        // cachedIn keeps the paging result in viewModelScope, so collectors that reattach, for
        // example after a configuration change, reuse the cached pages instead of starting a new
        // load.
        mutedPagingFlow=CachedPagingDataKt.cachedIn(
                j_2.x(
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
