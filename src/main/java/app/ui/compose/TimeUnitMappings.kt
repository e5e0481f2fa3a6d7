package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.data4.DataExport
import app.lock.model.AccountStatus
import app.lock.model.ExportType
import app.ui.compose2.safeClickable
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableList

/**
 * The data exports list: one row per exported file (its type, name and export date; a tap opens it,
 * the bin deletes it through [onSelectYear]), or a line saying there is none.
 */
internal class TimeUnitMappings(
    private val appInfo: ImmutableList<*>,
    private val onSelectYear: (File) -> Unit,
    private val context: Context,
    private val duration: Color,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val exports = appInfo.filterIsInstance<File>().mapNotNull { dataExportOf(it) }.sortedByDescending { it.exportTimeStamp }
        if (exports.isEmpty()) {
            scope.item("empty") { Text(stringResource(R.string.export_records), Modifier.fillMaxWidth().padding(16.dp)) }
            return
        }
        scope.items(exports, key = { it.file!!.name }) { export ->
            val open = remember(export) { ExportShareAction(context, export, 0) }
            ListItem(
                headlineContent = { PremiumTextContent(export, 0).invoke() },
                supportingContent = { PremiumTextContent(export, 1).invoke() },
                overlineContent = { PremiumTextContent(export, 2).invoke() },
                trailingContent = {
                    IconButton(onClick = { onSelectYear(export.file!!) }) { Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete)) }
                },
                modifier = Modifier.animateItem().safeClickable { open() },
            )
            HorizontalDivider(color = duration)
        }
    }

    companion object {
        private val day = DateTimeFormatter.ofPattern("yyyyMMdd")
        private val name = Regex("QualityTime_(\\d{8})-(\\d{8})_(\\d+)\\.(csv|xls)")

        /** The export a file holds, read from the name ExportCoroutine gives it (UsageExporter.formatFileName); null for another file. */
        fun dataExportOf(file: File): DataExport? {
            val (start, end, stamp, extension) = name.matchEntire(file.name)?.destructured ?: return null
            fun millis(date: String) = LocalDate.parse(date, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            return DataExport(stamp.toLong(), millis(start), millis(end), AccountStatus.CUSTOM, ExportType.valueOf(extension.uppercase()), file)
        }
    }
}
