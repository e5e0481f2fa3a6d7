/*
 * Requests screen time for a named report and time range from the API client, maps the reply
 * through the repository, then converts a successful result with RestoreReportsMapper.
 */
package app.sync

import app.report.RestoreReportsMapper

class RestoreReportsRoutine(
    private val repository: DatabaseProvider,
    private val reportName: String,
    private val startTime: Long,
    private val endTime: Long,
    private val timestamp: Long
) {

    suspend fun invokeSuspend(): Result<Any?> {
        val dto = repository.qualityTimeApiClient
            .recordScreenTime(reportName, startTime, endTime, timestamp)
        val result = repository.mapReports(dto, reportName)

        return result.mapCatching { RestoreReportsMapper.map(it) }
    }
}
