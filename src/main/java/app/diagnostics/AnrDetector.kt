/*
 * Scans the ActivityManager's list of processes in an error state for a not-responding entry with
 * this app's uid. For each such entry it captures the main thread's current stack as a JSON array
 * of frame strings and saves an ANR report with that trace and the entry's short message.
 * lastStackTrace holds the last saved trace, so polling again while the same stack is stuck adds
 * no duplicate.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.crashguard.CrashGuard
import app.events.ReportUtils
import app.reports.ReportFileParser
import app.tasks.ScheduledTask
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    @JvmField
    val sender = ScheduledTask(1)

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastStackTrace: String = ""

    /**
     * Read once, so entries from other apps in the error list are skipped.
     */
    @JvmField
    val uid: Int = Process.myUid()

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        // When CrashGuard has switched this class off, nothing is checked. Any Throwable below
        // goes to CrashGuard.handle instead of reaching the caller.
        if (CrashGuard.isDisabled(AnrDetector::class.java)) {
            return
        }

        try {
            // Null when no process is in an error state, so the loop is skipped.
            val processes = manager.getProcessesInErrorState()
            if (processes != null) {
                for (info in processes) {
                    // condition 2: the process is not responding
                    if (info.condition == 2 && info.uid == this.uid) {
                        val thread = Looper.getMainLooper().getThread()
                        val stackTrace = thread.getStackTrace()
                        val array = JSONArray()
                        for (element in stackTrace) {
                            array.put(element.toString())
                        }
                        val trace = array.toString()
                        // A trace is saved only if it differs from the last saved one and
                        // ReportFileParser.shouldReport accepts the main thread. lastStackTrace is
                        // updated before saving, so it holds even if save fails.
                        if (trace != this.lastStackTrace && ReportFileParser.shouldReport(thread)) {
                            this.lastStackTrace = trace
                            ReportUtils.createAnrReport(info.shortMsg, trace).save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handle(AnrDetector::class.java, e)
        }
    }
}
