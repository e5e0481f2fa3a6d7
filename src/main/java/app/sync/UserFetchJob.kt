/*
 * Fetches by userId through fetchBlockedApps, runs handleResult, then converts the value with
 * toUserModel.
 */
package app.sync

import mapper.toUserModel

class UserFetchJob(
    private val repository: DatabaseProvider,
    private val userId: String
) {
    suspend operator fun invoke() =
        repository.apiClient
            .fetchBlockedApps(userId)
            .let { repository.handleResult(it, userId) }
            .mapCatching { it.toUserModel() }
}
