/*
 * Builds rows of labeled, snapping lazy-column lists. The row composables place two label
 * composables side by side. Each label pairs a string resource with a LazyItemList, and that list
 * scrolls the LazyListState owned by the LazyListTracker it is given. The tracker comes from
 * rememberItemListHolder, which must run in composition and creates the tracker, its list state
 * and its starting index once per call site. Item counts travel as () -> Int lambdas that each
 * label reads on every recomposition, and AxisOrientation only decides where a label's caption
 * sits.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.action.DefaultValueProvider
import app.coroutines.AppHelpers
import app.model.YearMonthList

/**
 * Shows a fixed two-item list beside an item caption, in a full-width column centered at the top.
 */
@Composable
fun ListWithHeader(
    modifier: Modifier = Modifier,
    holder: LazyListTracker
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment  = Alignment.CenterHorizontally,
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is fixed at 2 here rather than read from a lambda, so this list never
            // grows or shrinks.
            LazyItemList(
                holder  = holder,
                count = 2
            )
            Text(stringResource(R.string.item))
        }
    }
}

/**
 * Lays out a primary and a secondary label in one full-width row. Both labels read the same count
 * lambda, so they always show the same number of items, while each scrolls the list state of its
 * own holder.
 */
@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    primaryHolder: LazyListTracker,
    secondaryHolder: LazyListTracker,
    count: () -> Int = DefaultValueProvider(22),
    orientation: AxisOrientation = AxisOrientation.Horizontal,
    spacing: Float = 24f
) {
    // spacing is converted from Float to dp, so the default 24f leaves a 24.dp gap between the two
    // labels.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrimaryCountLabel(
            holder = primaryHolder,
            orientation  = orientation,
            count = count
        )
        SecondaryCountLabel(
            holder = secondaryHolder,
            orientation  = orientation,
            count = count
        )
    }
}

/**
 * Same layout as ActionRow but with a secondary and a status label; it has no defaults, so every
 * argument must be passed.
 */
@Composable
fun ActionButtons(
    modifier: Modifier,
    firstHolder: LazyListTracker,
    secondHolder: LazyListTracker,
    count: () -> Int,
    orientation: AxisOrientation,
    spacing: Float
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // firstHolder drives the secondary label and secondHolder drives the status label;
        // swapping them swaps which list each caption names.
        SecondaryCountLabel(
            holder = firstHolder,
            orientation  = orientation,
            count = count
        )
        StatusLabel(
            holder = secondHolder,
            orientation  = orientation,
            count = count
        )
    }
}

/**
 * Captions one lazy list with the primary string.
 */
@Composable
fun PrimaryCountLabel(
    modifier: Modifier=Modifier,
    holder: LazyListTracker,
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge,
    subtitleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    captionStyle: TextStyle = MaterialTheme.typography.labelLarge,
    orientation: AxisOrientation,
    count: () -> Int
) {
    // count() runs on every recomposition of this label, and the state keeps the latest result. A
    // lambda that returns 5 and then 7 gives the list 7 items on the next pass, because count is a
    // remember key in LazyItemList.
    val countState = rememberUpdatedState(count())
    Column(
        modifier = modifier,
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment  = Alignment.CenterHorizontally,
    ) {
        // Orientation changes only the caption's placement: Horizontal stacks the text above the
        // list inside the column, and Vertical puts the text to the right of the list with an 8.dp
        // gap.
        when (orientation) {
            AxisOrientation.Horizontal -> {
                Text(stringResource(R.string.primary))
                LazyItemList(
                    holder  = holder,
                    count = countState.value.toInt(),
                    titleStyle = titleStyle,
                    subtitleStyle = subtitleStyle,
                    captionStyle = captionStyle
                )
            }
            AxisOrientation.Vertical -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // vertical scroller
                    LazyItemList(
                        holder  = holder,
                        count = countState.value.toInt(),
                        titleStyle = titleStyle,
                        subtitleStyle = subtitleStyle,
                        captionStyle = captionStyle
                    )
                    Text(stringResource(R.string.primary))
                }
            }
        }
    }
}

/**
 * Same layout and count handling as PrimaryCountLabel, captioned with the secondary string.
 */
@Composable
fun SecondaryCountLabel(
    modifier: Modifier=Modifier,
    holder: LazyListTracker,
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge,
    subtitleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    captionStyle: TextStyle = MaterialTheme.typography.labelLarge,
    orientation: AxisOrientation,
    count: () -> Int
) {
    // Reads the count lambda on each recomposition, as in PrimaryCountLabel.
    val countState = rememberUpdatedState(count())
    Column(
        modifier = modifier,
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment  = Alignment.CenterHorizontally,
    ) {
        when (orientation) {
            AxisOrientation.Horizontal -> {
                Text(stringResource(R.string.secondary))
                LazyItemList(
                    holder  = holder,
                    count = countState.value.toInt(),
                    titleStyle = titleStyle,
                    subtitleStyle = subtitleStyle,
                    captionStyle = captionStyle
                )
            }
            AxisOrientation.Vertical -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // vertical scroller
                    LazyItemList(
                        holder  = holder,
                        count = countState.value.toInt(),
                        titleStyle = titleStyle,
                        subtitleStyle = subtitleStyle,
                        captionStyle = captionStyle
                    )
                    Text(stringResource(R.string.secondary))
                }
            }
        }
    }
}

/**
 * Same layout and count handling as PrimaryCountLabel, captioned with the status string.
 */
@Composable
fun StatusLabel(
    modifier: Modifier=Modifier,
    holder: LazyListTracker,
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge,
    subtitleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    captionStyle: TextStyle = MaterialTheme.typography.labelLarge,
        orientation: AxisOrientation,
    count: () -> Int
) {
    val countState = rememberUpdatedState(count())
    Column(
        modifier = modifier,
        verticalArrangement  = Arrangement.Top,
        horizontalAlignment  = Alignment.CenterHorizontally,
    ) {
        when (orientation) {
            AxisOrientation.Horizontal -> {
                Text(stringResource(R.string.status))
                LazyItemList(
                    holder  = holder,
                    count = countState.value.toInt(),
                    titleStyle = titleStyle,
                    subtitleStyle = subtitleStyle,
                    captionStyle = captionStyle
                )
            }
            AxisOrientation.Vertical -> {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // vertical scroller
                    LazyItemList(
                        holder  = holder,
                        count = countState.value.toInt(),
                        titleStyle = titleStyle,
                        subtitleStyle = subtitleStyle,
                        captionStyle = captionStyle
                    )
                    Text(stringResource(R.string.status))
                }
            }
        }
    }
}

/**
 * Renders count items in a snapping LazyColumn whose scroll position belongs to the holder.
 */
@Composable
fun LazyItemList(
    count: Int,
    modifier: Modifier=Modifier,
    holder: LazyListTracker,
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge,
    subtitleStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    captionStyle: TextStyle = MaterialTheme.typography.labelLarge
) {
    // The scroll state is taken from the holder rather than remembered here, so the position lasts
    // as long as the holder does and not just as long as this list.
    val state = holder.lazyListState
    val flingBehavior = AppHelpers.rememberSnapFling(state)
    // The item content is rebuilt only when the count, the holder or one of the three styles
    // changes. Otherwise the same LazyListContent instance is passed on each recomposition.
    val content = remember(count, holder, titleStyle, subtitleStyle, captionStyle) {
        LazyListContent(
            count = count,
            holder = holder,
            titleStyle = titleStyle,
            subtitleStyle = subtitleStyle,
            captionStyle = captionStyle,
        )
    }
    // With reverseLayout false, item 0 is drawn at the top, so indices in the holder's state count
    // downward from the top.
    LazyColumn(
        modifier = modifier,
        state  = state,
        reverseLayout = false,
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = flingBehavior,
        content = content
    )
}

/**
 * Creates the tracker that a LazyItemList scrolls, starting at the position of i in items.
 */
@Composable
fun rememberItemListHolder(items: YearMonthList, i: Int): LazyListTracker {
    val density = LocalDensity.current
    // Start at the selected value, or at the first item when it is not in the list.
    val itemIndex = items.indexOf(i).takeIf { it != -1 } ?: 0
    // initialFirstVisibleItemIndex is used only when the state is first created. For example, if i
    // is missing from items, indexOf gives -1, the list opens at index 0, and later changes to i
    // do not move it.
    val state =  rememberLazyListState(initialFirstVisibleItemIndex = itemIndex)
    // The remember has no keys, so the tracker keeps the items, i and density from the first
    // composition even if the caller later passes different values.
    return remember {
        LazyListTracker(items, i, density, state)
    }
}
