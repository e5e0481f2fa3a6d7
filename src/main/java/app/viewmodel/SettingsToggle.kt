/*
 * Hands the scheduler flag and the reminders repository's DAO to a SetQuinaryFlagCoroutine, which
 * runs on the IO dispatcher.
 */
package app.viewmodel

import app.dao.UsageRepository
import app.datastore.actions.SetQuinaryFlagCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsToggle(
    private val owner: AlarmViewModel,
    private val scheduler: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = owner.reminders
        // The cast throws ClassCastException if the DAO is not a UsageRepository.
        val dao = repository.source.dao as UsageRepository
        val job = SetQuinaryFlagCoroutine(dao, null, scheduler)
        withContext(Dispatchers.IO, job)
    }
}
