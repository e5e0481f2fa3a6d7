/*
 * Derives two states from the time repository. isActive maps the repository flow (MappedFlow 11),
 * passes it through ViewModelFlow with this, wraps it in c0 with FlowTransforms(20), moves it to
 * IO and starts from InitialBreakState.INSTANCE. isEnabled is then derived from isActive through
 * MappedFlow 12 and starts at ge.h.b. Both use w1_2.b as their start mode, where the other screens
 * use w1_2.a.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import le.e0_2;
import le.p0_2;

import oe.c0;
import oe.h;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;
import oe.y1_2;

import org.jetbrains.annotations.NotNull;

import re.c;

import s9.TimeRepository;

import t7.FlowTransforms;
import t7.ViewModelFlow;

import xa.InitialBreakState;

import za.MappedFlow;

@StabilityInferred
public final class TakeABreakSharedViewModel extends ViewModel {

    public TakeABreakSharedViewModel(TimeRepository appUsageRepository) {
        h timeFlow = appUsageRepository.observe();
        MappedFlow mappedFlow = new MappedFlow(timeFlow, 11);
        ViewModelFlow viewModelFlow = new ViewModelFlow(mappedFlow, this, 11);
        FlowTransforms transform = new FlowTransforms(20, null);
        c0 handledFlow = new c0(viewModelFlow, transform);
        c ioDispatcher = p0_2.b;
        h flowOnIo = j_2.x(handledFlow, ioDispatcher);
        e0_2 scope = ViewModelKt.getViewModelScope(this);
        y1_2 started = w1_2.b;
        this.isActive = j_2.E(flowOnIo, scope, started, InitialBreakState.INSTANCE);
        // Reads this.isActive, so this assignment has to stay after the one above.
        this.isEnabled = j_2.E(j_2.x(j_2.s(new MappedFlow(this.isActive, 12)), ioDispatcher), ViewModelKt.getViewModelScope(this), started, ge.h.b);
    }

    @NotNull
    public final p1_2 isActive;

    @NotNull
    public final p1_2 isEnabled;
}
