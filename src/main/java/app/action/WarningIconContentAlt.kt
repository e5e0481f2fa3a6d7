package app.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Same body as WarningIconContent. ButtonLambdaHolder wraps each one under its own key, so editing
 * one leaves the other unchanged.
 */
class WarningIconContentAlt : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Warning, Icons.Filled.Warning.name)
    }

    companion object {
        @JvmField
        val INSTANCE = WarningIconContentAlt()
    }
}
