@file:JvmName("SellaRelBridges")

package app.sellarel.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Modifiers the Java composables of this package use that Java can't call (a Dp parameter, or
 * only default arguments): the same parameters, Dp as its raw value, the others at their defaults.
 */
fun shadow(modifier: Modifier, elevation: Float, shape: Shape): Modifier = modifier.shadow(Dp(elevation), shape)

fun animateContentSize(modifier: Modifier): Modifier = modifier.animateContentSize()
