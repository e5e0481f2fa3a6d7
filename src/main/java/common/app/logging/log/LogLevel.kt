package common.app.logging.log

import android.util.Log

/**
 * Levels of the older app's log, with their android.util.Log priority.
 */
enum class LogLevel(val priority: Int) {
    ERROR(Log.ERROR)
}
