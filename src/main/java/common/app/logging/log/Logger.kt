package common.app.logging.log

import android.util.Log

/**
 * The older app's debug log: each line goes to logcat under its tag.
 */
object Logger {
    private const val TAG = "QualityTime"

    @JvmField
    val instance: Logger = this

    @JvmStatic
    fun log(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun logEvent(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    /** Whether lines of this android.util.Log priority are written. */
    @JvmStatic
    fun isLoggable(priority: Int): Boolean = Log.isLoggable(TAG, priority)

    @JvmStatic
    fun log(priority: Int, tag: String?, message: String?) {
        Log.println(priority, tag, message.toString())
    }

    /** A line at the given level; code and time are written before the message. */
    @JvmStatic
    fun log(level: LogLevel, code: Int, time: Long, tag: String?, message: String?) {
        Log.println(level.priority, tag, "[$code @$time] $message")
    }
}
