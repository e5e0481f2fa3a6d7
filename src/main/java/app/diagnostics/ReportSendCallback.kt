/*
 * Handles the server reply to an upload of crash log entries. If the response has no error and its
 * JSON body has success set to true, each sent entry's file is removed through ReportFileParser.
 * Otherwise every report stays on disk for a later send. Kind 0 runs this only while CrashGuard
 * has not disabled its key class and passes any other Throwable to CrashGuard. Every other kind
 * runs it without that guard.
 */
package app.diagnostics

import app.crashguard.CrashGuard
import app.network.AmountSectionLambda
import app.network.ApiResponse
import app.reports.CrashLogEntry
import app.reports.ReportFileParser
import org.json.JSONException

class ReportSendCallback(
    val reports: List<*>,
    val kind: Int,
) : AmountSectionLambda {
    override fun onCompleted(response: ApiResponse) {
        when (kind) {
            0 -> {
                if (!CrashGuard.isDisabled(RecomposeLoginContentLambda::class.java)) {
                    try {
                        try {
                            if (response.error == null) {
                                val json = response.jsonObject
                                // getBoolean throws JSONException when success is missing or not a
                                // boolean. The catch below turns that into keeping all reports.
                                if (json != null && json.getBoolean("success")) {
                                    // Files are removed one at a time. If a cast or removal throws
                                    // partway, the earlier files are already gone and the rest
                                    // remain.
                                    for (report in reports) {
                                        ReportFileParser.removeReport((report as CrashLogEntry).filename)
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // a malformed response leaves the reports in place
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handle(RecomposeLoginContentLambda::class.java, th)
                    }
                }
            }
            else -> {
                // Only JSONException is caught here. Any other exception, such as an element that
                // is not a CrashLogEntry, reaches the caller.
                try {
                    if (response.error == null) {
                        val json = response.jsonObject
                        if (json != null && json.getBoolean("success")) {
                            for (report in reports) {
                                ReportFileParser.removeReport((report as CrashLogEntry).filename)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // a malformed response leaves the reports in place
                }
            }
        }
    }
}
