/*
 * Handles the result of a load by unzipping a GZIP body, decoding it with the response's charset
 * or UTF-8, parsing it into a JsonMap, and passing it through readFields, which edits the map in
 * place and serialises it. The serialised text is written to a new cache file and onSuccess runs
 * only when the cached map from preferences shows the data as new. After that, transport and the
 * shared reporter's error list are cleared. A null response, a non-200 status or a null body ends
 * in onFailure with a new exception, and exceptions thrown while parsing, storing or clearing go
 * to onFailure as well.
 */
package app.core

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.actions.ValueProvider
import app.json.JsonMap
import app.storage.MultiTypeHandler
import app.util.KeyPredicate
import java.nio.charset.Charset
import kotlin.math.sign

/**
 * Implementation of [LoadCallback] that:
 * 1. Parses the response body from [ApiResponse] as JSON.
 * 2. Stores it through [MultiTypeHandler] when it differs from the cached copy,
 *    then calls [onSuccess].
 * 3. Clears [transport] and the shared error list.
 *
 * On any failure the exception goes to the shared error reporter.
 */
class ApiResponseCallback(
    transport: ResponseCacheWriter,
    @JvmField val preferences: MultiTypeHandler,
    @JvmField val signer: EventSource,
    onSuccess: ValueProvider,
) : LoadCallback {

    /**
     * Declared with the wider CacheWriter type, and cleared only after the store step finishes
     * without throwing.
     */
    @JvmField
    val transport: CacheWriter = transport

    /**
     * Runs only after a new cache file has been written, not on every 200 response.
     */
    @JvmField
    val onSuccess: () -> Any? = onSuccess

    // Never assigned; the finish callback is therefore skipped.
    @JvmField
    val onFinish: (() -> Any?)? = null

    /**
     * These counters are companion fields, so every instance shares them and steps them modulo
     * 128.
     */
    companion object {
        // Counters stepped along every path, mod 128
        @JvmField
        var lastIndex = 0

        @JvmField
        var nextIndex = 1

        @JvmField
        val decodeTable: ByteArray = byteArrayOf()

        /**
         * Holds StringCodec.lockQ because all working state lives in shared StringCodec fields.
         * The first character is firstChar minus a constant. Each later character is the previous
         * one plus a value built from one table byte, read from the end of this string's range
         * toward its start.
         */
        @JvmStatic
        fun decodeString(key: Byte, offset: Int, lengthSeed: Int, firstChar: Int, delta: Short): String {
            synchronized(StringCodec.lockQ) {
                val builder = StringBuilder()

                // For example, a lengthSeed of -20 gives 33 characters, and a lengthSeed of -54
                // gives -1, which selects the table-stored length below.
                var length = lengthSeed + 53
                var fromTable = 0
                if (length == -1) {
                    fromTable = 1
                }

                // Length is then read from the table itself
                if (fromTable != 0) {
                    length = (decodeTable[-581830232 + offset] + 53).toByte().toInt()
                }

                // A length of zero or less skips the loop, so nothing is appended.
                if (length > 0) {
                    // Reads run from indexM down to offset - 581830232 + fromTable, so a length
                    // byte stored in the table is never read as character data.
                    StringCodec.indexM = offset + length - 581830234 + fromTable
                    StringCodec.keyN = key.toInt()

                    StringCodec.lastCharO = (firstChar - 768602047).toChar()
                    builder.append(StringCodec.lastCharO)
                    StringCodec.prevCharP = StringCodec.lastCharO

                    // Start at 1 because the first character is already set
                    StringCodec.stepL = 1
                    while (StringCodec.stepL < length) {
                        // Read the byte before decrementing the index
                        val rawByte = decodeTable[StringCodec.indexM--]

                        // Each character is the previous one plus ((rawByte + delta) XOR key)
                        StringCodec.lastCharO =
                            StringCodec.prevCharP + ((rawByte + delta).toByte().toInt() xor StringCodec.keyN)
                        builder.append(StringCodec.lastCharO)

                        StringCodec.prevCharP = StringCodec.lastCharO
                        StringCodec.stepL++
                    }
                }

                return builder.toString()
            }
        }

        /**
         * Each output character is the input code XOR (key * index), widened to Long, XORed with
         * the constant, and cut back to the low 16 bits through Int and Char. The infix xor binds
         * more loosely than *, so the product is formed first.
         */
        @JvmStatic
        fun xorDecode(key: Int, src: String): String {
            val chars = src.toCharArray()

            // The cursor fields are shared statics, so concurrent callers are serialised on
            // lockI0.
            synchronized(StringCodec.lockI0) {
                StringCodec.cursorH0 = key

                val buffer = CharArray(chars.size)

                StringCodec.cursorG0 = 0
                while (StringCodec.cursorG0 < chars.size) {
                    // buffer[i] = chars[i] ^ key * i ^ 0xab750d3228dac45L
                    buffer[StringCodec.cursorG0] =
                        ((chars[StringCodec.cursorG0].code xor StringCodec.cursorH0 * StringCodec.cursorG0).toLong()
                            xor 0xab750d3228dac45L).toInt().toChar()
                    StringCodec.cursorG0++
                }
                return String(buffer)
            }
        }
    }

    override fun onSuccess(response: ApiResponse?) {
        if (response != null) {
            val step = (lastIndex + 121) % 128
            nextIndex = step
            if (response.statusCode == 200) {
                val next = step + 119
                lastIndex = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }

                val body = response.body
                if (body != null) {
                    try {
                        // If gunzipOrNull returns null, the !! throws inside the try, so an
                        // unreadable compressed body ends in onFailure.
                        val payload = if (response.encoding == ContentEncoding.GZIP) {
                            StringCodec.gunzipOrNull(response.body)!!
                        } else body

                        // A null charset falls back to UTF-8. An unknown charset name makes
                        // Charset.forName throw, which is also reported through onFailure.
                        val decoded = response.charset?.let { String(payload, Charset.forName(it)) }
                            ?: String(payload, Charsets.UTF_8)

                        val json = JsonMap(decoded)

                        // readFields changes json in place. The comparison below uses that map,
                        // and the cache file receives the returned text.
                        val text = readFields(json)

                        MultiTypeHandler.decodeOther(
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 52878,
                            ""
                        ).intern()
                        val cached = preferences.readCachedFile()

                        // Store when nothing is cached yet, or when both carry the key with different values
                        var store = false
                        // An empty cache with an empty response stores nothing.
                        if (cached.isEmpty() && !json.isEmpty()) {
                            store = true
                        } else if (cached.containsKey(
                                MultiTypeHandler.decodeOther(TextUtils.indexOf("", "", 0, 0) + 2663, "").intern()
                            )
                        ) {
                            // The parity of the shared counter decides which of two keys is looked
                            // up in the response.
                            val counter = nextIndex + 59
                            lastIndex = counter % 128
                            val hasKey = if (counter % 2 != 0) {
                                json.containsKey(
                                    MultiTypeHandler.decodeOther(TextUtils.indexOf("", '_', 1) + 15818, "").intern()
                                )
                            } else {
                                json.containsKey(
                                    MultiTypeHandler.decodeOther(2662 - TextUtils.indexOf("", '0', 0), "").intern()
                                )
                            }
                            if (hasKey) {
                                nextIndex = (lastIndex + 33) % 128
                                // If the response lacks the checked key, store stays false.
                                // Otherwise it becomes true only when the cached and new values
                                // under that key differ.
                                store = cached[MultiTypeHandler.decodeOther(
                                    2663 - KeyEvent.keyCodeFromString(""),
                                    ""
                                ).intern()] != json[MultiTypeHandler.decodeOther(
                                    (Process.myTid() shr 22) + 2663,
                                    ""
                                ).intern()]
                            }
                        }

                        if (store) {
                            nextIndex = (lastIndex + 101) % 128

                            val complexToFloat = TypedValue.complexToFloat(0)
                            val key = ((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) - 77)
                                .toByte()
                            val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 581830233
                            val delta = (TextUtils.indexOf("", '0', 0, 0) + 1).toShort()
                            decodeString(
                                key,
                                offset,
                                -20 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                TextUtils.getTrimmedLength("") + 768602114,
                                delta
                            ).intern()

                            // The file receives the output of readFields, not the raw response
                            // bytes.
                            val cacheFile = preferences.createCacheFile()
                            val bytes = text.toByteArray(Charsets.UTF_8)
                            cacheFile.writeBytes(bytes)

                            onSuccess.invoke()
                        }
                    } catch (xk: Exception) {
                        onFailure(response, xk)
                        return
                    }

                    try {
                        onFinish?.invoke()
                        transport.clear()
                        val reporter = StringCodec.getSharedInstance()
                        // Clearing while holding the list's monitor serialises this call with any
                        // other code that synchronises on the same list.
                        synchronized(reporter.errors) {
                            reporter.errors.clear()
                        }
                    } catch (jm: Exception) {
                        onFailure(response, jm)
                    }
                    return
                }
            }
        }

        // Reached when the response is null, the status is not 200 or the body is null.
        onFailure(
            response,
            Exception(xorDecode(29242 - Process.getGidForName(""), "").intern())
        )
    }

    /**
     * The response argument is not used. Only the exception reaches the shared reporter.
     */
    override fun onFailure(response: ApiResponse?, e: Exception) {
        lastIndex = (nextIndex + 93) % 128
        val reporter = StringCodec.getSharedInstance()
        reporter.report(e)
        nextIndex = (lastIndex + 21) % 128
    }

    /**
     * Synchronized on the instance, so concurrent callbacks edit one map at a time. If the list
     * value is not a List, the cast throws. That exception is reported and the map is still
     * serialised with whatever edits already happened.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun readFields(json: JsonMap): String {

        lastIndex = (nextIndex + 69) % 128

        try {
            val keys = json.keys

            val key = (60 - Color.green(0)).toByte()
            val offset = ExpandableListView.getPackedPositionForChild(0, 0).sign + 581830361
            val delta = TextUtils.getTrimmedLength("").toShort()
            val lengthSeed = (ViewConfiguration.getTapTimeout() shr 16) - 48
            if (keys.contains(
                    decodeString(key, offset, lengthSeed, SystemClock.elapsedRealtime().sign + 768602162, delta)
                        .intern()
                )
            ) {
                val listKey = (108 - AndroidCharacter.getMirror('0').code).toByte()
                val listOffset = 581830360 - (ViewConfiguration.getScrollBarSize() shr 8)
                val listDelta = (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toShort()
                val items = json[decodeString(
                    listKey,
                    listOffset,
                    -48 - KeyEvent.normalizeMetaState(0),
                    AndroidCharacter.getMirror('0').code + 768602115,
                    listDelta
                ).intern()] as List<JsonMap>

                nextIndex = (lastIndex + 23) % 128
                for (item in items) {
                    // Removes from each item's key set every key for which KeyPredicate(this, 10)
                    // matches.
                    item.keys.removeAll(KeyPredicate(this, 10))
                }
            }
        } catch (e: Exception) {
            xorDecode(ViewConfiguration.getZoomControlsTimeout().sign + 35962, "").intern()
            StringCodec.getSharedInstance().report(e)
        }

        // Runs after both the normal path and the catch, so a string is returned even when
        // stripping fails.
        return json.toJsonString()
    }
}
