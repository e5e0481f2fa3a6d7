package app.settings.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.lock.model.AccountStatus
import app.lock.model.ExportType
import kotlinx.collections.immutable.ImmutableList

/** Headline of the export form's range row. */
internal val IconButtonContent: @Composable () -> Unit = { Text(stringResource(R.string.export_range_label)) }

/** Headline of the export form's file type row. */
internal val PlaceholderContent: @Composable () -> Unit = { Text(stringResource(R.string.export_file_type_label)) }

/** A range's label in the range menu (the same labels as the row shows). */
internal val AccountStatus.title: String
    @Composable get() = stringResource(
        when (this) {
            AccountStatus.ENTIRE_HISTORY -> R.string.all
            AccountStatus.CUSTOM -> R.string.custom
            AccountStatus.RESULT -> R.string.result
            AccountStatus.PENDING -> R.string.pending
            AccountStatus.REJECTED -> R.string.rejected
        },
    )

/** The file type row's supporting slot: the exposed dropdown box around FileTypeDropdownMenu. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun CacheDrawContent(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    fileType: ExportType,
    fileTypes: ImmutableList<ExportType>,
    onFileTypeChange: (ExportType) -> Unit,
): @Composable () -> Unit = {
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange) {
        FileTypeDropdownMenu(expanded, onExpandedChange, fileType, fileTypes, onFileTypeChange)(this)
    }
}
