/*
 * Base for controllers that push pending work through a FileCache host and report finished
 * sessions to a ConfigStore. Both refreshHost and flushSession call the subclass's getTag and step
 * the companion's shared sequence counters modulo 128, and the parity of those counters chooses
 * branches. flushSession takes a session from createSession; when the list is non-empty and the
 * counter is even, it appends the list to the host's settings, persists them and then notifies the
 * repository. The companion also rebuilds strings from a shared char table under
 * DecoderState.stringLock.
 */
package app.core

import android.graphics.Color
import android.view.View

internal abstract class BaseSyncController(val host: FileCache, val repository: ConfigStore) {

    init {
        decodeString("", intArrayOf(), false).intern()
    }

    /**
     * Subclasses supply the tag that identifies them to repository.onSessionFlushed.
     */
    abstract fun getTag(): String

    open fun refreshHost() {
        // The counters are stepped on every call; their parity picks the branch.
        val next = sequenceCounter + 101
        sequenceIndex = next % 128
        val host = host
        val label: String
        if (next % 2 == 0) {
            decodeString("", intArrayOf(), false).intern()
            getTag()
            label = decodeString("", intArrayOf(), true)
        } else {
            decodeString("", intArrayOf(), true).intern()
            getTag()
            label = decodeString("", intArrayOf(), true)
        }
        label.intern()
        // Both branches end by asking the host to send whatever it has pending.
        host.sendPending()
    }

    /**
     * The default returns a new empty ItemList, so flushSession persists nothing unless a subclass
     * overrides this.
     */
    open fun createSession(): ItemList {
        val itemList = ItemList()
        sequenceIndex = (sequenceCounter + 65) % 128
        return itemList
    }

    open fun flushSession() {
        decodeString("", intArrayOf(), true).intern()
        getTag()
        decodeString("", intArrayOf(), true).intern()
        val items = createSession()
        if (!items.isEmpty()) {
            val next = sequenceIndex + 25
            sequenceCounter = next % 128
            if (next % 2 == 0) {
                FileCache.decode(
                    (Color.rgb(0, 0, 0) + 16777238).toByte(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 10,
                    ""
                ).intern()

                // Locking on the settings object keeps append and persist together against other
                // code that synchronises on it; this relies on getSettings returning the same
                // instance on each call.
                synchronized(host.getSettings()) {
                    host.getSettings().append(items)
                    host.getSettings().persist()
                }

                // The repository hears of the flush only after the settings are persisted.
                repository.onSessionFlushed(getTag())
            }
        }
        // The counter is stepped again on every exit, whether or not anything was flushed.
        sequenceIndex = (sequenceCounter + 117) % 128
    }

    companion object {
        /**
         * These counters are shared by every instance and subclass and are updated without
         * locking.
         */
        @JvmField
        var sequenceCounter = 0

        @JvmField
        var sequenceIndex = 1

        @JvmField
        val encodedChars = charArrayOf()

        // Rebuilds a string from the shared char table: unpacks it against the input's bytes,
        // then rotates, optionally reverses and finally shifts the characters.
        @JvmStatic
        fun decodeString(input: String, params: IntArray, reverse: Boolean): String {
            val bytes = input.toByteArray(charset(""))
            synchronized(DecoderState.stringLock) {
                // params holds the start offset in encodedChars, the length, the final shift and
                // the rotation, in that order, so it needs at least four entries.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                // Copies length chars from encodedChars beginning at start; that range must lie
                // inside the table.
                System.arraycopy(encodedChars, start, chars, 0, length)

                val unpacked = CharArray(length)
                DecoderState.stringIndex = 0
                var previous = '\u0000'
                while (DecoderState.stringIndex < length) {
                    val index = DecoderState.stringIndex
                    // Each char is doubled, gets 1 added where the input byte is 1, and has the
                    // previous decoded char subtracted: codes 50 then 60 with bytes 1 and 0 give
                    // 101, then 120-101=19. The input must have at least length bytes.
                    if (bytes[index].toInt() == 1) {
                        unpacked[index] = ((chars[index].code shl 1) + 1 - previous.code).toChar()
                    } else {
                        unpacked[index] = ((chars[index].code shl 1) - previous.code).toChar()
                    }
                    previous = unpacked[index]
                    DecoderState.stringIndex = index + 1
                }
                chars = unpacked

                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }

                if (reverse) {
                    val reversed = CharArray(length)
                    DecoderState.stringIndex = 0
                    while (DecoderState.stringIndex < length) {
                        val index = DecoderState.stringIndex
                        reversed[index] = chars[length - index - 1]
                        DecoderState.stringIndex = index + 1
                    }
                    chars = reversed
                }

                // Each char is lowered by shift; a zero or negative shift leaves the chars
                // unchanged.
                if (shift > 0) {
                    DecoderState.stringIndex = 0
                    while (DecoderState.stringIndex < length) {
                        val index = DecoderState.stringIndex
                        chars[index] = (chars[index].code - shift).toChar()
                        DecoderState.stringIndex = index + 1
                    }
                }
                return String(chars)
            }
        }
    }

}
