/*
 * Restores scheduled lock alarms after a boot, a package replacement or an exact-alarm permission
 * change. The whole run is serialized by a mutex held per receiver, and one settings snapshot is
 * read at the start and reused. A package replacement also resets flags, can wipe every scheduled
 * lock and launches device registration. Each action that gets past the early returns then deletes
 * locks whose profile is gone, reschedules enabled locks and sets up the daily recap, each step in
 * its own failure guard.
 */
package app.boot

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.fenvarex.appdetox.qualitytimeforself.core.android.DeviceBootReceiver
import app.model.SellaRel
import app.model.ScheduledLock
import app.lock.model.IconType as LockMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BootActionHandler(
	private val receiver: DeviceBootReceiver,
	private val intent: Intent,
	private val context: Context
) {
	suspend fun handle(scope: CoroutineScope) {
		// Overlapping broadcasts for the same receiver wait here, so two runs never delete and
		// reschedule locks at the same time.
		DeviceBootReceiver.mutexFor(receiver).withLock {
			// first() takes a single snapshot, so the flags written below are not re-read during
			// this run.
			val settings = receiver.settingsRepository.observeSettings().first()
			val accessToken = settings.accessToken
			val isTrackingAllowed = settings.trackingAllowed

			when (intent.action) {
				Intent.ACTION_BOOT_COMPLETED,
				Intent.ACTION_MY_PACKAGE_REPLACED -> {
					if (accessToken.isNotEmpty() && isTrackingAllowed) {
						// This call sits outside runCatching, so if it throws, every later step is
						// skipped.
						receiver.foregroundServiceController.promoteToForeground()
					}

					// Failures are swallowed so the rescheduling below still runs, but
					// CancellationException is rethrown so cancellation keeps working.
					runCatching {
						if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
							if (settings.isUpdateIgnored) {
								withContext(Dispatchers.IO) {
									receiver.enabledUseCase.setIsUpdateIgnored(false)
								}
							}

							val shouldDeleteAllLocks = settings.shouldDeleteAllLocks

							if (shouldDeleteAllLocks) {
								val allLocks = receiver.lockRepository.observeLocks().first()
								// Only ScheduledLock entries are cancelled and deleted; other lock
								// types stay in the repository.
								val locksToDelete = allLocks.filterIsInstance<ScheduledLock>()
								receiver.alarmScheduler.cancelAlarms(*locksToDelete.toTypedArray())
								receiver.deleteLock.deleteLock(*locksToDelete.toTypedArray())

								receiver.lockScreenMutex.withLock {
									val lockScreenDetails = receiver.lockScreenRepository.observeLockScreenDetails().first()

									if (lockScreenDetails != null) {
										val fallbackProfile = receiver.profileRepository.observeFallbackProfile().first()

										// A SellaRel is saved only when lock screen details exist
										// and no fallback profile does.
										if (fallbackProfile == null) {
											receiver.sellaRelWriter.saveSellaRel(
												SellaRel(
													null,
													"",
													emptySet(),
													false,
													30000L,
													false,
													false,
													false,
													false,
													null,
													null,
													false,
													LockMode.None,
													true
												)
											)
										}
									}
								}

								// If any step above throws, this reset is skipped and the flag
								// stays true, so the wipe runs again on the next package
								// replacement.
								receiver.flagUseCase.setShouldDeleteAllLocks(false)
							}

							// The launch is not awaited, so registration can still be running
							// after the mutex is released.
							scope.launch(Dispatchers.IO, block = DeviceRegistrationContinuation(receiver, settings))

							context.deleteDatabase("lock-screen-break-time-database")
						}
					}.onFailure { if (it is CancellationException) throw it }
				}
				AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED -> {
					if (accessToken.isEmpty() || !isTrackingAllowed) {
						return
					}
				}
				else -> return
			}

			// Locks whose profile no longer exists are deleted
			runCatching {
				val futureAlarms = receiver.lockRepository.observeLocks().first()
				val alarmsToDelete = futureAlarms
					.filterIsInstance<ScheduledLock>()
					.filter { lock ->
						val lockId = lock.lock.id
						// A lock with a null id leaves lockWithProfile null, so it counts as
						// profile-less and is deleted.
						val lockWithProfile = lockId?.let { receiver.getLockWithProfileByLockId.getLockWithProfileByLockId(it).first() }
						val profile = lockWithProfile?.lockProfilesV2
						profile == null
					}

				receiver.deleteLock.deleteLock(*alarmsToDelete.toTypedArray())
			}.onFailure { if (it is CancellationException) throw it }

			runCatching {
				// Locks are read again so the deletions above are reflected; only locks whose
				// enabled flag is true are rescheduled, and null counts as false.
				val futureLocks = receiver.lockRepository.observeLocks().first()

				// Setup alarms again
				receiver.alarmScheduler.scheduleLockAlarms(
					*futureLocks.filterIsInstance<ScheduledLock>()
						.filter { it.lock.enabled == true }
						.toTypedArray()
				)
			}.onFailure { if (it is CancellationException) throw it }

			runCatching {
				receiver.alarmScheduler.scheduleDailyRecap(settings.dailyRecapEnabled, false)
			}.onFailure { if (it is CancellationException) throw it }
		}
	}
}
