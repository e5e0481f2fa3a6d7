/*
 * Works out once, at construction, whether each permission type returned by
 * PermissionTypeList.all() is granted. The answers are kept in a Compose SnapshotStateMap, so
 * readers of permissionStates recompose when entries are later changed. The grant check for each
 * type is chosen by its enum ordinal and delegated to one of three injected repositories, with an
 * API-level shortcut for the third. The ViewModel also exposes the "newUser" flag from the
 * saved-state handle and a value derived from the ClockSource.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import fd.h;

import gd.e0_2;
import gd.p_2;

import ha.PermissionTypeList;

import java.util.ArrayList;
import java.util.Map;

import le.p0_2;

import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s.g;

import s9.AppRepository;
import s9.ClockSource;
import s9.KeyValueStore;

import xa.AlarmScheduler;
import xa.ServiceManager;

import za.IndexedFlow;
import za.PermissionType;

@StabilityInferred
public final class RequestPermissionsViewModel extends ViewModel {
    public final AppRepository storagePermission;
    public final AppRepository locationPermission;
    public final KeyValueStore preferences;
    public final AppRepository notificationPermission;
    public final AlarmScheduler alarmScheduler;
    public final KeyValueStore usageRepository;
    public final ServiceManager serviceManager;

    /**
     * Filled by its own call to PermissionTypeList.all(), separate from the call looped over
     * below. The local types is used only to build the map.
     */
    public final ArrayList permissionList;

    public final SnapshotStateMap permissionStates;

    public final p1_2 newUserFlag;
    public final p1_2 permissionsFlow;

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

        this.permissionList = PermissionTypeList.all();

        ArrayList types = PermissionTypeList.all();
        ArrayList validPermissions = new ArrayList<>(p_2.F(types, 10));
        for (Object obj : types) {
            PermissionType type = (PermissionType) obj;
            boolean isGranted;
            // The branch follows the ordinal, so reordering PermissionType constants changes which
            // repository answers for which type. Ordinal 0 asks storagePermission, 1 asks
            // locationPermission, and 2 asks notificationPermission.
            switch (type.ordinal()) {
                case 0:
                    isGranted = storagePermission.isGranted();
                    break;
                case 1:
                    isGranted = locationPermission.isGranted();
                    break;
                // For example, on an API 30 device the ordinal-2 type is recorded as granted
                // without consulting notificationPermission at all.
                case 2:
                    // Only checked on API 33 and newer; older versions count as granted
                    if (Build.VERSION.SDK_INT >= 33) {
                        isGranted = notificationPermission.isGrantedOnApi33();
                    } else {
                        isGranted = true;
                    }
                    break;
                default:
                    // Any ordinal beyond 2 lands here and throws. A new PermissionType constant
                    // therefore needs its own case, or construction of this ViewModel fails.
                    throw new g();
            }
            // Each entry pairs the type with its grant result, in the order
            // PermissionTypeList.all() returned the types.
            validPermissions.add(new h(type, isGranted));
        }

        Map mapOfPermissions = e0_2.m0(validPermissions);
        // Copying into a SnapshotStateMap lets Compose track reads and writes of individual
        // entries, so updating one permission's entry recomposes only the readers of that entry.
        SnapshotStateMap stateMap = new SnapshotStateMap<>();
        stateMap.putAll(mapOfPermissions);
        this.permissionStates = stateMap;

        // Read from the saved-state handle under the key "newUser", with false passed alongside.
        this.newUserFlag = savedStateHandle.c(false, "newUser");
        this.permissionsFlow = j_2.E(
                j_2.x(new IndexedFlow(clockSource.asFlow(), 1), p0_2.b),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );
    }
}
