/*
 * Gathers stateless helpers on a companion object, each marked for static access from Java.
 * ViewAwareBox keeps the latest layout coordinates of its Box in remembered state. A launched
 * effect turns that state into a flow and reports each new value to the callback with the host
 * view. The remaining members work independently of each other.
 */
package app.ui.util

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import app.data.entity.UsageAlertEntity
import app.model.UsageAlert
import app.ui.layout.ViewLayoutCallback
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Helper utility functions used across the Compose UI layer.
 *
 * Contains:
 * - Composable helpers for view-aware boxes
 * - Entity-to-snapshot converters
 * - Null-safe comparison and math utilities
 * - Collection conversion helpers (toPersistentList, toSharedList, toFlowArray)
 */
abstract class ComposeHelpers {
    companion object {
        @JvmStatic
        @Composable
        fun ViewAwareBox(
            modifier: Modifier,
            callback: ViewLayoutCallback,
            content: @Composable () -> Unit,
        ) {
            val localView = LocalView.current
            // Starts as null, and snapshotFlow emits the current value when collected, so the
            // callback can first receive null before any layout pass.
            val coordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }

            // Keyed on Unit, the effect starts once when the composable enters composition and
            // keeps the view and callback captured then, even if later recompositions pass others.
            LaunchedEffect(Unit) {
                snapshotFlow { coordinatesState.value }
                    .collect { coordinates -> callback.onLayout(localView, coordinates) }
            }

            Box(
                modifier = modifier.onGloballyPositioned { coordinates ->
                    coordinatesState.value = coordinates
                },
            ) {
                content()
            }
        }

        @JvmStatic
        fun UsageAlertEntity.toSnapshot(): UsageAlert = UsageAlert(
            id = id,
            type = type,
            value = value,
            packageName = packageName,
            enabled = enabled,
            modifiedAt = modifiedAt,
        )

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            // Throws NullPointerException with the given message; non-null values pass without
            // effect.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun <T : Comparable<T>> compareNullable(
            first: T?,
            second: T?,
        ): Int {
            return when {
                // The identity check covers two nulls or the same instance without calling
                // compareTo; otherwise null orders before any non-null value.
                first === second -> 0
                first == null -> -1
                second == null -> 1
                else -> first.compareTo(second)
            }
        }

        @JvmStatic
        fun clampSize(
            size: Int,
            minBound: Int,
        ): Int {
            // The upper bound is fixed at Int.MAX_VALUE / 2, which is 1073741823. For example,
            // size 5 with minBound 10 gives 10, and size 2000000000 with minBound 0 gives
            // 1073741823.
            require(minBound <= Int.MAX_VALUE / 2) {
                "min ($minBound) must be less than or equal to max (${Int.MAX_VALUE / 2})"
            }
            return size.coerceIn(minBound, Int.MAX_VALUE / 2)
        }

        @JvmStatic
        fun floorToStep(value: Int, end: Int, step: Int): Int = when {
            step > 0 -> {
                if (value >= end) end else end - (end.mod(step) - value.mod(step)).mod(step)
            }
            step < 0 -> {
                if (value <= end) end else end + (value.mod(-step) - end.mod(-step)).mod(-step)
            }
            else -> throw IllegalArgumentException("Step is zero.")
        }

        @JvmStatic
        fun maxOfArray(elements: FloatArray, initialMax: Float): Float {
            // An empty array returns initialMax; a NaN element makes the result NaN, since maxOf
            // on floats follows Math.max.
            var decimal = initialMax
            for (element in elements) {
                decimal = maxOf(decimal, element)
            }
            return decimal
        }

        @JvmStatic
        fun minOfArray(elements: FloatArray, initialMax: Float): Float {
            // Here initialMax is the starting minimum; empty arrays and NaN elements behave as in
            // maxOfArray.
            var protons = initialMax
            for (proton in elements) {
                protons = minOf(protons, proton)
            }
            return protons
        }

        @JvmStatic
        fun toFlowArray(vararg s: Any?): PersistentList<Any?> {
            return persistentListOf<Any?>().addAll(s.asList())
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            if (java.lang.Double.isNaN(value)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Out-of-range values, including the infinities, saturate to the Int bounds. In range,
            // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
            return if (value > 2147483647.0) {
                Int.MAX_VALUE
            } else if (value < -2147483648.0) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (java.lang.Float.isNaN(value)) {
                // NaN is rejected explicitly because Math.round would return 0 for it; infinities
                // saturate inside Math.round.
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

        @JvmStatic
        fun Iterable<Any?>.toSharedList(): ImmutableList<Any?> {
            // Any ImmutableList is returned as is; other iterables go through toPersistentList.
            return when (this) {
                is ImmutableList -> this
                else -> toPersistentList()
            }
        }

        /**
         * Converts this [Iterable] to a [PersistentList].
         *
         * If the receiver is already a [PersistentList], it is returned as-is.
         * If the receiver is a [PersistentList.Builder], [PersistentList.Builder.build] is called.
         * Otherwise a new [PersistentList] is built from the receiver's elements.
         */
        @JvmStatic
        fun Iterable<Any?>.toPersistentList(): PersistentList<Any?> {
            return when (this) {
                is PersistentList -> this
                is PersistentList.Builder -> this.build()
                else -> {
                    val empty = persistentListOf<Any?>()
                    // A Collection is added in one addAll call; other iterables are appended
                    // through a mutable builder and then frozen with build.
                    if (this is Collection) {
                        empty.addAll(this)
                    } else {
                        val builder = empty.builder()
                        builder.addAll(this)
                        builder.build()
                    }
                }
            }
        }
    }

    /**
     * Derived from the simple class name, so all instances of one subclass share a hash code,
     * while equals keeps identity semantics.
     */
    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String = this::class.simpleName!!
}
