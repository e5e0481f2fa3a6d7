package categories

/**
 * An app category read from the categories JSON: its key, the packages in it and the id of its
 * display name. [registry] holds the categories registered so far.
 */
data class CategoryEntry(val key: String, val packages: List<String>, val displayNameId: String) {
    companion object {
        private val entries = mutableListOf<CategoryEntry>()

        fun registry(): MutableList<CategoryEntry> = entries
    }
}
