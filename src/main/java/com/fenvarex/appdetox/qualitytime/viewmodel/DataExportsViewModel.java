/*
 * Exposes exportedHistory, built from appRepository.observeApps() through BreakFlowMapper selector
 * 7. Unlike most sibling view models, it passes the field w1_2.b rather than calling w1_2.a(), and
 * it ends with h.b.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ge.h;

import le.p0_2;

import oe.j_2;
import oe.p1_2;
import oe.w1_2;

import s9.AppRepository;

import za.BreakFlowMapper;

@StabilityInferred
public final class DataExportsViewModel extends ViewModel {

    public final p1_2 exportedHistory;

    public DataExportsViewModel(AppRepository appRepository) {
        exportedHistory = j_2.E(j_2.x(new BreakFlowMapper(appRepository.observeApps(), 7), p0_2.b), ViewModelKt.getViewModelScope(this), w1_2.b, h.b);
    }

}
