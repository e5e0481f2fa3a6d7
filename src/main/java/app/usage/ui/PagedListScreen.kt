/*
 * Builds a usage screen as one full-height column of four bands: a row of period tabs, an exposed
 * dropdown for picking a period, a horizontally paged chart fed by pagingItems, and a lazily built
 * settings list. Two optional dialogs are composed after the column. The current period is always
 * read through selectedTabProvider, and picks leave through onTabClick and the dropdown callbacks.
 * The caller owns the MutableState holders passed in, and each dialog appears or disappears by
 * flipping one of them. Below the dropdown, the chart and settings bands split the remaining
 * height 4:7 by weight.
 */
package app.usage.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.Period
import app.ui.compose.PagedDataAccessor
import app.ui.compose2.AppAlertDialog
import app.ui.compose2.DialogHelper
import app.ui.compose2.selectableModifier
import kotlinx.coroutines.CoroutineScope

/**
 * Opt-ins are needed because ExposedDropdownMenuBox and rememberSnapFlingBehavior are experimental
 * Material3 and Foundation APIs.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PagedListScreen(
    innerPadding: PaddingValues,
    expanded: MutableState<Boolean>,
    tabs: List<Period>,
    selectedTabProvider: () -> Period,
    onTabClick: (Period) -> Unit,
    dropdownExpanded: MutableState<Boolean>,
    onDropdownDismiss: () -> Unit,
    dropdownItems: List<Period>,
    onDropdownItemSelected: (Period) -> Unit,
    pagingItems: LazyPagingItems<Any>,
    context: Context,
    listParams: CoroutineScope,
    textStyle: TextStyle,
    itemColor: Long,
    onRefresh: () -> Unit,
    onItemClick: (Any) -> Unit,
    title: String,
    onSearchChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onClear: () -> Unit,
    onToggle: (Any) -> Unit,
    isLoading: MutableState<Boolean>,
    hasError: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    selectedItem: MutableState<Any?>,
    onItemLongClick: (Any) -> Unit,
) {
    // Padding is applied after fillMaxSize, so every band sits inside the caller's scaffold
    // insets.
    Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        // Tabs row
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    if (isSystemInDarkTheme()) Color(0xFF1D1E23) else Color(0xFFEEF0F3),
                    RectangleShape
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A zero-size Spacer padded 8dp on each side is 16dp wide, and spacedBy adds 4dp, so
            // the first tab starts 20dp from the edge. The trailing Spacer mirrors this on the
            // other side.
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
            for (index in tabs.indices) {
                val tab = tabs[index]
                // Keying by the Period ties each button's composition and remembered click lambda
                // to its tab rather than its position, so reordering tabs does not swap state
                // between buttons.
                key(tab) {
                    // The comparison is by equality. If the provider returns a period that is not
                    // in tabs, no button is highlighted.
                    val isSelected = selectedTabProvider() == tab
                    // A selected tab inverts the theme, with a white fill in dark mode and a black
                    // fill in light mode. The content colours below are the opposite, so the label
                    // keeps contrast in both states.
                    val background = if (isSelected) {
                        if (isSystemInDarkTheme()) Color.White else Color.Black
                    } else {
                        if (isSystemInDarkTheme()) Color.DarkGray else Color.White
                    }
                    val content = if (isSelected) {
                        if (isSystemInDarkTheme()) Color.Black else Color.White
                    } else {
                        if (isSystemInDarkTheme()) Color.White.copy(alpha = 0.8f) else Color.Black
                    }

                    // weight(1f, true) gives every tab an equal share of the row width left after
                    // the spacers and 4dp gaps, so three tabs each take a third.
                    Button(
                        modifier = Modifier.padding(vertical = 8.dp).weight(1f, true),
                        onClick = remember(onTabClick, tabs[index]) { { onTabClick(tabs[index]) } },
                        colors = ButtonDefaults.buttonColors(containerColor = background, contentColor = content),
                        border = BorderStroke(
                            1.dp,
                            (if (isSystemInDarkTheme()) Color.White else Color.Black).copy(alpha = 0.6f)
                        )
                    ) {
                        ButtonContent(tab)
                    }
                }
            }
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
        }

        // Period filter dropdown
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Column(Modifier.fillMaxWidth()) {
                // The menu's open state lives in dropdownExpanded. onExpandedChange just stores
                // whatever value the box requests, and the box reads it back on the next
                // composition.
                ExposedDropdownMenuBox(
                    modifier = selectableModifier(
                        7,
                        Modifier.fillMaxWidth(),
                        remember(selectedTabProvider) { { selectedTabProvider() } },
                        false
                    ),
                    expanded = dropdownExpanded.value,
                    onExpandedChange = remember(dropdownExpanded) { { dropdownExpanded.value = it } }
                ) {
                    PeriodDropdownMenu(
                        dropdownItems,
                        dropdownExpanded,
                        onDropdownDismiss,
                        selectedTabProvider,
                        onDropdownItemSelected
                    )
                }
            }
        }

        // Paged chart
        Row(Modifier.weight(4f, true)) {
            // This one list state is shared by the LazyRow, all three effects and the row content.
            // Scrolls issued by the effects therefore move the visible chart.
            val listState = rememberLazyListState()
            val textMeasurer = rememberTextMeasurer()
            // Both derived states are remembered without keys, so each is created once for this
            // composition and reused across recompositions.
            val pagingCountState = remember { derivedStateOf(PagedDataAccessor(pagingItems, 1)) }
            val pagingLoadState = remember { derivedStateOf(PagedDataAccessor(pagingItems, 2)) }
            // Starts empty and is shared between pagingListEffect, which may write it, and the
            // chart content, which receives it.
            val selectedLabel = remember { mutableStateOf("") }
            val density = LocalDensity.current
            val view = LocalView.current

            // This effect restarts only if the listState instance changes. The two Unit-keyed
            // effects below run once for as long as this band stays composed.
            LaunchedEffect(listState) {
                scrollToCurrentPeriodEffect(listState, selectedTabProvider, onDropdownDismiss)
            }
            LaunchedEffect(Unit) {
                pagingListEffect(listState, density, view, pagingItems, selectedTabProvider, context, selectedLabel)
            }
            LaunchedEffect(Unit) {
                listStateObserver(listState, density, view)
            }

            // With reverseLayout, item 0 sits at the right edge and later items come into view as
            // the user scrolls towards the left. The snap fling makes each fling settle on an item
            // boundary.
            LazyRow(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                reverseLayout = true,
                flingBehavior = rememberSnapFlingBehavior(listState)
            ) {
                pagedChartRowContent(
                    pagingItems,
                    selectedTabProvider,
                    listParams,
                    listState,
                    textStyle,
                    pagingLoadState,
                    pagingCountState,
                    selectedLabel,
                    textMeasurer,
                    density,
                    itemColor
                )
            }
        }

        // Settings list
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .weight(7f, true)
                .background(
                    if (isSystemInDarkTheme()) Color(0xFF1B1E25) else Color(0xFFF6F7F8),
                    RectangleShape
                )
        ) {
            // Safe-drawing insets are added as content padding, so the last rows can scroll clear
            // of system bars. This comes on top of the innerPadding already applied to the column.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = WindowInsets.safeDrawing.asPaddingValues()
            ) {
                usageSettingsListContent(
                    onRefresh,
                    isLoading,
                    context,
                    hasError,
                    showDialog,
                    onSearchChange,
                    onItemClick,
                    listParams,
                    title,
                    snackbarHostState,
                    onSubmit,
                    itemColor,
                    onClear,
                    onToggle,
                    selectedItem,
                    expanded
                )
            }
        }
    }

    // The dialog exists only while expanded is true. Each time it enters composition, the
    // Unit-keyed effect runs dialogShownEffect once. Dismissing it sets expanded to false, which
    // removes both the dialog and the effect.
    if (expanded.value) {
        LaunchedEffect(Unit) { dialogShownEffect() }
        AppAlertDialog(
            onDismissRequest = remember(expanded) { { expanded.value = false } },
            icon = { UsageDialogIcon() },
            title = { UsageDialogTitle() },
            confirmButton = { DialogConfirmButton(onItemLongClick, onClear, expanded) },
            dismissButton = { DialogDismissButton(expanded) },
            text = { UsageDialogText() }
        )
    }
    // DialogHelper is composed while showDialog is true. Its dismiss lambda is remembered without
    // keys and clears the same showDialog holder it captured first.
    if (showDialog.value) {
        DialogHelper(onDismissRequest = remember { { showDialog.value = false } })
    }
}
