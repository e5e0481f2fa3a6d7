/*
 * Packs the arguments of one of eight composable calls into a single function object, so that the
 * call can be replayed later with a Composer. Six of the seven constructors fix kind themselves,
 * and each stores its arguments into the seven shared untyped slots in its own order. The invoke
 * method switches on kind and casts each slot back to the type that the matching constructor
 * stored there. A constructor's slot order and its branch's cast order form a pair: change one
 * without the other and invoke throws ClassCastException.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.sellarel.ui.SellaRelScreenKt
import app.sellarel.ui.TimePickerScreens
import app.missions.ui.MissionCalendar
import app.settings.ui.IftttAlertSettings
import app.ui.compose.AppNameScreens
import app.ui.compose.ExcludedAppsScreens
import app.ui.compose.PremiumPaywallScreens
import app.ui.compose2.EmptyDefaults
import app.viewmodel.SellaRelViewModel2
import app.viewmodel.NewUserViewModel
import app.viewmodel.SessionViewModel
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime

// Restart lambda shared by several screens; kind selects the composable to recompose.
class MutedNotificationConverter : (Composer, Int) -> Unit {
    /**
     * Set once per constructor. Values 0 to 6 each select their own branch in invoke, and any
     * other value, including the 7 set by the EmptyDefaults constructor, selects
     * TimePickerContent.
     */
    @JvmField val kind: Int
    /**
     * What a slot holds depends on kind. For example, primary is a Function1 for kinds 0, 1, 3, 4,
     * 5 and 6, a Function0 for kind 2, and an EmptyDefaults for kind 7.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val firstArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val changedFlags: Int

    /**
     * Builds the TimePickerContent form. Its parameters appear in the same order that the else
     * branch passes the slots to the callee.
     */
    constructor(
        primary: EmptyDefaults,
        secondary: EmptyDefaults,
        firstArg: Function0<*>,
        thirdArg: Function2<*, *, *>,
        fourthArg: Modifier,
        secondArg: Function0<*>,
        changedFlags: Int
    ) : super() {
        // 7 lies outside 0 to 6, so invoke routes this form to the else branch.
        this.kind = 7
        this.primary = primary
        this.secondary = secondary
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.changedFlags = changedFlags
    }

    /**
     * Every branch passes the saved changedFlags, not a fresh mask, after setting its lowest bit
     * and running it through updateChangedFlags. For example, a stored 6 (binary 110) reaches the
     * callee as 7 (binary 111).
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Kind 0 reads the two view models from thirdArg and fourthArg, where the last
                // constructor stores them.
                PermissionScreens.PermissionScreenHost(
                    primary as Function1<*, *>,
                    firstArg as Function0<*>,
                    secondary as Function1<*, *>,
                    thirdArg as NewUserViewModel,
                    fourthArg as SessionViewModel,
                    secondArg as Function0<*>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            // Kind 1 takes its date values from secondary, firstArg and secondArg, as the
            // YearMonth constructor stores them.
            1 -> {
                MissionCalendar.monthGrid(
                    secondary as YearMonth,
                    firstArg as ZonedDateTime,
                    primary as Function1<*, *>,
                    secondArg as LocalDate,
                    thirdArg as F7.b_2<*>,
                    fourthArg as Modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            // Kind 2 expects all six slots to hold functions, with a Function2 in thirdArg. Only
            // the constructor that takes kind can produce this form.
            2 -> {
                PremiumPaywallScreens.PremiumPaywallContent(
                    firstArg as Function0<*>,
                    secondArg as Function0<*>,
                    primary as Function0<*>,
                    secondary as Function0<*>,
                    thirdArg as Function2<*, *, *>,
                    fourthArg as Function0<*>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            // Kind 3 differs from kind 4 only in that fourthArg must hold the SnapshotStateList
            // stored by its constructor.
            3 -> {
                AppNameScreens.AppSelectionContent(
                    firstArg as Function0<*>,
                    secondArg as Function0<*>,
                    thirdArg as Function0<*>,
                    fourthArg as SnapshotStateList<*>,
                    primary as Function1<*, *>,
                    secondary as Function1<*, *>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            4 -> {
                ExcludedAppsScreens.ExcludedAppsContent(
                    firstArg as Function0<*>,
                    secondArg as Function0<*>,
                    thirdArg as Function0<*>,
                    primary as Function1<*, *>,
                    secondary as Function1<*, *>,
                    fourthArg as Function0<*>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            // Kind 5 reads secondary as a Function0 and fourthArg as a Modifier, whereas kind 4
            // reads them as a Function1 and a Function0.
            5 -> {
                IftttAlertSettings.AlertSettingsContent(
                    firstArg as Function0<*>,
                    secondArg as Function0<*>,
                    secondary as Function0<*>,
                    thirdArg as Function0<*>,
                    primary as Function1<*, *>,
                    fourthArg as Modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            // Kind 6 needs thirdArg to hold a SellaRelViewModel2. That slot is typed Any? in the
            // kind-taking constructor, so the compiler cannot check it.
            6 -> {
                SellaRelScreenKt.SellaRelRoute(
                    firstArg as Function0<*>,
                    secondArg as Function0<*>,
                    primary as Function1<*, *>,
                    secondary as Function1<*, *>,
                    thirdArg as SellaRelViewModel2,
                    fourthArg as Function0<*>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            else -> {
                // This branch is reached by the kind 7 constructor and by any kind the caller
                // passes outside 0 to 6.
                TimePickerScreens.TimePickerContent(
                    primary as EmptyDefaults,
                    secondary as EmptyDefaults,
                    firstArg as Function0<*>,
                    thirdArg as Function2<*, *, *>,
                    fourthArg as Modifier,
                    secondArg as Function0<*>,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
        }
    }

    /**
     * The parameters follow monthGrid's argument order rather than slot order, which is why
     * secondary comes before firstArg and primary.
     */
    constructor(
        secondary: YearMonth,
        firstArg: ZonedDateTime,
        primary: Function1<*, *>,
        secondArg: LocalDate,
        thirdArg: F7.b_2<*>,
        fourthArg: Modifier,
        changedFlags: Int
    ) : super() {
        this.kind = 1
        this.secondary = secondary
        this.firstArg = firstArg
        this.primary = primary
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * The caller supplies kind. Kinds 2 and 6 both fit this shape. For 2, thirdArg is read as a
     * Function2 and primary and secondary as Function0. For 6, thirdArg is read as
     * SellaRelViewModel2 and primary and secondary as Function1.
     */
    constructor(
        firstArg: Function0<*>,
        secondArg: Function0<*>,
        primary: Function<*>,
        secondary: Function<*>,
        thirdArg: Any?,
        fourthArg: Function0<*>,
        changedFlags: Int,
        kind: Int
    ) : super() {
        // The value is not checked. A kind other than 2 or 6 sends these arguments into a branch
        // whose casts they need not match.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.primary = primary
        this.secondary = secondary
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 3. It differs from the kind 4 constructor only in that the fourth parameter is a
     * SnapshotStateList and the last is a Function1.
     */
    constructor(
        firstArg: Function0<*>,
        secondArg: Function0<*>,
        thirdArg: Function0<*>,
        fourthArg: SnapshotStateList<*>,
        primary: Function1<*, *>,
        secondary: Function1<*, *>,
        changedFlags: Int
    ) : super() {
        this.kind = 3
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.primary = primary
        this.secondary = secondary
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 5. Four leading Function0 values fill firstArg, secondArg, secondary and
     * thirdArg, in the order that AlertSettingsContent receives them.
     */
    constructor(
        firstArg: Function0<*>,
        secondArg: Function0<*>,
        secondary: Function0<*>,
        thirdArg: Function0<*>,
        primary: Function1<*, *>,
        fourthArg: Modifier,
        changedFlags: Int
    ) : super() {
        this.kind = 5
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.secondary = secondary
        this.thirdArg = thirdArg
        this.primary = primary
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 4. Its signature differs from the kind 3 constructor, so overload resolution
     * picks between the two by the types of the fourth and last arguments.
     */
    constructor(
        firstArg: Function0<*>,
        secondArg: Function0<*>,
        thirdArg: Function0<*>,
        primary: Function1<*, *>,
        secondary: Function1<*, *>,
        fourthArg: Function0<*>,
        changedFlags: Int
    ) : super() {
        this.kind = 4
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.primary = primary
        this.secondary = secondary
        this.fourthArg = fourthArg
        this.changedFlags = changedFlags
    }

    /**
     * Builds kind 0. The parameter order mirrors PermissionScreenHost's arguments, which starts
     * with a Function1 rather than a Function0.
     */
    constructor(
        primary: Function1<*, *>,
        firstArg: Function0<*>,
        secondary: Function1<*, *>,
        thirdArg: NewUserViewModel,
        fourthArg: SessionViewModel,
        secondArg: Function0<*>,
        changedFlags: Int
    ) : super() {
        this.kind = 0
        this.primary = primary
        this.firstArg = firstArg
        this.secondary = secondary
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.secondArg = secondArg
        this.changedFlags = changedFlags
    }
}
