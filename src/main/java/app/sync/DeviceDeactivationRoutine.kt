/*
 * Asks the API client for the goals list of the given uuid and returns that call's Result
 * unchanged.
 */
package app.sync

class DeviceDeactivationRoutine(
    private val repository: DatabaseProvider,
    private val uuid: String
) {

    suspend fun invokeSuspend(): Result<Any?> {
        return repository.qualityTimeApiClient.fetchGoalsList(uuid)
    }
}
