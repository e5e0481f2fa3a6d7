/*
 * Shows one DataExport field as text by mode: 0 gives the type name, 1 the file name or empty text
 * when there is no file, and any other mode the export date in the device zone's medium localized
 * format.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.data4.DataExport
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal class PremiumTextContent(
    private val info: DataExport,
    private val mode: Int
):@Composable ()-> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            0 -> Text(info.type.name)
            1 -> Text(info.file?.name.orEmpty())
            else -> Text(
                DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(
                    Instant.ofEpochMilli(info.exportTimeStamp).atZone(ZoneId.systemDefault())
                )
            )
        }
    }

}
