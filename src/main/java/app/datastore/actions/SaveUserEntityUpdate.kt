/*
 * Stores entity as user JSON through SerializeUserEntityTransform, which takes its Moshi from
 * storeHolder, and any serialization failure propagates out of invoke.
 */
package app.datastore.actions

import app.dao.UsageRepository
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity

class SaveUserEntityUpdate(
    private val storeHolder: UsageRepository,
    private val entity: UserEntity
) {
    suspend operator fun invoke() =
        storeHolder.rankCriteriaDatabase.get()
            .updateData(SerializeUserEntityTransform(storeHolder, entity))
            .toSettingsModel()
}
