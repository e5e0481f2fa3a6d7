package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import java.time.ZonedDateTime;

import app.data5.AppLabelResolver;
import app.data5.ScheduleDao;
import app.data5.SystemStatusSource;
import app.ui.compose.DispatchFunction;
import app.usage.mission.MissionCoroutine;

public final class DashboardViewModel extends ViewModel {
	public final L7.l0_2 pagedItems;
	public final ScheduleDao dailyUsage;
	public final AppLabelResolver settings;
	public final ScheduleDao weeklyUsage;
	public final ScheduleDao frequency;
	public final ScheduleDao unlock;

	/**
	 * Each ScheduleDao is kept under its own field. Passing them in the wrong order swaps daily,
	 * weekly, frequency and unlock data.
	 */
	public DashboardViewModel(ScheduleDao scheduleDao, AppLabelResolver appLabelResolver, ScheduleDao scheduleDao2, ScheduleDao scheduleDao3, ScheduleDao scheduleDao4, SystemStatusSource systemStatusSource) {
		this.dailyUsage = scheduleDao;
		this.settings = appLabelResolver;
		this.weeklyUsage = scheduleDao2;
		this.frequency = scheduleDao3;
		this.unlock = scheduleDao4;
		Q7.d_2 coroutineContextKey = I7.S_2.b;
		// Status is seeded with the time at construction, so paging starts without waiting.
		// Results are cached in this scope to survive recollection.
		this.pagedItems = CachedPagingDataKt.a(L7.r0_2.u(new L7.B_2(L7.r0_2.C(L7.r0_2.m(L7.r0_2.z(L7.r0_2.u(systemStatusSource.observeStatus(), coroutineContextKey), ViewModelKt.a(this), L7.u0_2.a, ZonedDateTime.now()), new DispatchFunction(4)), new MissionCoroutine(10, this, null)), this, 7), coroutineContextKey), ViewModelKt.a(this));
	}
}
