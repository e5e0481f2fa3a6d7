/*
 * Builds a request from a URL string, a parameter map and an optional body, and queues it on a
 * background executor when the device looks online or its state cannot be read. The constructor
 * parses the URL first and seeds a ParamMap with two entries whose keys and values come from
 * ParamMap.decodeKey. It then adds the caller's map. startIfOnline wraps the request in an
 * ApiResponse and a ResponseTask and submits the task to ApiResponse.executor. decode shares
 * BlobGenerator.lock and BlobGenerator's index and length fields with other code.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.http.ParamMap
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class ConnectedRequest @Throws(MalformedURLException::class) constructor(
    urlString: String?,
    params: HashMap<Any?, Any?>?,
    body: ByteArray?
) {
    @JvmField
    val params: ParamMap
    @JvmField
    val url: URL
    @JvmField
    val mode: RouteType
    @JvmField
    var body: ByteArray?

    init {
        val defaultMode = RouteType.DEFAULT
        // A malformed string makes URL throw MalformedURLException here, before any field is
        // assigned, which is why the constructor declares it.
        val address = URL(urlString)
        decode(TextUtils.lastIndexOf("", '0', 0) + 128, "").intern()
        val headers = ParamMap(1)
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The key index is 14 plus the sign of the thread's CPU time: 15 for any positive time, 14
        // for zero. The value index is 28 - (-1) = 29, because lastIndexOf finds nothing in an
        // empty string.
        headers.put(
            ParamMap.decodeKey(
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 14,
                ""
            ).intern(),
            ParamMap.decodeKey(28 - TextUtils.lastIndexOf("", '0', 0), "").intern()
        )
        // getCapsMode with no requested modes gives 0, and group 0 of packed position 0 is 0, so
        // the indexes are 14 and 32.
        headers.put(
            ParamMap.decodeKey(TextUtils.getCapsMode("", 0, 0) + 14, "").intern(),
            ParamMap.decodeKey(ExpandableListView.getPackedPositionGroup(0L) + 32, "").intern()
        )
        this.params = headers
        if (defaultMode != null) {
            // defaultMode is a constant, so this check always runs. Construction fails with
            // IllegalArgumentException when RouteTypeSwitch.map holds 1 at index 1; any other
            // value falls through.
            when (RouteTypeSwitch.map[1]) {
                1 -> {
                    // Any fling velocity below 65536 shifts down to 0, so the key is 127.
                    val message = decode((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, "").intern()
                    throw IllegalArgumentException(message)
                }
            }
        }
        url = address
        mode = defaultMode
        this.body = body
        // A null map throws NullPointerException here, after url, mode and body are already set.
        // The caller's entries are added after the two seeded ones.
        this.params.putAll(params!!)
    }

    /**
     * The callback may be null; it is handed to the task unchanged.
     */
    fun startIfOnline(context: Context, callback: LoadCallback?) {
        // With the initial slotOffset of 62 this gives (62 + 23) % 128 = 85.
        slotIndex = (slotOffset + 23) % 128
        BlobGenerator.primaryCounter = (BlobGenerator.secondaryCounter + 21) % 128
        BlobGenerator.decodeValue((71 - Drawable.resolveOpacity(0, 0)).toByte(), 7 - Color.alpha(0), "").intern()
        var isOnline: Boolean
        // When connectivity cannot be checked, the request is sent anyway.
        try {
            // When BlobGenerator.isAllowed refuses for this context, the network check is skipped
            // and the request counts as online.
            if (!BlobGenerator.isAllowed(
                    context,
                    BlobGenerator.decodeValue(
                        (86 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                        ExpandableListView.getPackedPositionChild(0L) + 40,
                        ""
                    ).intern()
                )
            ) {
                isOnline = true
            } else {
                val serviceKey = (Color.green(0) + 46).toByte()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // A positive zoom timeout makes the length 12. If the service is not a
                // ConnectivityManager, the cast throws and the catch below treats the device as
                // online.
                val manager = context.getSystemService(
                    BlobGenerator.decodeValue(
                        serviceKey,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 11,
                        ""
                    ).intern()
                ) as ConnectivityManager
                val networkCapabilities: NetworkCapabilities? =
                    manager.getNetworkCapabilities(manager.activeNetwork)
                // When no capabilities are reported for the active network, the request is still
                // sent.
                if (networkCapabilities == null) {
                    isOnline = true
                } else {
                    // 12 is the internet capability.
                    isOnline = networkCapabilities.hasCapability(12)
                    // This counter changes only when capabilities were read.
                    BlobGenerator.secondaryCounter = (BlobGenerator.primaryCounter + 23) % 128
                }
            }
        } catch (e: Exception) {
            // Any Exception from the permission check, the service lookup or the cast ends here.
            isOnline = true
        }
        if (isOnline) {
            val counter = ApiResponse.counter
            ApiResponse.decodeText(40111 - AndroidCharacter.getMirror('0').code, "").intern()
            // The response starts in INITIAL with an empty header map and a link back to this
            // request. submit returns at once, so startIfOnline does not wait for the task.
            val response = ApiResponse()
            response.request = this
            response.headers = HashMap()
            response.status = ResponseStatus.INITIAL
            val executor: ExecutorService = ApiResponse.executor
            val task = ResponseTask()
            task.response = response
            task.callback = callback
            executor.submit(task)
        }
        val next = slotOffset + 67
        slotIndex = next % 128
        if ((if (next % 2 == 0) 96 else 88) == 96) {
            throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        var slotIndex = 1
        @JvmField
        val alphabet = charArrayOf()
        /**
         * 30 seconds is 30000 milliseconds.
         */
        @JvmField
        val timeout = TimeUnit.SECONDS.toMillis(30L).toInt()
        /**
         * This is computed once, when the class is initialized, from the slotIndex declared above
         * it: (1 + 61) % 128 = 62.
         */
        @JvmField
        var slotOffset = (slotIndex + 61) % 128

        // Decodes a string through the alphabet table, reading the bytes back to front.
        @JvmStatic
        fun decode(key: Int, text: String): String {
            val bytes = text.toByteArray(charset(""))
            // The lock guards BlobGenerator.index and BlobGenerator.length, which the loop reads
            // and writes on every pass.
            return synchronized(BlobGenerator.lock) {
                val table = alphabet
                BlobGenerator.length = bytes.size
                val chars = CharArray(BlobGenerator.length)
                BlobGenerator.index = 0
                while (true) {
                    var position = BlobGenerator.index
                    var end = BlobGenerator.length
                    if (position >= end) {
                        break
                    }
                    // Output slot i reads byte length - 1 - i; for three bytes, slots 0, 1 and 2
                    // read bytes 2, 1 and 0. Each signed byte plus key indexes the table, and the
                    // character found is lowered by 5.
                    end--
                    chars[position] = table[bytes[end - position] + key] - 5
                    position++
                    BlobGenerator.index = position
                }
                // The string has exactly as many characters as the input had bytes.
                String(chars)
            }
        }
    }
}
