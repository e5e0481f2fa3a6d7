package converters

import org.json.JSONArray

/**
 * Room type converter for a set of strings, stored as a JSON array: the format the older
 * ORMLite tables used (StringHashSetDataPersister), so rows carried over by the migrations read
 * back. A null set is stored as NULL.
 */
object StringSetConverter {
    fun fromString(value: String?): Set<String>? =
        value?.let { JSONArray(it) }?.let { array -> (0 until array.length()).mapTo(HashSet()) { array.getString(it) } }

    fun toStoredString(value: Set<String>?): String? = value?.let { JSONArray(it).toString() }
}
