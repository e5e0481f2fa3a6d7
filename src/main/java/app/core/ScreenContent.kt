package app.core

import androidx.compose.animation.core.SpringSpec
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHostControllerKt
import app.sellarel.ui.TimePickerScreens
import app.util3.ItemContent
import app.util3.ValueProvider

class ScreenContent(@JvmField val variant: Int) :
    ItemContent {
    override operator fun invoke(receiver: Any, composer: Any, changed: Any): Any {
        when (variant) {
            0 -> {
                composer as Composer
                val flags = (changed as Number).toInt()
                // Skip recomposition when nothing changed.
                if ((flags and 0x11) == 16 && composer.s()) {
                    composer.u()
                } else {
                    composer.e(-1053217086)
                    val bottomSheetState: ModalBottomSheetState = ModalBottomSheetKt.c(
                        SpringSpec<Float>(), false, composer, 12
                    )
                    composer.e(1428844590)
                    var sheetNavigator = composer.f()
                    val empty = Composer.Companion.a
                    if (sheetNavigator === empty) {
                        sheetNavigator = O0.j(bottomSheetState)
                        composer.C(sheetNavigator)
                    }
                    composer.G()
                    composer.G()
                    val navController: NavHostController = NavHostControllerKt.b(
                        arrayOf<Navigator<*>>(sheetNavigator as O0.j),
                        composer
                    )
                    composer.e(-282109477)
                    val controllerChanged = composer.I(navController)
                    var controllerProvider = composer.f()
                    if (controllerChanged || controllerProvider === empty) {
                        controllerProvider = NavRouteAction(navController, 0)
                        composer.C(controllerProvider)
                    }
                    composer.G()
                    AppNavigation.AppNavHost(controllerProvider as ValueProvider, composer, 0)
                }
            }
            else -> {
                composer as Composer
                val flags = (changed as Number).toInt()
                if ((flags and 0x11) == 16 && composer.s()) {
                    composer.u()
                } else {
                    TimePickerScreens.TimePickerScreen(null, composer, 0)
                }
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val DISMISS_INSTANCE: ScreenContent = ScreenContent(0)
        @JvmField
        val ENTRY_INSTANCE: ScreenContent = ScreenContent(1)
    }
}
