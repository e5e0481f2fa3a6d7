/*
 * Calls deleteAccount for identifier, passes it through handleResult, then maps success with
 * toUserModel.
 */
package app.sync

import mapper.toUserModel

internal suspend fun DatabaseProvider.loadUserAction(identifier: String): Result<*> {
    val call = client.deleteAccount(identifier)
    val result = handleResult(call, identifier)
    return result.mapCatching { it.toUserModel() }
}
