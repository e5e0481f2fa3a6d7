/*
 * Shows a profile holder as a single Text in one of three formats, chosen by an integer variant.
 */
package app.sellarel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import app.model.MutedNotificationKey
import app.theme.AppTypography

@Composable
fun ProfileTextContent(
    variant: Int,
    profileHolder: MutedNotificationKey
) {
    // Only 0 and 1 have their own branch; every other value, including negative ones, falls
    // through to showing the title alone.
    when (variant) {
       // Joins label and detail with a bullet, for example label "Work" and detail "Weekdays" give
       // "Work • Weekdays".
       0 -> {
           val mutedNotification = profileHolder.mutedNotification
           Text(
               text = "${mutedNotification.label} \u2022 ${mutedNotification.detail}",
               style = AppTypography.bodySmall
           )
       }
        1 -> {
            // Recomputed only when the profile holder changes
            val text by remember(profileHolder) {
                // derivedStateOf also reruns displayText when any snapshot state it reads changes,
                // and the structural equality policy keeps an equal string from counting as a
                // change.
                derivedStateOf(structuralEqualityPolicy()) { profileHolder.displayText() }
            }
            Text(
                text = text,
                style = AppTypography.bodyMedium
            )
        }
        else -> Text(
            text = profileHolder.mutedNotification.title,
            style = AppTypography.bodySmall
        )
    }
}
