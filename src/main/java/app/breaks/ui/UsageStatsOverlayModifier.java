/*
 * Composed-modifier body that draws a usage statistics card. It reads the theme colour, the system
 * dark-theme flag, a remembered text measurer and the titleSmall text style. It measures two fixed
 * lines of text, then wraps them with iconPainter and the dark flag in an UnlockCardRenderer used
 * as the drawWithCache block. Each derived object lives in its own replaceable group and is reused
 * until one of its inputs changes. Groups must open and close in the same order on every
 * composition, and the outer group opened first is closed just before the modifier is returned.
 */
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
import app.compose.JavaComposeBridge;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.painter.Painter;

public final class UsageStatsOverlayModifier implements Function3 {
    /**
     * Passed unchanged to the renderer and used as one of its cache keys.
     */
    public final Painter iconPainter;

    public UsageStatsOverlayModifier(Painter iconPainter2) {
        this.iconPainter = iconPainter2;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changedObj) {
        Modifier modifier;
        // The incoming modifier is the one extended; changedObj is never read.
        Modifier $this$composed = (Modifier) modifierObj;
        Composer $composer = (Composer) composerObj;
        $composer.startReplaceableGroup(-1983301096);
        modifier = $this$composed;
        // The onSurface colour; despite the name, it colours the unlock line's text.
        long bgColor = JavaComposeBridge.onSurface(MaterialTheme.INSTANCE.getColorScheme($composer, 0));
        boolean isDarkTheme = DarkThemeKt.isSystemInDarkTheme($composer, 0);
        TextMeasurer textMeasurer = TextMeasurerHelperKt.rememberTextMeasurer(0, $composer, 0, 1);
        TextStyle middleText = MaterialTheme.INSTANCE.getTypography($composer, 0).getTitleSmall();
        // Text layouts are remembered and only measured again when their inputs change
        $composer.startReplaceableGroup(1367023682);
        // The first line uses a fixed colour, so only a new text measurer forces it to be measured
        // again.
        boolean colorInvalid = $composer.changed(textMeasurer);
        Object middle = $composer.rememberedValue();
        Object empty2 = Composer.Companion.getEmpty();
        // getEmpty() is what rememberedValue returns when this slot has never been filled, as on
        // the first composition.
        if (colorInvalid || middle == empty2) {
            FontWeight title = FontWeight.Companion.getBold();
            // Bold weight over titleSmall, with a fixed colour that does not follow the theme.
            middle = JavaComposeBridge.measure(textMeasurer, "Today Usage : 1h 32m", JavaComposeBridge.copy(middleText, ColorKt.Color(4278891231L), title));
            $composer.updateRememberedValue(middle);
        }
        TextLayoutResult middleLayout = (TextLayoutResult) middle;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(1367039307);
        boolean colorInvalid2 = $composer.changed(textMeasurer);
        // The single | keeps both changed calls running on every composition; each one checks its
        // own remembered slot, so skipping one would shift the later comparisons.
        boolean c = colorInvalid2 | $composer.changed(bgColor);
        Object unlock = $composer.rememberedValue();
        if (c || unlock == empty2) {
            FontWeight title2 = FontWeight.Companion.getSemiBold();
            // Semibold in the theme colour, so a change of colour scheme measures this line again.
            unlock = JavaComposeBridge.measure(textMeasurer, "Screen Unlock : 32 time", JavaComposeBridge.copy(middleText, bgColor, title2));
            $composer.updateRememberedValue(unlock);
        }
        TextLayoutResult unlockLayout = (TextLayoutResult) unlock;
        $composer.endReplaceableGroup();
        $composer.startReplaceableGroup(1367061335);
        boolean r = $composer.changed(isDarkTheme);
        Painter painter2 = this.iconPainter;
        // changedInstance compares the layouts by reference. Since the groups above reuse them,
        // the renderer is normally kept and is rebuilt only when the dark flag, the painter or a
        // layout object changes.
        boolean c2 = r | $composer.changed(painter2) | $composer.changedInstance(middleLayout) | $composer.changedInstance(unlockLayout);
        Object cardRenderer = $composer.rememberedValue();
        if (c2 || cardRenderer == empty2) {
            cardRenderer = new UnlockCardRenderer(isDarkTheme, painter2, middleLayout, unlockLayout, 0);
            $composer.updateRememberedValue(cardRenderer);
        }
        Function1 ctn = (Function1) cardRenderer;
        $composer.endReplaceableGroup();
        // The remembered renderer is cast to Function1 as the drawWithCache builder, and the
        // resulting modifier is returned.
        Modifier p2 = DrawModifierKt.drawWithCache(modifier, ctn);
        $composer.endReplaceableGroup();
        return p2;
    }
}
