/*
 * Lays out a headline above an item list, then starts one watcher that gets the list's tracker,
 * the click callback and the expanded flag.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose2.LazyItemList
import app.ui.compose2.rememberItemListHolder
import app.ui.util.toSharedList

/**
 * The constructor values are read only during composition, and the two callbacks are passed on to
 * ViewModelFactory unchanged.
 */
class ToggleActionHandler(private val items: List<Any?>, private val selectedIndex: Int, private val onItemClick: (Int) -> Unit, private val expandedState: MutableState<Boolean>) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(2131951671),
                    style = MaterialTheme.typography.headlineMedium
                )
            }
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // One tracker feeds both the effect and the list, so the watcher sees the index
                // changes the list makes.
                val tracker = rememberItemListHolder(items.toSharedList(), selectedIndex)
                // Because it is keyed on Unit, the effect starts once when this row enters
                // composition and stops when it leaves. It does not restart when items or
                // selectedIndex change.
                LaunchedEffect(Unit) {
                    ViewModelFactory(tracker, onItemClick, expandedState).run()
                }
                LazyItemList(2, tracker = tracker)
            }
        }
    }
}
