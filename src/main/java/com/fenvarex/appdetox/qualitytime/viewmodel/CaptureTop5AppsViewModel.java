/*
 * Produces paged top-app data for a period read from SavedStateHandle under key "type", with
 * PeriodType.Today passed alongside. ScheduledBreakLoader(0, this) runs on periodType, and
 * CachedPagingDataKt caches the pages in the view model scope.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import ka.PeriodType;

import le.p0_2;

import oe.j_2;
import oe.o1_2;
import oe.p1_2;

import s9.StatsSource;

import za.ScheduledBreakLoader;

@StabilityInferred
public final class CaptureTop5AppsViewModel extends ViewModel {

    public final StatsSource usageRepository;

    public final StatsSource appRepository;

    public final p1_2 periodType;

    public final o1_2 topApps;

    /**
     * Both repositories have the same StatsSource type, so swapping them at the call site still
     * compiles; the parameter order is the contract.
     */
    public CaptureTop5AppsViewModel(StatsSource usageRepository,
                                    StatsSource appRepository,
                                    SavedStateHandle savedStateHandle) {
        this.usageRepository = usageRepository;
        this.appRepository = appRepository;
        // Must be assigned before topApps, which is built from it.
        this.periodType = savedStateHandle.c(PeriodType.Today, "type");

        topApps = CachedPagingDataKt.a(j_2.x(j_2.H(periodType, new ScheduledBreakLoader(0, this, null)), p0_2.b), ViewModelKt.getViewModelScope(this));
    }

}
