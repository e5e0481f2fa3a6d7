/*
 * Runs one HTTP request for the request held in its field, reports the outcome to callback, then
 * disconnects. Both request and callback must be set before run. Two companion counters are plain
 * static fields with no locking. sessionCounter seeds sessionIndex, whose parity picks the branch
 * taken, and sessionCounter is updated only on a failed run. decode writes the shared DecoderState
 * only while holding its lock.
 */
package app.core

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.view.MotionEvent
import android.widget.ExpandableListView
import java.net.HttpURLConnection

class HttpRequestTask : Runnable {
    @JvmField
    var request: HttpRequest? = null

    @JvmField
    var callback: LoadCallback? = null

    override fun run() {
        // Example: sessionCounter 0 gives seed 111, so sessionIndex is 111 and branch is 1 (odd),
        // and the path from the second callback check runs.
        val seed = sessionCounter + 111
        sessionIndex = seed % 128
        val branch = seed % 2
        val request = this.request
        val callback = this.callback
        var connection: HttpURLConnection? = null
        var failed = false

        try {
            try {
                // On the even branch the request is performed and a NullPointerException is then
                // always thrown, which the inner catch reports as a failure with failed set.
                if (branch == 0) {
                    callback!!
                    connection = HttpRequest.openConnection(request)
                    HttpRequest.performRequest(request, connection)
                    throw NullPointerException()
                }
                callback!!
                connection = HttpRequest.openConnection(request)

                HttpRequest.performRequest(request, connection)
                // The outcome is read from request.error after performRequest: a non-null error
                // goes to onFailure with the request, otherwise onSuccess runs.
                val error: Exception? = request!!.error
                if (error != null) {
                    callback.onFailure(request, error)
                } else {
                    callback.onSuccess(request)
                }
            } catch (e: Exception) {
                // The request is passed as null here. A null callback also lands here through the
                // !! checks and then gets no report, and exceptions thrown inside onSuccess or
                // onFailure are caught here too.
                callback?.onFailure(null, e)
                decode(20101 - ExpandableListView.getPackedPositionGroup(0L)).intern()
                failed = true
            }
        } catch (e: Throwable) {
            if (connection != null) {
                try {
                    connection.disconnect()
                } catch (e1: Exception) {
                    decode(20100 - MotionEvent.axisFromString("")).intern()
                }
            }
            throw e
        }

        if (!failed) {
            try {
                connection!!.disconnect()
            } catch (e: Exception) {
                decode(Process.getGidForName("") + 20102).intern()
            }
            return
        }

        // On the failure path the connection can be null when the failure came before
        // openConnection returned.
        if (connection != null) {
            try {
                connection.disconnect()
            } catch (e: Exception) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                decode((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 20101).intern()
                return
            }
            // The counter advances only after a clean disconnect on failure: sessionIndex 111
            // gives (111 + 45) % 128 = 28, so the next seed is 139 and the next branch is 1.
            sessionCounter = (sessionIndex + 45) % 128
        }
    }

    companion object {
        @JvmField
        var sessionIndex: Int = 1

        @JvmField
        var sessionCounter: Int = 0

        // XOR-decodes a character sequence using the shared decoder state
        @JvmStatic
        fun decode(key: Int): String {
            val chars = "".toCharArray()
            // The lock is held for the whole loop because key and index live in shared
            // DecoderState, and a concurrent call would overwrite them midway.
            return synchronized(DecoderState.lock) {
                DecoderState.key = key
                val result = CharArray(chars.size)
                DecoderState.index = 0
                while (DecoderState.index < chars.size) {
                    val index = DecoderState.index
                    result[index] = (chars[index].code.toLong() xor (DecoderState.key * index).toLong() xor 0xd295b961f83c2276uL.toLong()).toInt().toChar()
                    DecoderState.index = index + 1
                }
                String(result)
            }
        }
    }
}
