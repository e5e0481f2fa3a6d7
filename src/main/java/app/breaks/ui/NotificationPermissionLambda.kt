/*
 * Packs three behaviours into one single-argument function object, chosen by lambdaId, with two
 * untyped fields holding what each behaviour needs and cast back inside invoke. Id 0 takes a
 * CacheDrawScope and hands it a new id-1 instance carrying the same flag and painters. Id 1 takes
 * a DrawScope and paints a bordered card with a logo and two notification rows. Any other id takes
 * a LifecycleResumePauseEffectScope and compares the stored flag with the package list from
 * NotificationManagerCompat. The enabled flag tints the card and rows when drawing and is the
 * remembered state in the lifecycle branch.
 */
package app.breaks.ui

import android.content.Context
import android.graphics.Paint
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadiusKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.OffsetKt
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.geometry.RoundRectKt
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.AndroidPaint_androidKt
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.sellarel.ui.LifecycleEffectResult
import l.o_2

class NotificationPermissionLambda : (Any?) -> Any? {
    // Selects which of the merged lambdas this instance runs
    val lambdaId: Int

    /**
     * Holds the Context for the first constructor or the logo painter for the second; secondary
     * pairs with it as the callback or the second painter, and each branch casts both, so the
     * constructor used must match the id.
     */
    val primary: Any?

    val secondary: Any?

    val enabled: Boolean

    /**
     * Always sets id 2, which lands in the else branch of invoke.
     */
    constructor(context: Context, enabled: Boolean, onStopNotificationsChange: (Boolean) -> Unit) {
        this.lambdaId = 2
        this.primary = context
        this.enabled = enabled
        this.secondary = onStopNotificationsChange
    }

    /**
     * Only ids 0 and 1 match the painter casts in invoke; any other id reaches the lifecycle
     * branch, which expects a Context in primary.
     */
    constructor(enabled: Boolean, logo: o_2, accountCircle: o_2, lambdaId: Int) {
        this.lambdaId = lambdaId
        this.enabled = enabled
        this.primary = logo
        this.secondary = accountCircle
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        return when (this.lambdaId) {
            0 -> {
                val cacheDrawScope = obj as CacheDrawScope
                val logo = this.primary as o_2
                val accountCircle = this.secondary as o_2
                // Returns the result of the c call; the new instance keeps enabled, logo and
                // accountCircle and changes only the id, to 1.
                cacheDrawScope.c(NotificationPermissionLambda(this.enabled, logo, accountCircle, 1))
            }
            1 -> {
                val drawScope = obj as DrawScope
                val logo = this.primary as o_2
                val accountCircle: Painter = this.secondary as o_2
                val canvas: Canvas = drawScope.b1().c()

                // Card outline with rounded top corners
                val path: AndroidPath = AndroidPath_androidKt.a()
                val bounds: Rect = RectKt.a(Offset.b, SizeKt.a(Size.e(drawScope.b()), Size.c(drawScope.b())))
                val cornerDp = 32f
                path.n(
                    RoundRectKt.a(
                        bounds,
                        CornerRadiusKt.a(drawScope.U0(cornerDp), drawScope.U0(cornerDp)),
                        CornerRadiusKt.a(drawScope.U0(cornerDp), drawScope.U0(cornerDp))
                    )
                )
                path.close()
                val borderPaint: AndroidPaint = AndroidPaint_androidKt.a()
                val borderColor = ColorKt.h(ColorKt.c(4293455085L))
                val borderFrameworkPaint: Paint = borderPaint.a
                borderFrameworkPaint.setColor(borderColor)
                borderFrameworkPaint.setStyle(Paint.Style.STROKE)
                val strokeWidthDp = 2f
                borderFrameworkPaint.setStrokeWidth(drawScope.U0(strokeWidthDp))
                canvas.p(path, borderPaint)

                // Card fill with a soft shadow
                val fillPaint: AndroidPaint = AndroidPaint_androidKt.a()
                val enabled = this.enabled
                // The same enabled choice between the fixed ColorKt.c colour and Color.e_2 is made
                // for the card and both row fills, so they always share one fill colour.
                val fillColor = ColorKt.h(if (enabled) ColorKt.c(4280098085L) else Color.e_2)
                val fillFrameworkPaint: Paint = fillPaint.a
                fillFrameworkPaint.setColor(fillColor)
                val shadowRadiusDp = 16f
                val shadowRadius = drawScope.U0(shadowRadiusDp)
                val shadowBase = Color.b
                // Android's setShadowLayer takes radius, x offset, y offset and colour; the zero
                // offsets here centre the card's shadow, unlike the rows' vertical offset below.
                fillFrameworkPaint.setShadowLayer(shadowRadius, 0.0f, 0.0f, ColorKt.h(Color.b(0.2f, shadowBase)))
                canvas.p(path, fillPaint)

                // Logo, scaled to half the width while keeping its aspect ratio
                val logoLeft = Size.e(drawScope.b()) / 4
                // With Size.e 400 and Size.c 300 the logo offsets are 100 and 100; the same pair
                // is passed negated once the logo is drawn.
                val logoTop = Size.c(drawScope.b()) / 3
                drawScope.b1().a.g(logoLeft, logoTop)
                val logoAspect = Size.c(logo.h()) / Size.e(logo.h())
                // Dividing Size.e by strokeWidthDp, whose value is 2, gives half; the other
                // dimension multiplies that by logoAspect, so a 400 draw size and a logo h() with
                // Size.e 50 and Size.c 100 request 200 by 400.
                logo.g(
                    drawScope,
                    SizeKt.a(Size.e(drawScope.b()) / strokeWidthDp, Size.e(drawScope.b()) / strokeWidthDp * logoAspect),
                    1.0f,
                    null
                )
                drawScope.b1().a.g(-logoLeft, -logoTop)

                // First notification row
                val rowsLeft = 0.45f * Size.e(drawScope.b())
                // This pair is negated only after the second row, so the second row's offsets are
                // passed while it is still in effect; for 400 by 300 it is 180 and 30.
                val rowsTop = Size.c(drawScope.b()) * 0.1f
                drawScope.b1().a.g(rowsLeft, rowsTop)
                val firstRowWidth = Size.e(drawScope.b()) * 0.65f
                val firstRowHeight = Size.c(drawScope.b()) * 0.15f
                val rowRadiusDp = 8f
                val firstRowRadiusX = drawScope.U0(rowRadiusDp)
                val firstRowRadiusY = drawScope.U0(rowRadiusDp)
                val firstRowPaint: AndroidPaint = AndroidPaint_androidKt.a()
                val firstRowColor = ColorKt.h(if (enabled) ColorKt.c(4280098085L) else Color.e_2)
                val firstRowFrameworkPaint: Paint = firstRowPaint.a
                firstRowFrameworkPaint.setColor(firstRowColor)
                firstRowFrameworkPaint.setShadowLayer(
                    drawScope.U0(shadowRadiusDp),
                    0.0f,
                    drawScope.U0(rowRadiusDp),
                    ColorKt.h(Color.b(0.2f, shadowBase))
                )
                // Each row is drawn at the local origin, 0.65 × Size.e by 0.15 × Size.c, e.g. 260
                // by 45 for 400 by 300; its shadow takes U0(rowRadiusDp) as vertical offset.
                canvas.x(0.0f, 0.0f, firstRowWidth, firstRowHeight, firstRowRadiusX, firstRowRadiusY, firstRowPaint)
                // The outline repeats the fill rectangle in Color.e_2 with stroke U0(1f), and is
                // skipped when disabled, where the fill already uses Color.e_2.
                if (enabled) {
                    val firstOutlineWidth = Size.e(drawScope.b()) * 0.65f
                    val firstOutlineHeight = Size.c(drawScope.b()) * 0.15f
                    val firstOutlineRadiusX = drawScope.U0(rowRadiusDp)
                    val firstOutlineRadiusY = drawScope.U0(rowRadiusDp)
                    val firstOutlinePaint: AndroidPaint = AndroidPaint_androidKt.a()
                    firstOutlinePaint.r(1)
                    firstOutlinePaint.q(drawScope.U0(1f))
                    val firstOutlineColor = ColorKt.h(Color.e_2)
                    val firstOutlineFrameworkPaint: Paint = firstOutlinePaint.a
                    firstOutlineFrameworkPaint.setColor(firstOutlineColor)
                    firstOutlineFrameworkPaint.setShadowLayer(
                        drawScope.U0(shadowRadiusDp),
                        0.0f,
                        drawScope.U0(rowRadiusDp),
                        ColorKt.h(Color.b(0.2f, shadowBase))
                    )
                    canvas.x(
                        0.0f, 0.0f, firstOutlineWidth, firstOutlineHeight,
                        firstOutlineRadiusX, firstOutlineRadiusY, firstOutlinePaint
                    )
                }
                // Icon size and line thickness both derive from Size.c: for 300 the icon is 45,
                // the thickness 13.5, and V0 receives 45 / 6 × 5 / 2 = 18.75 with centre 22.5,
                // 22.5.
                val firstIconSize = Size.c(drawScope.b()) * 0.15f
                val firstLineWidth = Size.c(drawScope.b()) * 0.15f * 0.3f
                drawScope.b1().a.g(0.0f, 0.0f)
                val firstAccentColor = ColorKt.c(4282749822L)
                val firstIconCenter = firstIconSize / 2.0f
                DrawScope.V0(
                    drawScope, firstAccentColor, firstIconSize / 6.0f * 5.0f / 2.0f,
                    OffsetKt.a(firstIconCenter, firstIconCenter), null, 0, 120
                )
                accountCircle.g(drawScope, SizeKt.a(firstIconSize, firstIconSize), 1.0f, null)
                // Text starts half a line thickness past the icon: 13.5 / 2 + 45 = 51.75 in that
                // example.
                val firstTextLeft = firstLineWidth / 2.0f + firstIconSize
                drawScope.b1().a.g(firstTextLeft, 0.0f)
                // This line sits at y = 13.5 and reaches 0.3 × Size.e (120 for 400); the next sits
                // at y = 45 − 13.5 = 31.5 and reaches 0.2 × Size.e (80), both in the row's accent
                // colour.
                DrawScope.t0(
                    drawScope, ColorKt.c(4282749822L), OffsetKt.a(0.0f, firstLineWidth),
                    OffsetKt.a(Size.e(drawScope.b()) * 0.3f, firstLineWidth), firstLineWidth, 1, null, 0, 480
                )
                val firstSecondLineColor = ColorKt.c(4282749822L)
                val firstSecondLineY = firstIconSize - firstLineWidth
                DrawScope.t0(
                    drawScope, firstSecondLineColor, OffsetKt.a(0.0f, firstSecondLineY),
                    OffsetKt.a(Size.e(drawScope.b()) * 0.2f, firstSecondLineY), firstLineWidth, 1, null, 0, 480
                )
                // Negates only the text offset; the rows pair stays in effect for the second row.
                drawScope.b1().a.g(-firstTextLeft, -0.0f)
                drawScope.b1().a.g(-0.0f, -0.0f)

                // Second notification row
                val secondRowLeft = Size.e(drawScope.b()) * 0.15f
                val secondRowTop = 0.18f * Size.c(drawScope.b())
                // The second row repeats the first row's steps with another accent colour; for 400
                // by 300 its own offsets are 60 and 54.
                drawScope.b1().a.g(secondRowLeft, secondRowTop)
                val secondRowWidth = Size.e(drawScope.b()) * 0.65f
                val secondRowHeight = Size.c(drawScope.b()) * 0.15f
                val secondRowRadiusX = drawScope.U0(rowRadiusDp)
                val secondRowRadiusY = drawScope.U0(rowRadiusDp)
                val secondRowPaint: AndroidPaint = AndroidPaint_androidKt.a()
                val secondRowColor = ColorKt.h(if (enabled) ColorKt.c(4280098085L) else Color.e_2)
                val secondRowFrameworkPaint: Paint = secondRowPaint.a
                secondRowFrameworkPaint.setColor(secondRowColor)
                secondRowFrameworkPaint.setShadowLayer(
                    drawScope.U0(shadowRadiusDp),
                    0.0f,
                    drawScope.U0(rowRadiusDp),
                    ColorKt.h(Color.b(0.2f, shadowBase))
                )
                canvas.x(0.0f, 0.0f, secondRowWidth, secondRowHeight, secondRowRadiusX, secondRowRadiusY, secondRowPaint)
                if (enabled) {
                    val secondOutlineWidth = Size.e(drawScope.b()) * 0.65f
                    val secondOutlineHeight = Size.c(drawScope.b()) * 0.15f
                    val secondOutlineRadiusX = drawScope.U0(rowRadiusDp)
                    val secondOutlineRadiusY = drawScope.U0(rowRadiusDp)
                    val secondOutlinePaint: AndroidPaint = AndroidPaint_androidKt.a()
                    secondOutlinePaint.r(1)
                    secondOutlinePaint.q(drawScope.U0(1f))
                    val secondOutlineColor = ColorKt.h(Color.e_2)
                    val secondOutlineFrameworkPaint: Paint = secondOutlinePaint.a
                    secondOutlineFrameworkPaint.setColor(secondOutlineColor)
                    secondOutlineFrameworkPaint.setShadowLayer(
                        drawScope.U0(shadowRadiusDp),
                        0.0f,
                        drawScope.U0(rowRadiusDp),
                        ColorKt.h(Color.b(0.2f, shadowBase))
                    )
                    canvas.x(
                        0.0f, 0.0f, secondOutlineWidth, secondOutlineHeight,
                        secondOutlineRadiusX, secondOutlineRadiusY, secondOutlinePaint
                    )
                }
                val secondIconSize = Size.c(drawScope.b()) * 0.15f
                val secondLineWidth = Size.c(drawScope.b()) * 0.15f * 0.3f
                drawScope.b1().a.g(0.0f, 0.0f)
                val secondAccentColor = ColorKt.c(4292964414L)
                val secondIconCenter = secondIconSize / 2.0f
                DrawScope.V0(
                    drawScope, secondAccentColor, secondIconSize / 6.0f * 5.0f / 2.0f,
                    OffsetKt.a(secondIconCenter, secondIconCenter), null, 0, 120
                )
                accountCircle.g(drawScope, SizeKt.a(secondIconSize, secondIconSize), 1.0f, null)
                val secondTextLeft = secondLineWidth / 2.0f + secondIconSize
                drawScope.b1().a.g(secondTextLeft, 0.0f)
                DrawScope.t0(
                    drawScope, ColorKt.c(4292964414L), OffsetKt.a(0.0f, secondLineWidth),
                    OffsetKt.a(Size.e(drawScope.b()) * 0.3f, secondLineWidth), secondLineWidth, 1, null, 0, 480
                )
                val secondSecondLineColor = ColorKt.c(4292964414L)
                val secondSecondLineY = secondIconSize - secondLineWidth
                DrawScope.t0(
                    drawScope, secondSecondLineColor, OffsetKt.a(0.0f, secondSecondLineY),
                    OffsetKt.a(Size.e(drawScope.b()) * 0.2f, secondSecondLineY), secondLineWidth, 1, null, 0, 480
                )
                drawScope.b1().a.g(-secondTextLeft, -0.0f)
                drawScope.b1().a.g(-0.0f, -0.0f)
                // Offsets are negated in reverse order of passing, second row first, so every
                // offset passed in this branch has had its negation passed by the end.
                drawScope.b1().a.g(-secondRowLeft, -secondRowTop)
                drawScope.b1().a.g(-rowsLeft, -rowsTop)
                Unit
            }
            else -> {
                val lifecycleResumePauseEffectScope = obj as LifecycleResumePauseEffectScope
                val context = this.primary as Context
                val onStopNotificationsChange = this.secondary as (Boolean) -> Unit
                // Whether this app currently has notification listener access
                val listenerEnabled = NotificationManagerCompat.d(context).contains(context.packageName)
                // The right side requires listenerEnabled, so this reduces to stored false while
                // the package is listed; the callback then gets true, and in every other
                // combination nothing is called.
                if (this.enabled != listenerEnabled && listenerEnabled) {
                    onStopNotificationsChange.invoke(true)
                }
                // Returned whether or not the callback ran, wrapping the same scope.
                LifecycleEffectResult(lifecycleResumePauseEffectScope)
            }
        }
    }
}
