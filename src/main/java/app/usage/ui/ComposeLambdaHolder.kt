package app.usage.ui

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas. Each integer is the group key Compose uses for that slot, so it must
 * stay unique and must not change. Changing a key makes Compose treat the slot as new content.
 */
object ComposeLambdaHolder {
    /**
    * This wraps variant 0, which draws nothing.
    */
    @JvmField
    val placeholderContentLambda = StringResourceText.placeholderContent
    @JvmField
    val topAppBarContentLambda = ComposeSlotLambda.topAppBarLambda
    @JvmField
    val labelContentLambda = StringResourceText.labelContent
    @JvmField
    val buttonContentLambda = ComposeSlotLambda.buttonLambda
    @JvmField
    val chevronLinkButtonLambda = ChevronLinkButton
    @JvmField
    val insetSpacerLambda = InsetSpacerItem
    @JvmField
    val captionContentLambda = StringResourceText.captionContent
    @JvmField
    val footerContentLambda = StringResourceText.footerContent
    @JvmField
    val secondTextButtonContentLambda = ComposeSlotLambda.secondTextButtonLambda
    @JvmField
    val textButtonContentLambda = ComposeSlotLambda.textButtonLambda
    @JvmField
    val warningIconLambda = WarningIconContent.instance
}
