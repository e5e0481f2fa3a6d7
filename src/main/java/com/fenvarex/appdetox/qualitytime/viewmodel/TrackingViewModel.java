/*
 * Exposes two states derived from the same usage-limit repository. trackingState is mapped through
 * MappedFlow selector 19 and starts at null. trackingCount is mapped through selector 20 and
 * starts at ParameterChecks.c0(v_2.a). Both are moved to the IO dispatcher and given
 * viewModelScope. The usage and tracking repositories and the service manager are only stored.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import gd.v_2;

import le.p0_2;

import oe.h;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import org.jetbrains.annotations.NotNull;

import s9.TrackingRepository;
import s9.UsageLimitRepository;
import s9.UsageRepository;

import xa.ServiceManager;

import za.MappedFlow;
import za.ParameterChecks;

@StabilityInferred
public final class TrackingViewModel extends ViewModel {
    public TrackingViewModel(@NotNull UsageLimitRepository breakRepository, @NotNull UsageRepository usageRepository, @NotNull TrackingRepository trackingRepository, @NotNull ServiceManager serviceManager) {
        super();
        // Only serviceManager is checked; the repositories are stored as passed.
        ParameterChecks.n(serviceManager, "serviceManager");
        this.usageRepository = usageRepository;
        this.trackingRepository = trackingRepository;
        this.serviceManager = serviceManager;
        h limits = breakRepository.observe();
        MappedFlow trackingSource = new MappedFlow(limits, 19);
        re.c ioDispatcher = p0_2.b;
        this.trackingState = j_2.E(j_2.x(trackingSource, ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), null);
        // observe() is called a second time instead of reusing limits, so each state has its own
        // source flow.
        h countSource = breakRepository.observe();
        this.trackingCount = j_2.E(j_2.x(new MappedFlow(countSource, 20), ioDispatcher), ViewModelKt.getViewModelScope(this), w1_2.a(), ParameterChecks.c0(v_2.a));
    }


    @NotNull
    public final UsageRepository usageRepository;


    @NotNull
    public final TrackingRepository trackingRepository;


    @NotNull
    public final ServiceManager serviceManager;

    @NotNull
    public final p1_2 trackingState;

    @NotNull
    public final p1_2 trackingCount;
}
