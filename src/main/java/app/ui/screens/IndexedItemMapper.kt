package app.ui.screens

class IndexedItemMapper(
    private val onItem: (Any) -> Any,
    private val items: List<Any>,
    // Variant id; every variant maps the item the same way.
    private val kind: Int,
) : (Int) -> Any? {
    /**
     * The index must lie within items; onItem runs once per call.
     */
    override fun invoke(index: Int): Any? {
        val itemData = items[index]
        val mapped = onItem(itemData)
        return mapped
    }
}
