/*
 * Builds the five items once and picks the bar's color from the system's dark-theme setting.
 * NavBarItems then draws the items inside a material NavigationBar, with the back stack entry and
 * both callbacks passed on unchanged.
 */
package app.core

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import app.navigation2.Destination
import app.navigation2.MissionsDestination
import app.navigation2.SettingsDestination
import app.navigation2.StatisticsDestination
import app.navigation2.TakeABreakDestination
import app.navigation2.TimelineDestination
import kotlinx.collections.immutable.persistentListOf

/**
 * The bar is laid out with the plain Modifier. The modifier argument is only handed back for
 * recomposition.
 */
@Composable
fun BottomBar(
    backStackEntry: NavBackStackEntry?,
    onClickNavigationItem: (Destination) -> Unit,
    modifier: Modifier?,
    onDismissBreakTimeUpdateTooltip: () -> Unit,
) {
    val defaultModifier: Modifier = Modifier
    // The same flag sets the bar's background and goes to NavBarItems, so the items are drawn for
    // the same theme as the bar.
    val isDarkTheme = isSystemInDarkTheme()
    val bottomBarItem = remember {
        // Created once. The five items reach NavBarItems in this order.
        persistentListOf<Destination>(
            TimelineDestination.INSTANCE,
            StatisticsDestination.INSTANCE,
            TakeABreakDestination.INSTANCE,
            MissionsDestination.INSTANCE,
            SettingsDestination.INSTANCE
        )
    }
    NavigationBar(
        defaultModifier,
        if (isDarkTheme) Color.Black else Color.White,
    ) {
        // NavBarItems returns a function of the bar's row scope; applying it to this lays the
        // items out in the bar's row.
        NavBarItems(bottomBarItem, onDismissBreakTimeUpdateTooltip, onClickNavigationItem, backStackEntry, isDarkTheme)(this)
    }
}
