/*
 * Sends one profile update through apiClient and passes the response to handleResult with the same
 * key.
 */
package app.sync

class IftttTriggerUpdateJob(
    private val repository: DatabaseProvider,
    private val key: String,
    private val name: String?,
    private val count: Int?,
    private val label: String,
    private val limit: Int?
) {
    /**
     * Arguments are positional, so their order must match updateProfile's parameters; nullable
     * values are forwarded unchanged.
     */
    suspend operator fun invoke() =
        repository.apiClient.updateProfile(
            key,
            name,
            count,
            label,
            limit
        ).let { repository.handleResult(it, key) }
}
