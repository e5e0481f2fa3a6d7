/*
 * Draws one lazy-list entry for a usage alert: a list item header, a row with the alert's value
 * text and an on/off switch, and a row that, when the map from onClickTracking marks the alert's
 * id true, expands into a 0–500 value picker with cancel and save buttons. SettingsAccountItem is
 * the item lambda. Each invoke reads the current alert through onClickMyAccount and the expanded
 * flags through onClickTracking, then builds layout nodes directly with the Composer. Click
 * handlers are built from the constructor's fields and kept in remembered slots, rebuilt only when
 * their keys change. Every start call must stay paired, in reverse order, with the end calls at
 * the bottom.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import app.ui.util.ComposeHelpers
import app.model.UsageAlert
import app.ui.actions.AlertItemActions
import app.ui.compose2.LazyListPicker
import app.ui.compose2.SwitchWidget
import app.ui.compose2.rememberLazyListTracker
import app.ui.handlers.AlertEnabledChangeHandler
import app.ui.util.RowMeasureHelper

/**
 * Holds what the item needs and is invoked with the item scope, the composer and change flags.
 * onClickMyAccount yields the alert and onClickTracking a map from alert id to expanded flag. The
 * context, the MutableState fields and the function fields are not read here directly; they are
 * only forwarded to the title content and to the handlers built below.
 */
class SettingsAccountItem(
    val onClickMyAccount: () -> UsageAlert,
    val onClickTracking: () -> Map<Long?, Boolean>,
    val onClickIfttt: Context,
    val onShowAllowNotificationDialogChange: MutableState<*>,
    val onShowRequestDrawOverlayDialog: MutableState<*>,
    val onClickTermsOfService: Function1<*, *>,
    val onClickPrivacyPolicy: MutableState<*>,
    val onClickPremiumFeature: Function0<*>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Emits the whole item in one pass: an outer column containing the list item, the
     * text-and-switch row and the animated row. The expanded block inside the animated row is
     * emitted only while isExported is true.
     */
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Adds a change bit for scope when the caller left bits 6 unset: 4 if the composer reports
        // scope changed, 2 if not. For example, changed = 0 with an unchanged scope gives i = 2.
        var i = changed
        if ((changed and 6) == 0) {
            i = changed or if (composer.changed(scope)) 4 else 2
        }
        // Skipping needs i and 19 to equal 18 and the composer to be skipping. For example,
        // changed = 16 with an unchanged scope gives i = 18, so the item is skipped; changed = 0
        // gives i = 2, so it always recomposes.
        if ((i and 19) != 18 || !composer.skipping) {
            val alertProvider = onClickMyAccount
            val id = alertProvider().id
            // id may be null because the map's keys are Long?. A missing key yields null, which
            // compares unequal to true, so the item then stays collapsed.
            val isExported = onClickTracking()[id] == true
            val b = Modifier
            val itemModifier = LazyItemScope.b(scope, b)

            // Outer column
            composer.startReplaceableGroup(-483455358)
            val verticalTop = Arrangement.c
            val horizontalStart = Alignment.Companion.l
            val columnPolicy = columnMeasurePolicy(verticalTop, horizontalStart, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val columnContent = modifierMaterializerOf(itemModifier)
            // Fails through invalidApplier when the composer's applier is not an Applier. The node
            // calls below depend on a working applier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeHelpers.materializeContent(
                0,
                columnContent,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )

            val listItemColors = ListItemDefaults.a(
                Color.h,
                0L,
                0L,
                0L,
                composer,
                510
            )
            val headline = ComposableSingletons.headlineContent
            val context = onClickIfttt
            val expandedProvider = onClickTracking
            val d = onShowAllowNotificationDialogChange
            val e = onShowRequestDrawOverlayDialog
            // The title content is wrapped under key -740010462. It receives the context, the two
            // dialog states, the alert id, the tracking provider and isExported, so it can react
            // to the same expanded flag as the body below.
            ListItemKt.a(
                headline,
                null,
                null,
                null,
                null,
                ComposableLambdaKt.b(
                    composer,
                    -740010462,
                    AccountItemTitleContent(
                        context,
                        d,
                        e,
                        id,
                        expandedProvider,
                        isExported
                    )
                ),
                listItemColors,
                0.0f,
                0.0f,
                composer,
                196614,
                414
            )

            // Row with the label and the switch
            val spacing = 8f
            // Uses spacing (8) as one of the padding values. The same value recurs in the button
            // row and its measure policy, so changing it affects all three.
            val rowModifier = PaddingKt.i(
                SizeKt.e(b, 1.0f),
                0.0f,
                0.0f,
                0.0f,
                spacing,
                7
            )
            val spaceBetween = Arrangement.g
            val centerVertically = Alignment.Companion.j
            composer.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(spaceBetween, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = modifierMaterializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposeHelpers.materializeContent(
                0,
                rowContent,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )
            val g = PaddingKt.i(
                b,
                16f,
                0.0f,
                0.0f,
                0.0f,
                14
            )
            // The alert's value is the only entry in the format argument array given with the
            // resource id. The provider is called again here rather than reusing an earlier
            // result.
            val f = StringResources_androidKt.b(
                2131952110,
                arrayOf<Any?>(alertProvider().value),
                composer
            )
            TextKt.b(
                f,
                g,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                48,
                0,
                131068
            )
            val g2 = PaddingKt.i(
                b, 0.0f,
                0.0f,
                27f,
                0.0f,
                11
            )
            // enabled and alert come from two separate provider calls. The switch state and the
            // handler's key are each taken from their own call.
            val enabled = alertProvider().enabled
            val alert = alertProvider()
            composer.startReplaceableGroup(1624591897)
            val onValueChange = onClickTermsOfService
            // The switch handler is rebuilt only when the alert or onClickTermsOfService changes.
            // Otherwise the remembered instance is reused, so the switch keeps receiving the same
            // callback object.
            val isChanged = composer.changed(alert) or composer.changed(onValueChange)
            var itVal2 = composer.rememberedValue()
            val empty = Composer.Empty
            val pendingState = onClickPrivacyPolicy
            if (isChanged || itVal2 === empty) {
                val handler = AlertEnabledChangeHandler(
                    context,
                    onValueChange,
                    alertProvider,
                    pendingState,
                    d
                )
                composer.updateRememberedValue(handler)
                itVal2 = handler
            }
            // The remembered slot holds either the new handler or the one stored on an earlier
            // pass; both are used as a one-argument function.
            val onCheckedChange = itVal2 as Function1<*, *>
            composer.endReplaceableGroup()

            SwitchWidget(
                enabled,
                onCheckedChange,
                g2,
                false,
                composer,
                384,
                8
            )
            // Closes the text-and-switch row in reverse order of opening: the innermost open
            // group, the node, then the -1323940314 and 693286680 groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Row whose size animates when the item is expanded
            composer.startReplaceableGroup(-1406836084)
            // Only an empty slot triggers creation, so the same animated modifier is kept while
            // this item stays in composition.
            var itVal3 = composer.rememberedValue()
            if (itVal3 === empty) {
                itVal3 = AnimationModifierKt.a(b)
                composer.updateRememberedValue(itVal3)
            }
            val animatedModifier = itVal3 as Modifier
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(693286680)
            val horizontalArrangementStart = Arrangement.a
            val alignTop = Alignment.Companion.i
            val animatedRowPolicy = rowMeasurePolicy(horizontalArrangementStart, alignTop, composer)
            composer.startReplaceableGroup(-1323940314)
            val animatedRowKeyHash = composer.compoundKeyHash
            val animatedRowLocals = composer.currentCompositionLocalMap
            val animatedRowContent = modifierMaterializerOf(animatedModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(animatedRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(animatedRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != animatedRowKeyHash) {
                ComposeHelpers.updateCompositeKeyHash(animatedRowKeyHash, composer, animatedRowKeyHash, setKeyHash)
            }
            ComposeHelpers.materializeContent(
                0,
                animatedRowContent,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585
            )
            // The conditional block sits in its own group. The expanded column can then be
            // inserted or removed without shifting the slots that follow it.
            composer.startReplaceableGroup(1624646399)
            if (isExported) {
                // Expanded column with the value picker and the buttons
                composer.startReplaceableGroup(-483455358)
                val expandedPolicy = columnMeasurePolicy(verticalTop, horizontalStart, composer)
                composer.startReplaceableGroup(-1323940314)
                val expandedKeyHash = composer.compoundKeyHash
                val expandedLocals = composer.currentCompositionLocalMap
                val expandedContent = modifierMaterializerOf(b)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(expandedPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(expandedLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != expandedKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(expandedKeyHash, composer, expandedKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(
                    0,
                    expandedContent,
                    SkippableUpdater<ComposeUiNode>(composer),
                    composer,
                    2058660585
                )
                composer.startReplaceableGroup(865045)
                // The picker state is keyed only on onClickPremiumFeature. It starts from the
                // alert's value and keeps the user's picked value across recompositions. It resets
                // when that key changes, or when the block leaves composition and is created
                // again.
                val isStateKeyChanged = composer.changed(onClickPremiumFeature)
                var itVal4 = composer.rememberedValue()
                if (isStateKeyChanged || itVal4 === empty) {
                    itVal4 = mutableLongStateOf(alertProvider().value)
                    composer.updateRememberedValue(itVal4)
                }
                val state = itVal4 as MutableLongState
                composer.endReplaceableGroup()
                // The choices are the integers 0 to 500, so an item's index equals its value. A
                // stored value of 30 therefore starts the tracker at index 30, which shows 30.
                val listTracker =
                    rememberLazyListTracker(
                        (0..500).toList(),
                        state.longValue.toInt(),
                        composer
                    )
                composer.startReplaceableGroup(880394)
                // The effect object is rebuilt whenever the tracker or the picker state is a
                // different instance, so it always refers to the current pair.
                val isChanged2 = composer.changed(listTracker) or composer.changed(state)
                var itVal5 = composer.rememberedValue()
                if (isChanged2 || itVal5 === empty) {
                    itVal5 = CountdownEffect(
                        listTracker,
                        state,
                        null
                    )
                    composer.updateRememberedValue(itVal5)
                }
                val effect = itVal5 as Function2<*, *, *>
                composer.endReplaceableGroup()
                EffectsKt.d(
                    composer,
                    Unit,
                    effect
                )
                LazyListPicker(
                    scope.c(scope.a(b, 0.3f), 1.0f),
                    listTracker,
                    composer,
                    0,
                    0
                )

                // Row with the two buttons
                val buttonRowModifier = PaddingKt.h(
                    PaddingKt.i(SizeKt.e(b, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7),
                    32f,
                    0.0f,
                    2
                )
                // Builds the button row's policy from spacing, the 693286680 group key and the top
                // alignment used by the animated row.
                val buttonRowPolicy = RowMeasureHelper.spacedRowMeasurePolicy(
                    spacing,
                    composer,
                    693286680,
                    alignTop,
                    composer
                )
                composer.startReplaceableGroup(-1323940314)
                val buttonRowKeyHash = composer.compoundKeyHash
                val buttonRowLocals = composer.currentCompositionLocalMap
                val buttonRowContent = modifierMaterializerOf(buttonRowModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(buttonRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(buttonRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                    ComposeHelpers.updateCompositeKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(
                    0,
                    buttonRowContent,
                    SkippableUpdater<ComposeUiNode>(composer),
                    composer,
                    2058660585
                )
                val rowScope = RowScopeInstance
                // Both buttons get the same weight-style arguments (1.0f, true), so they share the
                // row alike.
                val cancelModifier = rowScope.a(b, 1.0f, true)
                val accentColor = MaterialTheme.a(composer).A
                val contentColor = Color.e_2
                val cancelColors = ButtonDefaults.d(accentColor, contentColor, composer)
                // Border width is 1 in light theme and 0 in dark theme. For example, with the
                // system in dark mode the expression gives 0, and the border is drawn with width
                // 0.0f in the theme's accent colour.
                val border = BorderStrokeKt.a(
                    (if (!isSystemInDarkTheme(composer)) 1 else 0).toFloat(),
                    MaterialTheme.a(composer).A
                )
                composer.startReplaceableGroup(543260499)
                // The cancel action is rebuilt only when the alert provider or the tracking
                // provider changes. It receives both, plus the fixed argument 3.
                val isCancelChanged = composer.changed(alertProvider) or composer.changed(expandedProvider)
                var itVal6 = composer.rememberedValue()
                if (isCancelChanged || itVal6 === empty) {
                    itVal6 = AlertItemActions(alertProvider, expandedProvider, 3)
                    composer.updateRememberedValue(itVal6)
                }
                val onCancelClick = itVal6 as Function0<*>
                composer.endReplaceableGroup()
                ButtonKt.b(
                    onCancelClick,
                    cancelModifier,
                    false,
                    null,
                    cancelColors,
                    null,
                    border,
                    null,
                    null,
                    ComposableSingletons.cancelButtonContent,
                    composer,
                    805306368
                )
                val saveModifier = rowScope.a(b, 1.0f, true)
                val saveColors = ButtonDefaults.a(ColorKt.c(4278891231L), contentColor, 0L, 0L, composer, 12)
                composer.startReplaceableGroup(543309877)
                // The save handler depends on the most inputs. The context is compared with
                // changedInstance, and the rest with changed. Including state means a fresh picker
                // state also yields a fresh handler, so the handler reads the current picked
                // value.
                val isSaveChanged = composer.changedInstance(context) or
                    composer.changed(alertProvider) or
                    composer.changed(expandedProvider) or
                    composer.changed(onValueChange) or
                    composer.changed(state)
                var itVal7 = composer.rememberedValue()
                if (isSaveChanged || itVal7 === empty) {
                    val handler = PasswordChangeClickHandler(
                        context,
                        alertProvider,
                        onValueChange,
                        expandedProvider,
                        state,
                        pendingState,
                        d
                    )
                    composer.updateRememberedValue(handler)
                    itVal7 = handler
                }
                val onSaveClick = itVal7 as Function0<*>
                composer.endReplaceableGroup()
                ButtonKt.a(
                    onSaveClick,
                    saveModifier,
                    false,
                    null,
                    saveColors,
                    null,
                    null,
                    null,
                    null,
                    ComposableSingletons.saveButtonContent,
                    composer,
                    805306368,
                    492
                )
                androidx.compose.foundation.gestures.a_2.C(composer)
            }
            // Closes everything still open, in reverse order: the conditional group, the animated
            // row (groups and node), then the outer column (groups and node). Adding or removing a
            // start call above requires a matching change here.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return
        }
        // Reached only when the skip condition held. The composer jumps past this group and keeps
        // the nodes from the last pass.
        composer.skipToGroupEnd()
    }

}
