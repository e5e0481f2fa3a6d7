/*
 * Wraps one of two composable calls in a single (Composer, Int) -> Unit object, chosen by the kind
 * tag fixed at construction. The two public constructors pack their arguments into one shared set
 * of fields, and invoke casts each field back to the type its kind expects. A field's meaning
 * therefore depends on kind: selectedDateOrModifier holds a LocalDate for kind 0 but a Modifier
 * for kind 1. Before the stored changed mask is passed on, it is ORed with 1.
 */
package app.ui.screens

import app.ui.compose2.AlertDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

import java.time.LocalDate
import java.time.ZonedDateTime

// kind 0 recomposes MissionsContent, any other kind recomposes AlertDialog
class MissionDialogLambda private constructor(
    private val kind: Int,
    private val action: () -> Any?,
    private val flag: Boolean,
    private val number: Int,
    private val changedOrDefaults: Int,
    private val yearMonthsOrTitle: Any?,
    private val typedMissionResultsOrText: Any?,
    private val selectedDateOrModifier: Any?,
    private val onDateSelectedOrFirstSlot: Function<*>?,
    private val onClickCreateMissionOrSecondSlot: Function<*>?,
    private val onChangeTrackingAllowedOrThirdSlot: Function<*>?,
    private val currentDateOrProperties: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Builds a kind 0 instance: trackingAllowed is kept as action, and changed is kept in
     * changedOrDefaults.
     */
    constructor(
        availableYearMonths: F7.b_2<*>,
        selectedDate: LocalDate,
        onDateSelected: (LocalDate) -> Unit,
        onClickCreateMission: (LocalDate) -> Unit,
        trackingAllowed: () -> Boolean,
        currentDate: ZonedDateTime,
        number: Int,
        typedMissionResults: F7.b_2<*>,
        flag: Boolean,
        onChangeTrackingAllowed: (Boolean) -> Unit,
        changed: Int,
    ) : this(
        0, trackingAllowed, flag, number, changed,
        availableYearMonths, typedMissionResults, selectedDate,
        onDateSelected, onClickCreateMission, onChangeTrackingAllowed,
        currentDate)

    /**
     * Builds a kind 1 instance: changed goes into the number field and defaults into
     * changedOrDefaults, so the two masks sit in different fields than in kind 0.
     */
    constructor(
        onDismissRequest: () -> Unit,
        title: (Composer, Int) -> Unit,
        text: (Composer, Int) -> Unit,
        modifier: Modifier?,
        firstSlot: ((Composer, Int) -> Unit)?,
        secondSlot: ((Composer, Int) -> Unit)?,
        thirdSlot: ((Composer, Int) -> Unit)?,
        properties: DialogProperties?,
        flag: Boolean,
        changed: Int,
        defaults: Int
    ) : this(
        1, onDismissRequest, flag, changed, defaults,
        title, text, modifier,
        firstSlot, secondSlot, thirdSlot,
        properties
    )

    /**
     * Because of erasure, casts to function types check only the arity at runtime, so a mismatched
     * parameter type fails only when the lambda is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is ignored; each branch uses the mask stored at
        // construction.
        when (kind) {
            0 -> {
                // Arguments go back in the same order the first constructor received them, with
                // the stored changed mask ORed with 1.
                MissionsContent(
                    yearMonthsOrTitle as F7.b_2<*>,
                    selectedDateOrModifier as LocalDate,
                    onDateSelectedOrFirstSlot as (LocalDate) -> Unit,
                    onClickCreateMissionOrSecondSlot as (LocalDate) -> Unit,
                    action as () -> Boolean,
                    currentDateOrProperties as ZonedDateTime,
                    number,
                    typedMissionResultsOrText as F7.b_2<*>,
                    flag,
                    onChangeTrackingAllowedOrThirdSlot as (Boolean) -> Unit,
                    composer,
                    RecomposeScopeImplKt.a(changedOrDefaults or 0x1)
                )
            }
            else -> {
                // Here the number field holds the changed mask and gets the OR with 1, while
                // changedOrDefaults is passed unchanged as the defaults mask.
                AlertDialog(
                    action as () -> Unit,
                    yearMonthsOrTitle as (Composer, Int) -> Unit,
                    typedMissionResultsOrText as (Composer, Int) -> Unit,
                    selectedDateOrModifier as Modifier?,
                    onDateSelectedOrFirstSlot as ((Composer, Int) -> Unit)?,
                    onClickCreateMissionOrSecondSlot as ((Composer, Int) -> Unit)?,
                    onChangeTrackingAllowedOrThirdSlot as ((Composer, Int) -> Unit)?,
                    currentDateOrProperties as DialogProperties?,
                    flag, composer, RecomposeScopeImplKt.a(number or 0x1), changedOrDefaults
                )
            }
        }
    }
}
