/*
 * Carries a theme flag, a logo painter and two measured text layouts into a draw-with-cache block.
 * Each time the cache is rebuilt, invoke hands the cache scope and these four values to
 * drawUnlockCard and returns its DrawResult.
 */
package app.breaks.ui;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextLayoutResult;
import kotlin.jvm.functions.Function1;

/**
 * The draw-with-cache block of UsageStatsOverlayModifier: draws the unlock card (drawUnlockCard) with the remembered
 * theme mode, icon and text layouts.
 */
public final class UnlockCardRenderer implements Function1<CacheDrawScope, DrawResult> {
    /**
     * The four inputs are final and set once in the constructor, so every rebuild of the cache
     * draws with the same values.
     */
    public final boolean isDarkTheme;
    public final Painter logo;
    public final TextLayoutResult todayUsage;
    public final TextLayoutResult screenUnlock;

    public UnlockCardRenderer(boolean isDarkTheme, Painter logo, TextLayoutResult todayUsage, TextLayoutResult screenUnlock, int kind) {
        this.isDarkTheme = isDarkTheme;
        this.logo = logo;
        this.todayUsage = todayUsage;
        this.screenUnlock = screenUnlock;
    }

    @Override
    public DrawResult invoke(CacheDrawScope scope) {
        return UnlockCardRendererKt.drawUnlockCard(scope, isDarkTheme, logo, todayUsage, screenUnlock);
    }
}
