package app.ui.compose2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Switch composables that share one color set.
 */
object SwitchWidgets {
    /**
     * The enabled argument is passed through to ThemedSwitch.
     */
    @Composable
    fun SwitchItem(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
        ThemedSwitch(checked, onCheckedChange, modifier, enabled)
    }

    /**
     * Drawing starts from the caller's modifier, scaled by 0.8 on both axes.
     */
    @Composable
    fun ScaledSwitchItem(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
        // Same switch, scaled down to 80 %
        ThemedSwitch(checked, onCheckedChange, modifier.graphicsLayer(scaleX = 0.8f, scaleY = 0.8f), enabled)
    }

    /**
     * Thumb color is the same in both states and the border is transparent in every state. Icon
     * and disabled colors come from the current scheme.
     */
    @Composable
    fun ThemedSwitch(z: Boolean, oneArgFunction: ((Boolean) -> Unit)?, modifier: Modifier, z2: Boolean) {
        // Checked track and unchecked track colors follow the system dark theme
        val zA = isSystemInDarkTheme()
        val jC = if (zA) Color(4286304746L) else Color(4278891231L)
        val jC2 = if (zA) Color(4288519846L) else Color(4293191399L)
        val j = Color.White
        val j2 = Color.Transparent
        val scheme = MaterialTheme.colorScheme
        val jE = scheme.onPrimaryContainer
        val jE2 = scheme.surfaceVariant
        // Disabled checked thumb is Surface at full alpha. Tracks are at 12 %, and the icons
        // and unchecked thumb are at 38 %.
        val jE3 = scheme.surface.copy(alpha = 1.0f).compositeOver(scheme.surface)
        val jE4 = scheme.onSurface.copy(alpha = 0.12f).compositeOver(scheme.surface)
        val jE5 = scheme.onSurface.copy(alpha = 0.38f).compositeOver(scheme.surface)
        val jE6 = scheme.onSurface.copy(alpha = 0.38f).compositeOver(scheme.surface)
        val jE7 = scheme.surfaceVariant.copy(alpha = 0.12f).compositeOver(scheme.surface)
        val jE8 = scheme.surfaceVariant.copy(alpha = 0.38f).compositeOver(scheme.surface)
        // Order follows SwitchColors: checked, unchecked, disabled checked, disabled
        // unchecked, each given as thumb, track, border, icon.
        val switchColors = SwitchColors(j, jC, j2, jE, j, jC2, j2, jE2, jE3, jE4, j2, jE5, jE6, jE7, j2, jE8)
        Switch(z, oneArgFunction, modifier, null, z2, switchColors)
    }
}
