/*
 * Runs after an earlier step and, only when that step reported success, pulls pending commands for
 * the user, stores them as local IFTTT trigger rows and deletes them on the server. The uid and
 * the device's Android id are sent first. Commands are fetched only when the returned flags set
 * isUserIncomingCommands to true. A failed initial Result stays failed.
 */
package app.sync

import android.provider.Settings
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity
import app.dao.InsertIftttTriggersJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IftttTriggerSyncRoutine(
    private val initialResult: Result<Pair<Any?, Boolean>>,
    private val repository: DatabaseProvider,
    private val uid: String
) {

    suspend fun invokeSuspend(): Result<Any?> = initialResult.mapCatching { (value, success) ->
        if (success) {
            // A failing trigger sync is ignored; the original value is passed on either way
            runCatching {
                val androidId: String = Settings.Secure.getString(
                    repository.appUsageMonitor.context.contentResolver,
                    "android_id"
                )
                val modActions = repository.callViaClient(uid, androidId)
                // A failed call, a null response or null flags all count as not enabled and skip
                // the sync.
                val actions = modActions.getOrNull()?.flags?.isUserIncomingCommands
                if (actions != true) {
                    return@runCatching
                }

                // A failed fetch acts like an empty list, so nothing is inserted and
                // removeCommands gets no ids.
                val commands = repository.fetchCommands(uid).getOrNull() ?: emptyList()
                val entities = commands.map { command ->
                    val params = command.parameters
                    val type = params.type
                    // Joins type name, threshold and package as text, e.g. type LIMIT, threshold
                    // 30, package pkg gives LIMIT30pkg.
                    val trimKey = type.name + params.threshold + params.optPkg
                    IftttTriggerEntity(params.id, trimKey, type, params.optPkg, params.threshold, true)
                }.toTypedArray()

                val database = repository.database
                // The insert runs on the IO dispatcher, off the caller's thread.
                withContext(Dispatchers.IO) {
                    InsertIftttTriggersJob(database, *entities)()
                }

                // Removal runs only after the insert returns, so a failed insert leaves the
                // commands on the server.
                val ids = commands.map { command -> command.commandId }
                repository.removeCommands(uid, ids)
            }
        }
        value
    }
}
