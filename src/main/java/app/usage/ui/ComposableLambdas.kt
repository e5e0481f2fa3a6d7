package app.usage.ui

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

/**
 * Each content object is wrapped once at class load and shared by all callers. Each has its own
 * fixed key, and changing a key changes its composition identity.
 */
internal object ComposableLambdas {
    // Keys must stay unique across these lambdas, or their groups would collide.
    @JvmField
    val lambda1 = StringTextContent.instance
    @JvmField
    val lambda2 = AlarmIconContent.instance
    @JvmField
    val lambda3 = ExpandMoreIconComposable.instance
    @JvmField
    val lambda4 = TextLabelComposable.instance
    @JvmField
    val lambda5: @Composable () -> Unit = { LoadingIndicator() }
    @JvmField
    val lambda6: @Composable LazyItemScope.() -> Unit = { EmptyStateItem() }
}
