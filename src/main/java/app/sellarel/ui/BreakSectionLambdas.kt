package app.sellarel.ui

import androidx.compose.runtime.Composable

/**
 * Composable lambdas for the break section. Each key must stay unique and unchanged so Compose can
 * match groups across recompositions.
 */
object BreakSectionLambdas {
    /**
    * Back arrow icon drawn with no modifier.
    */
    @JvmField
    val backIconLambda = BackArrowIconComposable.instance
    @JvmField
    val titleLambda = LabelVariant.labelKind16
    @JvmField
    val doneIconLambda = DoneIconComposable.instance
    @JvmField
    val iconsLambda = StickyHeaderContent.instance
    @JvmField
    val actionLambda = SpacerItemContent.instance
    @JvmField
    val menuLambda = StickyHeaderRow
}
