/*
 * Holds reusable composable slot lambdas in a singleton. Three show a single localized text, one
 * is empty, and one builds a modifier that paints a background chosen by the system theme.
 * @JvmField exposes the slots as plain static fields without getters.
 */
package app.usage.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.screens.DrawEffect

object ComposeSlotLambda {
    @JvmField
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951725))
    }

    /**
     * Empty slot for places that require row content but should draw nothing.
     */
    @JvmField
    val topAppBarLambda: @Composable RowScope.() -> Unit = {}

    @JvmField
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952153))
    }

    @JvmField
    val secondTextButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951861))
    }

    // Factory for Modifier.composed: draws a theme-dependent background behind the content.
    val composedLambda: @Composable Modifier.() -> Modifier = {
        val color = if (isSystemInDarkTheme()) {
            // In dark theme, a fixed color replaces the theme background.
            Color(0xFF292C33)
        } else {
            MaterialTheme.colorScheme.background
        }
        val onDraw = remember(color) { DrawEffect(4, color) }
        drawBehind(onDraw)
    }
}
