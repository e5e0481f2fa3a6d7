/*
 * Fetches the app list for packageName, returning the client's Result directly.
 */
package app.sync

internal suspend fun DatabaseProvider.fetchByNameAction(packageName: String): Result<*> =
    client.fetchAppList(packageName)
