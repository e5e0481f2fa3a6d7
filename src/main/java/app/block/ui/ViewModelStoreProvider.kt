/*
 * Returns the ViewModelStore of the lazily resolved owner, initializing the lazy on first use.
 */
package app.block.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<*>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Both kind branches give the same store, and the cast throws for a non-owner value.
        0 -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
        else -> (ownerLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
