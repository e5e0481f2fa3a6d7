package app.viewmodel

import app.data5.pagedMutedNotifications
import app.data5.deleteAllMutedNotifications
import app.data5.deleteMutedNotifications
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data5.AppLabelResolver
import app.data5.ScheduleDao
import app.data5.SystemStatusSource
import app.model.MutedNotification
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The muted notifications, paged, with deletion. */
@OptIn(ExperimentalCoroutinesApi::class)
class DashboardViewModel(
	val dailyUsage: ScheduleDao,
	val settings: AppLabelResolver,
	val weeklyUsage: ScheduleDao,
	val frequency: ScheduleDao,
	val unlock: ScheduleDao,
	systemStatusSource: SystemStatusSource,
) : ViewModel() {
	/**
	 * Each ScheduleDao is kept under its own field. Status (the clock) is seeded with the time at
	 * construction, so paging starts without waiting; a new day reloads the pages. Results are
	 * cached in this scope to survive recollection.
	 */
	val pagedItems: Flow<PagingData<MutedNotification>> = systemStatusSource.observeStatus()
		.flowOn(Dispatchers.IO)
		.stateIn(viewModelScope, SharingStarted.Eagerly, ZonedDateTime.now())
		.distinctUntilChangedBy { (it as ZonedDateTime).toLocalDate() }
		.flatMapLatest { dailyUsage.pagedMutedNotifications() }
		.flowOn(Dispatchers.IO)
		.cachedIn(viewModelScope)

	fun deleteAllMutedNotifications() {
		viewModelScope.launch(Dispatchers.IO) { frequency.deleteAllMutedNotifications() }
	}

	fun deleteMutedNotification(notifications: Array<out MutedNotification>) {
		viewModelScope.launch(Dispatchers.IO) { unlock.deleteMutedNotifications(notifications) }
	}

	/** ActionHandler's back action (kind 20): leaving the screen marks the muted notifications read. */
	fun resetState() {
		viewModelScope.launch { ResetStateCoroutine(this@DashboardViewModel).run() }
	}
}
