/*
 * Small stateless helpers. Some compute values from their arguments: byte multipliers for unit
 * codes, a linear map and seeded hash steps. Others build strings by concatenation or
 * StringBuilder appends. The rest forward their arguments to a Composer in a fixed call order. No
 * helper reads or writes shared state, so they can be called in any order.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.core.AppComponent2
import app.core.ServiceFactory

fun validateAnimatedEntry(index: Number, scope: AnimatedContentScope, key: String, entry: NavBackStackEntry, route: String) {
    index.toInt()
}

/**
 * A null value returns normally, and any non-null value throws ClassCastException.
 */
fun throwIfNotNull(value: Any?) {
    if (value != null) throw ClassCastException()
}

fun checkControllerChanged(composer: Composer, key: Int, controller: NavHostController): Boolean {
    composer.G()
    composer.e(key)
    return composer.I(controller)
}

/**
 * Each step down in code multiplies by 1024: 5 gives 1, 4 gives 1024, 3 gives 1024², 2 gives 1024³
 * and 1 gives 1024⁴ = 1099511627776, which is why the result is Long. Any other code, 0 included,
 * throws NullPointerException.
 */
fun unitToBytes(unit: Int) = when (unit) {
    5 -> 1L
    4 -> 1024L
    3 -> 1048576L
    2 -> 1073741824L
    1 -> 1099511627776L
    else -> throw NullPointerException()
}

/**
 * outMax acts as a scale factor and outMin as an offset, with no clamping: value 3, inMin 1,
 * outMax 2, outMin 5 gives (3 − 1) · 2 + 5 = 9.
 */
fun linearMap(value: Float, inMin: Float, outMax: Float, outMin: Float): Float = (value - inMin) * outMax + outMin

/**
 * The hashCode is added to seed and the sum is multiplied, in Int arithmetic that wraps on
 * overflow.
 */
fun hashFloat(seed: Int, value: Float, multiplier: Int) = (value.hashCode() + seed) * multiplier

fun hashLong(seed: Int, multiplier: Int, value: Long) = (value.hashCode() + seed) * multiplier

/**
 * Here the Boolean named multiplier is the hashed value (1231 for true, 1237 for false), and the
 * Int named value is the multiplier.
 */
fun hashBoolean(seed: Int, value: Int, multiplier: Boolean) = (multiplier.hashCode() + seed) * value

/**
 * The result is just arg3 + arg4; measuring and adding the placeable is a side effect of
 * evaluating arg4, so the list grows by one on every call.
 */
fun measureAndAdd(measurable: Measurable, constraints: Constraints, placeables: ArrayList<Placeable>, arg3: Int, arg4: Int) =
    arg3 + arg4.also { placeables.add(measurable.measure(constraints)) }

fun keyedSlotValue(key: Int, innerKey: Int, composer: Composer): Any? {
    composer.e(key)
    composer.e(innerKey)
    return composer.f()
}

fun groupKeyedSlotValue(key: Int, composer: Composer): Any? {
    composer.G()
    composer.e(key)
    return composer.f()
}

/**
 * The number goes after the label: (3, "Item ") gives "Item 3".
 */
fun concatIntString(index: Int, label: String) = label + index
fun concatIntStrings(a: Int, b: String, c: String) = b + a + c

fun concatLongString(value: Long, suffix: String) = suffix + value

/**
 * The text is appended to the caller's builder, which keeps it, and toString returns the builder's
 * whole contents, not only the new part; the three appenders below behave the same way.
 */
fun appendLongString(num: Long, unit: String, sb: StringBuilder) = sb.append(num).append(unit).toString()

fun concatMixed(a: String, n1: Int, sep: String, n2: Int, c: String) = a + n1 + sep + n2 + c

fun appendFloatChar(sb: StringBuilder, num: Float, unit: Char) = sb.append(num).append(unit).toString()

fun appendIntChar(sb: StringBuilder, num: Int, unit: Char) = sb.append(num).append(unit).toString()

fun appendStrings(sb: StringBuilder, num: String, unit: String) = sb.append(num).append(unit).toString()

fun appendBooleanChar(sb: StringBuilder, num: Boolean, unit: Char) = sb.append(num).append(unit).toString()

/**
 * A builder is returned rather than a String, so callers can keep appending.
 */
fun newBuilderIntStrings(num: Int, unit: String, suffix: String) = StringBuilder(unit).append(num).append(suffix)

fun newBuilderStrings(val0: String, val1: String, val2: String) = StringBuilder(val0).append(val1).append(val2)

fun createStateFlow(component: AppComponent2, serviceIndex: Int) = o6.a_2.b(
    ServiceFactory(component, serviceIndex)
)

fun applyComposerUpdate(key: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
    composer.C(key)
    composer.l(value, block)
}

/**
 * This makes the same two calls as applyComposerUpdate, typed against ComposerImpl.
 */
fun applyComposerImplUpdate(key: Int, composer: ComposerImpl, value: Int, block: Function2<*, *, *>) {
    composer.C(key)
    composer.l(value, block)
}

fun invokeContent(flags: Int, content: ComposableLambdaImpl, updater: SkippableUpdater, composer: Composer, key: Int) {
    content.d(updater, composer, flags)
    composer.e(key)
}

fun invokeContentImpl(flags: Int, content: ComposableLambdaImpl, updater: SkippableUpdater, composer: ComposerImpl, key: Int) {
    content.d(updater, composer, flags)
    composer.e(key)
}

// Appends the boxed color's text form followed by the given string
fun appendColor(unit: Long, color: String, sb: StringBuilder) {
    // The Long is reinterpreted bit for bit as ULong, so negative values keep their packed colour
    // bits.
    sb.append(Color(unit.toULong()))
    sb.append(color)
}

fun recordFlags(composer: ComposerImpl, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    composer.U(first)
    composer.U(second)
    composer.U(third)
    composer.U(fourth)
}
