package app.core

import androidx.navigation.PopUpToBuilder

/**
 * The popUpTo options of the navigations that clear the back stack up to the root graph: the
 * root graph's entries are popped too. kind tells the call sites apart and changes nothing.
 */
class ContentLambdaC(val kind: Int) : (PopUpToBuilder) -> Unit {
    override fun invoke(options: PopUpToBuilder) {
        options.inclusive = true
    }
}
