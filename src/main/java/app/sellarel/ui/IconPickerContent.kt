package app.sellarel.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import app.lock.model.ProfileIcon
import U5.AppTypography
import V3.ComposeUtils

/** Scaffold body: a header row above a six-column grid of profile icons. */
class IconPickerContent(
    icons: n7.b_2,
    val selectedIcon: ProfileIcon,
    val onSelectIcon: u7.c_2,
) : u7.f {
    val icons: n7.a_2 = icons

    /**
     * Called by the scaffold with its inner padding, the composer and a change bitmask, and always
     * returns Unit.
     */
    override fun d(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val innerPadding = p1 as PaddingValues
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Bits 1-2 of the mask track innerPadding; when they are 0 the padding is compared with
        // the last composition, giving 4 if it changed and 2 if not.
        val changed = if ((intValue and 6) == 0) intValue or (if (composer.I(innerPadding)) 4 else 2) else intValue

        // The body is skipped only when the padding is known to be unchanged (masked value 18) and
        // the composer allows skipping.
        if ((changed and 0x13) == 18 && composer.s()) {
            composer.u()
        } else {
            val baseModifier = Modifier.Companion.a
            val modifier = PaddingKt.e(baseModifier, innerPadding)
            composer.e(-483455358)
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.D()
            val columnLocals = composer.y()
            val nodeFactory = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(modifier)
            // Layout nodes can only be emitted through an Applier; on any other applier the error
            // is reported and the throw stops the rest of the body.
            if (composer.t() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            // A new node is created from nodeFactory while inserting, and the existing node is
            // reused otherwise.
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.a(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.j
            // The key hash is written only while inserting or when it differs from the stored one,
            // so an unchanged node skips the write.
            if (composer.m() || composer.f() != columnKeyHash) {
                ComposeUtils.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeUtils.materializeContent(0, columnContent, SkippableUpdater(composer), composer, 2058660585)

            // Header row, background follows the dark theme
            val headerModifier = BackgroundKt.a(
                SizeKt.e(baseModifier, 1.0f),
                if (DarkThemeKt.a(composer)) ColorKt.c(4280295719L) else ColorKt.c(4293783281L),
                RectangleShapeKt.a
            )
            composer.e(693286680)
            val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.i, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.D()
            val rowLocals = composer.y()
            val rowContent = LayoutKt.c(headerModifier)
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
            Updater.a(composer, rowLocals, setLocals)
            if (composer.m() || composer.f() != rowKeyHash) {
                ComposeUtils.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposeUtils.materializeContent(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            // The header text gets 24 of horizontal padding and 8 of vertical padding.
            val textModifier = PaddingKt.g(baseModifier, 24f, 8f)
            TextKt.b(
                StringResources_androidKt.a(2131951883, composer), textModifier, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, AppTypography.headerStyle, composer, 48, 1572864, 65532
            )
            // These calls close the groups opened for the header row and must stay matched with
            // its opens. The grid below is emitted while the column is still open, so it becomes
            // the column's second child.
            composer.G()
            composer.H()
            composer.G()
            composer.G()

            // Icon grid
            val columns = GridCells.Fixed(6)
            val spacing = 16f
            val verticalSpacing = Arrangement.i(spacing)
            // Padding is 16 on start, top and end. The trailing 8 marks the fourth (bottom)
            // argument as defaulted.
            val contentPadding = PaddingKt.b(spacing, spacing, spacing, 0.0f, 8)
            val horizontalSpacing = Arrangement.i(spacing)
            composer.e(473040003)
            val gridIcons = icons
            val iconsChanged = composer.k(gridIcons)
            val currentIcon = selectedIcon
            val iconChanged = iconsChanged or composer.I(currentIcon)
            val onSelect = onSelectIcon
            val invalid = iconChanged or composer.I(onSelect)
            var remembered = composer.f()
            // The grid content is rebuilt only when the icons, the selected icon or the callback
            // changed, or when nothing is stored yet. Otherwise the stored instance is reused, so
            // the grid keeps the same content across recompositions.
            if (invalid || remembered === Composer.Companion.a) {
                remembered = ProfileActionLambda(gridIcons as n7.b_2, currentIcon, onSelect)
                composer.C(remembered)
            }
            val gridContent = remembered as u7.c_2
            composer.G()
            LazyGridDslKt.a(
                columns, null, null, contentPadding, false, verticalSpacing, horizontalSpacing, null, false,
                gridContent, composer, 1769472, 406
            )
            androidx.compose.foundation.gestures.a_2.w(composer)
        }
        return Unit
    }
}
