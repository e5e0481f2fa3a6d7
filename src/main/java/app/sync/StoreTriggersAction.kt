/*
 * Uploads the server-form triggers under accountName and returns the client's Result unchanged.
 */
package app.sync

import com.fenvarex.appdetox.qualitytime.core.model.IftttTrigger

internal suspend fun DatabaseProvider.storeTriggersAction(
    accountName: String,
    records: ArrayList<IftttTrigger.Server>
): Result<*> =
    client.uploadUsageList(accountName, records)
