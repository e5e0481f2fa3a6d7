/*
 * Draws a box that fills all the space it is given, painted with a translucent theme colour, for
 * use as a composable backdrop.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/** The dimmed full-size backdrop: the scheme's outline colour at 80% alpha. */
object SwipeDismissBackground : @Composable () -> Unit {
    /**
     * Exposes the singleton as a static field for Java callers.
     */
    @JvmField
    val instance = this

    @Composable
    override fun invoke() {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.outline.copy(alpha = 0.8f), RectangleShape))
    }
}
