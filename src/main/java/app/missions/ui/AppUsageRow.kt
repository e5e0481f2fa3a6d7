/*
 * Shows a row for the app-usage mission type only. The row has the chosen app's icon and label,
 * and an add button that hands the app info pair to a callback. The suppliers are called again on
 * every composition, so the row always shows their current values. The click handler is remembered
 * and is rebuilt only when the callback or the info supplier changes.
 */
package app.missions.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Every constructor value is a lambda that is invoked inside invoke, so no mission type or app
 * info is captured when the object is built.
 */
internal class AppUsageRow(private val usageTypeSupplier: () -> MissionType?, private val onAction: (Pair<String, String>) -> Unit, private val appInfoSupplier: () -> Pair<String, String>, private val context: Context) {

    @Composable
    operator fun invoke() {
        // For a null or any other mission type, nothing is emitted, not even an empty row.
        if (usageTypeSupplier()  == MissionType.AppUsage) Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                val appInfo = appInfoSupplier()
                // An empty first element means there is nothing to show, so the icon and label are
                // skipped and only the add button remains; for example, ("", "X") yields just the
                // button.
                if (appInfo.first.isNotEmpty()) {
                    // The request uses the first element read again from the supplier, not from
                    // appInfo.
                    val appIconRequest = buildAppIconRequest(context, appInfoSupplier().first)
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Icona dell'app
                        AppIconView(
                            request = appIconRequest,
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )

                        // Spazio tra icona e testo
                        Spacer(modifier = Modifier.padding(horizontal = 4.dp))

                        // The label is the pair's second element.
                        Text(
                            text = appInfoSupplier().second
                        )
                    }
                }


            }
            // The handler stays the same object across recompositions until onAction or
            // appInfoSupplier is a different instance.
            val onClickState = remember(onAction, appInfoSupplier) {
                ProfileClickAction(
                    onClick = onAction,
                    profileIdSupplier = appInfoSupplier
                )
            }
            // The button sits outside the Column, so it stays at the row's end even when the icon
            // and label are absent.
            IconButton(
                onClick = onClickState
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                contentDescription = "Mostra dettagli",
                tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
