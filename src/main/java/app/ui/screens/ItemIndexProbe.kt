package app.ui.screens

class ItemIndexProbe(
    private val items: List<Any>,
    // Variant id; every variant behaves the same.
    private val kind: Int,
) : (Int) -> Any? {
    /**
     * Throws for an out-of-range index; otherwise always returns null.
     */
    override fun invoke(index: Int): Any? {
        val probed = items[index]
        return null
    }
}
