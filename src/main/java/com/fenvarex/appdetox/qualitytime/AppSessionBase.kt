/*
 * Builds the shared objects for one app session in a fixed order: the settings store from the
 * subclass, then a resource handler and config store built from it, then a request context and an
 * event hub. Subclasses supply the settings store, device info collector and event source through
 * abstract factories, and all of these are called from the constructor. The companion holds two
 * static sequence counters that the accessors read and rewrite on each call. Depending on the
 * counters' parity, an accessor may throw instead of returning. It also holds two text decoders,
 * which keep their loop state in StringCodec static fields and hold a StringCodec lock while
 * running.
 */
package com.fenvarex.appdetox.qualitytime

import V4.ConfigStore
import V4.DeviceInfoCollector
import V4.EventHub
import V4.EventSource
import V4.RequestContext
import V4.SettingsStore
import V4.StringCodec
import i5.BootState
import app.storage.MultiTypeHandler

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

/**
 * Its fields are all set once in init and never reassigned, so the getters return the same
 * instances for the life of the session.
 */
abstract class AppSessionBase(context: Context) {
    @JvmField
    val contextField: Context
    @JvmField
    val settingsStoreField: SettingsStore
    /**
     * Built by StringCodec.getManager from the context and the settings store, so
     * createSettingsStore must have run before this is assigned.
     */
    @JvmField
    val resourceLoader: MultiTypeHandler
    @JvmField
    val configStoreField: ConfigStore
    /**
     * Combines context, settings store, the subclass's device info collector and the config store,
     * and needs all four to be set before it is built.
     */
    @JvmField
    val serviceBridge: RequestContext
    /**
     * Assigned last in init, after the same hub has been published as EventHub.instance.
     */
    @JvmField
    val eventHubField: EventHub

    companion object {
        /**
         * Shared by every instance and not synchronized; each update reduces it modulo 128, so it
         * stays within 0..127 while it is non-negative.
         */
        @JvmField
        var sequenceIndex = 0

        @JvmField
        var sequenceCounter = 1

        @JvmField
        val emptyChars: CharArray = charArrayOf()

        @JvmField
        val emptyBytes: ByteArray = byteArrayOf()

        /**
         * Leaves sequenceCounter unchanged. It throws only when the counter is even; for an odd
         * counter the second check always passes. With counter 1: 42 is even, so it goes on,
         * sequenceIndex becomes 60, and it returns.
         */
        @JvmStatic
        fun advanceSequence() {
            sequenceIndex = (sequenceCounter + 41) % 128
            if ((sequenceCounter + 41) % 2 != 0) throw NullPointerException()
            sequenceIndex = (sequenceCounter + 59) % 128
            if ((sequenceCounter + 59) % 2 == 0) return
            throw NullPointerException()
        }

        // Decodes the text two characters at a time against a 6x6 table.
        @JvmStatic
        fun decodeChars(offset: Byte, length: Int, encoded: String): String {
            val encodedChars = encoded.toCharArray()
            // The pair index lives in the static StringCodec.pairIndex, so the lock keeps
            // concurrent callers from advancing each other's loop.
            synchronized(StringCodec.pairLock) {
                val alphabet = emptyChars
                var size = length
                val current = CharArray(size)
                // For an odd length the last character has no partner and is only shifted down by
                // offset; the pair loop then stops before it.
                if (size % 2 != 0) {
                    size--
                    current[size] = (encodedChars[size].code - offset).toChar()
                }
                if (size > 1) {
                    StringCodec.pairIndex = 0
                    while (StringCodec.pairIndex < size) {
                        val baseOne = encodedChars[StringCodec.pairIndex]
                        val baseTwo = encodedChars[StringCodec.pairIndex + 1]
                        // A doubled pair cannot be placed in the table and is shifted by offset
                        // like the odd tail.
                        if (baseOne == baseTwo) {
                            current[StringCodec.pairIndex] = (baseOne.code - offset).toChar()
                            current[StringCodec.pairIndex + 1] = (baseTwo.code - offset).toChar()
                        } else {
                            // Row and column come straight from the character code, so code 7
                            // gives row 1, column 1, and code 13 gives row 2, column 1.
                            val row1 = baseOne.code / 6
                            val col1 = baseOne.code % 6
                            val row2 = baseTwo.code / 6
                            val col2 = baseTwo.code % 6
                            // In the same column, each character moves up one row, wrapping
                            // around. Codes 7 and 13 map to table slots 1 and 7.
                            if (col1 == col2) {
                                current[StringCodec.pairIndex] = alphabet[((row1 + 5) % 6) * 6 + col1]
                                current[StringCodec.pairIndex + 1] = alphabet[((row2 + 5) % 6) * 6 + col2]
                            } else {
                                if (row1 == row2) {
                                    current[StringCodec.pairIndex] = alphabet[row1 * 6 + ((col1 + 5) % 6)]
                                    current[StringCodec.pairIndex + 1] = alphabet[row2 * 6 + ((col2 + 5) % 6)]
                                } else {
                                    // Otherwise the two characters swap columns, so each takes the
                                    // other's column in its own row.
                                    current[StringCodec.pairIndex] = alphabet[row1 * 6 + col2]
                                    current[StringCodec.pairIndex + 1] = alphabet[row2 * 6 + col1]
                                }
                            }
                        }
                        StringCodec.pairIndex += 2
                    }
                }
                val ch = String(current)
                return ch
            }
        }

        // Rebuilds text from byte deltas read backwards from the table.
        @JvmStatic
        fun decodeText(offset: Byte, position: Int, count: Int, seed: Int, shift: Short): String {
            // All loop state is kept in StringCodec static fields, so the whole decode runs under
            // deltaLock.
            synchronized(StringCodec.deltaLock) {
                val sb = StringBuilder()
                // The output length is count + 62. When that is zero or less, the builder stays
                // empty and an empty string is returned.
                var id = count + 62
                var start = 0
                if (id == -1) {
                    start = 1
                }
                if (start != 0) {
                    id = (emptyBytes[33118016 + position] + 62).toByte().toInt()
                }
                if (id > 0) {
                    StringCodec.deltaPosition = position + id + 33118014 + start
                    StringCodec.deltaKey = offset
                    // The first character comes from seed alone. Each later one adds a delta to
                    // the previous character.
                    StringCodec.deltaChar = (seed - 267564).toChar()
                    sb.append(StringCodec.deltaChar)
                    StringCodec.deltaPrevious = StringCodec.deltaChar
                    StringCodec.deltaStep = 1
                    while (StringCodec.deltaStep < id) {
                        // Bytes are read at decreasing positions. Each delta is the byte plus
                        // shift, truncated to a byte and then XORed with offset.
                        val cur = emptyBytes[StringCodec.deltaPosition--]
                        StringCodec.deltaChar = (StringCodec.deltaPrevious.code +
                                ((cur + shift).toByte().toInt() xor StringCodec.deltaKey.toInt())).toChar()
                        sb.append(StringCodec.deltaChar)
                        StringCodec.deltaPrevious = StringCodec.deltaChar
                        StringCodec.deltaStep++
                    }
                }
                val res = sb.toString()
                return res
            }
        }
    }

    /**
     * Runs inside base construction, so each abstract factory override runs before the subclass's
     * own property initializers.
     */
    init {
        contextField = context
        val bootFlag = BootState.flag
        settingsStoreField = createSettingsStore()
        resourceLoader = StringCodec.getManager(context, settingsStoreField)
        val configStore = ConfigStore(context, settingsStoreField.configName)
        val rawKey = settingsStoreField.rawKey
        val strings = StringBuilder()
        // Whitespace is dropped before splitting, so " a, b " becomes "a,b".
        for (i in 0 until rawKey.length) {
            val charC = rawKey[i]
            if (!charC.isWhitespace()) {
                (strings as Appendable).append(charC)
            }
        }
        val key = strings.toString()
        val list = key.split(
            decodeChars((Color.red(0) + 47).toByte(), 1 - View.MeasureSpec.getSize(0), "").intern()
        )

        val params = intArrayOf()
        val catalog = "".toByteArray(charset(""))
        val shifted = synchronized(StringCodec.shiftLock) {
            val start = params[0]
            val adjust = params[1]
            val offsetFlag = params[2]
            val rotation = params[3]
            var staging = CharArray(adjust)
            System.arraycopy(StringCodec.shiftAlphabet, start, staging, 0, adjust)
            if (catalog != null) {
                val doubled = CharArray(adjust)
                StringCodec.shiftIndex = 0
                var gallery = 0.toChar()
                while (StringCodec.shiftIndex < adjust) {
                    if (catalog[StringCodec.shiftIndex].toInt() == 1) {
                        doubled[StringCodec.shiftIndex] = ((staging[StringCodec.shiftIndex].code shl 1) + 1 - gallery.code).toChar()
                    } else {
                        doubled[StringCodec.shiftIndex] = ((staging[StringCodec.shiftIndex].code shl 1) - gallery.code).toChar()
                    }
                    gallery = doubled[StringCodec.shiftIndex]
                    ++StringCodec.shiftIndex
                }
                staging = doubled
            }
            if (rotation > 0) {
                val copy = CharArray(adjust)
                System.arraycopy(staging, 0, copy, 0, adjust)
                val buffer = adjust - rotation
                System.arraycopy(copy, 0, staging, buffer, rotation)
                System.arraycopy(copy, rotation, staging, 0, buffer)
            }
            if (offsetFlag > 0) {
                StringCodec.shiftIndex = 0
                while (StringCodec.shiftIndex < adjust) {
                    staging[StringCodec.shiftIndex] = (staging[StringCodec.shiftIndex].code - params[2]).toChar()
                    ++StringCodec.shiftIndex
                }
            }
            String(staging)
        }
        shifted.intern()

        val stateIndex = ConfigStore.stateIndex
        // The split tokens are published as static state on ConfigStore, so each new session
        // replaces the tokens of the one before.
        ConfigStore.tokens = list
        // For example, stateIndex 120 gives stateNext 5, from 133 mod 128.
        ConfigStore.stateNext = (stateIndex + 13) % 128
        configStoreField = configStore
        // The base class always passes an empty argument array.
        val deviceInfoCollector = createSessionConfig(arrayOf())
        serviceBridge = RequestContext(contextField, settingsStoreField, deviceInfoCollector, configStoreField)
        val eventSource = createEventSource()

        val tapShift = ViewConfiguration.getJumpTapTimeout() shr 16
        val gravityChar = Gravity.getAbsoluteGravity(0, 0).toChar()
        val keyChars = "".toCharArray()
        val seedChars = "".toCharArray()
        val dataChars = "".toCharArray()
        val mixed = synchronized(StringCodec.mixLock) {
            val creation = seedChars.clone()
            val creed = keyChars.clone()
            creation[0] = (gravityChar.code xor creation[0].code).toChar()
            creed[2] = (creed[2].code + tapShift.toChar().code).toChar()
            val length = dataChars.size
            val output = CharArray(length)
            StringCodec.mixIndex = 0
            while (StringCodec.mixIndex < length) {
                val index = StringCodec.mixIndex
                val next = (index + 2) % 4
                val last = (index + 3) % 4
                val product = creation[index % 4].code * 32718
                val carried = creed[next]
                val value = ((product + carried.code) % 65535).toChar()
                creed[last] = ((creation[last].code * 32718 + carried.code) / 65535).toChar()
                creation[last] = value
                val mixedValue = (dataChars[index].code xor value.code).toLong() xor 0x6623778b3592362dL
                val zero = 0L
                output[index] = (mixedValue xor zero xor zero).toInt().toChar()
                StringCodec.mixIndex = index + 1
            }
            String(output)
        }
        mixed.intern()

        // The hub wraps the subclass's event source and becomes the process-wide
        // EventHub.instance.
        val eventHub = EventHub(eventSource)
        val previousIndex = EventHub.index
        EventHub.instance = eventHub
        // For example, previous index 10 gives nextIndex 3 (131 mod 128) and then index 118.
        EventHub.nextIndex = (previousIndex + 121) % 128
        EventHub.index = (EventHub.nextIndex + 115) % 128
        val step = StringCodec.sequenceBase + 1
        StringCodec.sequenceValue = step % 128
        // Construction fails with NullPointerException when StringCodec.sequenceBase is even. At
        // that point EventHub.instance and ConfigStore.tokens have already been replaced.
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        eventHubField = eventHub
    }

    /**
     * Called first in init. Its result feeds the resource handler, the config store name and the
     * raw key.
     */
    abstract fun createSettingsStore(): SettingsStore

    abstract fun createSessionConfig(args: Array<String>): DeviceInfoCollector

    abstract fun listEntries(): ArrayList<*>

    /**
     * Called after the request context has been built, and passed to the new EventHub.
     */
    abstract fun createEventSource(): EventSource

    /**
     * Does not change sequenceCounter. It throws only when the counter is even. With counter 1,
     * sequenceIndex becomes 12 and the config store is returned.
     */
    fun getConfigStore(): ConfigStore {
        sequenceIndex = (sequenceCounter + 11) % 128
        if ((sequenceCounter + 11) % 2 != 0) {
            throw NullPointerException()
        }
        return configStoreField
    }

    /**
     * Rewrites both counters and throws when the new step is even. With counter 1: index 102, step
     * 215, counter 87, and it returns.
     */
    fun getEventHub(): EventHub {
        sequenceIndex = (sequenceCounter + 101) % 128
        val step = sequenceIndex + 113
        sequenceCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return eventHubField
    }

    /**
     * Throws NullPointerException only when sequenceIndex is odd. For an even index the counter
     * becomes odd, so the later division check never runs. With index 0: counter 79, index 34, and
     * it returns.
     */
    fun getSettingsStore(): SettingsStore {
        val first = sequenceIndex + 79
        sequenceCounter = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val second = sequenceCounter + 83
        sequenceIndex = second % 128
        val sp = settingsStoreField
        if (second % 2 != 0) {
            val rem = 94 / 0
        }
        return sp
    }

    /**
     * Throws ArithmeticException only when sequenceCounter is even; for an odd counter both checks
     * pass. With counter 1, sequenceIndex ends at 126.
     */
    fun stepSequence() {
        val counter = sequenceCounter
        val first = counter + 17
        sequenceIndex = first % 128
        if (first % 2 != 0) {
            val rem = 55 / 0
        }
        val second = counter + 125
        sequenceIndex = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Throws ArithmeticException only when sequenceIndex is odd. For an even index the counter
     * becomes odd and the second check passes. With index 0: counter 19, index 26, and the context
     * is returned.
     */
    fun getContext(): Context {
        val first = sequenceIndex + 19
        sequenceCounter = first % 128
        if (first % 2 == 0) {
            val rem = 52 / 0
        }
        val second = sequenceCounter + 7
        sequenceIndex = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return contextField
    }

}
