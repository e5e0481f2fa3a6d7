/*
 * A string-keyed HashMap that parses itself from JSON text and serializes back, converting nested
 * JsonMap and List values into org.json objects and arrays recursively. Most reads and writes also
 * step the shared companion counters seed and sequence. Those modular updates keep both counters
 * in 0..127, and no returned value depends on them. decodeText builds text from slices of the
 * companion symbolTable and locks StringCodec.lock while doing so.
 */
package app.json

import app.core.SerializableMap
import app.core.StringCodec
import com.bumptech.glide.d_2
import org.json.JSONArray
import org.json.JSONObject

class JsonMap() : HashMap<String, Any?>(), SerializableMap {

    /**
     * If the text is not valid JSON, the exception is logged and the map stays empty instead of
     * the constructor throwing.
     */
    constructor(s: String) : this() {
        try {
            val jsonObject = JSONObject(s)
            putAll(d_2.c(jsonObject))
        } catch (e: Exception) {
            StringCodec.getInstance().logException(e)
        }
    }

    override val size: Int
        get() {
            seed = (sequence + 13) % 128
            val size2 = super.size
            return size2
        }

    override fun containsKey(key: String): Boolean {
        val containsKey = super.containsKey(key)
        seed = (sequence + 67) % 128
        return containsKey
    }

    override fun get(key: String): Any? {
        val o1 = super.get(key)
        sequence = (seed + 25) % 128
        return o1
    }

    override fun getOrDefault(key: String, defaultValue: Any?): Any? {
        sequence = (seed + 107) % 128
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: String): Any? {
        seed = (sequence + 43) % 128
        return super.remove(key)
    }

    override fun remove(key: String, value: Any?): Boolean {
        seed = (sequence + 83) % 128
        return super.remove(key, value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() {
            sequence = (seed + 49) % 128
            val s = (super.entries)
            return s
        }

    override val keys: MutableSet<String>
        get() {
            seed = (sequence + 101) % 128
            val obj = (super.keys)
            seed = (sequence + 3) % 128
            return obj
        }

    override val values: MutableCollection<Any?>
        get() {
            seed = (sequence + 1) % 128
            var collection = (super.values)
            seed = (sequence + 83) % 128
            return collection
        }

    fun toJsonString(): String {
        seed = (sequence + 27) % 128
        val d = toJsonValue(this).toString()
        val replace = decodeText("", intArrayOf(), false).intern()
        val replace2 = ""
        // Every occurrence of the text from decodeText is removed from the serialized JSON before
        // it is returned.
        val m = d.replace(replace, replace2)
        seed = (sequence + 45) % 128
        return m
    }

    /**
     * Only a nested JsonMap is returned. A missing key, a plain Map or any other value type yields
     * null.
     */
    fun getJsonObject(s: String): SerializableMap? {
        sequence = (seed + 7) % 128
        val o = get(s)
        if (o is JsonMap) {
            seed = (sequence + 93) % 128
            return o
        }
        return null
    }

    companion object {
        @JvmField
        var sequence : Int = 1
        @JvmField
        val symbolTable: CharArray = charArrayOf()
        @JvmField
        var seed : Int = 104

        /**
         * A JsonMap becomes a JSONObject and a List becomes a JSONArray, with each child converted
         * the same way. Any other value, including a non-JsonMap Map, is returned unchanged. For
         * example, {"a": [1, JsonMap{"b": 2}]} becomes {"a":[1,{"b":2}]}.
         */
        @JvmStatic
        fun toJsonValue(o: Any?): Any? {
            sequence = (seed + 81) % 128
            if (o !is JsonMap) {
                if (o is List<*>) {
                    val jsonArray = JSONArray()
                    for (obj in o) {
                        seed = (sequence + 107) % 128
                        jsonArray.put(toJsonValue(obj))
                    }
                    return jsonArray
                }
                sequence = (seed + 73) % 128
                return o
            }
            val jSONObject = JSONObject()
            for (str in o.keys) {
                jSONObject.put(str, toJsonValue(o.get(str)))
            }
            return jSONObject
        }

        // Builds a string from a slice of the symbol table: optional delta decoding,
        // rotation, reversal and a constant shift, as selected by the arguments.
        @JvmStatic
        fun decodeText(s: String?, ints: IntArray, z: Boolean): String {
            // ISO-8859-1 maps each char to exactly one byte, so bs[k] lines up with position k. bs
            // must hold at least ints[1] bytes.
            val bs = s?.toByteArray(charset("ISO-8859-1"))
            // The lock is needed because every loop here uses the shared static StringCodec.cursor
            // as its index. Two concurrent calls would corrupt each other's positions.
            synchronized(StringCodec.lock) {
                // The slots of ints are: start offset into symbolTable, length, the amount
                // subtracted in the last step, and the rotation count.
                val i = ints[0]
                val i2 = ints[1]
                val i3 = ints[2]
                val i4 = ints[3]
                val cs = CharArray(i2)
                System.arraycopy(symbolTable, i, cs, 0, i2);
                if (bs != null) {
                    val cs2 = CharArray(i2)
                    StringCodec.cursor = 0
                    var last = 0.toChar()
                    while (StringCodec.cursor < i2) {
                        if (bs[StringCodec.cursor].toInt() == 1) {
                            // Each output char is twice the input char minus the previous output,
                            // plus 1 where the byte is 1. For example, 'a' (97) as the first char
                            // with byte 0 gives 194.
                            cs2[StringCodec.cursor] = ((cs[StringCodec.cursor].code shl 1) + 1 - last.code).toChar()
                        } else {
                            cs2[StringCodec.cursor] = ((cs[StringCodec.cursor].code shl 1) - last.code).toChar()
                        }
                        last = cs2[StringCodec.cursor]
                        StringCodec.cursor++
                    }
                    cs2.copyInto(cs)
                }
                if (i4 > 0) {
                    val cs2 = CharArray(i2)
                    cs.copyInto(destination = cs2)
                    // These two copies rotate left by i4. With i2 = 5 and i4 = 2, "abcde" becomes
                    // "cdeab".
                    cs2.copyInto(cs, i2 - i4, 0, i4)
                    cs2.copyInto(cs, 0, i4, i2)
                }
                if (z) {
                    val cs2 = CharArray(i2)
                    StringCodec.cursor = 0
                    while (StringCodec.cursor < i2) {
                        // This reverses the slice, so "abc" becomes "cba".
                        cs2[StringCodec.cursor] = cs[(i2 - StringCodec.cursor) - 1]
                        StringCodec.cursor++
                    }
                    cs2.copyInto(cs)
                }
                val i5 = i3
                if (i5 > 0) {
                    StringCodec.cursor = 0
                    while (StringCodec.cursor < i2) {
                        // The final step subtracts i3 from every char code. It runs after the
                        // delta, rotation and reversal steps, so the order of steps changes the
                        // result.
                        cs[StringCodec.cursor] = (cs[StringCodec.cursor].code - i5).toChar()
                        StringCodec.cursor++
                    }
                }
                return String(cs)
            }
        }

    }
}
