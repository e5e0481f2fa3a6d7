package app.viewmodel

import app.data5.DataStoreMapper
import app.util.toUiState
import app.ui.compose2.ContentResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class RemoteFetch(private val owner: PremiumViewModel) {

    /**
     * Under the owner's mutex, fetches and stores the user; if that fails, the request is tried
     * once more. The outcome is published to the owner's state.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The mutex keeps concurrent calls from interleaving fetches and saves.
        owner.mutex.withLock {
            val accessToken = owner.analytics.getDataStoreFlow().first().accessToken
            val flow = owner.state

            // A failure in saving the user also counts as a failure and leads to the fallback.
            val response = runCatching {
                owner.preferences.fetchUser(accessToken).getOrThrow()
            }.mapCatching { user ->
                // Stored in the settings that analytics reads (the DI hands subscriptions as a status source, with no store).
                DataStoreMapper(owner.analytics.owner).saveUser(user)
                user
            }

            val failure = response.exceptionOrNull()
            val result = if (failure == null) {
                ContentResult(response.getOrThrow())
            } else {
                // On cancellation the fallback is skipped and cancellation propagates.
                if (failure is CancellationException) throw failure
                runCatching {
                    // The fallback runs once; its success or failure is published as is.
                    owner.preferences.fetchUser(accessToken).getOrThrow()
                }.mapCatching { user ->
                    DataStoreMapper(owner.analytics.owner).saveUser(user)
                    user
                }.toUiState()
            }
            flow.value = result
        }
    }
}
