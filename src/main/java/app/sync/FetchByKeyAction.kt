/*
 * Fetches user settings for key and returns the client's Result as is.
 */
package app.sync

internal suspend fun DatabaseProvider.fetchByKeyAction(key: String): Result<*> =
    client.fetchUserSettings(key)
