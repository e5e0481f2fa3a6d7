package app.breaks.ui;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import functions.ItemContent;
import functions.OneArgFunction;

import painter.Painter2;

/**
 * Composed modifier that draws a usage card with the icon and two pre-measured text lines.
 */
public final class UsageStatsOverlayModifier implements ItemContent {
    public final Painter2 iconPainter;

    public UsageStatsOverlayModifier(Painter2 iconPainter2) {
        this.iconPainter = iconPainter2;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changedObj) {
        Modifier modifier;
        Modifier $this$composed = (Modifier) modifierObj;
        Composer $composer = (Composer) composerObj;
        // The value of changedObj is passed on here as a Number, so callers must supply one.
        org.apache.commons.collections.a_2.f((Number) changedObj, $this$composed, "$this$composed", $composer, -1983301096);
        modifier = $this$composed;
        long bgColor = MaterialTheme.a($composer).q;
        boolean isDarkTheme = DarkThemeKt.a($composer);
        TextMeasurer textMeasurer = TextMeasurerHelperKt.a($composer);
        TextStyle middleText = MaterialTheme.c($composer).i;
        // Text layouts are remembered and only measured again when their inputs change
        $composer.e(1367023682);
        // The first line has a fixed color and weight, so only a new text measurer makes it
        // measure again.
        boolean colorInvalid = $composer.I(textMeasurer);
        Object middle = $composer.f();
        Object empty2 = Composer.Companion.a;
        if (colorInvalid || middle == empty2) {
            FontWeight title = FontWeight.i;
            // Fixed sample text, measured with the theme's middle style but its own color and
            // weight.
            middle = TextMeasurer.a(textMeasurer, "Today Usage : 1h 32m", TextStyle.a(middleText, ColorKt.c(4278891231L), 0L, title, null, 0L, 0, 0L, null, null, 16777210), 0, 1020);
            $composer.C(middle);
        }
        TextLayoutResult middleLayout = (TextLayoutResult) middle;
        $composer.G();
        $composer.e(1367039307);
        boolean colorInvalid2 = $composer.I(textMeasurer);
        // The second line is tinted with the theme color, so a change in that color also measures
        // it again.
        boolean c = colorInvalid2 | $composer.i(bgColor);
        Object unlock = $composer.f();
        if (c || unlock == empty2) {
            FontWeight title2 = FontWeight.f;
            unlock = TextMeasurer.a(textMeasurer, "Screen Unlock : 32 time", TextStyle.a(middleText, bgColor, 0L, title2, null, 0L, 0, 0L, null, null, 16777210), 0, 1020);
            $composer.C(unlock);
        }
        TextLayoutResult unlockLayout = (TextLayoutResult) unlock;
        $composer.G();
        $composer.e(1367061335);
        // The draw lambda is rebuilt when the theme mode, the icon or either layout changes, so it
        // never draws stale layouts.
        boolean r = $composer.c(isDarkTheme);
        Painter2 painter2 = this.iconPainter;
        boolean c2 = r | $composer.I(painter2) | $composer.k(middleLayout) | $composer.k(unlockLayout);
        Object cardRenderer = $composer.f();
        if (c2 || cardRenderer == empty2) {
            cardRenderer = new UnlockCardRenderer(isDarkTheme, painter2, middleLayout, unlockLayout, 0);
            $composer.C(cardRenderer);
        }
        OneArgFunction ctn = (OneArgFunction) cardRenderer;
        $composer.G();
        Modifier p2 = DrawModifierKt.c(modifier, ctn);
        $composer.G();
        return p2;
    }
}
