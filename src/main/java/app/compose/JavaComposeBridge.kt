@file:JvmName("JavaComposeBridge")

package app.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.only
import com.google.accompanist.placeholder.placeholder

/**
 * Compose functions whose parameters include inline classes (Color, TextUnit, Dp...) have mangled
 * JVM names that Java can't call. These take the same parameters in the same order, with the same
 * defaults, inline classes as their raw values, so the decompiled Java composables call them with
 * the arguments and $changed/$default flags they already pass.
 */
@Composable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = 16L,
    fontSize: Long = 0L,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: TextDecoration? = null,
    textAlign: Int? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, Color(color.toULong()), fontSize = textUnit(fontSize), fontStyle = fontStyle,
    fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = textUnit(letterSpacing),
    textDecoration = textDecoration, textAlign = textAlign?.let { textAlign(it) }, lineHeight = textUnit(lineHeight),
    overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
    softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style,
)

/** A TextAlign from its value (1 Left ... 6 End), null for any other. */
fun textAlign(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left; 2 -> TextAlign.Right; 3 -> TextAlign.Center
    4 -> TextAlign.Justify; 5 -> TextAlign.Start; 6 -> TextAlign.End
    else -> null
}

/** A TextUnit from its packed Long: the unit type in the high word (1 sp, 2 em), the value's bits low. */
fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> Float.fromBits(packed.toInt()).sp
    2L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

// ui-b's bridges (names written out in full but for three extension functions).

/** Icon(ImageVector, ...) with the tint as its raw value. */
@Composable
@JvmName("icon")
fun icon(
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = androidx.compose.material3.LocalContentColor.current.value.toLong(),
) = androidx.compose.material3.Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))

/** Modifier.size, Modifier.height and Modifier.padding with their Dp values as raw floats. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(dp(size))

fun size(modifier: Modifier, width: Float, height: Float): Modifier =
    modifier.size(dp(width), dp(height))

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(dp(height))

/** padding(start, top, end, bottom); a side whose bit is set in mask (1 start, 2 top, 4 end, 8 bottom) keeps its default 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        dp(if (mask and 1 != 0) 0f else start), dp(if (mask and 2 != 0) 0f else top),
        dp(if (mask and 4 != 0) 0f else end), dp(if (mask and 8 != 0) 0f else bottom),
    )

private fun dp(value: Float) = androidx.compose.ui.unit.Dp(value)

/** TopAppBarDefaults.topAppBarColors(containerColor) with the colour as its raw value. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBarColors")
fun topAppBarColors(containerColor: Long): androidx.compose.material3.TopAppBarColors =
    androidx.compose.material3.TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong()))

/** The theme colours that the Java composables read, as raw values. */
fun background(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.background.value.toLong()

/** TopAppBar without expandedHeight (the overload that Java sees is hidden), same parameters and defaults. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
@JvmName("topAppBar")
fun topAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {},
    windowInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.material3.TopAppBarDefaults.windowInsets,
    colors: androidx.compose.material3.TopAppBarColors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior? = null,
) = androidx.compose.material3.TopAppBar(
    title, modifier, navigationIcon, actions, windowInsets = windowInsets, colors = colors, scrollBehavior = scrollBehavior,
)

fun onSurface(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.onSurface.value.toLong()

/** TextMeasurer.measure(text, style), the other parameters at their defaults. */
fun measure(textMeasurer: androidx.compose.ui.text.TextMeasurer, text: String, style: TextStyle): TextLayoutResult =
    textMeasurer.measure(text, style)

/** TextStyle.copy(color, fontWeight) with the colour as its raw value. */
fun copy(style: TextStyle, color: Long, fontWeight: FontWeight?): TextStyle =
    style.copy(color = Color(color.toULong()), fontWeight = fontWeight)

/** Scaffold with the FAB position (0 Start, 1 Center, 2 End, 3 EndOverlay) and the colours as raw values. */
@Composable
@JvmName("scaffold")
fun scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: Int = 2,
    containerColor: Long = androidx.compose.material3.MaterialTheme.colorScheme.background.value.toLong(),
    contentColor: Long = androidx.compose.material3.contentColorFor(Color(containerColor.toULong())).value.toLong(),
    contentWindowInsets: androidx.compose.foundation.layout.WindowInsets = androidx.compose.material3.ScaffoldDefaults.contentWindowInsets,
    content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit,
) = androidx.compose.material3.Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
    when (floatingActionButtonPosition) {
        0 -> androidx.compose.material3.FabPosition.Start
        1 -> androidx.compose.material3.FabPosition.Center
        3 -> androidx.compose.material3.FabPosition.EndOverlay
        else -> androidx.compose.material3.FabPosition.End
    },
    Color(containerColor.toULong()), Color(contentColor.toULong()), contentWindowInsets, content,
)

/** insets.only(WindowInsetsSides.Horizontal). */
fun onlyHorizontal(insets: androidx.compose.foundation.layout.WindowInsets): androidx.compose.foundation.layout.WindowInsets =
    insets.only(androidx.compose.foundation.layout.WindowInsetsSides.Horizontal)

// ui-a's bridges.

/** Coil's AsyncImage(model, contentDescription, modifier); the callers pass null for transform and onState, the defaults. */
@Composable
@JvmName("asyncImage")
fun asyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: Any? = null,
    onState: Any? = null,
) = coil.compose.AsyncImage(model, contentDescription, modifier)

/** CheckboxDefaults.colors(checkedColor) with the colour as its raw value. */
@Composable
@JvmName("checkboxColors")
fun checkboxColors(checkedColor: Long): androidx.compose.material3.CheckboxColors =
    androidx.compose.material3.CheckboxDefaults.colors(checkedColor = Color(checkedColor.toULong()))

fun error(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.error.value.toLong()

/** Accompanist's Modifier.placeholder(visible, color, shape) with the colour as its raw value; bit 2 of mask keeps the default shape. */
fun placeholder(modifier: Modifier, visible: Boolean, color: Long, shape: androidx.compose.ui.graphics.Shape?, mask: Int): Modifier =
    if (mask and 4 != 0 || shape == null) modifier.placeholder(visible, Color(color.toULong()))
    else modifier.placeholder(visible, Color(color.toULong()), shape)

/** FloatingActionButton with its colours as raw values. */
@Composable
@JvmName("floatingActionButton")
fun floatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: androidx.compose.ui.graphics.Shape = androidx.compose.material3.FloatingActionButtonDefaults.shape,
    containerColor: Long = androidx.compose.material3.FloatingActionButtonDefaults.containerColor.value.toLong(),
    contentColor: Long = androidx.compose.material3.contentColorFor(Color(containerColor.toULong())).value.toLong(),
    elevation: androidx.compose.material3.FloatingActionButtonElevation = androidx.compose.material3.FloatingActionButtonDefaults.elevation(),
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) = androidx.compose.material3.FloatingActionButton(
    onClick, modifier, shape, Color(containerColor.toULong()), Color(contentColor.toULong()), elevation, interactionSource, content,
)

// --- action ---

/** ButtonDefaults.textButtonColors(containerColor, contentColor) with the colours as raw values. */
@Composable
@JvmName("textButtonColors")
fun textButtonColors(containerColor: Long, contentColor: Long): androidx.compose.material3.ButtonColors =
    androidx.compose.material3.ButtonDefaults.textButtonColors(
        containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()),
    )

/** A TextStyle's colour as its raw value. */
fun color(style: TextStyle): Long = style.color.value.toLong()

/** stringResource(id) inside a replaceable group with the given key (the decompiled label helper). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun groupString(composer: androidx.compose.runtime.Composer, key: Int, id: Int, composer2: androidx.compose.runtime.Composer): String {
    composer.startReplaceableGroup(key)
    val text = composer2.consume(androidx.compose.ui.platform.LocalContext).resources.getString(id)
    composer.endReplaceableGroup()
    return text
}
