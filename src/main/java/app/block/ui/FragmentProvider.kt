/*
 * Returns the wrapped fragment on each call, and every value of kind gives that same fragment.
 */
package app.block.ui

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val kind: Int,
    private val fragment: Fragment,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment
        else -> fragment
    }
}
