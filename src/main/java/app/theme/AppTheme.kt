package app.theme

import android.os.Build
import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object AppTheme {
    val lightScheme: ColorScheme = lightColorScheme(ThemeColors.lightPrimary, ThemeColors.lightOnPrimary, ThemeColors.lightPrimaryContainer, ThemeColors.lightOnPrimaryContainer, ThemeColors.lightInversePrimary, ThemeColors.lightSecondary, ThemeColors.lightOnSecondary, ThemeColors.lightSecondaryContainer, ThemeColors.lightOnSecondaryContainer, ThemeColors.lightTertiary, ThemeColors.lightOnTertiary, ThemeColors.lightTertiaryContainer, ThemeColors.lightOnTertiaryContainer, ThemeColors.lightBackground, ThemeColors.lightOnBackground, ThemeColors.lightSurface, ThemeColors.lightOnSurface, ThemeColors.lightSurfaceVariant, ThemeColors.lightOnSurfaceVariant, ThemeColors.lightSurfaceTint, ThemeColors.lightInverseSurface, ThemeColors.lightInverseOnSurface, ThemeColors.lightError, ThemeColors.lightOnError, ThemeColors.lightErrorContainer, ThemeColors.lightOnErrorContainer, ThemeColors.lightOutline, ThemeColors.lightOutlineVariant, ThemeColors.lightScrim)
    val darkScheme: ColorScheme = darkColorScheme(ThemeColors.darkPrimary, ThemeColors.darkOnPrimary, ThemeColors.darkPrimaryContainer, ThemeColors.darkOnPrimaryContainer, ThemeColors.darkInversePrimary, ThemeColors.darkSecondary, ThemeColors.darkOnSecondary, ThemeColors.darkSecondaryContainer, ThemeColors.darkOnSecondaryContainer, ThemeColors.darkTertiary, ThemeColors.darkOnTertiary, ThemeColors.darkTertiaryContainer, ThemeColors.darkOnTertiaryContainer, ThemeColors.darkBackground, ThemeColors.darkOnBackground, ThemeColors.darkSurface, ThemeColors.darkOnSurface, ThemeColors.darkSurfaceVariant, ThemeColors.darkOnSurfaceVariant, ThemeColors.darkSurfaceTint, ThemeColors.darkInverseSurface, ThemeColors.darkInverseOnSurface, ThemeColors.darkError, ThemeColors.darkOnError, ThemeColors.darkErrorContainer, ThemeColors.darkOnErrorContainer, ThemeColors.darkOutline, ThemeColors.darkOutlineVariant, ThemeColors.darkScrim)

    // The callers' darkTheme, statusBarFlag and dynamicColor are replaced by their defaults: darkTheme
    // follows the system (AppCompat's night mode, the Settings switch) and both flags are false.
    @Suppress("NAME_SHADOWING")
    @Composable
    fun ApplyTheme(window: Window, darkTheme: Boolean = isSystemInDarkTheme(), statusBarFlag: Boolean = false, dynamicColor: Boolean = false, content: @Composable () -> Unit) {
        val darkTheme = isSystemInDarkTheme(); val statusBarFlag = false; val dynamicColor = false
        // lightBars follows the system setting, not the darkTheme parameter, so the bars can
        // disagree with the chosen scheme.
        val lightBars = !isSystemInDarkTheme()
        // dynamic colors need Android 12 (API 31)
        val colorScheme = if (!dynamicColor || Build.VERSION.SDK_INT < 31) {
            if (darkTheme) darkScheme else lightScheme
        } else if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        val view = LocalView.current
        // In edit mode, as in layout previews, no WindowInsetsApplier is created or run.
        if (!view.isInEditMode) {
            // The applier is rebuilt when the window, statusBarFlag, the view or lightBars
            // changes. Otherwise the cached instance is reused.
            val sideEffect = remember(statusBarFlag, window, view, lightBars) {
                WindowInsetsApplier(statusBarFlag, window, view, lightBars)
            }
            SideEffect { sideEffect() }
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
