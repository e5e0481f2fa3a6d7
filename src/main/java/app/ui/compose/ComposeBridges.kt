@file:JvmName("ComposeBridges")

package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * More bridges for this package's Java composables (as app.compose.JavaComposeBridge): same
 * parameters and defaults as the library's, Color as its raw value and Dp as a float, so Java can
 * call them with the arguments and $changed/$default flags it already passes.
 */

/** ButtonDefaults.buttonColors with the colours as raw values (16, Color.Unspecified, keeps the theme's). */
@Composable
@JvmName("buttonColors")
fun buttonColors(
    containerColor: Long = 16L,
    contentColor: Long = 16L,
    disabledContainerColor: Long = 16L,
    disabledContentColor: Long = 16L,
): ButtonColors = ButtonDefaults.buttonColors(
    Color(containerColor.toULong()), Color(contentColor.toULong()),
    Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
)

/** PaddingValues(start, top, end, bottom) in dp. */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
