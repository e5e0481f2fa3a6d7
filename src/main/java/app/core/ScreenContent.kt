/*
 * Puts two composable screens behind one (Composer, Int) function. Variant 0 hosts the app
 * navigation graph in a bottom-sheet navigator, and any other variant shows TimePickerScreen. The
 * companion holds one shared instance for each of the two cases.
 */
package app.core

import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.sellarel.ui.TimePickerScreen
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

class ScreenContent(@JvmField val variant: Int) :
    (Composer, Int) -> Unit {
    /**
     * The cast works because at run time a composable lambda takes the Composer and the changed
     * flags as its parameters. navHost keys its NavRouteAction(navController, 0) on the
     * controller, so the provider is rebuilt only when the controller changes.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, changed: Int) =
        ((if (variant == 0) navHost else timePicker) as (Composer, Int) -> Unit)(composer, changed)

    // The graph in a bottom-sheet navigator (a spring-animated sheet state, not skipping half expanded).
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    private val navHost: @Composable () -> Unit = {
        val bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden, SpringSpec<Float>(), skipHalfExpanded = false
        )
        val sheetNavigator = remember { BottomSheetNavigator(bottomSheetState) }
        val navController: NavHostController = rememberNavController(sheetNavigator)
        val controllerProvider = remember(navController) { NavRouteAction(navController, 0) }
        AppNavigation.AppNavHost(controllerProvider)
    }

    /**
     * This lambda is chosen for every variant other than 0.
     */
    private val timePicker: @Composable () -> Unit = { TimePickerScreen() }

    companion object {
        /**
         * Variant 0 shows the navigation host.
         */
        @JvmField
        val DISMISS_INSTANCE: ScreenContent = ScreenContent(0)
        /**
         * Variant 1 shows the time picker.
         */
        @JvmField
        val ENTRY_INSTANCE: ScreenContent = ScreenContent(1)
    }
}
