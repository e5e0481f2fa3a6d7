package app.mission.ui

import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer

/**
 * Sets the width to the measured width of [text] in the body medium text style.
 */
fun Modifier.textWidth(text: String?): Modifier = composed {
    val textMeasurer = rememberTextMeasurer()
    // A null text throws here, so callers must pass a value.
    val measurement = textMeasurer.measure(text!!, MaterialTheme.typography.bodyMedium)
    // The measured width is in pixels and is converted to dp with the current density.
    width(with(LocalDensity.current) { measurement.size.width.toDp() })
}
