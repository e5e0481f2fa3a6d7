/*
 * Holds the arguments of one screen call and replays that call each time Compose invokes it with a
 * Composer. Each of the seven constructors stores up to five values in the generic slots first to
 * fifth, in the order one target screen needs. Three constructors take kind from the caller, and
 * the other four fix it to 1, 3, 7 or 8. invoke branches on kind, casts every slot back to that
 * screen's parameter type, and hands over the saved changed mask through updateChangedFlags.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.time.ZonedDateTime
import app.sellarel.ui.LockRoute
import app.sellarel.ui.ScheduleScreen
import app.missions.ui.MissionAppPicker
import app.missions.ui.MissionDayCards
import app.ui.LoginRoute
import app.ui.LoginScreen
import app.ui.compose.AccountSettingsScreen
import app.ui.compose.ScaffoldScreens
import app.ui.compose2.EmptyDefaults
import app.ui.compose2.PhonePermissionDialog
import app.viewmodel.CredentialLoginViewModel
import app.viewmodel.DataSyncViewModel
import app.viewmodel.MutedNotificationsViewModel
import app.viewmodel.StatsViewModel

/**
 * Recomposition entry that re-invokes one screen composable, picked by [kind],
 * with the five captured arguments.
 */
class MissionScreenLambda : Function2<Composer?, Int, Unit> {
    /**
     * Picks the screen in invoke: 0 through 8 select a named branch, and any other value falls
     * through to the phone permission dialog.
     */
    val kind: Int
    /**
     * The slots are untyped, so only the kind decides what each one means. fourth is always some
     * function, cast in invoke to a no-argument form for kinds 2 and 6 and to a one-argument form
     * for every other kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Function<*>
    val fifth: Any?
    val changed: Int

    /**
     * The slot types here fit kinds 0 and 4, whose screens take non-function leading values and a
     * one-argument callback in fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: (Any?) -> Unit, fifth: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * Fits kinds 2 and 6, where second is a view model and fourth a no-argument callback. first is
     * kept as any function and is cast later to the three-argument callback for kind 2 or to a
     * no-argument callback for kind 6.
     */
    constructor(third: () -> Unit, fifth: () -> Unit, first: Function<*>, second: ViewModel, fourth: () -> Unit, changed: Int, kind: Int) {
        this.kind = kind
        this.third = third
        this.fifth = fifth
        this.first = first
        this.second = second
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Fits kind 5 and the fallback dialog branch, both of which read second as the Modifier.
     */
    constructor(first: Any?, third: () -> Unit, fifth: () -> Unit, second: Modifier, fourth: (Any?) -> Unit, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.fifth = fifth
        this.second = second
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * Fixes kind to 7, whose branch re-casts first to SnapshotStateList<Any>; the element type
     * isn't checked at run time.
     */
    constructor(third: () -> Any?, first: SnapshotStateList<*>, fourth: (Any?) -> Unit, second: (Any?) -> Unit, fifth: (Any?) -> Unit, changed: Int) {
        this.kind = 7
        this.third = third
        this.first = first
        this.fourth = fourth
        this.second = second
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * Fixes kind to 3, the app picker, with two value suppliers in third and fifth.
     */
    constructor(third: () -> Any?, fifth: () -> Any?, fourth: (Any?) -> Unit, first: (Any?) -> Unit, second: Modifier, changed: Int) {
        this.kind = 3
        this.third = third
        this.fifth = fifth
        this.fourth = fourth
        this.first = first
        this.second = second
        this.changed = changed
    }

    constructor(third: () -> Unit, fourth: (Any?) -> Unit, fifth: () -> Unit, first: (Any?) -> Unit, second: MutedNotificationsViewModel, changed: Int) {
        this.kind = 8
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.first = first
        this.second = second
        this.changed = changed
    }

    /**
     * Fixes kind to 1. The parameter order matches LoginRoute's arguments, so fourth is passed
     * first and first third.
     */
    constructor(fourth: (Any?) -> Unit, third: () -> Unit, first: (Any?, Any?, Any?) -> Unit, second: CredentialLoginViewModel, fifth: (Any?) -> Unit, changed: Int) {
        this.kind = 1
        this.fourth = fourth
        this.third = third
        this.first = first
        this.second = second
        this.fifth = fifth
        this.changed = changed
    }

    /**
     * A slot whose class doesn't fit its branch, for example kind 2 built with the first
     * constructor, throws ClassCastException before the screen runs. Callback parameter types are
     * not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, ignored: Int) {
        // Every branch uses the saved changed value with bit 0 set and ignores the Int passed to
        // invoke. For example, a saved mask of 6 becomes 7 before updateChangedFlags.
        when (this.kind) {
            // Kind 0 names its holder by full package, app.action, while kind 5 uses the
            // ScaffoldScreens imported from app.ui.compose.
            0 -> app.action.ScaffoldScreens.themedScaffold(
                this.first as EmptyDefaults,
                this.second as EmptyDefaults,
                this.third as () -> Unit,
                this.fourth as (Any?) -> Unit,
                this.fifth as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            1 -> LoginRoute(
                this.fourth as (Any?) -> Unit,
                this.third as () -> Unit,
                this.first as (Any?, Any?, Any?) -> Unit,
                this.second as CredentialLoginViewModel,
                this.fifth as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            2 -> LoginScreen(
                this.third as () -> Unit,
                this.fifth as () -> Unit,
                this.first as (Any?, Any?, Any?) -> Unit,
                this.second as StatsViewModel,
                this.fourth as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            3 -> MissionAppPicker(
                this.third as () -> Any?,
                this.fifth as () -> Any?,
                this.fourth as (Any?) -> Unit,
                this.first as (Any?) -> Unit,
                this.second as Modifier,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            // first must be a ZonedDateTime and second a LocalDate, so only the first constructor
            // produces this shape.
            4 -> MissionDayCards.DayCard(
                this.first as ZonedDateTime,
                this.second as LocalDate,
                this.third as F7.b_2,
                this.fourth as (Any?) -> Unit,
                this.fifth as Modifier,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            5 -> ScaffoldScreens.AppScaffold(
                this.first as F7.b_2,
                this.third as () -> Unit,
                this.fifth as () -> Unit,
                this.second as Modifier,
                this.fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            6 -> AccountSettingsScreen(
                this.third as () -> Unit,
                this.fifth as () -> Unit,
                this.first as () -> Unit,
                this.second as DataSyncViewModel,
                this.fourth as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            7 -> ScheduleScreen.ScheduleScaffold(
                this.third as () -> Any?,
                this.first as SnapshotStateList<Any>,
                this.fourth as (Any?) -> Unit,
                this.second as (Any?) -> Unit,
                this.fifth as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            8 -> LockRoute(
                this.third as () -> Unit,
                this.fourth as (Any?) -> Unit,
                this.fifth as () -> Unit,
                this.first as (Any?) -> Unit,
                this.second as MutedNotificationsViewModel,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            else -> PhonePermissionDialog.RequirePhonePermissionDialog(
                this.first as Q0.b_2,
                this.third as () -> Unit,
                this.fifth as () -> Unit,
                this.second as Modifier,
                this.fourth as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )
        }
    }
}
