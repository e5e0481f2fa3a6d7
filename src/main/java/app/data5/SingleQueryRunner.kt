/*
 * Hands a DeviceRegistration to DatabaseProvider.syncPreferences and returns that call's result.
 */
package app.data5

import app.domain.CharClassifier
import app.model.DeviceRegistration
import app.sync.DatabaseProvider

class SingleQueryRunner(val database: DatabaseProvider) : CharClassifier() {
    suspend fun runQuery(entity: DeviceRegistration) = database.syncPreferences(entity)
}
