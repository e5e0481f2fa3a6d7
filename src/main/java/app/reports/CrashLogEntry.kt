package app.reports

import org.json.JSONArray

/** One instrument report (a crash, an ANR or an analysis), as kept in its file. */
class CrashLogEntry {
    var fileName: String? = null
    var type: ReportType? = null
    var timestamp: Long? = null
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    var featureNames: JSONArray? = null
}
