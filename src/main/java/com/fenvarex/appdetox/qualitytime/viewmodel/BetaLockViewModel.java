/*
 * Builds four public values for a lock screen, each tied to this view model's scope. lockCountdown
 * comes from appRepository.observeApps(), remainingMillis from a 1000 ms Ticker, and scheduleCount
 * from scheduleRepository. isLockActive is then built on lockCountdown with LockStateLoader, and
 * isAllowed on remainingMillis with ForegroundLoader. The derived two must be assigned after their
 * sources. lockCountdown stays a local and is reachable only through isLockActive.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import b2.Ticker;

import eb.SharedFlowHolder;

import j$.time.ZonedDateTime;

import le.p0_2;

import oa.ElapsedMapper;

import oe.c0;
import oe.j_2;
import oe.p1_2;
import oe.w0_2;
import oe.w1_2;

import s9.AppRepository;
import s9.ForegroundSource;
import s9.LockStateRepository;
import s9.ScheduleRepository;

import xa.FlowTransformer;

import za.ForegroundLoader;
import za.LockStateLoader;

@StabilityInferred
public final class BetaLockViewModel extends ViewModel {

    public final p1_2 remainingMillis;

    public final p1_2 scheduleCount;

    public final p1_2 isLockActive;

    public final p1_2 isAllowed;

    public BetaLockViewModel(AppRepository appRepository,
                             ScheduleRepository scheduleRepository,
                             LockStateRepository lockStateRepository,
                             ForegroundSource foregroundSource) {
        // ZonedDateTime.now() is evaluated once, when the constructor runs, not each time the
        // repository emits.
        p1_2 lockCountdown = j_2.E(j_2.x(new c0(appRepository.observeApps(), new ElapsedMapper(19, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), ZonedDateTime.now());
        // isAllowed below reads this field, so it must be assigned here first; its time argument
        // is also captured once at construction.
        remainingMillis = j_2.E(j_2.x(new c0(Ticker.everyMillis(1000L), new ElapsedMapper(21, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), ZonedDateTime.now());
        scheduleCount = j_2.E(j_2.x(new c0(scheduleRepository.observeScheduleCount(), new ElapsedMapper(23, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), 0L);

        int unusedFlag = w0_2.a;
        // Unlike the three values above, this passes the field w1_2.a instead of calling w1_2.a(),
        // and ends with null instead of a time or count.
        isLockActive = j_2.E(j_2.x(new c0(new SharedFlowHolder(new FlowTransformer(lockCountdown, new LockStateLoader(lockStateRepository, null), 3), 2), new ElapsedMapper(22, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a, null);
        isAllowed = j_2.E(j_2.x(new SharedFlowHolder(new FlowTransformer(remainingMillis, new ForegroundLoader(foregroundSource, null), 3), 2), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a, null);
    }
}
