package app.sellarel.ui

import androidx.compose.foundation.layout.ColumnScope

import androidx.compose.runtime.Composable

/**
 * Singleton composable lambdas reused across recompositions. Each integer is the group key given
 * to ComposableLambdaImpl and must stay unique and unchanged, or state stored under the old key is
 * lost.
 */
object ScreenLambdas2 {
    /**
    * TopBarContent2 passes this as the first argument of the top app bar.
    */
    /**
    * ScaffoldContent passes this spacer as the scaffold's third argument.
    */
    @JvmField
    val hintTextLambda = HintTextContent.INSTANCE
    @JvmField
    val secondLambda = BadgedNotificationIcon
    @JvmField
    val thirdLambda = FreeBreakfastIcon
    @JvmField
    val fourthLambda: @Composable () -> Unit = { EmptyMessage() }
    @JvmField
    val fifthLambda: @Composable () -> Unit = { CalendarIcon2() }
    @JvmField
    val sixthLambda = LabelVariant.labelKind18
    @JvmField
    val seventhLambda = CloseIconContent.INSTANCE
    @JvmField
    val eighthLambda = SpacerContent.INSTANCE
    @JvmField
    val ninthLambda: @Composable () -> Unit = { StepLabel() }
    @JvmField
    val tenthLambda = BreakfastIconContent
    @JvmField
    val eleventhLambda = HeaderText.INSTANCE
    @JvmField
    val twelfthLambda = CalendarIcon.INSTANCE
    @JvmField
    val thirteenthLambda: @Composable ColumnScope.() -> Unit = { ElevatedCardTextContent() }
    @JvmField
    val fourteenthLambda: @Composable () -> Unit = { AddButtonContent() }
    @JvmField
    val fifteenthLambda = SpacerLazyItem
    @JvmField
    val sixteenthLambda = ElevatedCardText
}
