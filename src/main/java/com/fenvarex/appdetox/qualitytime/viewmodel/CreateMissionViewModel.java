package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;



import java.util.ArrayList;


import oe.c0;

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
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred
public final class CreateMissionViewModel extends ViewModel {

    public final MissionRepository missionRepository;

    public final AppListRepository appRepository;

    public final ScheduleRepository blockRepository;

    public final MutableStateFlow selectionState;

    public final StateFlow selectionFlow;

    public final MutableStateFlow selectedApp;

    public final StateFlow selectedAppFlow;

    public final MutableStateFlow nameInput;

    public final StateFlow nameFlow;

    public final SnapshotStateMap durationMap;

    public final StateFlow missionFlow;

    public CreateMissionViewModel(MissionRepository missionRepository,
                                  AppListRepository appRepository,
                                  ScheduleRepository blockRepository,
                                  SavedStateHandle savedStateHandle) {
        this.missionRepository = missionRepository;
        this.appRepository = appRepository;
        this.blockRepository = blockRepository;

        selectionState = StateFlowKt.MutableStateFlow(EmptyDays.EMPTY);
        selectedApp = StateFlowKt.MutableStateFlow(null);
        nameInput = StateFlowKt.MutableStateFlow("");

        selectionFlow = FlowKt.asStateFlow(selectionState);
        selectedAppFlow = FlowKt.asStateFlow(selectedApp);
        nameFlow = FlowKt.stateIn(FlowKt.flowOn(new ViewModelFlowMapper(nameInput, this, 2), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), new Pair("", ""));

        // Every mission type starts at 0.
        Iterable missionTypes = MissionTypes.ALL;
        // The list holds one pair per entry of MissionTypes.ALL.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(missionTypes, 10));
        for (MissionType missionType : (Iterable<MissionType>) missionTypes) {
            list.add(new Pair(missionType, 0L));
        }
        // Every mission type gets a key with value 0L, so a lookup by a listed type finds a value.
        // Duplicate types collapse into one key through putAll.
        SnapshotStateMap map = new SnapshotStateMap<>();
        map.putAll(MapsKt.toMap(list));
        durationMap = map;

        // This reads the "id" entry of the saved state, and -1L is passed alongside it.
        missionFlow = FlowKt.stateIn(FlowKt.flowOn(new c0(FlowKt.transformLatest(savedStateHandle.getStateFlow("id", -1L), new ScheduledBreakLoader(1, this, null)), new ConflictMapper(4, null)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), null);

        // This is started last, after durationMap and the other fields that MissionLoader can
        // reach through this are assigned.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MissionLoader(this, null));
    }
}
