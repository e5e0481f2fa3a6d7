package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import s9.SharingRepository;
import s9.UsageStatsRepository;

import xa.EmptyDays;

/**
 * Holds what sharing needs. The state holder starts at EmptyDays.INSTANCE, and shareState is built
 * over that same holder rather than a copy.
 */
@StabilityInferred
public final class ShareViewModel extends ViewModel {

    public final SharingRepository sharingRepository;
    public final UsageStatsRepository appUsageRepository;


    public final Resources resources;

    public final MutableStateFlow shareStateFlow = StateFlowKt.MutableStateFlow(EmptyDays.INSTANCE);

    public final
    StateFlow shareState = FlowKt.asStateFlow( shareStateFlow );

    public ShareViewModel(SharingRepository sharingRepository, UsageStatsRepository appUsageRepository, Resources resources) {
        this.sharingRepository = sharingRepository;
        this.appUsageRepository = appUsageRepository;
        this.resources = resources;

    }
}
