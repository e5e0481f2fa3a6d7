/*
 * Converts a usage total into a bar height fraction between the minimum and maximum totals. Both
 * bounds are read from Compose State on every call, so the scale follows later changes without
 * rebuilding this object.
 */
package app.usage.ui

import androidx.compose.runtime.State

class ChartBarFractionFunction(
    private val minOfTotal: State<Long>,
    private val maxOfTotal: State<Long>,
    private val variant: Int,
) : (Long) -> Float {
    override fun invoke(p1: Long): Float {
        // Both variants compute the same fraction.
        return when (variant) {
            // Example: min 100, max 300 and value 200 give 100 / 200 = 0.5. A value below min
            // gives a negative fraction.
            0 -> ((p1 - minOfTotal.value).toFloat() / (maxOfTotal.value - minOfTotal.value)
                    ).let {
                        // Equal bounds would divide by zero, so a fixed half height is returned
                        // instead.
                        if (minOfTotal.value == maxOfTotal.value) {
                            0.5f
                        } else if (it != 0f) {
                            // Any nonzero fraction, including a negative one, is raised to at
                            // least 0.05 so small bars stay visible. A value exactly at min keeps
                            // 0.
                            it.coerceAtLeast(0.05f)
                        } else {
                            it
                        }
                    }
            else -> ((p1 - minOfTotal.value).toFloat() / (maxOfTotal.value - minOfTotal.value)
                    ).let {
                        if (minOfTotal.value == maxOfTotal.value) {
                            0.5f
                        } else if (it != 0f) {
                            it.coerceAtLeast(0.05f)
                        } else {
                            it
                        }
                    }
        }
    }
}
