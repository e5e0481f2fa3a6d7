package app.core

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.sellarel.ui.TimePickerScreens
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

/** variant 0: the deep-link graph with a bottom-sheet navigator; any other: the time picker screen. */
class ScreenContent(@JvmField val variant: Int) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    override fun invoke() {
        when (variant) {
            0 -> {
                val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
                val sheetNavigator = remember { BottomSheetNavigator(bottomSheetState) }
                val navController = rememberNavController(sheetNavigator)
                val controllerProvider = remember(navController) { NavRouteAction(navController, 0) }
                NavHostScreen.NavHostWithDeepLink(controllerProvider)
            }
            else -> TimePickerScreens.TimePickerScreen()
        }
    }

    companion object {
        @JvmField
        val DISMISS_INSTANCE: ScreenContent = ScreenContent(0)
        @JvmField
        val ENTRY_INSTANCE: ScreenContent = ScreenContent(1)
    }
}
