package app.common

/**
 * A one-time screen event (go back, finish registering): consume runs its block for the first
 * caller only, so a recomposition or a new collector doesn't repeat it.
 */
class UiEvent(private var consumed: Boolean = false) {
    fun consume(block: () -> Unit) {
        if (!consumed) {
            consumed = true
            block()
        }
    }
}
