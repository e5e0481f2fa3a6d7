/*
 * Composed-modifier body that sizes a card area by window width and draws it with two images. It
 * reads a dark-mode flag and a window size class from the composition's activity, then builds two
 * image requests from hostContext and turns them into remembered painters. Compact and wider
 * widths get different sizing chains. A NotificationPermissionLambda, rebuilt only when its inputs
 * change, goes with the sized modifier to DrawModifierKt.c, and that result is returned.
 */
package app.breaks.ui;

import app.ui.compose2.CompositionLocals;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;

import functions.ItemContent;
import functions.OneArgFunction;

import java.util.Set;

import painter.AsyncPainterHelper;
import painter.Painter2;

import request.ImageRequestBuilder;

public final class WindowSizeAdaptiveModifier implements ItemContent {
    /**
     * Context used to build both image requests; the window size comes from the composition's
     * local context instead.
     */
    public final Context hostContext;

    public WindowSizeAdaptiveModifier(Context hostContext2) {
        this.hostContext = hostContext2;
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object changedObj) {
        Modifier modifier;
        Modifier $this$composed = (Modifier) modifierObj;
        Composer $composer = (Composer) composerObj;
        org.apache.commons.collections.a_2.f((Number) changedObj, $this$composed, "$this$composed", $composer, 963347877);
        modifier = $this$composed;
        boolean isDarkMode = DarkThemeKt.a($composer);
        // The composition's local context must be an Activity, or this cast throws
        // ClassCastException.
        WindowSizeClass windowSizeClass = AndroidWindowSizeClass_androidKt.a((Activity) $composer.v(CompositionLocals.localContext), $composer);
        Set windowWidthSizeClass = WindowWidthSizeClass.b;
        // Derived from the size class's width field; it picks one of the two sizing branches
        // below.
        boolean isCompactWidth = WindowWidthSizeClass.a(windowSizeClass.a, 0);
        Context context = this.hostContext;
        // Each request takes its data value, then prepare, then build; the built request goes to
        // AsyncPainterHelper.rememberPainter along with the composer.
        ImageRequestBuilder request = new ImageRequestBuilder(context);
        request.data = 2131165587;
        request.prepare();
        Painter2 iconPainter = AsyncPainterHelper.rememberPainter(request.build(), $composer);
        ImageRequestBuilder request2 = new ImageRequestBuilder(context);
        request2.data = 2131165456;
        request2.prepare();
        // The second request supplies splashPainter, which the lambda takes before iconPainter.
        Painter2 splashPainter = AsyncPainterHelper.rememberPainter(request2.build(), $composer);
        // Wider windows keep a fixed square area, compact ones fill most of the screen
        Modifier p2 = modifier;
        if (!isCompactWidth) {
            p2 = AspectRatioKt.a(SizeKt.e(p2, 0.6F), true);
        } else {
            p2 = SizeKt.c(SizeKt.e(p2, 0.7F), 0.8F);
        }

        $composer.e(-2037293479);
        boolean c2 = $composer.c(isDarkMode);
        // The single | means all three checks run on every composition, whatever an earlier one
        // returned.
        boolean changed = c2 | $composer.I(splashPainter) | $composer.I(iconPainter);
        Object ctn = $composer.f();
        // A new lambda is made only when a check reported a change or the stored value is
        // Composer.Companion.a; otherwise the stored lambda is reused.
        if (changed || ctn == Composer.Companion.a) {
            ctn = new NotificationPermissionLambda(isDarkMode, splashPainter, iconPainter, 0);
            $composer.C(ctn);
        }
        OneArgFunction drawFun2 = (OneArgFunction) ctn;
        $composer.G();
        // The size-adjusted modifier and the lambda are combined here, and this is what invoke
        // returns.
        Modifier p3 = DrawModifierKt.c(p2, drawFun2);
        $composer.G();
        return p3;
    }
}
