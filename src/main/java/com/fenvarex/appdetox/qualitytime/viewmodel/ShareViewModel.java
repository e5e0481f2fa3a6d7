/*
 * Holds the sharing and usage repositories and the Resources handed in by the caller, and exposes
 * a share state that starts from EmptyDays.INSTANCE. shareState is built around the same
 * shareStateFlow object, and nothing in this class writes to shareStateFlow after it is created.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import oe.g2_2;
import oe.j_2;
import oe.p1_2;

import s9.SharingRepository;
import s9.UsageStatsRepository;

import xa.EmptyDays;

@StabilityInferred
public final class ShareViewModel extends ViewModel {

    public final SharingRepository sharingRepository;
    public final UsageStatsRepository appUsageRepository;


    public final Resources resources;

    public final g2_2 shareStateFlow = j_2.c(EmptyDays.INSTANCE);

    public final
    p1_2 shareState = new p1_2( shareStateFlow );

    public ShareViewModel(SharingRepository sharingRepository, UsageStatsRepository appUsageRepository, Resources resources) {
        this.sharingRepository = sharingRepository;
        this.appUsageRepository = appUsageRepository;
        this.resources = resources;

    }
}
