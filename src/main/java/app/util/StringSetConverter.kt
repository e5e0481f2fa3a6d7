package app.util

import org.json.JSONArray

/**
 * Stores a set of strings (permitted apps, permitted contacts) as a JSON array, as the old
 * database did: null stays null, an empty set is "[]".
 */
object StringSetConverter {
    fun toStoredString(value: Set<String>?): String? = value?.let { JSONArray(it).toString() }

    fun fromString(value: String?): Set<String>? = value?.let {
        val array = JSONArray(it)
        (0 until array.length()).mapTo(HashSet()) { i -> array.getString(i) }
    }
}
