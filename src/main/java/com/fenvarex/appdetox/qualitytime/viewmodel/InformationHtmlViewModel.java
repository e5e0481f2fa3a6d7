/*
 * Keeps a content state starting at EmptyDays.EMPTY behind a p1_2 wrapper, along with an infoType
 * read from SavedStateHandle under "type" with null. It then launches InfoLoader with this in the
 * view model scope.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ib.b_2;

import le.p0_2;

import oe.g2_2;
import oe.j_2;
import oe.p1_2;

import xa.EmptyDays;

import za.InfoLoader;

@StabilityInferred
public final class InformationHtmlViewModel extends ViewModel {

    public final g2_2 contentState;

    public final p1_2 contentFlow;

    public final p1_2 infoType;

    public InformationHtmlViewModel(SavedStateHandle savedStateHandle) {
        contentState = j_2.c(EmptyDays.EMPTY);
        infoType = savedStateHandle.c(null, "type");
        contentFlow = new p1_2(contentState);

        // By this point infoType, contentState and contentFlow are all assigned, so InfoLoader can
        // read any of them through this.
        b_2.A(ViewModelKt.getViewModelScope(this), p0_2.b, 0, new InfoLoader(this, null), 2);
    }

}
