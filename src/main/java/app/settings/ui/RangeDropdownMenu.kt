/*
 * Builds the content of an exposed dropdown for choosing an account status range. The anchor row
 * shows a localized label for the current range, and the menu lists every entry of ranges. Picking
 * an ordinary entry reports it and closes the menu. Picking the custom entry only asks the caller
 * to show a dialog, and leaves both range and the open state untouched.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.lock.model.AccountStatus
import kotlinx.collections.immutable.ImmutableList

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun RangeDropdownMenu(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    range: AccountStatus,
    ranges: ImmutableList<AccountStatus>,
    onRangeChange: (AccountStatus) -> Unit,
    onShowDialogChange: (Boolean) -> Unit,
): @Composable (ExposedDropdownMenuBoxScope) -> Unit = { scope ->
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = when (range) {
                // A when expression over the enum with no else branch must name every constant, so
                // adding an AccountStatus value fails compilation until it gets a label here.
                AccountStatus.ENTIRE_HISTORY -> stringResource(R.string.all)

                AccountStatus.CUSTOM -> stringResource(R.string.custom)

                AccountStatus.RESULT -> stringResource(R.string.result)

                AccountStatus.PENDING -> stringResource(R.string.pending)

                AccountStatus.REJECTED -> stringResource(R.string.rejected)
            },
            modifier = with(scope) {
                // weight(1f) gives the label the width left over after the trailing icon, and
                // menuAnchor makes it the point the menu opens from and the width that
                // exposedDropdownSize(true) matches.
                Modifier.Companion
                    .weight(1f)
                    .menuAnchor()
            },
        )

        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expanded,
        )
    }

    scope.ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = { onExpandedChange(false) },
        modifier = with(scope) { Modifier.Companion.exposedDropdownSize(true) },
    ) {
        // Items appear in the order of ranges, and a status missing from ranges never shows in the
        // menu, even when it is the current range.
        for (item in ranges) {
            DropdownMenuItem(
                text = {
                    Text(
                        text = item.title,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                },
                onClick = {
                    // The custom range is picked in a dialog instead of being applied directly.
                    if (item.name == AccountStatus.CUSTOM.name) {
                        onShowDialogChange(true)
                    } else {
                        onRangeChange(AccountStatus.valueOf(item.name))
                        onExpandedChange(false)
                    }
                },
            )
        }
    }
}
