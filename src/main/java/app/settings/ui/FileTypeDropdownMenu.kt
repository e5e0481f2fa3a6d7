/*
 * Builds the content of an exposed dropdown for choosing an export file type: a full-width row
 * shows the current type as the menu anchor next to an arrow, and the menu below it lists
 * fileTypes. The open state stays with the caller, read through expanded and changed through
 * onExpandedChange.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.R
import app.lock.model.ExportType
import app.ui.compose.ActionMenuLambda
import kotlinx.collections.immutable.ImmutableList

/**
 * Returns a lambda instead of drawing UI, so it only runs where an ExposedDropdownMenuBoxScope is
 * supplied; with(scope) reaches that scope's modifiers.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun FileTypeDropdownMenu(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    fileType: ExportType,
    fileTypes: ImmutableList<ExportType>,
    onFileTypeChange: (ExportType) -> Unit,
): @Composable (ExposedDropdownMenuBoxScope) -> Unit = { scope ->
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shows fileType.name unchanged, with no string resource lookup.
        Text(
            text = fileType.name,
            modifier = with(scope) {
                Modifier.Companion.weight(1f).menuAnchor()
            },
        )

        ExposedDropdownMenuDefaults.TrailingIcon(expanded)
    }

    scope.ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = { onExpandedChange(false) },
        modifier = with(scope) { Modifier.Companion.exposedDropdownSize(true) },
        content = ActionMenuLambda(
            filterItems = fileTypes,
            onFilterTypeChange = onFileTypeChange,
            onExpandedChange = onExpandedChange,
        ),
    )
}
