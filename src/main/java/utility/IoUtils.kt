package utility

import java.io.Closeable
import java.io.IOException

object IoUtils {
    /** Closes [closeable], if any, ignoring a failure to close. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
