/*
 * Builds a bottom sheet that lists breaks. It lays out a full-width column holding a drag-handle
 * row, then a panel with a "Break list" title, a lazy list fed from the paging items, and a bottom
 * button. The object itself is the content function: it takes the ColumnScope, the Composer and
 * the change flags. isPaidUser sets the panel and button colours and is also passed to
 * UnlockCardRenderer, which draws the list items. The renderer and the button's LambdaAction share
 * the selectedBreak and pendingBreakId holders, and each is stored in the composer and reused
 * until its keys change.
 */
package app.sellarel.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSizeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.paging.compose.LazyPagingItems
import app.action.LambdaAction
import app.breaks.ui.UnlockCardRenderer
import app.compose.ComposeUtils
import app.theme.AppTypography

/**
 * isPaidUser is copied into paid and drives three places: the panel colour, the renderer and the
 * button colours. Changing how paid status is decided therefore changes all three together.
 */
class BreakListBottomSheetContent(
    val isPaidUser: Boolean,
    val breaks: LazyPagingItems<*>,
    val onBreakClickAction: (Any?) -> Any?,
    val selectedBreak: MutableState<*>,
    val pendingBreakId: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Only the bits in mask 0x11 count. With changed 16 the masked value is 16, so if
        // composer.s() also returns true the whole body is bypassed through composer.u(). With
        // changed 17 or 0 the masked value is 17 or 0, and the sheet is always built.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.u()
        } else {
            val modifierCompanion = Modifier.Companion.a
            val sheetModifier = ClipKt.b(SizeKt.e(modifierCompanion, 1.0f))
            val centerHorizontally = Alignment.Companion.m
            composer.e(-483455358)
            val topArrangement = Arrangement.c
            val columnPolicy = ColumnKt.a(topArrangement, centerHorizontally, composer)
            composer.e(-1323940314)
            val keyHash = composer.D()
            val localMap = composer.y()
            val nodeFactory = ComposeUiNode.Companion.b
            val materializer = LayoutKt.c(sheetModifier)
            // When composer.t() is not an Applier, ComposablesKt.c() runs and a
            // NullPointerException is thrown, so nothing below executes. The same guard repeats
            // for the handle row and the panel.
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            // composer.m() chooses between z(nodeFactory) and A(). The same check at the key-hash
            // step below forces updateCompositeKeyHash whenever z was taken.
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.f
            Updater.a(composer, localMap, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // Apart from the composer.m() case, the key hash is also rewritten when composer.f()
            // returns something other than the value read from composer.D() for this column.
            if (composer.m() || composer.f() != keyHash) {
                ComposeUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            ComposeUtils.invokeMaterializer(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            // Drag handle row with the top corners of the sheet shape
            val handleRowModifier = SizeKt.g(SizeKt.e(modifierCompanion, 1.0f), 28f)
            val sheetShape = MaterialTheme.b(composer).e
            val zeroCorner = 0f
            // The border is 1 wide, and its colour is one of two fixed ColorKt.c values picked by
            // DarkThemeKt.a(composer). Its shape is built from the same arguments as the clip
            // shape, so the outline follows the clipped edge.
            val handleModifier = BorderKt.a(
                ClipKt.a(
                    handleRowModifier,
                    CornerBasedShape.c(sheetShape, null, null, CornerSizeKt.b(zeroCorner), CornerSizeKt.b(zeroCorner), 3)
                ),
                1f,
                if (DarkThemeKt.a(composer)) ColorKt.c(4288519846L) else ColorKt.c(4293980915L),
                CornerBasedShape.c(MaterialTheme.b(composer).e, null, null, CornerSizeKt.b(zeroCorner), CornerSizeKt.b(zeroCorner), 3)
            )
            val rowArrangement = Arrangement.e
            composer.e(693286680)
            val rowPolicy = RowKt.a(rowArrangement, Alignment.Companion.i, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.D()
            val rowLocalMap = composer.y()
            val rowMaterializer = LayoutKt.c(handleModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, rowPolicy, setMeasurePolicy)
            Updater.a(composer, rowLocalMap, setCompositionLocals)
            if (composer.m() || composer.f() != rowKeyHash) {
                ComposeUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.invokeMaterializer(0, rowMaterializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val handlePadding = PaddingKt.h(modifierCompanion, 0.0f, 4f, 1)
            // The handle colour is derived from the theme colour MaterialTheme.a(composer).s and
            // 0.4f, so it tracks the colour scheme instead of being fixed.
            val handleColor = Color.b(0.4f, MaterialTheme.a(composer).s)
            SurfaceKt.a(
                handlePadding, MaterialTheme.b(composer).e, handleColor, 0L, 0.0f, 0.0f, null,
                SellaRelComposables.dragHandleContent, composer, 12582918, 120
            )
            // These eight G and H calls match in count the two sets of four openings above: one
            // set for the sheet column and one for the handle row, each being e, e, the node step
            // and the materializer. As a result, the panel built next is a sibling of that column.
            // Adding a layout level means adding its closers here.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()

            // Break list panel
            val listModifier = OffsetKt.c(SizeKt.e(modifierCompanion, 1.0f), 0.0f, -1f, 1)
            val paid = isPaidUser
            // When paid is true the panel gets a fixed ColorKt.c background; otherwise it gets
            // Color.e_2. Both are drawn with RectangleShapeKt.a.
            val panelModifier = BackgroundKt.a(listModifier, if (paid) ColorKt.c(4281348406L) else Color.e_2, RectangleShapeKt.a)
            composer.e(-483455358)
            val panelPolicy = ColumnKt.a(topArrangement, Alignment.Companion.l, composer)
            composer.e(-1323940314)
            val panelKeyHash = composer.D()
            val panelLocalMap = composer.y()
            val panelMaterializer = LayoutKt.c(panelModifier)
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            Updater.a(composer, panelPolicy, setMeasurePolicy)
            Updater.a(composer, panelLocalMap, setCompositionLocals)
            if (composer.m() || composer.f() != panelKeyHash) {
                ComposeUtils.updateCompositeKeyHash(panelKeyHash, composer, panelKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.invokeMaterializer(0, panelMaterializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // horizontalPadding (16) pads the title and is reused later as the top and bottom of
            // the button padding, so changing it moves both.
            val horizontalPadding = 16f
            TextKt.b(
                "Break list", PaddingKt.h(modifierCompanion, horizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, AppTypography.titleLarge, composer, 54, 1572864, 65532
            )
            androidx.compose.foundation.gestures.a_2.w(composer)
            val spacing = 24f
            SpacerKt.a(composer, SizeKt.g(modifierCompanion, spacing))

            // Remembered list content, recreated when the items or the paid state change
            composer.e(2108926749)
            val pagingItems = breaks
            // The Boolean or does not short-circuit, so composer.k(pagingItems) and
            // composer.c(paid) are both evaluated on every pass. Only a change in breaks or paid
            // can trigger a new renderer.
            val itemsChanged = composer.k(pagingItems) or composer.c(paid)
            var itemContent = composer.f()
            val empty = Composer.Companion.a
            val pending = pendingBreakId
            val selected = selectedBreak
            // A fresh UnlockCardRenderer is made when itemsChanged is true or when composer.f()
            // returns the same reference as Composer.Companion.a. Otherwise the stored renderer
            // keeps the selected and pending holders it captured, even if different MutableState
            // objects arrive later.
            if (itemsChanged || itemContent === empty) {
                itemContent = UnlockCardRenderer(pagingItems, selected, paid, pending)
                composer.C(itemContent)
            }
            val listContent = itemContent as (Any?) -> Any?
            composer.G()
            LazyDslKt.a(null, null, null, false, null, null, null, false, listContent, composer, 0, 255)
            SpacerKt.a(composer, SizeKt.g(modifierCompanion, 40f))

            // Bottom button
            val buttonModifier = PaddingKt.i(PaddingKt.h(SizeKt.e(modifierCompanion, 1.0f), 64f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 42f, 7)
            val buttonShape = MaterialTheme.b(composer).e
            // PaddingValuesImpl takes start, top, end and bottom, so the button content gets 24 at
            // the sides and 16 above and below.
            val buttonPadding = PaddingValuesImpl(spacing, horizontalPadding, spacing, horizontalPadding)
            val defaultPadding = ButtonDefaults.a
            // The first colour is a fixed ColorKt.c value chosen by paid, and Color.b is passed as
            // the second.
            val colors = ButtonDefaults.a(
                if (paid) ColorKt.c(4286304746L) else ColorKt.c(4278890975L), Color.b, 0L, 0L, composer, 12
            )
            composer.e(2109170246)
            val onClick = onBreakClickAction
            val clickChanged = composer.I(onClick)
            var clickAction = composer.f()
            // The click action is rebuilt only when composer.I(onClick) is true or nothing is
            // stored yet. A new pendingBreakId or selectedBreak holder alone keeps the earlier
            // LambdaAction and the holders it captured.
            if (clickChanged || clickAction === empty) {
                clickAction = LambdaAction(pending, onClick, selected, 10)
                composer.C(clickAction)
            }
            val onButtonClick = clickAction as () -> Any?
            composer.G()
            ButtonKt.a(
                onButtonClick, buttonModifier, false, buttonShape, colors, null, null, buttonPadding, null,
                SellaRelComposables.breakButtonContent, composer, 817889328, 356
            )
            // These four closers match the panel's four openings: e, e, the node step and the
            // materializer.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
        }

        return Unit
    }
}
