package app.sellarel.ui

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas, created once per class load. Each one wraps a stateless content
 * singleton.
 */
object ScreenLambdas {
    /**
    * The integer is the key Compose uses to identify this lambda's group. Keep each key unique
    * and unchanged, or the saved state may not match the lambda after a change.
    */
    /**
    * Wraps the call icon, which is drawn at a fixed size of 40.
    */
    /**
    * These two entries wrap LabelText content rather than LabelVariant.
    */
    @JvmField
    val headerLambda = LabelVariant.labelKind11
    @JvmField
    val sectionLambda = DeleteIconContent.instance
    @JvmField
    val cardLambda = NotificationIconContent.instance
    @JvmField
    val itemLambda = SpacedItemContent
    @JvmField
    val footerLambda = SwipeDismissBackground.instance
    @JvmField
    val callIconLambda = CallIconComposable.instance
    @JvmField
    val appBarLambda = LabelVariant.labelKind13
    @JvmField
    val listLambda = LabelVariant.labelKind14
    @JvmField
    val emptyLambda = LabelVariant.labelKind15
    @JvmField
    val dialogLambda = LabelVariant.labelKind12
    @JvmField
    val confirmLambda = LabelText.CloseTextMedium
    @JvmField
    val cancelLambda = LabelText.OnTextMedium
}
