/*
 * Sends a removal for key and returns handleResult's outcome for that call.
 */
package app.sync

internal suspend fun DatabaseProvider.deleteByKeyAction(key: String): Result<*> {
    val call = client.removeDevice(key)
    val result = handleResult(call, key)
    return result
}
