/*
 * Draws the sections of a mission-selection screen as Compose list items: an expandable header
 * with a value list, an app-picker row, a clickable mission-type row, a toggle row with two
 * buttons, and a text notice. Each function follows the same sequence. It first records in `dirty`
 * which arguments changed, then skips the body when every slot is at its unchanged value and
 * `composerImpl.s()` is true. Otherwise it remembers State objects built once from
 * selectedMissionType, emits its layout, and registers a restart lambda with the arguments as
 * received. Callbacks are wrapped in remembered click objects, and these are rebuilt only when a
 * callback's slot shows a change.
 */
package app.missions.ui

import android.content.Context
import androidx.compose.animation.AnimationModifierKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.gestures.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import app.action.ComposeSlot
import app.action.MissionScreenLambda
import app.action.PermissionStateReader
import app.action.TrackedClickAction
import app.compose.ComposeUtils
import app.missions.values.MissionValues
import app.ui.ActionLambda
import app.ui.StepDispatchLambda
import app.ui.compose2.SafeClick
import app.util3.Pair

/**
 * Shows a header list item with an expand toggle and, below it, a row that holds the per-type
 * value list while expanded. Nothing inside the column is emitted while the remembered visibility
 * state reads false. The slots of `changed` belong to valuePerType, selectedMissionType and
 * modifier, in that order, which differs from the parameter order.
 */
fun ExpandableMissionTypes(
  changed: Int,
  composer: Composer,
  modifier: Modifier,
  valuePerType: () -> Any?,
  selectedMissionType: () -> Any?
) {
  val composerImpl = composer.p(-638817237)
  // Each parameter owns a three-bit slot in `changed`. A zero slot means the caller gave no
  // information, so the code runs a check on the argument and writes 4 when it is true or 2 when
  // it is false. Example: with changed = 0 and a true check on valuePerType, dirty starts as 4.
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.k(valuePerType)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composerImpl.k(selectedMissionType)) 32 else 16
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or if (composerImpl.I(modifier)) 256 else 128
  }
  // 0x93 keeps the two low bits of the first slot and one bit of each later slot. The result
  // equals 146 (2 + 16 + 128) only when every slot holds its 2-side value, so a 4, 32 or 256 in
  // any slot forces the body to run.
  if ((dirty and 0x93) == 146 && composerImpl.s()) {
    composerImpl.u()
  } else {
    composerImpl.e(-327489472)
    var rememberedValue = composerImpl.f()
    val empty = Composer.Companion.a
    // The visibility state is built only while the slot still holds the `empty` marker. It
    // therefore keeps the selectedMissionType captured on the first pass, and later passes reuse
    // it even if a different lambda arrives.
    if (rememberedValue === empty) {
      rememberedValue = SnapshotStateKt.e(TrackedClickAction(selectedMissionType, 12))
      composerImpl.C(rememberedValue)
    }
    val isVisible = rememberedValue as State<*>
    // A second remembered slot holds the expanded flag, starting at false. This function only
    // reads it; the trailing content below receives the MutableState itself.
    var rememberedExpanded = a_2.h(composerImpl, false, -327485627)
    if (rememberedExpanded === empty) {
      rememberedExpanded = SnapshotStateKt.g(false)
      composerImpl.C(rememberedExpanded)
    }
    val isExpanded = rememberedExpanded as MutableState<*>
    composerImpl.U(false)
    // When this reads false, the header, the row and the value list are all left out, and only the
    // restart registration at the end runs.
    if (isVisible.value as Boolean) {
      val animatedModifier = AnimationModifierKt.a(modifier)
      composerImpl.e(-483455358)
      val columnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composerImpl)
      composerImpl.e(-1323940314)
      val compositeKeyHash = composerImpl.P
      val localMap = composerImpl.P()
      val factory = ComposeUiNode.Companion.b
      val composableLambda = LayoutKt.c(animatedModifier)
      val applier = composerImpl.a
      // Emitting a layout node needs an Applier on the composer. Without one, this branch ends by
      // throwing NullPointerException.
      if (applier !is Applier<*>) {
        ComposablesKt.c()
        throw NullPointerException()
      }
      composerImpl.r()
      if (composerImpl.O) {
        composerImpl.z(factory)
      } else {
        composerImpl.A()
      }
      val setMeasurePolicy = ComposeUiNode.Companion.g
      Updater.a(composerImpl, columnMeasurePolicy, setMeasurePolicy)
      val setLocalMap = ComposeUiNode.Companion.f
      Updater.a(composerImpl, localMap, setLocalMap)
      val setCompositeKeyHash = ComposeUiNode.Companion.j
      // The key hash is written back when `composerImpl.O` is true or the stored slot no longer
      // equals compositeKeyHash. An unchanged hash on a later pass skips the write.
      if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
        ComposeUtils.restartImplWithContent(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
      }
      composableLambda.d(SkippableUpdater(composerImpl), composerImpl, 0)
      composerImpl.e(2058660585)
      // Both slots are wrapped with fixed integer keys. The trailing content gets both lambdas
      // plus isExpanded, which ties the toggle in the header to the list shown further down.
      val headlineContent = ComposableLambdaKt.b(composerImpl, -1446792740, ComposeSlot(selectedMissionType, 3))
      val trailingContent = ComposableLambdaKt.b(
        composerImpl,
        114283319,
        ExpandToggleContent(selectedMissionType, valuePerType, isExpanded)
      )
      // The container color is one of two fixed values chosen by the `DarkThemeKt.a` check. The
      // same pair is repeated in every list item in this file, so a color change must be made in
      // each place.
      val containerColor = if (DarkThemeKt.a(composerImpl)) ColorKt.c(4280888371L) else Color.i
      ListItemKt.a(
        headlineContent, null, null, null, null, trailingContent,
        ListItemDefaults.a(containerColor, 0L, 0L, 0L, composerImpl, 510), 0.0f,
        0.0f, composerImpl, 196614, 414
      )
      // The row behind the value list gets its own background, picked by the same check. It is
      // emitted even when collapsed, in which case it stays empty.
      val rowModifier = BackgroundKt.a(
        Modifier.Companion.a,
        if (DarkThemeKt.a(composerImpl)) ColorKt.c(4279901476L) else ColorKt.c(4294243829L),
        RectangleShapeKt.a
      )
      composerImpl.e(693286680)
      val rowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.i, composerImpl)
      composerImpl.e(-1323940314)
      val rowKeyHash = composerImpl.P
      val rowLocalMap = composerImpl.P()
      val rowLambda = LayoutKt.c(rowModifier)
      // This re-checks the applier value read once for the column; it is not read a second time.
      if (applier !is Applier<*>) {
        ComposablesKt.c()
        throw NullPointerException()
      }
      composerImpl.r()
      if (composerImpl.O) {
        composerImpl.z(factory)
      } else {
        composerImpl.A()
      }
      Updater.a(composerImpl, rowMeasurePolicy, setMeasurePolicy)
      Updater.a(composerImpl, rowLocalMap, setLocalMap)
      if (composerImpl.O || composerImpl.f() != rowKeyHash) {
        ComposeUtils.restartImplWithContent(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
      }
      ComposeUtils.invokeContent(0, rowLambda, SkippableUpdater(composerImpl), composerImpl, 2058660585)
      composerImpl.e(1889316167)
      // MissionValueList is emitted only while isExpanded reads true.
      if (isExpanded.value as Boolean) {
        // The flags are reordered because MissionValueList takes selectedMissionType first. `shl
        // 3` moves valuePerType's slot (bits 1-3) up to bits 4-6, and `shr 3` moves
        // selectedMissionType's slot down to bits 1-3. Example: 4 in the first slot and 32 in the
        // second give 32 or 4 = 36, the same values with their positions swapped.
        MissionValues.MissionValueList(
          selectedMissionType,
          valuePerType,
          composerImpl,
          ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe)
        )
      }
      ComposeUtils.recordBooleans(composerImpl, false, false, true, false)
      ComposeUtils.recordBooleans(composerImpl, false, false, true, false)
      composerImpl.U(false)
    }
  }
  // Re-invokes this composable when the scope is invalidated
  val afterInvalidateRestartGroup = composerImpl.Y()
  if (afterInvalidateRestartGroup != null) {
    // The restart lambda gets the original `changed`, not `dirty`, so the slot checks above run
    // again on every restart.
    afterInvalidateRestartGroup.d = ContentLambda(valuePerType, selectedMissionType, modifier, changed)
  }
}

/**
 * Shows a clickable app-picker list item followed by a divider. The item's trailing content gets
 * the Context and the selected app. Five slots of `changed` follow the parameter order:
 * selectedMissionType, selectedApp, onMissionTypeSelected, onClickSelectApp, modifier.
 */
fun MissionAppPicker(
  selectedMissionType: () -> Any?,
  selectedApp: () -> Any?,
  onMissionTypeSelected: (Any?) -> Unit,
  onClickSelectApp: (Any?) -> Unit,
  modifier: Modifier,
  composer: Composer,
  changed: Int
) {
  val composerImpl = composer.p(247916662)
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.k(selectedMissionType)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composerImpl.k(selectedApp)) 32 else 16
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or if (composerImpl.k(onMissionTypeSelected)) 256 else 128
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or if (composerImpl.k(onClickSelectApp)) 2048 else 1024
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or if (composerImpl.I(modifier)) 16384 else 8192
  }
  // 0x2493 picks one bit per slot, and 9362 = 2 + 16 + 128 + 1024 + 8192. The body is skipped only
  // when all five slots hold their 2-side values; a 4, 32, 256, 2048 or 16384 in any slot runs it.
  if ((dirty and 0x2493) == 9362 && composerImpl.s()) {
    composerImpl.u()
  } else {
    // The Context read here is passed only to the trailing AppUsageRow.
    val context = composerImpl.v(AndroidCompositionLocals_androidKt.b) as Context
    composerImpl.e(-1223095701)
    var rememberedValue = composerImpl.f()
    val empty = Composer.Companion.a
    // showPickerDialog is created once from the first-pass selectedMissionType. Both the click
    // handler and the leading Listener content read it, so they follow the same state.
    if (rememberedValue === empty) {
      rememberedValue = SnapshotStateKt.e(TrackedClickAction(selectedMissionType, 9))
      composerImpl.C(rememberedValue)
    }
    val showPickerDialog = rememberedValue as State<*>
    composerImpl.U(false)
    composerImpl.e(-483455358)
    val columnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composerImpl)
    composerImpl.e(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.P()
    val factory = ComposeUiNode.Companion.b
    // The caller's modifier goes to the outer column. The clickable list item starts from a fresh
    // Modifier instead.
    val composableLambda = LayoutKt.c(modifier)
    if (composerImpl.a !is Applier<*>) {
      ComposablesKt.c()
      throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
      composerImpl.z(factory)
    } else {
      composerImpl.A()
    }
    Updater.a(composerImpl, columnMeasurePolicy, ComposeUiNode.Companion.g)
    Updater.a(composerImpl, localMap, ComposeUiNode.Companion.f)
    val setCompositeKeyHash = ComposeUiNode.Companion.j
    if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
      ComposeUtils.restartImplWithContent(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    ComposeUtils.invokeContent(0, composableLambda, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    composerImpl.e(643967612)
    // The click modifier is rebuilt when selectedMissionType, selectedApp, onMissionTypeSelected or
    // onClickSelectApp holds its true-value (4, 32, 256 or 2048). A change in the modifier slot alone
    // leaves the stored one in place.
    val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256) or (((dirty and 0xe) == 4) or ((dirty and 0x70) == 32))
    // The handler captures showPickerDialog alongside the three lambdas. Because showPickerDialog
    // is remembered only once, rebuilding this modifier never replaces it.
    var rememberedModifier = composerImpl.f()
    val modifierCompanion = Modifier.Companion.a
    if (invalid || rememberedModifier === empty) {
      rememberedModifier = SafeClick.safeClickable(
        7,
        modifierCompanion,
        ClickLambda(onClickSelectApp, selectedApp, onMissionTypeSelected, showPickerDialog, 0),
        false
      )
      composerImpl.C(rememberedModifier)
    }
    val clickModifier = rememberedModifier as Modifier
    composerImpl.U(false)
    val colors = ListItemDefaults.a(
      if (DarkThemeKt.a(composerImpl)) ColorKt.c(4280888371L) else Color.i, 0L, 0L,
      0L, composerImpl, 510
    )
    // The headline is a fixed lambda from MissionSelectionLambdas and depends on no parameter. The
    // leading content reads showPickerDialog, and the trailing content receives
    // selectedMissionType, onClickSelectApp, selectedApp and the Context.
    ListItemKt.a(
      MissionSelectionLambdas.appPickerHeadline, clickModifier, null, null,
      ComposableLambdaKt.b(composerImpl, 2100815390, Listener(showPickerDialog)),
      ComposableLambdaKt.b(composerImpl, -314625283, AppUsageRow(selectedMissionType, onClickSelectApp, selectedApp, context)),
      colors, 0.0f, 0.0f, composerImpl,
      221190, 396
    )
    // This divider is built with the same arguments as the one that closes MissionTypeToggleItem.
    DividerKt.a(
      PaddingKt.h(SizeKt.e(modifierCompanion, 1.0f), 16f, 0.0f, 2), 0.0f,
      Color.b(0.1f, MaterialTheme.a(composerImpl).A),
      composerImpl, 6, 2
    )
    ComposeUtils.recordBooleans(composerImpl, false, true, false, false)
  }
  val afterInvalidateRestartGroup = composerImpl.Y()
  if (afterInvalidateRestartGroup != null) {
    afterInvalidateRestartGroup.d = MissionScreenLambda(
      selectedMissionType,
      selectedApp,
      onMissionTypeSelected,
      onClickSelectApp,
      modifier,
      changed
    )
  }
}

/**
 * Shows one clickable list item. Its leading content receives the remembered
 * selectedMissionTypeState, and a click reaches onMissionTypeSelected through MissionClickHandler
 * with selector 0. The slots of `changed` belong to selectedMissionType, onMissionTypeSelected and
 * modifier.
 */
fun MissionTypeItem(
  changed: Int,
  composer: Composer,
  modifier: Modifier,
  selectedMissionType: () -> Any?,
  onMissionTypeSelected: (Any?) -> Unit
) {
  val composerImpl = composer.p(-956701825)
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.k(selectedMissionType)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composerImpl.k(onMissionTypeSelected)) 32 else 16
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or if (composerImpl.I(modifier)) 256 else 128
  }
  // Same three-slot skip rule as ExpandableMissionTypes: 146 = 2 + 16 + 128.
  if ((dirty and 0x93) == 146 && composerImpl.s()) {
    composerImpl.u()
  } else {
    composerImpl.e(-791198338)
    var rememberedValue = composerImpl.f()
    val empty = Composer.Companion.a
    // Like the other state objects in this file, this one is remembered once from the first pass's
    // selectedMissionType, here with selector 10.
    if (rememberedValue === empty) {
      rememberedValue = SnapshotStateKt.e(TrackedClickAction(selectedMissionType, 10))
      composerImpl.C(rememberedValue)
    }
    val selectedMissionTypeState = rememberedValue as State<*>
    composerImpl.U(false)
    composerImpl.e(-791193572)
    // onMissionTypeSelected's slot reading 32 or the modifier slot reading 256 rebuilds the clickable.
    // The `modifier` captured at the last build stays inside it until that happens.
    val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
    var rememberedModifier = composerImpl.f()
    if (invalid || rememberedModifier === empty) {
      // Unlike MissionAppPicker, the caller's modifier is the base of the clickable. That is why
      // the modifier slot is part of `invalid` here.
      rememberedModifier = SafeClick.safeClickable(7, modifier, MissionClickHandler(0, onMissionTypeSelected), false)
      composerImpl.C(rememberedModifier)
    }
    val clickModifier = rememberedModifier as Modifier
    composerImpl.U(false)
    val colors = ListItemDefaults.a(
      if (DarkThemeKt.a(composerImpl)) ColorKt.c(4280888371L) else Color.i, 0L, 0L,
      0L, composerImpl, 510
    )
    // The State object itself, not its current value, goes to ChangePasswordScreen, so the value
    // is read inside that content. No trailing content is passed.
    ListItemKt.a(
      MissionSelectionLambdas.missionTypeHeadline, clickModifier, null, null,
      ComposableLambdaKt.b(composerImpl, -1202738079, ChangePasswordScreen(selectedMissionTypeState)), null,
      colors, 0.0f, 0.0f, composerImpl, 24582, 428
    )
  }
  val afterInvalidateRestartGroup = composerImpl.Y()
  if (afterInvalidateRestartGroup != null) {
    // StepDispatchLambda gets selector 2 here and 1 in MissionTypeToggleItem; the other arguments
    // are the same.
    afterInvalidateRestartGroup.d = StepDispatchLambda(
      selectedMissionType,
      onMissionTypeSelected,
      modifier,
      changed,
      2
    )
  }
}

/**
 * Shows a toggleable list item and, beneath it, a row that holds two buttons while isExpanded
 * reads true, then a divider. Each button's colors and border follow one flag of buttonsState. The
 * slots of `changed` belong to selectedMissionType, onMissionTypeSelected and modifier.
 */
fun MissionTypeToggleItem(
  changed: Int,
  composer: Composer,
  modifier: Modifier,
  selectedMissionType: () -> Any?,
  onMissionTypeSelected: (Any?) -> Unit
) {
  val composerImpl = composer.p(18021765)
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.k(selectedMissionType)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composerImpl.k(onMissionTypeSelected)) 32 else 16
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or if (composerImpl.I(modifier)) 256 else 128
  }
  if ((dirty and 0x93) == 146 && composerImpl.s()) {
    composerImpl.u()
  } else {
    composerImpl.e(-1917790665)
    var rememberedValue = composerImpl.f()
    val empty = Composer.Companion.a
    if (rememberedValue === empty) {
      rememberedValue = SnapshotStateKt.e(TrackedClickAction(selectedMissionType, 13))
      composerImpl.C(rememberedValue)
    }
    // Holds a pair of flags, one per button
    val buttonsState = rememberedValue as State<*>
    // isExpanded is built from buttonsState, so the button row's visibility follows the pair of
    // flags rather than a flag of its own. Like buttonsState, it is remembered only once.
    var rememberedExpanded = a_2.h(composerImpl, false, -1917784479)
    if (rememberedExpanded === empty) {
      rememberedExpanded = SnapshotStateKt.e(PermissionStateReader(buttonsState, 8))
      composerImpl.C(rememberedExpanded)
    }
    val isExpanded = rememberedExpanded as State<*>
    composerImpl.U(false)
    composerImpl.e(-483455358)
    val columnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composerImpl)
    composerImpl.e(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.P()
    val factory = ComposeUiNode.Companion.b
    val composableLambda = LayoutKt.c(modifier)
    val applier = composerImpl.a
    if (applier !is Applier<*>) {
      ComposablesKt.c()
      throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
      composerImpl.z(factory)
    } else {
      composerImpl.A()
    }
    val setMeasurePolicy = ComposeUiNode.Companion.g
    Updater.a(composerImpl, columnMeasurePolicy, setMeasurePolicy)
    val setLocalMap = ComposeUiNode.Companion.f
    Updater.a(composerImpl, localMap, setLocalMap)
    val setCompositeKeyHash = ComposeUiNode.Companion.j
    if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
      ComposeUtils.restartImplWithContent(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    ComposeUtils.invokeContent(0, composableLambda, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    // The value read here feeds the `c` check below. The toggle modifier is rebuilt when that
    // check reports true or when onMissionTypeSelected's slot reads 32; a change in `modifier`
    // alone keeps the stored toggle.
    val expandedValue = isExpanded.value as Boolean
    composerImpl.e(1067867384)
    val callbackBits = dirty and 0x70
    val callbackChanged = callbackBits == 32
    val invalid = composerImpl.c(expandedValue) or callbackChanged
    var rememberedToggle = composerImpl.f()
    val modifierCompanion = Modifier.Companion.a
    if (invalid || rememberedToggle === empty) {
      // The toggle starts from a fresh Modifier and takes isExpanded's current value, so a rebuilt
      // toggle carries the latest state. ToggleCallback receives onMissionTypeSelected with
      // selector 0.
      rememberedToggle = ToggleableKt.b(
        modifierCompanion,
        isExpanded.value as Boolean,
        false,
        null,
        ToggleCallback(0, onMissionTypeSelected),
        6
      )
      composerImpl.C(rememberedToggle)
    }
    val toggleModifier = rememberedToggle as Modifier
    composerImpl.U(false)
    val colors = ListItemDefaults.a(
      if (DarkThemeKt.a(composerImpl)) ColorKt.c(4280888371L) else Color.i, 0L, 0L,
      0L, composerImpl, 510
    )
    // The leading content receives isExpanded through AppUsageSectionLambda. The trailing content
    // is ClickHandler with selector 0 for onMissionTypeSelected.
    ListItemKt.a(
      MissionSelectionLambdas.toggleHeadline, toggleModifier, null, null,
      ComposableLambdaKt.b(composerImpl, -971396819, AppUsageSectionLambda(isExpanded)),
      ComposableLambdaKt.b(composerImpl, -721295540, ClickHandler(0, onMissionTypeSelected)),
      colors, 0.0f, 0.0f, composerImpl, 221190, 396
    )
    // The button row is built from a fresh Modifier rather than the caller's, so the caller's
    // modifier affects only the outer column.
    val rowModifier = PaddingKt.h(
      BackgroundKt.a(
        AnimationModifierKt.a(modifierCompanion),
        if (DarkThemeKt.a(composerImpl)) ColorKt.c(4279901476L) else ColorKt.c(4294243830L),
        RectangleShapeKt.a
      ), 40f,
      0.0f, 2
    )
    composerImpl.e(693286680)
    val rowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.i, composerImpl)
    composerImpl.e(-1323940314)
    val rowKeyHash = composerImpl.P
    val rowLocalMap = composerImpl.P()
    val rowLambda = LayoutKt.c(rowModifier)
    if (applier !is Applier<*>) {
      ComposablesKt.c()
      throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
      composerImpl.z(factory)
    } else {
      composerImpl.A()
    }
    Updater.a(composerImpl, rowMeasurePolicy, setMeasurePolicy)
    Updater.a(composerImpl, rowLocalMap, setLocalMap)
    if (composerImpl.O || composerImpl.f() != rowKeyHash) {
      ComposeUtils.restartImplWithContent(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
    }
    ComposeUtils.invokeContent(0, rowLambda, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    val rowScope = RowScopeInstance.a
    composerImpl.e(-1077344821)
    // The buttons are emitted only while isExpanded reads true. The row stays in the tree either
    // way and is empty when collapsed.
    if (isExpanded.value as Boolean) {
      val firstWeighted = rowScope.a(modifierCompanion, 1.0f, true)
      val verticalPadding = 16f
      val firstModifier = PaddingKt.h(firstWeighted, 0.0f, verticalPadding, 1)
      composerImpl.e(-1077340006)
      // Each button's look is chosen by its own flag. When the flag is true, it gets a fixed
      // container color, content color Color.e_2 and no border. When false, its colors and a
      // border are picked by the `DarkThemeKt.a` check. Example: buttonsState = (true, false)
      // gives the first button no border and the second one a border.
      val firstContainerColor = if ((buttonsState.value as Pair<*, *>).first as Boolean) ColorKt.c(4278891231L)
        else if (DarkThemeKt.a(composerImpl)) Color.h else Color.e_2
      composerImpl.U(false)
      composerImpl.e(-1077327804)
      val firstContentColor = if ((buttonsState.value as Pair<*, *>).first as Boolean) Color.e_2
        else if (DarkThemeKt.a(composerImpl)) MaterialTheme.a(composerImpl).A else Color.b
      composerImpl.U(false)
      val firstColors = ButtonDefaults.a(firstContainerColor, firstContentColor, 0L, 0L, composerImpl, 12)
      composerImpl.e(-1077314838)
      val firstBorder: BorderStroke? = if ((buttonsState.value as Pair<*, *>).first as Boolean) null
        else BorderStrokeKt.a(1f, Color.b(0.4f, if (DarkThemeKt.a(composerImpl)) MaterialTheme.a(composerImpl).A else Color.b))
      composerImpl.U(false)
      composerImpl.e(-1077300440)
      // Both click objects follow the same rule as the toggle's callback part: they are rebuilt
      // only when onMissionTypeSelected's slot reads 32. The first button passes selector 1 and
      // the second passes 2.
      val firstInvalid = callbackBits == 32
      var rememberedFirstClick = composerImpl.f()
      if (firstInvalid || rememberedFirstClick === empty) {
        rememberedFirstClick = MissionClickHandler(1, onMissionTypeSelected)
        composerImpl.C(rememberedFirstClick)
      }
      val onFirstClick = rememberedFirstClick as () -> Unit
      composerImpl.U(false)
      ButtonKt.a(
        onFirstClick, firstModifier, false, null, firstColors, null, firstBorder, null, null,
        MissionSelectionLambdas.firstButtonContent, composerImpl, 805306368, 428
      )
      SpacerKt.a(composerImpl, PaddingKt.h(modifierCompanion, 8f, 0.0f, 2))
      val secondModifier = PaddingKt.h(rowScope.a(modifierCompanion, 1.0f, true), 0.0f, verticalPadding, 1)
      composerImpl.e(-1077274949)
      val secondContainerColor = if ((buttonsState.value as Pair<*, *>).second as Boolean) ColorKt.c(4278891231L)
        else if (DarkThemeKt.a(composerImpl)) Color.h else Color.e_2
      composerImpl.U(false)
      composerImpl.e(-1077262715)
      val secondContentColor = if ((buttonsState.value as Pair<*, *>).second as Boolean) Color.e_2
        else if (DarkThemeKt.a(composerImpl)) MaterialTheme.a(composerImpl).A else Color.b
      composerImpl.U(false)
      val secondColors = ButtonDefaults.a(secondContainerColor, secondContentColor, 0L, 0L, composerImpl, 12)
      composerImpl.e(-1077249689)
      val secondBorder: BorderStroke? = if ((buttonsState.value as Pair<*, *>).second as Boolean) null
        else BorderStrokeKt.a(1f, Color.b(0.4f, if (DarkThemeKt.a(composerImpl)) MaterialTheme.a(composerImpl).A else Color.b))
      composerImpl.U(false)
      composerImpl.e(-1077234384)
      val secondInvalid = callbackBits == 32
      var rememberedSecondClick = composerImpl.f()
      if (secondInvalid || rememberedSecondClick === empty) {
        rememberedSecondClick = MissionClickHandler(2, onMissionTypeSelected)
        composerImpl.C(rememberedSecondClick)
      }
      val onSecondClick = rememberedSecondClick as () -> Unit
      composerImpl.U(false)
      ButtonKt.a(
        onSecondClick, secondModifier, false, null, secondColors, null, secondBorder, null, null,
        MissionSelectionLambdas.secondButtonContent, composerImpl, 805306368, 428
      )
    }
    ComposeUtils.recordBooleans(composerImpl, false, false, true, false)
    composerImpl.U(false)
    DividerKt.a(
      PaddingKt.h(SizeKt.e(modifierCompanion, 1.0f), 16f, 0.0f, 2), 0.0f,
      Color.b(0.1f, MaterialTheme.a(composerImpl).A),
      composerImpl, 6, 2
    )
    ComposeUtils.recordBooleans(composerImpl, false, true, false, false)
  }
  val afterInvalidateRestartGroup = composerImpl.Y()
  if (afterInvalidateRestartGroup != null) {
    afterInvalidateRestartGroup.d = StepDispatchLambda(
      selectedMissionType,
      onMissionTypeSelected,
      modifier,
      changed,
      1
    )
  }
}

/**
 * Shows a row that holds one text line while showMissionSection reads true. The row itself is
 * always emitted. The slots of `changed` belong to selectedMissionType and modifier.
 */
fun EmptyMissionNotice(
  changed: Int,
  composer: Composer,
  modifier: Modifier,
  selectedMissionType: () -> Any?
) {
  val composerImpl = composer.p(1676130061)
  var dirty = if ((changed and 6) == 0) {
    (if (composerImpl.k(selectedMissionType)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or if (composerImpl.I(modifier)) 32 else 16
  }
  // With two slots, 0x13 keeps the first slot's low bits and one bit of the second. 18 = 2 + 16
  // means both slots hold their 2-side values.
  if ((dirty and 0x13) == 18 && composerImpl.s()) {
    composerImpl.u()
  } else {
    composerImpl.e(-1571085204)
    var rememberedValue = composerImpl.f()
    // Remembered once with selector 11. The other functions pass 9, 10, 12 and 13 for their own
    // state objects.
    if (rememberedValue === Composer.Companion.a) {
      rememberedValue = SnapshotStateKt.e(TrackedClickAction(selectedMissionType, 11))
      composerImpl.C(rememberedValue)
    }
    val showMissionSection = rememberedValue as State<*>
    composerImpl.U(false)
    // The row is built on the caller's modifier, unlike the button row in MissionTypeToggleItem.
    val rowModifier = PaddingKt.i(SizeKt.e(modifier, 1.0f), 0.0f, 32f, 0.0f, 0.0f, 13)
    composerImpl.e(693286680)
    val rowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.i, composerImpl)
    composerImpl.e(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.P()
    val factory = ComposeUiNode.Companion.b
    val composableLambda = LayoutKt.c(rowModifier)
    if (composerImpl.a !is Applier<*>) {
      ComposablesKt.c()
      throw NullPointerException()
    }
    composerImpl.r()
    if (composerImpl.O) {
      composerImpl.z(factory)
    } else {
      composerImpl.A()
    }
    Updater.a(composerImpl, rowMeasurePolicy, ComposeUiNode.Companion.g)
    Updater.a(composerImpl, localMap, ComposeUiNode.Companion.f)
    val setCompositeKeyHash = ComposeUiNode.Companion.j
    if (composerImpl.O || composerImpl.f() != compositeKeyHash) {
      ComposeUtils.restartImplWithContent(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    ComposeUtils.invokeContent(0, composableLambda, SkippableUpdater(composerImpl), composerImpl, 2058660585)
    composerImpl.e(2016731955)
    // Text is emitted only while showMissionSection reads true; otherwise the row stays empty.
    if (showMissionSection.value as Boolean) {
      val textModifier = PaddingKt.h(SizeKt.e(Modifier.Companion.a, 1.0f), 16f, 0.0f, 2)
      val text = StringResources_androidKt.a(2131952004, composerImpl)
      val style = MaterialTheme.c(composerImpl).h
      TextKt.b(
        text, textModifier, 0L, 0L, null, FontWeight.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
        composerImpl, 196656, 0, 65500
      )
    }
    ComposeUtils.recordBooleans(composerImpl, false, false, true, false)
    composerImpl.U(false)
  }
  val afterInvalidateRestartGroup = composerImpl.Y()
  if (afterInvalidateRestartGroup != null) {
    // ActionLambda receives selectedMissionType, modifier and the original `changed`, so the
    // two-slot check runs again on restart.
    afterInvalidateRestartGroup.d = ActionLambda(
      selectedMissionType,
      modifier,
      changed
    )
  }
}
