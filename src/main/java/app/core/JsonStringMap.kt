package app.core

import org.json.JSONObject
import java.io.Serializable

/**
 * JsonStringMap is a HashMap with String keys that can be rendered
 * as a JSON string.
 */
class JsonStringMap(val label: String) : HashMap<String, Any?>(), Serializable {

    /**
     * Checks if the map contains the specified key.
     *
     * @param key The key to check for in the map.
     * @return True if the map contains the key, false otherwise.
     */
    override fun containsKey(key: String): Boolean {
        val contains = super.containsKey(key)
        offset = (sequence + 119) % 128
        return contains
    }



    /**
     * Converts the map to a JSON string.
     *
     * @return The JSON string representation of the map.
     */
    fun toJsonString(): String {
        return JSONObject(this).toString()
    }

    /**
     * Gets the entries of the map.
     *
     * @return The entries of the map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() {
            val next = sequence + 55
            offset = next % 128
            if (next % 2 == 0) {
                super.entries
                throw NullPointerException()
            }
            return super.entries
        }

    /**
     * Retrieves the value associated with the specified key.
     *
     * @param key The key whose associated value is to be returned.
     * @return The value associated with the key, or null if the key is not present.
     */
    override fun get(key: String): Any? {
        offset = (sequence + 47) % 128
        val value = super.get(key)
        sequence = (offset + 69) % 128
        return value
    }

    /**
     * Retrieves the value associated with the specified key, or the default value if the key is not present.
     *
     * @param key The key whose associated value is to be returned.
     * @param defaultValue The default value to return if the key is not present.
     * @return The value associated with the key, or the default value if the key is not present.
     */
    override fun getOrDefault(key: String, defaultValue: Any?): Any? {
        sequence = (offset + 125) % 128
        val value = super.getOrDefault(key, defaultValue)
        sequence = (offset + 65) % 128
        return value
    }

    /**
     * Gets the keys of the map.
     *
     * @return The keys of the map.
     */
    override val keys: MutableSet<String>
        get() {
            sequence = (offset + 47) % 128
            val keySet = super.keys
            val next = sequence + 15
            offset = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return keySet
        }

    /**
     * Removes the entry for the specified key from the map.
     *
     * @param key The key to remove from the map.
     * @return The value associated with the key, or null if the key is not present.
     */
    override fun remove(key: String): Any? {
        sequence = (offset + 111) % 128
        val removed = super.remove(key)
        val next = offset + 31
        sequence = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return removed
    }

    /**
     * Gets the size of the map.
     *
     * @return The number of entries in the map.
     */
    override val size: Int
        get() {
            val next = sequence + 53
            offset = next % 128
            if (next % 2 == 0) {
                super.size
                throw NullPointerException()
            }
            return super.size
        }

    /**
     * Gets the values of the map.
     *
     * @return The values of the map.
     */
    override val values: MutableCollection<Any?>
        get() {
            val next = offset + 115
            sequence = next % 128
            if (next % 2 != 0) {
                super.values
                throw NullPointerException()
            }
            return super.values
        }


    /**
     * Removes the entry for the specified key from the map, if it is equal to the specified value.
     *
     * @param key The key to remove from the map.
     * @param value The value to compare against the current value associated with the key.
     * @return True if the entry was removed, false otherwise.
     */
    override fun remove(key: String, value: Any?): Boolean {
        offset = (sequence + 111) % 128
        val next = offset + 97
        sequence = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return if (value != null) {
            val removed = super.remove(key, value)
            offset = (sequence + 77) % 128
            removed
        } else {
            false
        }
    }

    companion object {

        /** Decodes [length] chars of [keyChars] starting at [start]. */
        @JvmStatic
        fun decodeKeyChars(length: Int, start: Int, depth: Char): String {
            synchronized(StringCodec.tableLock) {
                val out = CharArray(length)
                StringCodec.tableIndex = 0
                while (true) {
                    var k = StringCodec.tableIndex
                    if (k >= length) {
                        return String(out)
                    }
                    out[k] = (
                            keyChars[start + k].code.toLong()
                                    xor (k.toLong() * 3620506269271083296L)
                                    xor depth.code.toLong()
                            ).toInt().toChar()
                    k++
                    StringCodec.tableIndex = k
                }
            }
        }

        val keyChars = charArrayOf()

        var sequence = 0
        var offset = 1
    }
}
