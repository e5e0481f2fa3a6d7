/*
 * Holds the editable state of a mission form: a selection state, a selected app starting at null,
 * a name input, and a SnapshotStateMap keyed by mission type. nameFlow is derived from nameInput
 * with ViewModelFlowMapper(…, 2). missionFlow takes an "id" from SavedStateHandle, passed with
 * -1L, and runs ScheduledBreakLoader(1, this). MissionLoader is launched last, after every field
 * is set.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import fd.h;

import gd.e0_2;
import gd.p_2;

import ib.b_2;

import java.util.ArrayList;

import le.p0_2;

import oe.c0;
import oe.g2_2;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import r9.MissionType;

import s9.AppListRepository;
import s9.MissionRepository;
import s9.ScheduleRepository;

import t7.ViewModelFlowMapper;

import xa.EmptyDays;

import za.ConflictMapper;
import za.MissionLoader;
import za.MissionTypes;
import za.ScheduledBreakLoader;

@StabilityInferred
public final class CreateMissionViewModel extends ViewModel {

    public final MissionRepository missionRepository;

    public final AppListRepository appRepository;

    public final ScheduleRepository blockRepository;

    public final g2_2 selectionState;

    public final p1_2 selectionFlow;

    public final g2_2 selectedApp;

    public final p1_2 selectedAppFlow;

    public final g2_2 nameInput;

    public final p1_2 nameFlow;

    public final SnapshotStateMap durationMap;

    public final p1_2 missionFlow;

    public CreateMissionViewModel(MissionRepository missionRepository,
                                  AppListRepository appRepository,
                                  ScheduleRepository blockRepository,
                                  SavedStateHandle savedStateHandle) {
        this.missionRepository = missionRepository;
        this.appRepository = appRepository;
        this.blockRepository = blockRepository;

        selectionState = j_2.c(EmptyDays.EMPTY);
        selectedApp = j_2.c(null);
        nameInput = j_2.c("");

        selectionFlow = new p1_2(selectionState);
        selectedAppFlow = new p1_2(selectedApp);
        // The final argument is an h built from two empty strings, matching the pair shape this
        // value carries.
        nameFlow = j_2.E(j_2.x(new ViewModelFlowMapper(nameInput, this, 2), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), new h("", ""));

        // Every mission type starts at 0.
        Iterable missionTypes = MissionTypes.ALL;
        ArrayList list = new ArrayList<>(p_2.F(missionTypes, 10));
        // Each MissionType is paired with 0L; for example, three types give three pairs.
        for (MissionType missionType : (Iterable<MissionType>) missionTypes) {
            list.add(new h(missionType, 0L));
        }
        // A SnapshotStateMap lets Compose observe later puts and removals. A key listed twice in
        // MissionTypes.ALL ends up as one entry, because a map holds each key once.
        SnapshotStateMap map = new SnapshotStateMap<>();
        map.putAll(e0_2.m0(list));
        durationMap = map;

        // ConflictMapper(4) maps the loaded mission, and null is passed last rather than a default
        // mission.
        missionFlow = j_2.E(j_2.x(new c0(j_2.H(savedStateHandle.c(-1L, "id"), new ScheduledBreakLoader(1, this, null)), new ConflictMapper(4, null)), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.a(), null);

        // Launched after all fields are assigned, so MissionLoader can read any of them through
        // this.
        b_2.A(ViewModelKt.getViewModelScope(this), p0_2.b, 0, new MissionLoader(this, null), 2);
    }
}
