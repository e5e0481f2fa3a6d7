/*
 * Builds a padded LazyColumn. When invoked with inner padding, it remembers one
 * SettingsListBuilder that holds every provider, handler and state this class receives, and passes
 * it to LazyColumn as the item content. The builder is recreated only when one of the remember
 * keys changes, so passing fresh lambda instances on each recomposition would rebuild it every
 * time.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.model.SellaRel
import app.permissions.PhonePermissionsState

/**
 * Each constructor value is forwarded to SettingsListBuilder under a different parameter name; the
 * call below sets the mapping, not the names, so iconProvider becomes onDayClick and isEnabled
 * becomes isScreenOn.
 */
class PaddedLazyContent(
    private val listState: PhonePermissionsState,
    private val context: Context,
    private val isLoadingState: State<*>,
    private val selectedState: State<*>,
    private val repository: SellaRel,
    private val headerProvider: Function0<*>,
    private val trailingProvider: Function0<*>,
    private val titleProvider: Function0<*>,
    private val contentProvider: Function0<*>,
    private val emptyProvider: Function0<*>,
    private val iconProvider: Function0<*>,
    private val labelProvider: Function0<*>,
    private val subtitleProvider: Function0<*>,
    private val hintProvider: Function0<*>,
    private val itemClickHandler: Function1<*, *>,
    private val trailingClickHandler: Function1<*, *>,
    private val actionHandler: Function1<*, *>,
    private val rowClickHandler: Function1<*, *>,
    private val longClickHandler: Function1<*, *>,
    private val dayClickHandler: Function1<*, *>,
    private val selectionHandler: Function1<*, *>,
    private val valueChangeHandler: Function1<*, *>,
    private val confirmHandler: Function1<*, *>,
    private val dismissHandler: Function1<*, *>,
    private val isEnabled: Boolean
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The padding insets the list's own bounds, so every item sits inside it rather than each
        // item being padded on its own.
        val modifier = Modifier.padding(innerPadding)
        // The two states are read by the list builder, not used as keys
        val content =
            remember(
                headerProvider, isEnabled, itemClickHandler, trailingProvider,
                trailingClickHandler, repository, actionHandler, titleProvider,
                context, contentProvider, rowClickHandler, longClickHandler,
                emptyProvider, listState, dayClickHandler, selectionHandler,
                iconProvider, labelProvider, valueChangeHandler, subtitleProvider,
                confirmHandler, hintProvider, dismissHandler
            ) {
                // remember compares its keys with equals. If only isEnabled flips from true to
                // false, the block runs again and a new builder with isScreenOn false replaces the
                // old one; an unchanged set of keys returns the same instance.
                SettingsListBuilder(
                    phonePermissionsState = listState,
                    context = context,
                    isLoadingState = isLoadingState,
                    selectedState = selectedState,
                    profile = repository,
                    title = headerProvider,
                    reason = trailingProvider,
                    content = titleProvider,
                    suggestedAction = contentProvider,
                    dialogContent = emptyProvider,
                    onDayClick = iconProvider,
                    onDateClick = labelProvider,
                    onConfirmClick = subtitleProvider,
                    onDismissClick = hintProvider,
                    showDatePicker = itemClickHandler,
                    showTimePicker = trailingClickHandler,
                    onWeekToggled = actionHandler,
                    showSuggestedAction = rowClickHandler,
                    showDialog = longClickHandler,
                    dateRange = dayClickHandler,
                    viewModel = selectionHandler,
                    actionMapping = valueChangeHandler,
                    appInfoProvider = confirmHandler,
                    settingsSaver = dismissHandler,
                    isScreenOn = isEnabled
                )
            }
        // LazyColumn runs the builder to declare its items, and handing it the remembered instance
        // keeps that content stable across recompositions.
        LazyColumn(modifier = modifier, content = content)
    }
}
