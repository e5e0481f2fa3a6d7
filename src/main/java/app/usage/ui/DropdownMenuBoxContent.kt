/*
 * Builds the content of an exposed dropdown menu box: an anchor row naming the current category
 * beside an expand icon, and a menu filled by DropdownItemsContent. The shared expanded state
 * controls whether the menu shows and is toggled on dismissal.
 */
package app.usage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import app.R
import app.lock.model.Category
import java.time.YearMonth

/**
 * itemsSource is called each time the row composes, so the label follows the current category.
 * loadStateGetter and onClick are only forwarded to the menu items.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun OptionsBoxContent(
    expanded: MutableState<Boolean>,
    loadStateGetter: () -> LoadState?,
    itemsSource: () -> Category,
    onClick: (YearMonth) -> Unit,
    itemBuilder: List<Category>,
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = when (itemsSource()) {
                Category.BY_MONTH -> stringResource(id = R.string.by_month)
                Category.BY_YEAR -> stringResource(id = R.string.by_year)
                Category.ANNUAL_CHART -> stringResource(id = R.string.annual_chart)
            },
            style = MaterialTheme.typography.bodySmall
        )
        // The Text's weight takes the remaining width, leaving this 48dp box to centre the 16dp
        // icon at the row's end.
        Column(modifier = Modifier.size(48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(modifier = Modifier.size(16.dp),
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = Icons.Filled.ExpandMore.name)
        }
    }
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember(expanded) {
            {
                // This inverts expanded instead of setting it to false, so a dismiss request from
                // the open menu closes it.
                expanded.value = !expanded.value
            }
        },
        modifier = Modifier.exposedDropdownSize(true)
    ) {
        DropdownItemsContent(itemBuilder, expanded, loadStateGetter, itemsSource, onClick)
    }
}
