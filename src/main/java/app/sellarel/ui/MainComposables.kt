package app.sellarel.ui

import androidx.compose.runtime.Composable

/**
 * Second holder of ComposableLambdaImpl fields. Each is built once at class initialization around
 * a shared singleton.
 */
object MainComposables {
    // LabelText entries do not run in order. contentA holds sixthLabel, contentG and contentH
    // hold the eighth and ninth, and contentN, the last field, holds the seventh.
    // SpacerItem is read from INSTANCE, not from an instance field like the other singletons
    // here.
    // labelKind10 comes before labelKind5, so contentI and contentJ break the kind order used
    // by contentC to contentF.
    // contentK and contentL wrap the PendingIconContent and EmptyBoxContent2 singletons
    // defined next to this class.
    @JvmField
    val contentA = LabelText.ScreenLockEnabled
    @JvmField
    val contentB = SpacerItem
    @JvmField
    val contentC = LabelVariant.labelKind6
    @JvmField
    val contentD = LabelVariant.labelKind7
    @JvmField
    val contentE = LabelVariant.labelKind8
    @JvmField
    val contentF = LabelVariant.labelKind9
    @JvmField
    val contentG = LabelText.CloseTextBold
    @JvmField
    val contentH = LabelText.OnTextBold
    @JvmField
    val contentI = LabelVariant.labelKind10
    @JvmField
    val contentJ = LabelVariant.labelKind5
    @JvmField
    val contentK = PendingIconContent.instance
    @JvmField
    val contentL = EmptyBoxContent2.instance
    @JvmField
    val contentM = EmptyScheduleMessage
    @JvmField
    val contentN = LabelText.CloseText
}
