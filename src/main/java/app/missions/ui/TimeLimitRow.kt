/*
 * Shows one line of text describing the current mission type's limit, next to a button bound to a
 * shared expand flag. The text depends on the type. AppUsage and Pedometer turn the stored minute
 * count into a duration. Step formats a derived state value. Temperatura formats a duration into a
 * different string. Any other type shows empty text. The derived state and the click action are
 * each created once and kept across recompositions.
 */
package app.missions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * isExpanded belongs to the caller; the same instance goes to the click action and to the button
 * content.
 */
internal class TimeLimitRow(
    private val usageTypeSupplier: () -> MissionType?,
    private val usageMinutesSupplier: () -> Map<MissionType, Long?>,
    private val isExpanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // Created once with no keys; the structural equality policy notifies readers only
                // when the computed value changes by equals.
                val usageState = remember {
                    derivedStateOf(
                        structuralEqualityPolicy(),
                        UsageStateSupplier(usageMinutesSupplier, usageTypeSupplier)
                    )
                }
                val selectedUsageType = usageTypeSupplier()
                // A null type falls into the else branch and gives empty text.
                val formattedText = when (selectedUsageType) {
                    MissionType.AppUsage -> {
                        // A missing or null entry counts as 0; minutes are multiplied by 60 and
                        // 1000 to get milliseconds, so 15 becomes 900,000 ms.
                        val totalMinutesText = DurationFormatter.formatDuration(
                            durationMs = (usageMinutesSupplier()[usageTypeSupplier()] ?: 0L) * 60 * 1000,
                            durationText = true
                        )
                        stringResource(R.string.usage_less_than_minutes, totalMinutesText)
                    }

                    MissionType.Step -> {
                        // The step text is then nested in the same outer string that the duration
                        // branches use.
                        val stepText = stringResource(R.string.step_count_format, usageState.value)
                        stringResource(R.string.usage_less_than_minutes, stepText)
                    }

                    MissionType.Pedometer -> {
                        val totalMinutesText = DurationFormatter.formatDuration(
                            durationMs = (usageMinutesSupplier()[usageTypeSupplier()] ?: 0L) * 60 * 1000,
                            durationText = true
                        )
                        stringResource(R.string.usage_less_than_minutes, totalMinutesText)
                    }

                    // The conversion is the same as for AppUsage, but the result goes into a
                    // different string resource.
                    MissionType.Temperatura -> {
                        val totalMinutesText = DurationFormatter.formatDuration(
                            durationMs = (usageMinutesSupplier()[usageTypeSupplier()] ?: 0L) * 60 * 1000,
                            durationText = true
                        )
                        stringResource(R.string.often_less_then, totalMinutesText)
                    }

                    else -> ""
                }

                // The state is updated to the freshly computed text on every composition, so Text
                // always shows the current value.
                val formattedTextProvider = rememberUpdatedState(formattedText)
                Text(
                    text = formattedTextProvider.value
                )
            }
            Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            // Built once and keeps the isExpanded instance seen at first composition.
            val onClickState = remember {
                DialogStateAction(isExpanded = isExpanded)
            }
            IconButton(
                onClick = onClickState
            ) {
                // Gets the same state so that its content can follow the expand flag.
                IconButtonContent(isExpanded)
            }
        }
    }
}
