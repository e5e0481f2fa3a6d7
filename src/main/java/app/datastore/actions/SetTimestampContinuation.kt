/*
 * Follows the same update pattern with TimestampTransform: one atomic DataStore write, then the
 * stored result mapped through toSettingsModel.
 */
package app.datastore.actions

import app.dao.UsageRepository
import app.model.Settings2

class SetTimestampContinuation(private val owner: UsageRepository,private val timestamp: Long) {
    suspend operator fun invoke() : Settings2? = owner.rankCriteriaDatabase.get().updateData( TimestampTransform(timestamp)).toSettingsModel()
}
