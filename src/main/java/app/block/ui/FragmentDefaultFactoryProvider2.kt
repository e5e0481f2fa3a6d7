/*
 * Picks a ViewModelProvider.Factory. It prefers the default factory of the lazily resolved owner
 * and falls back to the fragment's default factory.
 */
package app.block.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactoryProvider2(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<*>,
) : () -> ViewModelProvider.Factory {
    /**
     * The fragment fallback is used only when the owner does not implement
     * HasDefaultViewModelProviderFactory; a non-owner value makes the cast throw.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ((ownerLazy.value as ViewModelStoreOwner).let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory }
            ?: fragment.defaultViewModelProviderFactory)
}
