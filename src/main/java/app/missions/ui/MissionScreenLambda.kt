/*
 * Adapts two plain lambdas into a (Composer, Int) function that calls one of two composables,
 * chosen by the integer stored at construction. The stored changed flags are passed on with bit 1
 * set, after going through updateChangedFlags.
 */
package app.missions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.compose.PremiumPaywallScreens
import app.ui.events.ArrayListFactory

class MissionScreenLambda
    (
    val firstArgument: () -> Unit,
    val secondArgument: () -> Unit,
    val changed: Int,
    val arg: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        i: Int
    ) {
        // Only 0 shows MissionTypeSelection. Every other value shows PurchaseResultDialog, with
        // the same two lambdas in the other roles.
        when (this.arg) {
            0 ->
                ArrayListFactory.MissionTypeSelection(
                    selectedMissionType = firstArgument,
                    valuePerType = secondArgument,
                    changed = updateChangedFlags(
                        this.changed or 1
                    ),
                    composer = composer
                )

            else ->
                PremiumPaywallScreens.PurchaseResultDialog(
                    purchaseState = firstArgument,
                    onPremiumPurchased = secondArgument,
                    changed = updateChangedFlags(
                        this.changed or 1
                    ),
                    composer = composer
                )
        }
    }
}
