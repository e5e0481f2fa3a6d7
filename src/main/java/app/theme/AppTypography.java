package app.theme;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class AppTypography {
    public static final TextStyle bodyMedium;
    public static final TextStyle labelSmallMedium;
    public static final TextStyle labelMediumMedium;
    public static final TextStyle bodyLarge;
    public static final TextStyle titleMedium;
    public static final TextStyle titleMediumBold;
    public static final TextStyle titleLarge;
    public static final TextStyle bodySmall;
    public static final TextStyle captionLarge;
    public static final TextStyle otherLabelSmall;
    public static final TextStyle headlineSmall;
    public static final TextStyle subtitleLarge;
    public static final TextStyle titleSmallSemiBold;
    public static final TextStyle captionMedium;
    public static final TextStyle subtitleMedium;
    public static final TextStyle displayLarge;
    public static final TextStyle labelLargeBold;

    static {
        // Every style starts from TextStyle.d with the same generic family, and changes only size,
        // weight and line height.
        TextStyle textStyle = TextStyle.d;
        GenericFontFamily generic = FontFamily.b;
        // Two line-height ratios are used. About 1.172 times the size gives 14 to 16.41, 16 to
        // 18.75, 12 to 14.06, 22 to 25.78, 11 to 12.89 and 72 to 84.38. About 1.362 times the size
        // gives 16 to 21.79, 12 to 16.34, 14 to 19.07 and 24 to 32.69.
        bodyMedium = TextStyle.a(textStyle, 0L, TextUnitKt.b(14), new FontWeight(400), generic, 0L, 0, TextUnitKt.a(16.41d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        // captionLarge repeats this size and line height at weight 400.
        labelSmallMedium = TextStyle.a(textStyle, 0L, TextUnitKt.b(12), new FontWeight(500), generic, 0L, 0, TextUnitKt.a(14.06d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        // labelMediumMedium shares size and line height with bodyMedium and labelLargeBold. Only
        // the weight differs.
        labelMediumMedium = TextStyle.a(textStyle, 0L, TextUnitKt.b(14), new FontWeight(500), generic, 0L, 0, TextUnitKt.a(16.41d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        bodyLarge = TextStyle.a(textStyle, 0L, TextUnitKt.b(16), new FontWeight(400), generic, 0L, 0, TextUnitKt.a(18.75d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        titleMedium = TextStyle.a(textStyle, 0L, TextUnitKt.b(16), new FontWeight(500), generic, 0L, 0, TextUnitKt.a(18.75d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        titleMediumBold = TextStyle.a(textStyle, 0L, TextUnitKt.b(16), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(18.75d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        // titleLarge is the only style that passes null for LineHeightStyle. Its last argument is
        // 16121817 instead of 15073241, so argument lists cannot be copied between it and the
        // other styles unchanged.
        titleLarge = TextStyle.a(textStyle, 0L, TextUnitKt.b(22), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(25.78d), new PlatformTextStyle(true), null, 16121817);
        TextStyle.a(textStyle, 0L, TextUnitKt.b(18), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(21.09d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        TextStyle.a(textStyle, 0L, TextUnitKt.b(11), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(12.89d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        TextStyle.a(textStyle, 0L, TextUnitKt.b(18), new FontWeight(600), generic, 0L, 0, TextUnitKt.a(21.09d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        // bodySmall and captionMedium use the taller ratio at size 12, while captionLarge uses the
        // shorter one.
        bodySmall = TextStyle.a(textStyle, 0L, TextUnitKt.b(12), new FontWeight(400), generic, 0L, 0, TextUnitKt.a(16.34d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        captionLarge = TextStyle.a(textStyle, 0L, TextUnitKt.b(12), new FontWeight(400), generic, 0L, 0, TextUnitKt.a(14.06d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        TextStyle.a(textStyle, 0L, TextUnitKt.b(60), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(70.31d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        TextStyle.a(textStyle, 0L, TextUnitKt.b(14), new FontWeight(400), generic, 0L, 0, TextUnitKt.a(19.07d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        // otherLabelSmall matches the 11/12.89 pair above at weight 400 instead of 700.
        otherLabelSmall = TextStyle.a(textStyle, 0L, TextUnitKt.b(11), new FontWeight(400), generic, 0L, 0, TextUnitKt.a(12.89d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        headlineSmall = TextStyle.a(textStyle, 0L, TextUnitKt.b(24), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(32.69d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        // subtitleLarge, titleSmallSemiBold and subtitleMedium all use 16/21.79 and differ only in
        // weight: 400, 600 and 500.
        subtitleLarge = TextStyle.a(textStyle, 0L, TextUnitKt.b(16), new FontWeight(400), generic, 0L, 0, TextUnitKt.a(21.79d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        titleSmallSemiBold = TextStyle.a(textStyle, 0L, TextUnitKt.b(16), new FontWeight(600), generic, 0L, 0, TextUnitKt.a(21.79d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        captionMedium = TextStyle.a(textStyle, 0L, TextUnitKt.b(12), new FontWeight(500), generic, 0L, 0, TextUnitKt.a(16.34d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        subtitleMedium = TextStyle.a(textStyle, 0L, TextUnitKt.b(16), new FontWeight(500), generic, 0L, 0, TextUnitKt.a(21.79d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        // displayLarge is the largest style at 72, with an 84.38 line height.
        displayLarge = TextStyle.a(textStyle, 0L, TextUnitKt.b(72), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(84.38d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
        labelLargeBold = TextStyle.a(textStyle, 0L, TextUnitKt.b(14), new FontWeight(700), generic, 0L, 0, TextUnitKt.a(16.41d), new PlatformTextStyle(true), new LineHeightStyle(0, LineHeightStyle.Alignment.a), 15073241);
    }
}
