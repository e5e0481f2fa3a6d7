package app.usage.ui

import androidx.compose.ui.unit.Density

// Snap offset for each list variant; every variant snaps to the start, so the offset is always zero
internal class SnapDistanceCalculator(private val variant: Int) : (Density, Float, Float) -> Float {
    /**
     * Density, velocity and item size are ignored, so the result never depends on them.
     */
    override fun invoke(density: Density, velocity: Float, selectedItemSize: Float): Float {
        return when (variant) {
            0 -> 0f
            1 -> 0f
            2 -> 0f
            else -> 0f
        }
    }
}
