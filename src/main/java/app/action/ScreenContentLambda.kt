/*
 * Packs the arguments of one composable call into six untyped slots, a Boolean and a kind tag, and
 * replays that call when invoked. Three constructors fix the kind at 0, 1 or 2, for the permission
 * screen, the credentials form and the day cell. The general constructor takes the kind explicitly
 * and serves the range item and permitted apps screens. invoke casts each slot back to the
 * parameter type of the chosen target.
 */
package app.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.apps.model.AppSelectionConfig
import app.apps.ui.PermittedAppsScreens
import app.lock.model.AccountStatus
import app.missions.ui.MissionCalendar
import app.settings.ui.RangeItems
import app.ui.RegisterScreens
import app.ui.compose2.EmptyDefaults
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Re-runs one of several screens with the arguments it was built with;
 * [kindInt] selects the screen.
 */
class ScreenContentLambda {
    private val n0: Any?
    private val n1: Any?
    private val n2: Any?
    private val n3: Any?
    private val n4: Any?
    private val n5: Any?
    private val b0: Boolean
    private val changed: Int
    private val kindInt: Int

    /**
     * Slot n4 holds onAllPermissionsAreGranted and n3 holds the gender callback, which follows
     * PermissionScreen's parameter order rather than slot numbering.
     */
    constructor(n0: EmptyDefaults, b0: Boolean, n1: String, n2: (Boolean) -> Unit, n4: () -> Unit, n3: (String) -> Unit, n5: () -> Unit, changed: Int) {
        this.kindInt = 0; this.n0 = n0; this.b0 = b0; this.n1 = n1; this.n2 = n2; this.n4 = n4; this.n3 = n3; this.n5 = n5; this.changed = changed
    }

    constructor(n0: Any?, n1: Any?, b0: Boolean, n2: Any?, n3: Any?, n4: Any?, n5: Function<*>, changed: Int, kindInt: Int) {
        this.kindInt = kindInt; this.n0 = n0; this.n1 = n1; this.b0 = b0; this.n2 = n2; this.n3 = n3; this.n4 = n4; this.n5 = n5; this.changed = changed
    }

    constructor(n1: String, n0: String, n5: String, b0: Boolean, n2: (String) -> Unit, n3: (String) -> Unit, n4: () -> Unit, changed: Int) {
        this.kindInt = 1; this.n1 = n1; this.n0 = n0; this.n5 = n5; this.b0 = b0; this.n2 = n2; this.n3 = n3; this.n4 = n4; this.changed = changed
    }

    /**
     * The date callback is stored in n2 but passed last to dayCell.
     */
    constructor(n0: ZonedDateTime, n1: LocalDate, n3: Any?, n4: LocalDate, b0: Boolean, n5: Modifier, n2: (LocalDate) -> Unit, changed: Int) {
        this.kindInt = 2; this.n0 = n0; this.n1 = n1; this.n3 = n3; this.n4 = n4; this.b0 = b0; this.n5 = n5; this.n2 = n2; this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Kinds 0 to 3 are matched exactly, and every other value, including negatives, reaches
        // PermittedAppsScreen. A slot of the wrong class throws ClassCastException here, while a
        // cast to a function type checks only the function's arity.
        when (kindInt) {
            0 -> PermissionScreens.PermissionScreen(this.n0 as EmptyDefaults, this.b0, this.n1 as String, this.n2 as (Boolean) -> Unit, this.n4 as () -> Unit, this.n3 as (String) -> Unit, this.n5 as () -> Unit)
            1 -> RegisterScreens.CredentialsForm(this.n1 as String, this.n0 as String, this.n5 as String, this.b0, this.n2 as (String) -> Unit, this.n3 as (String) -> Unit, this.n4 as () -> Unit)
            2 -> MissionCalendar.dayCell(this.n0 as ZonedDateTime, this.n1 as LocalDate, this.n3 as Any?, this.n4 as LocalDate, this.b0, this.n5 as Modifier, this.n2 as (LocalDate) -> Unit)
            3 -> RangeItems.RangeItem(this.n0 as AccountStatus, this.n1 as Any?, this.b0, this.n2 as (Boolean) -> Unit, this.n3 as (Boolean) -> Unit, this.n4 as Modifier, this.n5 as (Boolean) -> Unit)
            else -> PermittedAppsScreens.PermittedAppsScreen(this.n0 as EmptyDefaults, this.n1 as Any?, this.b0, this.n2 as AppSelectionConfig, this.n3 as SnapshotStateList<*>, this.n4 as () -> Unit, this.n5 as () -> Unit)
        }
    }
}
