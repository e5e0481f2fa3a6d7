/*
 * Painter2 and Compose's Painter are one type and need no conversion.
 */
package painter

typealias Painter2 = androidx.compose.ui.graphics.painter.Painter
