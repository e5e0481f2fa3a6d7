/*
 * Supplies apps to choose from for a mission, together with a search query. filteredApps is
 * derived from the AppRepository's observed apps through ViewModelMapper and SuspendTransform.
 * searchQuery starts as an empty string and is exposed through searchQueryFlow, and
 * alreadySelectedApp comes from the saved-state handle. The constructor ends by handing
 * SearchMissionTask to b_2.A with the view-model scope.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ib.b_2;

import le.p0_2;

import oe.c0;
import oe.g2_2;
import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s9.AppRepository;

import t7.SuspendTransform;
import t7.ViewModelMapper;

import xa.EmptyValues;

import za.SearchMissionTask;

@StabilityInferred
public final class SelectAppForMissionViewModel extends ViewModel {
    public final g2_2 searchQuery;
    public final p1_2 alreadySelectedApp;
    public final p1_2 filteredApps;
    public final p1_2 searchQueryFlow;

    public SelectAppForMissionViewModel(AppRepository appRepository,
                                        SavedStateHandle savedStateHandle) {
        // Assigned first, so it is set before this object is passed to ViewModelMapper and to
        // SearchMissionTask.
        this.searchQuery = j_2.c("");
        // Read under the saved-state key "alreadySelectedApp", with an empty string passed
        // alongside.
        this.alreadySelectedApp = savedStateHandle.c("", "alreadySelectedApp");

        this.filteredApps = j_2.E(
                new c0(
                        new ViewModelMapper(
                                j_2.x(appRepository.observeApps(), p0_2.b),
                                this,
                                9
                        ),
                        new SuspendTransform(11, null)
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.b,
                EmptyValues.INSTANCE
        );

        this.searchQueryFlow = new p1_2(searchQuery);

        // Done last, after every field is assigned, so SearchMissionTask receives a fully built
        // object. It is tied to the view-model scope, which is cancelled when the ViewModel is
        // cleared.
        b_2.A(
                ViewModelKt.getViewModelScope(this),
                p0_2.b,
                0,
                new SearchMissionTask(this, null),
                2
        );
    }
}
