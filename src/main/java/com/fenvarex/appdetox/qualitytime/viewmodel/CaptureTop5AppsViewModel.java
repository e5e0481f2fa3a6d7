package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import ka.PeriodType;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import s9.StatsSource;

import za.ScheduledBreakLoader;

@StabilityInferred
public final class CaptureTop5AppsViewModel extends ViewModel {

    public final StatsSource usageRepository;

    public final StatsSource appRepository;

    public final StateFlow periodType;

    public final Flow topApps;

    public CaptureTop5AppsViewModel(StatsSource usageRepository,
                                    StatsSource appRepository,
                                    SavedStateHandle savedStateHandle) {
        this.usageRepository = usageRepository;
        // Both repositories are stored before topApps is built, because ScheduledBreakLoader
        // receives this.
        this.appRepository = appRepository;
        this.periodType = savedStateHandle.getStateFlow("type", PeriodType.Today);

        // topApps is derived from periodType, so periodType must be assigned first.
        topApps = CachedPagingDataKt.cachedIn(FlowKt.flowOn(FlowKt.transformLatest(periodType, new ScheduledBreakLoader(0, this, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this));
    }

}
