package app.missions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicKt
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import app.ui.common.CallbackLambda
import app.ui.draw.DrawLambda
import app.ui.image.ResourceImage
import app.ui.layout.LayoutGroups

// Card body: texts and image on top, create-mission button below.
class MissionCardContent(
    private val onClickCreateMission: () -> Unit,
    private val disabled: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The same skip condition applies as in the slot lambdas: bit 0x10 set, bit 0x1 clear, and
     * composer.s() true.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.u()
        } else {
            val companion = Modifier.Companion.a
            // This value is reused as the button's horizontal content padding, so the card body
            // and the button text share the 24 inset.
            val horizontalPadding = 24f
            val modifier = PaddingKt.g(companion, horizontalPadding, 32f)
            val columnArrangement = Arrangement.h
            composer.e(-483455358)
            val columnAlignment = Alignment.Companion.l
            val policy = ColumnKt.a(columnArrangement, columnAlignment, composer)
            composer.e(-1323940314)
            val keyHash = composer.D()
            val map = composer.y()
            val nodeFactory = ComposeUiNode.Companion.b
            val impl = LayoutKt.c(modifier)
            // Four nested layouts open with this same sequence: outer column, row, text column and
            // image column. Each must keep the order of type check, node creation or reuse,
            // measure policy, locals and key hash.
            if (composer.t() !is Applier<*>) {
                // If composer.t() is not an Applier, ComposablesKt.c() runs and a
                // NullPointerException follows, so no node is set up on that path.
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.z(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(composer, policy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.a(composer, map, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.j
            // The key hash is written on the composer.m() path or when composer.f() differs from
            // keyHash; otherwise it is left alone.
            if (composer.m() || composer.f() != keyHash) {
                LayoutGroups.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            LayoutGroups.startContent(0, impl, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val modifier1 = IntrinsicKt.a(SizeKt.e(companion, 1.0f))
            val rowArrangement = Arrangement.g
            val rowAlignment = Alignment.Companion.j
            composer.e(693286680)
            val policy1 = RowKt.a(rowArrangement, rowAlignment, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.D()
            val map1 = composer.y()
            val impl1 = LayoutKt.c(modifier1)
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
            Updater.a(composer, policy1, setMeasurePolicy)
            Updater.a(composer, map1, setLocalMap)
            if (composer.m() || composer.f() != rowKeyHash) {
                LayoutGroups.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            LayoutGroups.startContent(0, impl1, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val modifier2 = IntrinsicKt.b(companion, IntrinsicSize.Max)
            composer.e(-483455358)
            // The text column reuses rowArrangement (Arrangement.g) together with columnAlignment,
            // rather than the outer column's arrangement.
            val policy2 = ColumnKt.a(rowArrangement, columnAlignment, composer)
            composer.e(-1323940314)
            val textColumnKeyHash = composer.D()
            val map2 = composer.y()
            val impl2 = LayoutKt.c(modifier2)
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
            Updater.a(composer, policy2, setMeasurePolicy)
            Updater.a(composer, map2, setLocalMap)
            if (composer.m() || composer.f() != textColumnKeyHash) {
                LayoutGroups.updateCompositeKeyHash(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            LayoutGroups.startContent(0, impl2, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val modifier3 = SizeKt.e(companion, 1.0f)
            val headingText = StringResources_androidKt.a(2131951995, composer)
            val headingStyle = MaterialTheme.c(composer).i
            TextKt.b(
                headingText, modifier3, ColorKt.c(4278422962L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, headingStyle, composer, 432, 0, 65528
            )
            val modifier4 = SizeKt.e(companion, 1.0f)
            val bodyText = StringResources_androidKt.a(2131952000, composer)
            val bodyStyle = MaterialTheme.c(composer).g
            val textColor = Color.b
            TextKt.b(
                bodyText, modifier4, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, bodyStyle,
                composer, 432, 3072, 57336
            )
            val modifier5 = SizeKt.e(companion, 1.0f)
            TextKt.b(
                StringResources_androidKt.a(2131952001, composer), modifier5, textColor, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).h, composer, 432, 0, 65528
            )
            // This call pairs with the opening of the text column, before the image column opens.
            androidx.compose.foundation.gestures.a_2.w(composer)
            val aligned = Arrangement.k(2f, rowAlignment)
            composer.e(-483455358)
            val policy3 = ColumnKt.a(aligned, columnAlignment, composer)
            composer.e(-1323940314)
            val imageColumnKeyHash = composer.D()
            val map3 = composer.y()
            val impl3 = LayoutKt.c(companion)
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
            Updater.a(composer, policy3, setMeasurePolicy)
            Updater.a(composer, map3, setLocalMap)
            if (composer.m() || composer.f() != imageColumnKeyHash) {
                LayoutGroups.updateCompositeKeyHash(imageColumnKeyHash, composer, imageColumnKeyHash, setKeyHash)
            }
            LayoutGroups.startContent(0, impl3, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // iconSize feeds both the image and the drawn spacer beside it, so changing it resizes
            // both together.
            val iconSize = 72f
            val modifier6 = SizeKt.o(companion, iconSize)
            ResourceImage.show(2131165481, "", modifier6, null, null, composer, 432, 4088)
            SpacerKt.a(composer, DrawModifierKt.c(SizeKt.s(SizeKt.g(companion, 8f), iconSize), DrawLambda(5)))
            // These eight calls pair with the image column and then the row, four calls each in
            // reverse order of opening. The outer column pairs with the final a_2.w call.
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            composer.G()
            composer.H()
            composer.G()
            composer.G()
            val verticalPadding = 16f
            // The 16 here is the same value used as the button's vertical content padding.
            SpacerKt.a(composer, PaddingKt.h(companion, 0.0f, verticalPadding, 1))
            val modifier7 = SizeKt.e(companion, 1.0f)
            // The button is enabled exactly when disabled is false.
            val enabled = !disabled
            composer.e(38436764)
            val callback = this.onClickCreateMission
            val callbackChanged = composer.I(callback)
            var remembered = composer.f()
            // The CallbackLambda is rebuilt only when onClickCreateMission differs from the stored
            // one or nothing is stored. Otherwise the button keeps the earlier click handler.
            if (callbackChanged || remembered == Composer.Companion.a) {
                remembered = CallbackLambda(callback, 14)
                composer.C(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.G()
            // 24 horizontal and 16 vertical, taken from the values already used for the card
            // padding and the spacer.
            val contentPadding = PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            ButtonKt.a(
                onClick, modifier7, enabled, null,
                ButtonDefaults.a(
                    ColorKt.c(4278891231L), Color.e_2, Color.b(0.4f, MaterialTheme.a(composer).A),
                    MaterialTheme.a(composer).A, composer, 0
                ),
                null, null, contentPadding, null, MissionCardLambdas.createMissionButtonContent, composer, 805306416, 360
            )
            androidx.compose.foundation.gestures.a_2.w(composer)
        }
    }
}
