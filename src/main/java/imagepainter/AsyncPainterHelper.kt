/*
 * Names painter.AsyncPainterHelper in this package; both names are one type.
 */
package imagepainter

typealias AsyncPainterHelper = painter.AsyncPainterHelper
