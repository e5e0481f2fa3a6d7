/*
 * Turns two untyped values and a kind code into a no-argument function. Kinds 0 and 1 open an
 * exported file through a chooser and return Unit. Any other kind returns whether a list of enum
 * entries lacks the first element of a pair.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import com.safedk.android.utils.Logger

import app.R
import app.data4.DataExport

class ExportShareAction(
    val first: Any,
    val second: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0,
            1,
            -> {
                val obj = second as DataExport
                // Throws a NullPointerException when the export has no file.
                val file = obj.file!!
                val context = first as Context
                val uriForFile = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                val intent = Intent("android.intent.action.VIEW")
                // Type ordinal 0 gives CSV and 1 the Excel type. Any other ordinal throws
                // NoWhenBranchMatchedException.
                intent.setDataAndType(
                    uriForFile, when (obj.type.ordinal) {
                        0 -> "text/csv"
                        1 -> "application/vnd.ms-excel"
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
                // The value 3 combines the read and write URI grant flags, so the chosen app can
                // open the provider URI.
                intent.setFlags(3)
                // Any exception from launching is swallowed, so the action still returns Unit.
                runCatching {
                    startActivityLogged(
                        context,
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.export)
                        )
                    )
                }
                return Unit
            }

            else -> {
                // For example, entries [A, B] with the pair (C, x) give true.
                return !((first as () -> Any?).invoke() as kotlin.enums.EnumEntries<*>)
                    .contains((second as Pair<*, *>).first)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written even when the intent is null.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
