/*
 * Reads a "url" value from SavedStateHandle and keeps a page state starting at EmptyDays.EMPTY
 * behind a p1_2 wrapper. It then launches HtmlLoader with this in the view model scope.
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

import za.HtmlLoader;

@StabilityInferred
public final class HtmlViewModel extends ViewModel {

    public final String url;

    public final g2_2 pageState;

    public final p1_2 pageStateFlow;

    public HtmlViewModel(SavedStateHandle savedStateHandle) {
        // If the stored value is not a String, the cast throws ClassCastException during
        // construction.
        url = (String) savedStateHandle.b("url");
        pageState = j_2.c(EmptyDays.EMPTY);
        pageStateFlow = new p1_2(pageState);

        // Launched after url and pageState are set, so the loader can read both.
        b_2.A(ViewModelKt.getViewModelScope(this), p0_2.b, 0, new HtmlLoader(this, null), 2);
    }
}
