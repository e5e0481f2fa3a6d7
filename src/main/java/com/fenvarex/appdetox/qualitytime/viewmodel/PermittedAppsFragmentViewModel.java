/*
 * Holds one channel built by f.a and exposes it to observers through a d_2 wrapper constructed
 * over that same channel.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import ne.g;

import o1.f;

import oe.d_2;

@StabilityInferred(parameters = 0)
public final class PermittedAppsFragmentViewModel extends ViewModel {
    public final g eventChannel =f.a(-2,null,6);
    public final d_2 eventFlow = new d_2(eventChannel,false);
}
