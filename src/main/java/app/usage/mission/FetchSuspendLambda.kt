/*
 * Suspend entry that runs a MissionCoroutine, built from the settings client, tracking API and
 * handler, inside the context held in scope.tertiary, and returns that block's result.
 */
package app.usage.mission

import api.ApiClient
import app.storage.MultiTypeHandler
import app.settings.SettingsClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tracking.TrackingApi

class FetchSuspendLambda(
    private val client: SettingsClient,
    private val store: TrackingApi,
    private val scope: MultiTypeHandler
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // withContext takes a CoroutineContext, so tertiary must hold an ApiClient that is one;
        // any other value fails this cast with ClassCastException.
        val clientIo = scope.tertiary as ApiClient
        return withContext(
            clientIo,
            MissionCoroutine(client, store, null, scope)
        )
    }
}
