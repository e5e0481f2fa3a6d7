/*
 * Builds a Compose AnnotatedString from an Android Spanned. The plain characters are appended
 * once, and then every span over the whole range is mapped onto the same start and end offsets as
 * a SpanStyle, a ParagraphStyle or a URL annotation. Because the text starts at offset 0 of the
 * builder, the Spanned offsets can be reused unchanged. Span types with no branch are dropped
 * silently, as are alignments and typeface styles that the inner when blocks do not list.
 */
package app.ui.compose2

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Converts an Android Spanned text to Compose AnnotatedString
 */
object SpannedTextConverter {
    @JvmStatic
    @OptIn(ExperimentalTextApi::class)
    fun toAnnotatedString(spanned: Spanned, linkColor: Color): AnnotatedString {
        return buildAnnotatedString {
            append(spanned.toString())
            // Asking for Object returns every attached span, whatever its type.
            val spans = spanned.getSpans(0, spanned.length, Object::class.java)
            for (span in spans) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                // Each span is handled by the first type check it matches only, so a span class
                // that fits two branches gets a single style.
                when (span) {
                    is AbsoluteSizeSpan -> {
                        // When getDip() is true the size is taken as sp; a raw pixel size is converted to sp.
                        val fontSize = if (span.getDip()) span.getSize().sp else (span.getSize() / Resources.getSystem().let { it.displayMetrics.density * it.configuration.fontScale }).sp
                        // For a pixel span of 48 on a display with density 3 and font scale 1,
                        // fontSize is 48 / 3 = 16.sp. The metrics come from Resources.getSystem(),
                        // not from an app context.
                        addStyle(SpanStyle(fontSize = fontSize), start, end)
                    }
                    is AlignmentSpan -> {
                        val alignment = when (span.getAlignment()) {
                            Layout.Alignment.ALIGN_CENTER -> TextAlign.Center;
                            Layout.Alignment.ALIGN_NORMAL -> TextAlign.Start;
                            Layout.Alignment.ALIGN_OPPOSITE -> TextAlign.End;
                            else -> null
                        }
                        // The alignment applies as a paragraph style over start to end. Any
                        // Layout.Alignment outside the three listed gives null and adds nothing.
                        alignment?.let { addStyle(ParagraphStyle(textAlign = it), start, end) }
                    }
                    is BackgroundColorSpan -> {
                        // The span's ARGB int becomes the Compose Color directly, alpha included.
                        addStyle(SpanStyle(background = Color(span.getBackgroundColor())), start, end)
                    }
                    is ForegroundColorSpan -> {
                        addStyle(SpanStyle(color = Color(span.getForegroundColor())), start, end)
                    }
                    is RelativeSizeSpan -> {
                        // getSizeChange is a multiplier, so 1.5f becomes 1.5.em, sized relative to
                        // the surrounding font size.
                        addStyle(SpanStyle(fontSize = span.getSizeChange().em), start, end)
                    }
                    is StrikethroughSpan -> {
                        addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
                    }
                    is StyleSpan -> {
                        // Typeface.NORMAL yields an empty SpanStyle that changes nothing. Any
                        // other style value yields null and no style is added.
                        val style = when (span.getStyle()) {
                            Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                            Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                            Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                            Typeface.NORMAL -> SpanStyle()
                            else -> null
                        }
                        style?.let { addStyle(it, start, end) }
                    }
                    is SubscriptSpan -> {
                        addStyle(SpanStyle(baselineShift = BaselineShift.Subscript), start, end)
                    }
                    is SuperscriptSpan -> {
                        addStyle(SpanStyle(baselineShift = BaselineShift.Superscript), start, end)
                    }
                    is TypefaceSpan -> {
                        // The family name must match one of the four strings exactly. Any other
                        // value, including null, falls back to FontFamily.Default.
                        val fontFamily = when (span.getFamily()) {
                            "monospace" -> FontFamily.Monospace
                            "serif" -> FontFamily.Serif
                            "sans-serif" -> FontFamily.SansSerif
                            "cursive" -> FontFamily.Cursive
                            else -> FontFamily.Default
                        }
                        addStyle(SpanStyle(fontFamily = fontFamily), start, end)
                    }
                    is URLSpan -> {
                        // A link gets both a URL annotation and the caller's linkColor.
                        val url = span.getURL();
                        // The annotation carries the URL for whoever reads the string's URL
                        // annotations, and the color style below makes the range look like a link.
                        addUrlAnnotation(UrlAnnotation(url), start, end);
                        addStyle(SpanStyle(color = linkColor),  start, end);
                    }
                    is UnderlineSpan -> {
                        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    }
                }
            }
        }
    }
}
