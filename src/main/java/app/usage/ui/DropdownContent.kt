/*
 * Draws a screen in three bands: a header with one button per period and a category dropdown, a
 * horizontal chart of paged day bars with date labels, and a list of further paged rows. Every
 * value comes in through the constructor. invoke only reads that data and reports choices back
 * through the callback lambdas and the shared holders showDialog, flagRef and indexRef. Tapping a
 * day label stores its index, then opens a progress dialog. While that dialog is shown, it sets
 * flagRef and suspends on state until a value arrives. The boolean in expanded picks between
 * white-on-dark and black-on-light colours everywhere.
 */
package app.usage.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import app.ui.compose2.DialogComposables
import app.model.ChartData
import app.model.Period
import app.lock.model.Category
import app.util3.LazyValue2
import app.util3.waitForValue
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The constructor values are never reassigned. The only writes made here go into showDialog.value,
 * flagRef[0] and indexRef[0], which outside code can read after a tap.
 */
class DropdownContent(
	val options: EnumEntries<Period>,
	val selected: Period,
	val onSelect: (Period) -> Unit,
	val expanded: State<Boolean>,
	val style: Category,
	val labels: EnumEntries<Category>,
	val onItemClick: (Category) -> Unit,
	val initialIndex: Int,
	val density: Density,
	val pagingItems: LazyPagingItems<*>,
	val context: Context,
	val onPageSelected: (Int) -> Unit,
	val view: View,
	val coroutineScope: CoroutineScope,
	val showDialog: MutableState<Boolean>,
	val flagRef: BooleanArray,
	val state: LazyValue2,
	val indexRef: IntArray,
	val title: String,
	val textStyle: TextStyle,
	val contentWidth: Long,
	val listState: LazyListState,
	val trailingItems: LazyPagingItems<*>,
	val onItemAction: (Any?, Period) -> Unit
	) {
	/**
	 * The opt-ins are needed because ExposedDropdownMenuBox and rememberSnapFlingBehavior are
	 * marked experimental in their libraries.
	 */
	@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
	@Composable
	operator fun invoke(innerPadding: PaddingValues) {
		// The header row has no weight, so it is measured first. The remaining height is split
		// 4:7, giving the chart 4/11 of it and the list 7/11.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.padding(innerPadding)
		) {
			// Header Row
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				// Period selector buttons
				Row(
					modifier = Modifier
						.padding(start = 16.dp)
						.weight(1.8f),
					horizontalArrangement = Arrangement.spacedBy(4.dp)
				) {
					// One button is drawn per Period entry, in enum order.
					options.forEach { option ->
						Column {
							// The label is picked by ordinal. Only ordinals 0 and 1 have a string,
							// so a third Period entry would throw NoWhenBranchMatchedException
							// during composition.
							val label = when (option.ordinal) {
								0 -> stringResource(2131952230)
								1 -> stringResource(2131952236)
								else -> throw NoWhenBranchMatchedException()
							}
							// The selected button is filled with the foreground colour, and all
							// other buttons stay transparent.
							val isSelected = option == selected
							// expanded holds the dark appearance flag
							val containerColor = if (isSelected) {
								if (expanded.value) Color.White else Color.Black
							} else {
								Color.Transparent
							}
							// Content colour is the inverse of the fill on the selected button.
							// Unselected buttons use 80% white on the dark background, or plain
							// black.
							val contentColor = if (isSelected) {
								if (expanded.value) Color.Black else Color.White
							} else if (expanded.value) {
								Color.White.copy(alpha = 0.8f)
							} else {
								Color.Black
							}
							// The border is always drawn, at 60% alpha of the foreground colour,
							// so unselected transparent buttons still show an outline.
							Button(
								onClick = { onSelect(option) },
								colors = ButtonDefaults.buttonColors(
									containerColor = containerColor,
									contentColor = contentColor
								),
								border = BorderStroke(
									1.dp,
									(if (expanded.value) Color.White else Color.Black).copy(alpha = 0.6f)
								)
							) {
								Text(
									text = label
								)
							}
						}
					}
				}
				// This row has weight 1 against the period row's 1.8, so it gets about 1/2.8, or
				// roughly 36%, of the header width.
				Row(
					modifier = Modifier.weight(1f)
				) {
					// rememberSaveable keeps the menu open or closed across configuration changes.
					// Destructuring yields the current value and its setter.
					val (menuExpanded, setMenuExpanded) = rememberSaveable { mutableStateOf(false) }

					ExposedDropdownMenuBox(
						expanded = menuExpanded,
						onExpandedChange = { setMenuExpanded(it) }
					) {
						// The button shows the current category's enum name. menuAnchor positions
						// the menu against it.
						TextButton(
							onClick = {},
							modifier = Modifier.menuAnchor()
						) {
							Text(text = style.name)
						}
						ExposedDropdownMenu(
							expanded = menuExpanded,
							onDismissRequest = { setMenuExpanded(false) }
						) {
							// Each entry reports its category first and then closes the menu.
							labels.forEach { label ->
								DropdownMenuItem(
									text = { Text(text = label.name) },
									onClick = {
										onItemClick(label)
										setMenuExpanded(false)
									}
								)
							}
						}
					}
				}
			}

			// Chart Area
			Row(
				modifier = Modifier.weight(4f)
			) {
				// The list starts at initialIndex, but the first effect below moves it to item 0
				// once, on first composition.
				val chartState = rememberLazyListState(initialIndex)
				// remember keeps a single flow across recompositions. stateIn starts eagerly in
				// coroutineScope with 0, so a value can be read before the first emission.
				// distinctUntilChanged and conflate drop repeated and stale counts.
				val loadedCountFlow = remember {
					snapshotFlow { pagingItems.itemCount }
						.map { it.toLong() }
						.distinctUntilChanged()
						.conflate()
						.stateIn(coroutineScope, SharingStarted.Eagerly, 0L)
				}
				val loadedCount = loadedCountFlow.collectAsStateWithLifecycle()
				// placeholdersAfter counts the positions after the loaded items that have no data
				// yet.
				val pendingCountFlow = remember {
					snapshotFlow { pagingItems.itemSnapshotList.placeholdersAfter }
						.map { it.toLong() }
						.distinctUntilChanged()
						.conflate()
						.stateIn(coroutineScope, SharingStarted.Eagerly, 0L)
				}
				val pendingCount = pendingCountFlow.collectAsStateWithLifecycle()
				val textMeasurer = rememberTextMeasurer()
				// Holds the label of the most recently tapped day.
				val hoveredLabel = remember { mutableStateOf("") }
				var height = 0

				LaunchedEffect(Unit) {
					chartState.scrollToItem(0)
				}
				// snapshotFlow emits the current index as soon as collection starts, so
				// onPageSelected also fires once for the starting page. Every later change of the
				// first visible index produces a tick and a callback.
				LaunchedEffect(Unit) {
					snapshotFlow { chartState.firstVisibleItemIndex }
						.collect { index ->
							view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
							onPageSelected(index)
						}
				}

				// While showDialog is true, a full-width dialog with a spinner is shown.
				// Dismissing it sets the flag back to false.
				if (showDialog.value) {
					DialogComposables.AlertDialog(
						{ showDialog.value = false },
						{ CircularProgressIndicator() },
						{ },
						properties = DialogProperties(usePlatformDefaultWidth = false)
					)
					// The effect starts when the dialog enters composition. If showDialog turns
					// false before state gets a value, the effect leaves composition and its wait
					// is cancelled.
					LaunchedEffect(Unit) {
						flagRef[0] = true
						state.waitForValue()
					}
				}

				// reverseLayout puts index 0 at the right edge, so higher indices extend to the
				// left. The snap fling stops on item boundaries.
				LazyRow(
					modifier = Modifier.fillMaxSize(),
					state = chartState,
					reverseLayout = true,
					flingBehavior = rememberSnapFlingBehavior(chartState)
				) {
					// Items that are not ChartData, including null placeholders, get an empty
					// label. Otherwise the date string is parsed as an ISO date and formatted as a
					// short month name plus a two-digit day.
					items(count = pagingItems.itemCount) { index ->
						val label = (pagingItems[index] as? ChartData)?.let { LocalDate.parse(it.date).format(DateTimeFormatter.ofPattern("MMM dd")) }.orEmpty()
						// The width is the larger of the measured text width and contentWidth,
						// both in pixels, converted to dp. For example, 90px text against a
						// contentWidth of 120 gives 120px, which is 40dp at density 3.
						val labelWidth = with(density) {
							maxOf(
								textMeasurer.measure(label, textStyle).size.width,
								contentWidth.toInt()
							).toDp()
						}
						// Example: with 30 counted items and 10 placeholders after them, indices
						// 20 and up are treated as pending and their labels drawn at 60% alpha.
						val isPending = index.toLong() >= loadedCount.value - pendingCount.value
						Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Bottom) {
						// The bar gets the same width as its label, so bar and label line up in
						// one column.
						ChartDayBar(pagingItems, index, style, labelWidth, if (expanded.value) Color.White else Color.Black)
						Text(
							text = label,
							style = textStyle,
							color = (if (expanded.value) Color.White else Color.Black)
								.copy(alpha = if (isPending) 0.6f else 1f),
							modifier = Modifier
								.width(labelWidth)
								.onSizeChanged { height = it.height }
								.clickable {
									// The index is stored before showDialog is set, so it is
									// already in place when the dialog's effect sets flagRef.
									indexRef[0] = index
									hoveredLabel.value = label
									showDialog.value = true
								}
						)
						}
					}
				}
			}

			// List Area
			Row(
				modifier = Modifier
					.weight(7f)
					.fillMaxWidth()
					.background(
						if (expanded.value) Color(0xFF1B1E25) else Color(0xFFEDEEF1),
						RectangleShape
					)
					.padding(top = 8.dp)
					.padding(horizontal = 16.dp)
			) {
				Column(
					verticalArrangement = Arrangement.spacedBy(16.dp)
				) {
					Row(
						modifier = Modifier.padding(top = 16.dp),
						horizontalArrangement = Arrangement.spacedBy(8.dp),
						verticalAlignment = Alignment.CenterVertically
					) {
						// Ordinal 2 has no icon resource, so the image request gets null data.
						val icon: Int? = when (style.ordinal) {
							2 -> null
							else -> 2131165473
						}
						AsyncImage(
							model = ImageRequest.Builder(context).data(icon).build(),
							contentDescription = "",
							modifier = Modifier.size(24.dp)
						)
						// The title is chosen by ordinal. Ordinal 2 shows an empty string, and any
						// ordinal above 2 throws.
						Text(
							text = when (style.ordinal) {
								0 -> stringResource(2131952235)
								1 -> stringResource(2131952229)
								2 -> ""
								else -> throw NoWhenBranchMatchedException()
							},
							fontWeight = FontWeight.Bold,
							style = MaterialTheme.typography.bodyLarge,
						)
					}
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.weight(1f)
					) {
						// listState comes from the caller, so the scroll position is kept by
						// whoever owns it.
						LazyColumn(
							modifier = Modifier.fillMaxSize(),
							state = listState,
							contentPadding = PaddingValues(bottom = 8.dp),
							verticalArrangement = Arrangement.spacedBy(4.dp)
						) {
							items(
								count = trailingItems.itemCount
							) {

								// The click passes the item at this position, which may be null
								// while it is still a placeholder, together with the currently
								// selected period.
								Button(
									onClick = { onItemAction(trailingItems[it], selected) },
									colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
									border = BorderStroke(1.dp, Color.LightGray),
									modifier = Modifier
										.fillMaxWidth()
										.height(48.dp)
								) {
									// Both the item and the current category are passed to
									// rankingRowText to build the row's text.
									Text(
										text = rankingRowText(trailingItems[it], style),
										color = if (expanded.value) Color.White else Color.Black,
										modifier = Modifier.weight(1f),
										textAlign = TextAlign.Center,
										fontWeight = FontWeight.Bold
									)
								}
							}
						}
					}
				}
			}
		}
	}
}
