/*
 * Forwards a package name, start and end times and a frequency unchanged to
 * DatabaseProvider.queryRange and returns its result.
 */
package app.data5

import app.domain.CharClassifier
import app.sync.DatabaseProvider

class RangeQueryRunner(val database: DatabaseProvider) : CharClassifier() {
    suspend fun queryRangeUsage(packageName: String, startTime: Long, endTime: Long, frequency: Long) =
            database.queryRange(packageName, startTime, endTime, frequency)
}
