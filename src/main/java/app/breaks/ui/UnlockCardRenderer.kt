/*
 * Draws a card with only its top corners rounded and a soft shadow, a large logo set below its
 * centre, a dark overlay over the whole card, and an undimmed banner across the top quarter that
 * holds a smaller logo and two text layouts measured beforehand. Drawing order matters: the
 * overlay comes after the big logo so it dims it, and the banner comes after the overlay so it
 * stays bright. The same file fills a lazy list with paged lock-profile rows, or with one
 * empty-state row, while the selection is shown.
 */
package app.breaks.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.compose.ui.graphics.painter.Painter
import app.sellarel.ui.ColoredListItem
import app.model.SellaRel
import app.model.SellaRelWithLocks
import app.sellarel.ui.PagingItemRow

/**
 * Zeichnet die Unlock-Karte: eine Karte mit oben abgerundeten Ecken und dem Logo in der Mitte,
 * abgedunkelt, darüber ein Banner mit Logo, heutiger Nutzung und Anzahl der Entsperrungen.
 */
fun CacheDrawScope.drawUnlockCard(
    isDarkTheme: Boolean,
    logo: Painter,
    todayUsageTextMeasureResult: TextLayoutResult,
    screenUnlockTextMeasureResult: TextLayoutResult,
): DrawResult = onDrawBehind {
    val canvas = drawContext.canvas
    val path = Path()
    val rect = Rect(Offset.Zero, Size(size.width, size.height))
    val cornerRadius = 16.dp
    val topLeftRadius = cornerRadius.toPx()
    val topRightRadius = cornerRadius.toPx()
    // Only topLeft and topRight are given, so the bottom corners keep RoundRect's default zero
    // radius and stay square.
    path.addRoundRect(
        RoundRect(
            rect,
            topLeft = CornerRadius(topLeftRadius, topLeftRadius),
            topRight = CornerRadius(topRightRadius, topRightRadius),
        )
    )
    path.close()

    // Kartenfläche mit Schatten
    val cardPaint = Paint()
    // The shadow needs setShadowLayer on the framework paint, so colour and shadow are set there;
    // the blur equals the 16dp corner radius and the zero offsets spread it evenly on all sides.
    val cardFrameworkPaint = cardPaint.asFrameworkPaint()
    cardFrameworkPaint.color = (if (isDarkTheme) Color(0xFF1D1D25) else Color.White).toArgb()
    cardFrameworkPaint.setShadowLayer(
        cornerRadius.toPx(),
        0f,
        0f,
        Color.Black.copy(alpha = 0.2f).toArgb()
    )
    canvas.drawPath(path, cardPaint)

    // Im dunklen Theme zusätzlich ein heller Rahmen
    if (isDarkTheme) {
        val outlinePaint = Paint()
        // The outline follows the same path as a 1dp white stroke with the same shadow as the
        // fill.
        outlinePaint.strokeWidth = 1.dp.toPx()
        outlinePaint.style = PaintingStyle.Stroke
        val outlineFrameworkPaint = outlinePaint.asFrameworkPaint()
        outlineFrameworkPaint.color = Color.White.toArgb()
        outlineFrameworkPaint.setShadowLayer(
            cornerRadius.toPx(),
            0f,
            0f,
            Color.Black.copy(alpha = 0.2f).toArgb()
        )
        canvas.drawPath(path, outlinePaint)
    }

    // Großes Logo in der Mitte der Karte
    val logoAspectRatio = logo.intrinsicSize.height / logo.intrinsicSize.width
    // The big logo is 40% of the card width, and its height follows the logo's intrinsic ratio,
    // e.g. a 400px card and a 100x50 logo give 160x80.
    val logoWidth = (size.width / 2.5).toFloat()
    val logoHeight = (size.width / 2.5 * logoAspectRatio).toFloat()
    val logoLeft = size.center.x - logoWidth / 2
    // Subtracting only a quarter of the height moves the logo below the centre; with centre y 300
    // and height 80 it spans 280 to 360.
    val logoTop = size.center.y - logoHeight / 4
    translate(logoLeft, logoTop) {
        with(logo) { draw(Size(logoWidth, logoHeight), 1f, null) }
    }

    // Abdunkelung der gesamten Karte
    drawPath(path, Color(0x4D000000))

    // Banner im oberen Viertel
    val bannerRadius = cornerRadius.toPx()
    // The banner covers the top 25% of the height with all four corners rounded, unlike the card
    // path, in the same fill colour as the card.
    drawRoundRect(
        color = if (isDarkTheme) Color(0xFF1D1D25) else Color.White,
        size = Size(size.width, size.height * 0.25f),
        cornerRadius = CornerRadius(bannerRadius, bannerRadius),
    )
    if (isDarkTheme) {
        val bannerOutlineRadius = cornerRadius.toPx()
        drawRoundRect(
            color = Color.White,
            size = Size(size.width, size.height * 0.25f),
            cornerRadius = CornerRadius(bannerOutlineRadius, bannerOutlineRadius),
            style = Stroke(width = 1.dp.toPx()),
        )
    }

    // Kleines Logo und die beiden Texte im Banner
    val bannerPaddingStart = size.width * 0.08f
    // The top padding is a quarter of the banner height, e.g. a 400px card gives a 100px banner
    // and 25px padding.
    val bannerPaddingTop = size.height * 0.25f * 0.25f
    translate(bannerPaddingStart, bannerPaddingTop) {
        val bannerLogoRatio = logo.intrinsicSize.width / logo.intrinsicSize.height
        // The small logo fills the banner minus top and bottom padding, 100 - 25*2 = 50px high,
        // and its width is scaled by width/height.
        val bannerLogoHeight = size.height * 0.25f - size.height * 0.25f * 0.25f * 2f
        with(logo) { draw(Size(bannerLogoRatio * bannerLogoHeight, bannerLogoHeight), 1f, null) }
        // The text offset is half the start padding plus the logo height, e.g. a 400px width gives
        // 16 + 50 = 66px right of the logo's left edge.
        val textStart = size.width * 0.08f / 2f + bannerLogoHeight
        translate(textStart, 0f) {
            drawText(todayUsageTextMeasureResult)
            // The second text starts half a logo height below the first, 25px in the example
            // above.
            val lineOffset = bannerLogoHeight / 2f
            translate(0f, lineOffset) {
                drawText(screenUnlockTextMeasureResult)
            }
        }
    }
}

/**
 * Füllt die Liste mit den Sperrprofilen, sofern die Auswahl angezeigt wird.
 */
fun sellaRelItems(
    scope: LazyListScope,
    lockProfiles: LazyPagingItems<SellaRelWithLocks>,
    showSelectLockProfiles: MutableState<Boolean>,
    newSellaRel: MutableState<SellaRel?>,
    lockSelect: Boolean,
) {
    // Nothing is added to the list while the selection is hidden.
    if (showSelectLockProfiles.value) {
        val loadStates = lockProfiles.loadState
        // Refresh ist abgeschlossen, die Paginierung ist am Ende und es gibt keine Elemente -> Leer-Eintrag
        if (loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && lockProfiles.itemCount == 0) {
            // One ColoredListItem stands in as the empty state and carries the selection flag.
            scope.item {
                ColoredListItem(selected = lockSelect)
            }
        } else {
            // The key force-unwraps the profile id, so a loaded item with a null id throws;
            // itemKey gives unloaded placeholders a key based on their index, and all rows share
            // one content type.
            scope.items(
                count = lockProfiles.itemCount,
                key = lockProfiles.itemKey { it.sellaRel.id!! },
                contentType = lockProfiles.itemContentType { "LockProfile2Entity2" },
            ) { index ->
                // The row reads its item itself; it is null for a placeholder that is not loaded yet.
                PagingItemRow(lockProfiles, lockSelect, newSellaRel)(this, index)
            }
        }
    }
}
