package app.logging

import android.util.Log

// The log of what the app's background jobs do, written to the system log.
class AppLogger private constructor() {
    fun log(message: String) {
        Log.i("QualityTime", message)
    }

    companion object {
        private val instance = AppLogger()

        @JvmStatic
        fun get() = instance
    }
}
