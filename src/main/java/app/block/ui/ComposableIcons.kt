package app.block.ui

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas built once at class load. Each fixed key identifies its lambda across
 * recompositions, so changing a key changes group identity.
 */
object ComposableIcons {
    // Field names do not always match their content: settingsIcon wraps TooltipCaretContent.
    // emptyState wraps StopButtonContent.
    @JvmField
    val appsIcon = AppsIcon.instance
    @JvmField
    val breakHint = TextButtonContent.breakHintContent
    @JvmField
    val breakLabel = TextButtonContent.breakLabelContent
    @JvmField
    val emptyState = StopButtonContent
    @JvmField
    val fabIcon = IconContentLambdas.fabContent
    @JvmField
    val helpIcon = IconContentLambdas.helpContent
    @JvmField
    val historyIcon = IconContentLambdas.historyContent
    @JvmField
    val listIcon = IconContentLambdas.listContent
    @JvmField
    val phoneIcon = PhoneIcon.instance
    @JvmField
    val refreshIcon = RefreshIcon.instance
    @JvmField
    val settingsIcon = TooltipCaretContent
}
