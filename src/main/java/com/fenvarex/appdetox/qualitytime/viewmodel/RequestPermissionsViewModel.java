package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;


import ha.PermissionTypeList;

import java.util.ArrayList;
import java.util.Map;



import s.g;

import s9.AppRepository;
import s9.ClockSource;
import s9.KeyValueStore;

import xa.AlarmScheduler;
import xa.ServiceManager;

import za.IndexedFlow;
import za.PermissionType;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

@StabilityInferred
public final class RequestPermissionsViewModel extends ViewModel {
    public final AppRepository storagePermission;
    public final AppRepository locationPermission;
    public final KeyValueStore preferences;
    public final AppRepository notificationPermission;
    public final AlarmScheduler alarmScheduler;
    public final KeyValueStore usageRepository;
    public final ServiceManager serviceManager;

    public final ArrayList permissionList;

    public final SnapshotStateMap permissionStates;

    public final StateFlow newUserFlag;
    public final StateFlow permissionsFlow;

    public RequestPermissionsViewModel(AppRepository storagePermission,
                                       AppRepository locationPermission,
                                       KeyValueStore preferences,
                                       AppRepository notificationPermission,
                                       AlarmScheduler alarmScheduler,
                                       KeyValueStore usageRepository,
                                       ServiceManager serviceManager,
                                       ClockSource clockSource,
                                       SavedStateHandle savedStateHandle) {
        this.storagePermission = storagePermission;
        this.locationPermission = locationPermission;
        this.preferences = preferences;
        this.notificationPermission = notificationPermission;
        this.alarmScheduler = alarmScheduler;
        this.usageRepository = usageRepository;
        this.serviceManager = serviceManager;

        // permissionList and the loop below each call PermissionTypeList.all() separately.
        // permissionStates is built from the second list, not from permissionList.
        this.permissionList = PermissionTypeList.all();

        ArrayList types = PermissionTypeList.all();
        ArrayList validPermissions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
        for (Object obj : types) {
            PermissionType type = (PermissionType) obj;
            boolean isGranted;
            // Dispatch is by enum ordinal: 0 uses storagePermission, 1 uses locationPermission and
            // 2 uses notificationPermission. Reordering the PermissionType constants changes which
            // check a type gets. Any ordinal above 2 throws, so construction fails until a
            // matching case is added.
            switch (type.ordinal()) {
                case 0:
                    isGranted = storagePermission.isGranted();
                    break;
                case 1:
                    isGranted = locationPermission.isGranted();
                    break;
                case 2:
                    // Only checked on API 33 and newer; older versions count as granted
                    if (Build.VERSION.SDK_INT >= 33) {
                        isGranted = notificationPermission.isGrantedOnApi33();
                    } else {
                        isGranted = true;
                    }
                    break;
                default:
                    throw new g();
            }
            validPermissions.add(new Pair(type, isGranted));
        }

        // Grant results are computed once, at construction. This class never rechecks them, so
        // later changes show only if something writes to permissionStates.
        Map mapOfPermissions = MapsKt.toMap(validPermissions);
        // A SnapshotStateMap is used so that reads in composition are tracked and later writes
        // trigger recomposition.
        SnapshotStateMap stateMap = new SnapshotStateMap<>();
        stateMap.putAll(mapOfPermissions);
        this.permissionStates = stateMap;

        // Read from saved state under the key "newUser".
        this.newUserFlag = savedStateHandle.getStateFlow("newUser", false);
        this.permissionsFlow = FlowKt.stateIn(
                FlowKt.flowOn(new IndexedFlow(clockSource.asFlow(), 1), Dispatchers.getIO()),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                null
        );
    }
}
