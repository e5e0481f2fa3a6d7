/*
 * Wraps a LazyColumn, inset by the given padding, whose items come from a remembered
 * SettingsLazyContentInner built from the stored state holder, the providers, the click handler
 * and the enabled flag.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class SettingsLazyContent(
    private val stateHolder: MutableState<*>,
    private val titleProvider: Function0<*>,
    private val subtitleProvider: Function0<*>,
    private val iconProvider: Function0<*>,
    private val valueProvider: Function0<*>,
    private val clickHandler: Function1<*, *>,
    private val isEnabled: Boolean
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val modifier = Modifier.padding(innerPadding)
        // The keys cover every constructor value except stateHolder. The inner content keeps that
        // MutableState object itself, so a change to its value does not recreate the content; only
        // a change in one of the six keys does.
        val content = remember(
            isEnabled, titleProvider, clickHandler, subtitleProvider,
            iconProvider, valueProvider
        ) {
            SettingsLazyContentInner(
                scrollBehavior = stateHolder,
                bottomSpacer = titleProvider,
                trailingContent = subtitleProvider,
                pickRow = iconProvider,
                permissionButton = valueProvider,
                onScrollEnded = clickHandler,
                isScreenOn = isEnabled
            )
        }
        LazyColumn(modifier = modifier, content = content)
    }
}
