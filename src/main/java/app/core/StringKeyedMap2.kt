/*
 * Keeps a HashMap whose lookup, containment and removal overrides act only on String keys and
 * treat other keys as absent. Each key the class uses itself is produced by decodeString at call
 * time, from arguments computed out of platform values. The companion counters controlCounter and
 * controlState change on each call, and their parity picks between branches. initMap files a
 * supplied map under one key and stamps it with the current time when no stamp is there. storeList
 * and readList put a list under another key and copy it back out.
 */
package app.core

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.io.Serializable

/**
 * A [HashMap] whose lookups only resolve **String keys**.
 *
 * @property backingMap Map provided during construction.
 *                      If not null, it is stored in this map under a fixed key
 *                      and given a creation timestamp when it has none.
 */
class StringKeyedMap2(
    @JvmField val backingMap: MutableMap<Any?, Any?>?
) : HashMap<Any?, Any?>(), Serializable {

    /**
     * Runs after HashMap construction, so put works. A null backingMap leaves the map empty.
     */
    init {
        // If an external map is provided, register it in this map.
        backingMap?.let { initMap(it) }
    }

    // ------------------------------------------------------------------------
    // INITIALIZATION
    // ------------------------------------------------------------------------

    /**
     * Stores [source] in this map and adds the current time to [source]
     * if it has no entry for it yet.
     */
    fun initMap(source: MutableMap<Any?, Any?>) {
        // Every counter update has the form (other + k) % 128, which keeps both counters in
        // 0..127. From the start values, controlState 1 gives controlCounter (1 + 93) % 128 = 94.
        controlCounter = (controlState + 93) % 128
        val cacheShift = ViewConfiguration.getMaximumDrawingCacheSize() shr 24

        put(decodeString((-1 - ImageFormat.getBitsPerPixel(0)).toChar(), cacheShift, "", "").intern(), source)

        val mirrorOffset = AndroidCharacter.getMirror('0').code - 2039466157
        val maxVolume = AudioTrack.getMaxVolume()
        // volumeSign is the sign of the maximum volume (1, 0 or -1), which shifts the character
        // argument for the key lookup below.
        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1

        // The stamp is added only when absent, so calling initMap twice with the same source keeps
        // the first time.
        if (!source.containsKey(decodeString((8648 - volumeSign).toChar(), mirrorOffset, "", "").intern())) {
            val sizeOffset = View.MeasureSpec.getSize(0) - 2039466109
            source[decodeString((8647 - TextUtils.indexOf("", "", 0)).toChar(), sizeOffset, "", "").intern()] =
                System.currentTimeMillis().toString()
            controlCounter = (controlState + 109) % 128
        }
    }


    // ------------------------------------------------------------------------
    // PUBLIC API — READ OPERATIONS
    // ------------------------------------------------------------------------

    /**
     * Returns a new list holding the items of the stored list,
     * or an empty list when nothing is stored.
     *
     * @throws NullPointerException if the stored list cannot be found.
     */
    @Suppress("UNCHECKED_CAST")
    fun readList(): ArrayList<Any?> {
        // A new list on each call, so callers can change it without touching the stored one.
        val list = ArrayList<Any?>()
        val scrollShift = ViewConfiguration.getScrollDefaultDelay() shr 16
        // The outer check uses the overridden get, which answers only for String keys.
        if (get(decodeString((43604 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), scrollShift, "", "").intern()) != null) {
            val step = controlCounter + 13
            controlState = step % 128
            val value: Any?
            if (step % 2 == 0) {
                val fadingOffset = ViewConfiguration.getFadingEdgeLength() + 21
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val timeoutSign = if (actionTimeout < 1L) -1 else if (actionTimeout == 1L) 0 else 1
                value = get(decodeString((43606 ushr timeoutSign).toChar(), fadingOffset, "", "").intern())
                if (value != null) {
                    // addAll copies the elements. The cast throws ClassCastException if the stored
                    // value is not a List.
                    list.addAll(value as List<Any?>)
                    controlState = (controlCounter + 9) % 128
                    return list
                }
            } else {
                val fadingShift = ViewConfiguration.getFadingEdgeLength() shr 16
                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val timeoutSign = if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1
                value = get(decodeString((43606 - timeoutSign).toChar(), fadingShift, "", "").intern())
                if (value != null) {
                    list.addAll(value as List<Any?>)
                    controlState = (controlCounter + 9) % 128
                    return list
                }
            }
            // Reached when the outer lookup found a value but the inner lookup did not.
            val lastIndexOffset = TextUtils.lastIndexOf("", '0', 0) - 2140387216
            val message = decodeString(
                (12524 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                lastIndexOffset,
                "",
                ""
            ).intern()
            throw NullPointerException(message)
        }
        // An empty list means the outer lookup found nothing.
        return list
    }


    // ------------------------------------------------------------------------
    // PUBLIC API — WRITE OPERATIONS
    // ------------------------------------------------------------------------

    /**
     * Stores a list into the map under a predefined key.
     */
    fun storeList(items: ArrayList<*>?) {
        // items may be null. HashMap stores null values, and readList then returns an empty list
        // because the outer get sees null.
        controlState = (controlCounter + 95) % 128
        val uptimeMillis = SystemClock.uptimeMillis()
        val uptimeSign = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1
        // The decoded value is not used.
        decodeString((43605 - View.getDefaultSize(0, 0)).toChar(), uptimeSign, "", "").intern()
        val tapShift = ViewConfiguration.getDoubleTapTimeout() shr 16
        // Overwrites any earlier list under the same key.
        put(decodeString((43604 - MotionEvent.axisFromString("")).toChar(), tapShift, "", "").intern(), items)
        controlState = (controlCounter + 25) % 128
    }


    // ------------------------------------------------------------------------
    // MAP OVERRIDES — STRING KEY SAFETY
    // ------------------------------------------------------------------------

    @Suppress("DIVISION_BY_ZERO")
    override fun containsKey(key: Any?): Boolean {
        // Non-String keys, including null, are answered false without consulting the HashMap.
        val step = controlState + 55
        controlCounter = step % 128
        if (step % 2 != 0) {
            val isString = key is String
            // Throws ArithmeticException.
            93 / 0
            if (!isString) {
                return false
            }
        } else if (key !is String) {
            return false
        }
        // String keys fall through to the ordinary HashMap lookup.
        val containsKey = super.containsKey(key)
        controlCounter = (controlState + 91) % 128
        return containsKey
    }

    /**
     * A null key is not a String, so any value put under null can't be read back through get.
     */
    override fun get(key: Any?): Any? {
        var state = controlState
        controlCounter = (state + 49) % 128
        if (key !is String) {
            state += 27
            controlCounter = state % 128
            return null
        }
        return super.get(key)
    }

    @Suppress("DIVISION_BY_ZERO")
    override fun getOrDefault(key: Any?, default: Any?): Any? {
        // Unlike get, a null key counts as acceptable here and reaches super.getOrDefault.
        var state = controlState
        controlCounter = (state + 123) % 128
        val isString: Boolean
        if (key != null) {
            state += 19
            controlCounter = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
            isString = key is String
        } else {
            isString = true
        }
        if (isString) {
            val orDefault = super.getOrDefault(key, default)
            val step = controlCounter + 7
            controlState = step % 128
            if (step % 2 == 0) {
                // Throws ArithmeticException.
                39 / 0
            }
            return orDefault
        }
        // Non-String keys get the caller's default without a lookup.
        return default
    }

    /**
     * Non-String keys return null and leave the map unchanged.
     */
    override fun remove(key: Any?): Any? {
        var counter = controlCounter
        val step = counter + 81
        controlState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (key !is String) {
            counter += 77
            controlState = counter % 128
            return null
        }
        return super.remove(key)
    }

    @Suppress("DIVISION_BY_ZERO")
    override fun remove(key: Any?, value: Any?): Boolean {
        var state = controlState
        controlCounter = (state + 13) % 128
        val isString: Boolean
        if (key != null) {
            val step = state + 9
            controlCounter = step % 128
            if (step % 2 != 0) {
                isString = key is String
                // Throws ArithmeticException.
                97 / 0
            } else {
                isString = key is String
            }
        } else {
            isString = true
        }
        if (isString) {
            return super.remove(key, value)
        }
        state += 69
        controlCounter = state % 128
        return state % 2 != 0
    }

    /**
     * Returns the HashMap's live key view. Removing through it goes straight to HashMap and skips
     * the String checks above.
     */
    override val keys: MutableSet<Any?>
        get() {
            val step = controlCounter + 9
            controlState = step % 128
            if (step % 2 == 0) {
                super.keys
                throw NullPointerException()
            }
            val set = super.keys
            controlState = (controlCounter + 47) % 128
            return set
        }

    /**
     * Also a live view: entry removal or setValue through it changes this map directly.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() {
            controlState = (controlCounter + 9) % 128
            val set = super.entries
            controlState = (controlCounter + 123) % 128
            return set
        }

    override val values: MutableCollection<Any?>
        get() {
            val step = controlState + 121
            controlCounter = step % 128
            if (step % 2 != 0) {
                super.values
                throw NullPointerException()
            }
            val collection = super.values
            controlCounter = (controlState + 9) % 128
            return collection
        }

    @Suppress("DIVISION_BY_ZERO")
    override val size: Int
        get() {
            controlState = (controlCounter + 53) % 128
            val size = super.size
            val step = controlState + 71
            controlCounter = step % 128
            if (step % 2 != 0) {
                // Throws ArithmeticException.
                58 / 0
            }
            return size
        }

    /**
     * The counters are static, so all instances share them, and they are updated without
     * synchronization.
     */
    companion object {

        // Counters updated on each call; their parity picks the branches above.
        @JvmField
        var controlCounter = 110

        @JvmField
        var controlState = 1

        /**
         * Performs simple character-level manipulation
         * of key strings and input content.
         *
         * This is not a secure encryption scheme.
         */
        @JvmStatic
        fun decodeString(
            offset: Char,
            secret: Int,
            content: String,
            left: String
        ): String {

            val sessionKey = "".toCharArray()
            val keySpace = left.toCharArray()
            val contentChars = content.toCharArray()

            // StringCodec.cursor is shared static state, so the lock keeps concurrent calls from
            // moving each other's cursor.
            synchronized(StringCodec.lock) {

                val mixBlock = keySpace.clone()
                val seedBlock = sessionKey.clone()

                mixBlock[0] = (mixBlock[0].code xor offset.code).toChar()
                seedBlock[2] = (seedBlock[2].code + secret).toChar()

                // The output always has exactly as many characters as content.
                val outputLength = contentChars.size
                val output = CharArray(outputLength)

                StringCodec.cursor = 0

                while (StringCodec.cursor < outputLength) {

                    val i0 = StringCodec.cursor
                    // The slots rotate modulo 4. For cursor 5: i3 = 1, i1 = 3, i2 = 0.
                    val i1 = (i0 + 2) % 4
                    val i2 = (i0 + 3) % 4
                    val i3 = i0 % 4

                    val seed = seedBlock[i1].code

                    // Taking the value modulo 65535 keeps it within Char range before it is stored
                    // back into mixBlock.
                    val mixed =
                        (mixBlock[i3].code * 32718 + seed) % 65535

                    // The quotient from the same product carries into the seed slot used two steps
                    // later.
                    seedBlock[i2] =
                        ((mixBlock[i2].code * 32718 + seed) / 65535).toChar()

                    mixBlock[i2] = mixed.toChar()

                    output[i0] =
                        (mixed xor 10500 xor (contentChars[i0].code.toLong()).toInt())
                            .toChar()

                    StringCodec.cursor++
                }

                return String(output)
            }
        }
    }
}
