/*
 * Supplies the content of a navigation bottom sheet as a plain function object. invoke forwards
 * the column scope, back-stack entry, composer and change flags to a stored composable lambda. The
 * lambda draws a centered drag handle and then SummaryScreen, whose two callbacks run action
 * objects built around the shared navController.
 */
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.SummaryScreen

/**
 * Renders the content of the bottom sheet:
 *   1. A full-width Row holding a centered drag handle.
 *   2. [SummaryScreen] with navigation callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
class NavBottomSheetContent(
    @JvmField val navController: NavHostController,
) : (ColumnScope, NavBackStackEntry, Composer, Int) -> Unit {

    // Compiled by the Compose compiler to the same (scope, entry, composer, changed) shape as invoke.
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        Row(
            modifier              = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment     = Alignment.CenterVertically,
        ) {
            BottomSheetDefaults.DragHandle()
        }

        val onCreate = remember(navController) {
            // Keying remember on navController keeps the same action across recompositions and
            // rebuilds it only when a different controller arrives.
            NavRouteAction(navController, 27)
        }
        val onSelect = remember(navController) {
            // The share callback passes its argument straight to this action.
            NavCallbackAction(navController, 5)
        }
        SummaryScreen({ onCreate() }, onClickShareTopApps = { onSelect(it) })
    }

    /**
     * Must be called during composition with the caller's Composer and changed flags, since both
     * go unchanged into the lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, entry, composer, changed)
    }
}
