package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

/**
 * All five wrappers are built once, when the class loads, and each holds one shared singleton
 * body. Field names and wrapped classes pair as written here: secondaryContent holds
 * FullWidthProgressRow and defaultContent holds LargeProgressRow.
 */
object ComposableSingletons {
    @JvmField
    val placeholderContent: @Composable LazyItemScope.() -> Unit = { EmptySearchItem() }
    @JvmField
    val resourceText = ResourceTextContent.INSTANCE
    @JvmField
    val secondaryContent: @Composable () -> Unit = { FullWidthProgressRow() }
    @JvmField
    val hintText = HintTextContent.INSTANCE
    @JvmField
    val defaultContent: @Composable () -> Unit = { LargeProgressRow() }
}
