/*
 * Supplies CreationExtras for a view model. The lazily resolved owner's default extras are used if
 * it has them, and CreationExtras.Empty otherwise.
 */
package app.block.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreCreationExtras(
    private val ownerLazy: Lazy<*>,
) : () -> Any {
    /**
     * The cast throws if the owner is not a ViewModelStoreOwner, and the Empty fallback applies
     * only when it lacks HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): Any =
        (ownerLazy.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty
}
