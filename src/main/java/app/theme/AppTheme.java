package app.theme;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.DynamicTonalPaletteKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import functions.ValueProvider;

public abstract class AppTheme {
    public static final ColorScheme lightScheme = ColorSchemeKt.f(ThemeColors.lightPrimary, ThemeColors.lightOnPrimary, ThemeColors.lightPrimaryContainer, ThemeColors.lightOnPrimaryContainer, ThemeColors.lightInversePrimary, ThemeColors.lightSecondary, ThemeColors.lightOnSecondary, ThemeColors.lightSecondaryContainer, ThemeColors.lightOnSecondaryContainer, ThemeColors.lightTertiary, ThemeColors.lightOnTertiary, ThemeColors.lightTertiaryContainer, ThemeColors.lightOnTertiaryContainer, ThemeColors.lightBackground, ThemeColors.lightOnBackground, ThemeColors.lightSurface, ThemeColors.lightOnSurface, ThemeColors.lightSurfaceVariant, ThemeColors.lightOnSurfaceVariant, ThemeColors.lightSurfaceTint, ThemeColors.lightInverseSurface, ThemeColors.lightInverseOnSurface, ThemeColors.lightError, ThemeColors.lightOnError, ThemeColors.lightErrorContainer, ThemeColors.lightOnErrorContainer, ThemeColors.lightOutline, ThemeColors.lightOutlineVariant, ThemeColors.lightScrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);
    public static final ColorScheme darkScheme = ColorSchemeKt.c(ThemeColors.darkPrimary, ThemeColors.darkOnPrimary, ThemeColors.darkPrimaryContainer, ThemeColors.darkOnPrimaryContainer, ThemeColors.darkInversePrimary, ThemeColors.darkSecondary, ThemeColors.darkOnSecondary, ThemeColors.darkSecondaryContainer, ThemeColors.darkOnSecondaryContainer, ThemeColors.darkTertiary, ThemeColors.darkOnTertiary, ThemeColors.darkTertiaryContainer, ThemeColors.darkOnTertiaryContainer, ThemeColors.darkBackground, ThemeColors.darkOnBackground, ThemeColors.darkSurface, ThemeColors.darkOnSurface, ThemeColors.darkSurfaceVariant, ThemeColors.darkOnSurfaceVariant, ThemeColors.darkSurfaceTint, ThemeColors.darkInverseSurface, ThemeColors.darkInverseOnSurface, ThemeColors.darkError, ThemeColors.darkOnError, ThemeColors.darkErrorContainer, ThemeColors.darkOnErrorContainer, ThemeColors.darkOutline, ThemeColors.darkOutlineVariant, ThemeColors.darkScrim, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -536870912, 15);

    public static final void ApplyTheme(final Window window, boolean darkTheme, boolean statusBarFlag, boolean dynamicColor, final ComposableLambdaImpl content, Composer composer, int changed) {
        int dirty;
        ComposerImpl composerImpl = composer.p(-128244822);
        // Compose change-tracking bits, three per parameter
        if ((changed & 6) == 0) {
            dirty = (composerImpl.I(window) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 48) == 0 ? dirty | 16 : dirty) | 3456;
        if ((changed & 24576) == 0) {
            dirty2 |= composerImpl.k(content) ? 16384 : 8192;
        }
        if ((dirty2 & 9363) != 9362 || !composerImpl.s()) {
            composerImpl.r0();
            int forceDefaults = changed & 1;
            // Clears the darkTheme bits (mask 112) because darkTheme may be reassigned below.
            int dirty3 = dirty2 & -113;
            // Unless bit 0 is set and c0() is false, the caller's darkTheme, statusBarFlag and
            // dynamicColor are replaced. darkTheme comes from DarkThemeKt.a, and both flags become
            // false.
            if (forceDefaults != 0 && !composerImpl.c0()) {
                composerImpl.u();
            } else {
                darkTheme = DarkThemeKt.a(composerImpl);
                statusBarFlag = false;
                dynamicColor = false;
            }
            composerImpl.V();
            // lightBars follows DarkThemeKt.a, not the darkTheme parameter, so the bars can
            // disagree with the chosen scheme.
            boolean lightBars = !DarkThemeKt.a(composerImpl);
            composerImpl.e(1287033479);
            // dynamic colors need Android 12 (API 31)
            ColorScheme colorScheme = (!dynamicColor || Build.VERSION.SDK_INT < 31) ? darkTheme ? darkScheme : lightScheme : darkTheme ? DynamicTonalPaletteKt.a((Context) composerImpl.v(AndroidCompositionLocals_androidKt.b)) : DynamicTonalPaletteKt.b((Context) composerImpl.v(AndroidCompositionLocals_androidKt.b));
            composerImpl.U(false);
            View view = (View) composerImpl.v(AndroidCompositionLocals_androidKt.f);
            composerImpl.e(1287044983);
            // In edit mode, as in layout previews, no WindowInsetsApplier is created or passed to
            // J.
            if (!view.isInEditMode()) {
                composerImpl.e(1287046372);
                int windowBits = dirty3 & 14;
                // The masks follow three bits per parameter after bit 0: window uses 14, darkTheme
                // 112 and statusBarFlag 896. The applier is rebuilt when any of these checks or a
                // changed view or lightBars says so. Otherwise the cached instance is reused.
                boolean invalid = (dirty3 & 896) == 256 | (windowBits == 4) | composerImpl.k(view) | composerImpl.c(lightBars);
                Object cached = composerImpl.f();
                // A cached value equal to Composer.Companion.a also forces a new applier.
                if (invalid || cached == Composer.Companion.a) {
                    cached = new WindowInsetsApplier(statusBarFlag, window, view, lightBars);
                    composerImpl.C(cached);
                }
                ValueProvider sideEffect = (ValueProvider) cached;
                composerImpl.U(false);
                composerImpl.J(sideEffect);
            }
            composerImpl.U(false);
            // Shifts content's bits (mask 57344) down by three into mask 7168. For example, 16384
            // becomes 2048.
            MaterialThemeKt.a(colorScheme, null, null, content, composerImpl, (dirty3 >> 3) & 7168);
        } else {
            composerImpl.u();
        }
        RecomposeScopeImpl scope = composerImpl.Y();
        if (scope != null) {
            // The restarter captures the values after any reassignment above, together with the
            // original changed bits.
            scope.d = new ApplyThemeRestarter(window, darkTheme, statusBarFlag, dynamicColor, content, changed);
        }
    }
}
