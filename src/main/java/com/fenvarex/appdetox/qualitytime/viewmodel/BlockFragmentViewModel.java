/*
 * Holds one events object from f.a(-2, null, 6) and a d_2 built around that same object with
 * false, so both fields share one source.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import ne.g;

import o1.f;

import oe.d_2;

@StabilityInferred
public final class BlockFragmentViewModel extends ViewModel {

    public final g events;

    public final d_2 eventState;

    public BlockFragmentViewModel() {
        events = f.a(-2, null, 6);
        eventState = new d_2(events, false);
    }

}
