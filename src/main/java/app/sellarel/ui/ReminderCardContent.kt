/*
 * Renders one reminder as a header row, made of a decorated mission icon and a profile name,
 * followed by a start-time-sorted list of clickable cards, one for each scheduled lock. The header
 * is drawn on every call, but the lock list appears only when collapsed is false and the reminder
 * has locks. Each lock card sends its click through ClickLambda with the shared selectedItem state
 * and hands its inner layout to ReminderCardBody, which also receives onAction and listState.
 * Fixed color pairs switch on darkTheme.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lock.model.IconType
import app.missions.ui.ClickLambda
import app.model.SellaRelWithLocks
import app.model.ScheduledLock
import app.theme.AppTypography
import app.ui.screens.DrawEffect
import app.ui.compose2.toImageVector

/**
 * A null reminder still draws the header, with a blank name and the placeholder spacer in place of
 * the icon, but never the lock list.
 */
@Composable
fun ColumnScope.ReminderCardContent(
    reminder: SellaRelWithLocks?,
    darkTheme: Boolean,
    collapsed: MutableState<Boolean>,
    context: Context,
    onItemClick: (ScheduledLock) -> Unit,
    selectedItem: MutableState<Boolean>,
    onAction: (ScheduledLock) -> Unit,
    listState: State<Any?>,
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // arc picks one of two fixed colors by theme and is passed with 8 to DrawEffect,
                // whose result drawBehind paints beneath the icon column.
                val arc = if (darkTheme) {
                    Color(0xFF46BEE2)
                } else {
                    Color(0xFF0084BC)
                }
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .drawBehind(DrawEffect(8, arc))
                ) {
                    val missionType = reminder?.sellaRel?.icon?.toImageVector()
                    // The icon shows only when the reminder's icon maps to a vector that differs
                    // from the one IconType.None maps to; a null anywhere in the chain, or the
                    // None vector, falls through to the spacer.
                    if (missionType != null && missionType != IconType.None.toImageVector()) {
                        Icon(
                            imageVector = missionType,
                            modifier = Modifier.padding(4.dp),
                            tint = MaterialTheme.colorScheme.primary,
                            contentDescription = ""
                        )
                    } else {
                        // 32 dp matches a default 24 dp icon plus 4 dp padding on each side, so
                        // the decorated column keeps the same size when there is no icon.
                        Spacer(modifier = Modifier.size(32.dp))
                    }
                }
                // A default profile with an empty name gets the localized default_profile string,
                // and any other reminder shows its stored name, with null becoming empty. A
                // default profile whose name is null shows empty, because isEmpty() on null gives
                // null, not true.
                val name = if (reminder != null && reminder.sellaRel?.isDefault == true &&
                    reminder.sellaRel?.name?.isEmpty() == true
                ) {
                    stringResource(R.string.default_profile)
                } else if (reminder != null) {
                    reminder.sellaRel?.name ?: ""
                } else {
                    ""
                }
                Text(
                    text = name,
                    modifier = Modifier,
                    maxLines = 1,
                    style = AppTypography.titleMediumBold
                )
            }
        }
        // The 24 dp spacer below separates the lock list from the header row.
        if (!collapsed.value && reminder != null && !reminder.scheduledLocks.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The sort is remembered per reminder and reruns only when a reminder that is not
                // equal to the previous one arrives. Ties on startTime are broken by endTime, so
                // two locks that start together appear in order of their end.
                val sortedLocks = remember(reminder) {
                    reminder.scheduledLocks
                        .sortedWith(compareBy({ it.startTime }, { it.endTime }))
                }
                sortedLocks
                    .forEach { lockItem: ScheduledLock ->
                        key(lockItem.lock.id) {
                            Card(
                                modifier = Modifier.fillMaxWidth(1f),
                                colors = CardDefaults
                                    .cardColors(containerColor = if (darkTheme) Color(0xFF44454A) else Color(0xFFE0F4FA)),
                                onClick = ClickLambda(
                                    context = context,
                                    lockItem = lockItem,
                                    onItemClick = onItemClick,
                                    selectedItem = selectedItem
                                )
                            ) {
                                // This function only passes onAction and listState through, and
                                // ReminderCardBody is the only place here that uses them.
                                ReminderCardBody(
                                    lockItem = lockItem,
                                    context = context,
                                    onAction = onAction,
                                    selectedItem = selectedItem,
                                    listState = listState,
                                    darkTheme = darkTheme
                                )
                            }
                        }
                    }
            }
        }
    }
}
