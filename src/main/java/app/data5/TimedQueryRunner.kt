/*
 * Forwards a package name, time bounds and frequency unchanged to DatabaseProvider.queryTimed,
 * returning its result.
 */
package app.data5

import app.domain.CharClassifier
import app.sync.DatabaseProvider

class TimedQueryRunner(val database: DatabaseProvider) : CharClassifier() {
    suspend fun queryTimedUsage(packageName: String, startTime: Long, endTime: Long, frequency: Long) = database.queryTimed(packageName, startTime, endTime, frequency)
}
