/*
 * Writes the flag through FlagTransform in one DataStore update and returns the mapped result.
 */
package app.datastore.actions

import app.dao.UsageRepository

class ToggleFlagContinuation(private val owner: UsageRepository,private val enabled: Boolean) {
    suspend operator fun invoke() = owner.rankCriteriaDatabase.get().updateData(FlagTransform(enabled)).toSettingsModel()
}
