package app.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

object AppTypography {
    // Every style starts from TextStyle.Default with the same generic family, and changes only size,
    // weight and line height.
    private val textStyle = TextStyle.Default
    private val generic: GenericFontFamily = FontFamily.SansSerif
    private val centered = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

    private fun style(size: Int, weight: Int, lineHeight: Double, lineHeightStyle: LineHeightStyle? = centered) =
        textStyle.copy(fontSize = size.sp, fontWeight = FontWeight(weight), fontFamily = generic, lineHeight = lineHeight.sp, platformStyle = PlatformTextStyle(true), lineHeightStyle = lineHeightStyle)

    // Two line-height ratios are used. About 1.172 times the size gives 14 to 16.41, 16 to
    // 18.75, 12 to 14.06, 22 to 25.78, 11 to 12.89 and 72 to 84.38. About 1.362 times the size
    // gives 16 to 21.79, 12 to 16.34, 14 to 19.07 and 24 to 32.69.
    val bodyMedium = style(14, 400, 16.41)
    // captionLarge repeats this size and line height at weight 400.
    val labelSmallMedium = style(12, 500, 14.06)
    // labelMediumMedium shares size and line height with bodyMedium and labelLargeBold. Only
    // the weight differs.
    val labelMediumMedium = style(14, 500, 16.41)
    val bodyLarge = style(16, 400, 18.75)
    val titleMedium = style(16, 500, 18.75)
    val titleMediumBold = style(16, 700, 18.75)
    // titleLarge is the only style that passes null for LineHeightStyle.
    val titleLarge = style(22, 700, 25.78, null)
    val title = style(18, 700, 21.09)
    val statusLabel = style(11, 700, 12.89)
    val headerStyle = style(18, 600, 21.09)
    // bodySmall and captionMedium use the taller ratio at size 12, while captionLarge uses the
    // shorter one.
    val bodySmall = style(12, 400, 16.34)
    val captionLarge = style(12, 400, 14.06)
    val timeStyle = style(60, 700, 70.31)
    val fieldText = style(14, 400, 19.07)
    val footnote = fieldText
    // otherLabelSmall matches the 11/12.89 pair above at weight 400 instead of 700.
    val otherLabelSmall = style(11, 400, 12.89)
    val counterStyle = otherLabelSmall
    val headlineSmall = style(24, 700, 32.69)
    // subtitleLarge, titleSmallSemiBold and subtitleMedium all use 16/21.79 and differ only in
    // weight: 400, 600 and 500.
    val subtitleLarge = style(16, 400, 21.79)
    val titleSmallSemiBold = style(16, 600, 21.79)
    val captionMedium = style(12, 500, 16.34)
    val subtitleMedium = style(16, 500, 21.79)
    // displayLarge is the largest style at 72, with an 84.38 line height.
    val displayLarge = style(72, 700, 84.38)
    val labelLargeBold = style(14, 700, 16.41)
}
