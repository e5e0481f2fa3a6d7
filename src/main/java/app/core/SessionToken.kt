/*
 * Holds a timestamp with a key and a secret and gives the token value equality over those three
 * fields. decodeString rebuilds strings from a slice of decodeTable through delta decoding,
 * rotation, optional reversal and a shift, using StringCodec.tableIndex as its counter under
 * StringCodec.tableLock. toString uses it for the labels placed between the field values, and
 * equals, hashCode and toString also update the companion rotation counters.
 */
package app.core

import app.util.HashCodes

class SessionToken(
    val timestampMillis: Long,
    val key: String,
    val secret: String
) {
    companion object {
        @JvmField
        val decodeTable = charArrayOf()

        // Rotation counters; they only ever steer into the non-throwing branches.
        @JvmField
        var equalsRotationIndex: Int = 0

        @JvmField
        var equalsRotationBase: Int = 1

        // Rebuilds a string from a slice of the table: delta decode, rotate, optionally reverse, then shift.
        @JvmStatic
        fun decodeString(data: String, seeds: IntArray, reverse: Boolean): String {
            val d = (data as java.lang.String).getBytes("")
            synchronized(StringCodec.tableLock) {
                // seeds is read as start, length, shift and rotation, so it needs at least four
                // entries, and start + length must fit inside decodeTable.
                val seed = seeds[0]
                val length = seeds[1]
                val shift = seeds[2]
                val rotation = seeds[3]
                var result: CharArray = CharArray(length)
                System.arraycopy(decodeTable, seed, result, 0, length)
                if (d != null) {
                    val r = CharArray(length)
                    var prev: Char = 0.toChar()
                    StringCodec.tableIndex = 0
                    while (StringCodec.tableIndex < length) {
                        val enc = d.get(StringCodec.tableIndex) * 1
                        // Each table char is doubled by the one-bit left shift, raised by one when
                        // the matching data byte is 1, and lowered by the previous output char;
                        // table code 50, flag 1 and previous 60 give 41.
                        val v = (result.get(StringCodec.tableIndex).code shl (2 / 2))
                        val next = if (enc == 1) (v + 1) - prev.code else v - prev.code
                        r.set(StringCodec.tableIndex, next.toChar())
                        prev = r.get(StringCodec.tableIndex)
                        StringCodec.tableIndex += 1
                    }
                    result = r
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab; rotation must not exceed length.
                if (rotation > 0) {
                    val tmp: CharArray = CharArray(length)
                    System.arraycopy(result, 0, tmp, 0, length)
                    System.arraycopy(tmp, 0, result, length - rotation, rotation)
                    System.arraycopy(tmp, rotation, result, 0, length - rotation)
                }
                // Reversal runs after rotation, and swapping the two steps would give a different
                // string.
                if (reverse) {
                    val tmp: CharArray = CharArray(length)
                    StringCodec.tableIndex = 0
                    while (StringCodec.tableIndex < length) {
                        tmp.set(StringCodec.tableIndex, result.get(length - StringCodec.tableIndex - 1))
                        StringCodec.tableIndex += 1
                    }
                    result = tmp
                }
                if (shift > 0) {
                    StringCodec.tableIndex = 0
                    while (StringCodec.tableIndex < length) {
                        // The shift lowers every character by seeds[2] and runs last, after any
                        // reversal.
                        result.set(StringCodec.tableIndex, (result.get(StringCodec.tableIndex).code - seeds[2]).toChar())
                        StringCodec.tableIndex += 1
                    }
                }
                return String(result)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val rotation = equalsRotationBase + 73
        equalsRotationIndex = rotation % 128
        if (rotation % 2 != 0) {
            val trap = 1 / 0
            if (this === other) return true
        } else if (this === other) {
            return true
        }
        // Key and secret are compared before the timestamp; an object that is not a SessionToken
        // is never equal.
        if (other is SessionToken) {
            if (key == other.key && secret == other.secret) {
                equalsRotationIndex = (equalsRotationBase + 49) % 128
                if (timestampMillis == other.timestampMillis) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var rotation = (equalsRotationBase + 21) % 128
        equalsRotationIndex = rotation
        val keyHash: Int
        if (key != null) {
            keyHash = key.hashCode()
        } else {
            rotation += 7
            equalsRotationBase = rotation % 128
            keyHash = 0
        }
        // The key and secret hashes are mixed with the usual 31 multiplier before
        // HashCodes.appendLong, and the timestamp's hash is added last, so the hash draws on the
        // same three fields equals compares.
        val combined = HashCodes.appendLong((keyHash * 31 + (if (secret != null) secret.hashCode() else 0)) * 31, 31, 0L)
        return timestampMillis.hashCode() + combined
    }

    override fun toString(): String {
        // Decoded labels alternate with values: key, secret, a literal 0 and the timestamp, each
        // preceded by a label, with a final label closing the text.
        val text = StringBuilder()
            .append(decodeString("", intArrayOf(), true).intern()).append(key)
            .append(decodeString("", intArrayOf(), true).intern()).append(secret)
            .append(decodeString("", intArrayOf(), false).intern()).append(0L)
            .append(decodeString("", intArrayOf(), false).intern()).append(timestampMillis)
            .append(decodeString("", intArrayOf(), false).intern()).toString()
        val next = equalsRotationIndex + 57
        equalsRotationBase = next % 128
        if (next % 2 == 0) {
            val trap = 24 / 0
        }
        return text
    }
}
