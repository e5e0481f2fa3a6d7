package app.sellarel.ui

import androidx.compose.runtime.Composable

/**
 * Holds one ComposableLambdaImpl per piece of static content. Each is built once during class
 * initialization around a shared singleton, so all call sites share the same instance.
 */
object AppListComposables {
    // Field letters do not follow the wrapped content's names. contentK to contentM wrap
    // labelKind0 to labelKind2, contentN wraps PendingIcon, and contentO and contentP resume
    // with labelKind3 and labelKind4. Callers pick content by field, so check which object a
    // field wraps before reusing it.
    // contentH and contentI wrap AppListTitleContent and PlaceholderContent, the two text
    // lambdas defined beside this class.
    // PendingIcon is a separate class from PendingIconContent, which MainComposables.contentK
    // wraps.
    // LabelText entries are split. thirdLabel is in contentA, fourthLabel and fifthLabel close
    // the list in contentQ and contentR, and the sixth to ninth labels live in
    // MainComposables.
    @JvmField
    val contentA = LabelText.ScreenLockedLabel
    @JvmField
    val contentB = PaddedTitleLabel.instance
    @JvmField
    val contentC = LoadingFooterItem
    @JvmField
    val contentD = ChevronIcon.instance
    @JvmField
    val contentE = PaddedHintLabel.instance
    @JvmField
    val contentF = PaddedSubtitleLabel.instance
    @JvmField
    val contentG = PaddedCaptionLabel.instance
    @JvmField
    val contentH = AppListTitleContent.instance
    @JvmField
    val contentI = PlaceholderContent.instance
    @JvmField
    val contentJ = PaddedTextContent.instance
    @JvmField
    val contentK = LabelVariant.labelKind0
    @JvmField
    val contentL = LabelVariant.labelKind1
    @JvmField
    val contentM = LabelVariant.labelKind2
    @JvmField
    val contentN = PendingIcon.instance
    @JvmField
    val contentO = LabelVariant.labelKind3
    @JvmField
    val contentP = LabelVariant.labelKind4
    @JvmField
    val contentQ = LabelText.AllNotifications
    @JvmField
    val contentR = LabelText.OnText
}
