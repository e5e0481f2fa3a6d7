/*
 * Reports a usage session by passing all seven arguments positionally to reportUsageSession, then
 * returns handleResult's outcome keyed by commandId.
 */
package app.sync

internal suspend fun DatabaseProvider.saveCommandAction(
    commandId: String,
    name: String,
    time: Long,
    os: String,
    berkeleyTime: Int,
    signature: String,
    timeZone: String
): Result<*> {
    val call = client.reportUsageSession(
        commandId,
        name,
        time,
        os,
        berkeleyTime,
        signature,
        timeZone
    )
    val result = handleResult(call, commandId)
    return result
}
