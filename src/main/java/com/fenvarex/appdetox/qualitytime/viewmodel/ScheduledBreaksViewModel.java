/*
 * Exposes scheduled breaks as paged data, plus breakCount, which is derived from the
 * PreferencesStore flow. The break data source is taken from the repository holder and used twice.
 * It is wrapped in PagingSourceFactory for the Pager, and it is given to BreakPageLoader, which
 * j_2.A joins with the pager's output. The paged stream then goes through ConflictMapper and is
 * cached in the view-model scope; the other injected services are only stored.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import i9.BreakPageLoader;

import j.PagingSourceFactory;

import l7.BreakDataSource;

import le.p0_2;

import oe.c0;
import oe.j_2;
import oe.o1_2;
import oe.p1_2;
import oe.w1_2;

import pe.o_2;

import s9.BreakRepository;
import s9.BreakRepositoryHolder;
import s9.BreakSettings;
import s9.PreferencesStore;

import xa.AlarmScheduler;
import xa.ServiceManager;

import za.ConflictMapper;
import za.IndexedFlow;

@StabilityInferred
public final class ScheduledBreaksViewModel extends ViewModel {
    public final BreakRepository breakRepository;
    public final AlarmScheduler alarmScheduler;
    public final ServiceManager serviceManager;
    public final BreakSettings breakSettings;

    public final o1_2 pagedBreaks;

    public final p1_2 breakCount;

    /**
     * breakRepositoryHolder and preferences are used only during construction and are not kept.
     */
    public ScheduledBreaksViewModel(BreakRepositoryHolder breakRepositoryHolder,
                                    PreferencesStore preferences,
                                    BreakRepository breakRepository,
                                    AlarmScheduler alarmScheduler,
                                    ServiceManager serviceManager,
                                    BreakSettings breakSettings) {
        this.breakRepository = breakRepository;
        this.alarmScheduler = alarmScheduler;
        this.serviceManager = serviceManager;
        this.breakSettings = breakSettings;

        // dependencies.breakDataSource must be a BreakDataSource, otherwise this cast throws
        // ClassCastException.
        BreakDataSource breakDataSource = (BreakDataSource) breakRepositoryHolder.dependencies.breakDataSource;
        PagingSourceFactory sourceData = new PagingSourceFactory(
                breakDataSource,
                9
        );

        // Pager asks its source factory for a new PagingSource each time the current one is
        // invalidated, so PagingSourceFactory must hand out a fresh instance on each call. The
        // first PagingConfig argument, 8, is the page size.
        Pager pager = new Pager<>(new PagingConfig(8, 62), sourceData);
        o_2 pageLoader = j_2.A(new BreakPageLoader(breakDataSource, null), pager.a);
        // cachedIn keeps the loaded pages in the view-model scope, so collecting again, for
        // example after a configuration change, reuses them. ConflictMapper sits before cachedIn,
        // so its output is what gets cached; anything applied after cachedIn would run again for
        // each collector.
        this.pagedBreaks = CachedPagingDataKt.cachedIn(
                new c0(
                        j_2.x(
                                j_2.x(pageLoader, p0_2.b),
                                p0_2.b
                        ),
                        new ConflictMapper(14, null)
                ),
                ViewModelKt.getViewModelScope(this)
        );

        this.breakCount = j_2.E(
                j_2.x(
                        new IndexedFlow(preferences.asFlow(), 2),
                        p0_2.b
                ),
                ViewModelKt.getViewModelScope(this),
                w1_2.a(),
                null
        );
    }
}
