package app.common

/**
 * A one-time screen event (go back, finish registering): consume runs its block for the first
 * caller only, so a recomposition or a new collector doesn't repeat it.
 */
class UiEvent(@PublishedApi internal var consumed: Boolean = false) {
    // Inline, so a screen's block may suspend inside its LaunchedEffect.
    inline fun consume(block: () -> Unit) {
        if (!consumed) {
            consumed = true
            block()
        }
    }
}
