package app.sellarel.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.paging.compose.LazyPagingItems
import app.block.ui.PhoneIcon
import app.model.BreakProfile
import app.model.MutedNotificationKey
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

// The pieces the muted-notification screen (MutedNotificationsScreen, MainScreenContent, MutedNotificationsList,
// SwipeDismissListItem, TopBarWithDivider) names and the first commit does not hold.

/** A muted notification row's notification. */
internal val MutedNotificationKey.item get() = mutedNotification

/** The list body: day headers and notification rows (MutedNotificationsList). */
fun LazyListScope.mutedNotificationsList(
    items: LazyPagingItems<BreakProfile>,
    highlight: Boolean,
    onDismiss: (Any?) -> Unit,
    context: Context,
    activity: ComponentActivity,
    expandedItems: SnapshotStateMap<Long, Boolean>,
) {
    MutedNotificationsList(items, highlight, onDismiss, context, activity, expandedItems)(this)
}

@Composable
internal fun MutedNotificationsEmpty() {
    Text(stringResource(R.string.muted_notifications_empty), Modifier.padding(16.dp), style = AppTypography.bodyMedium)
}

/** A row not loaded yet: reading it asks the pager to load it; it keeps a row's height meanwhile. */
@Composable
internal fun DateItemContent(items: LazyPagingItems<BreakProfile>, index: Int) {
    items[index]
    Box(Modifier.fillMaxWidth().height(72.dp))
}

/** The title of the screen's top bar. */
internal val mutedNotificationsTitle: @Composable () -> Unit = { Text(stringResource(R.string.muted_notifications_title)) }

/** The top bar's back button; it runs onBack. */
internal fun navigationIcon(onBack: () -> Unit): @Composable () -> Unit = {
    @Suppress("UNCHECKED_CAST")
    IconButton(onClick = onBack, content = BackArrowIconComposable.instance as @Composable () -> Unit)
}

/** The top bar's delete-all button: it opens the confirmation dialog. */
@Composable
internal fun DeleteAllAction(showDeleteDialog: MutableState<Boolean>) {
    @Suppress("UNCHECKED_CAST")
    IconButton(onClick = { showDeleteDialog.value = true }, content = DeleteIconContent.instance as @Composable () -> Unit)
}

@Composable
internal fun DeleteAllDialogTitle() = Text(stringResource(R.string.muted_notifications_delete_title))

@Composable
internal fun DeleteAllDialogText() = Text(stringResource(R.string.muted_notifications_delete_text))

/** Confirms the dialog: deletes every muted notification and closes it. */
@Composable
internal fun DeleteDialogConfirmButton(closeDeleteDialog: () -> Unit, showDeleteDialog: MutableState<Boolean>) {
    TextButton(onClick = {
        closeDeleteDialog()
        showDeleteDialog.value = false
    }) { Text(stringResource(R.string.delete)) }
}

@Composable
internal fun DeleteDialogDismissButton(showDeleteDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDeleteDialog.value = false }) { Text(stringResource(R.string.cancel)) }
}

/** What a call's row shows in the slots an app notification fills with its own content. */
internal object DefaultListItemContent {
    @Suppress("UNCHECKED_CAST")
    val leading: @Composable () -> Unit = PhoneIcon.instance as @Composable () -> Unit
    val overline: @Composable () -> Unit = { Text(stringResource(R.string.muted_call_label), style = AppTypography.labelSmallMedium) }
}

/** An app notification's leading icon: the app's own icon, when it is installed. */
@Composable
internal fun LeadingIconContent(context: Context, item: MutedNotificationKey, isDarkTheme: Boolean) {
    val icon = remember(item.item.value) {
        runCatching { context.packageManager.getApplicationIcon(item.item.value) }.getOrNull()?.toBitmap()?.asImageBitmap()
    }
    if (icon != null) Image(icon, item.item.appName, Modifier.size(40.dp)) else Box(Modifier.size(40.dp))
}

/** An app notification's text: one line, or all of it once the row is expanded. */
@Composable
internal fun SupportingTextContent(expandedItems: SnapshotStateMap<*, *>, item: MutedNotificationKey) {
    val expanded = expandedItems[item.item.id] == true
    Text(
        item.item.text,
        maxLines = if (expanded) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis,
        style = AppTypography.bodyMedium,
    )
}

/**
 * A row's texts by kind: 0 the app's name (or its package), 1 the time of a call, 2 the title (a call's number when it
 * has none).
 */
@Composable
internal fun ItemTextContent(item: MutedNotificationKey, kind: Int) {
    val notification = item.item
    when (kind) {
        0 -> Text(notification.appName ?: notification.value, style = AppTypography.labelSmallMedium)
        1 -> Text(
            Instant.ofEpochMilli(notification.timestamp).atZone(ZoneId.systemDefault()).toLocalTime()
                .format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
            style = AppTypography.labelSmallMedium,
        )
        else -> Text(notification.title.ifEmpty { notification.value }, style = AppTypography.bodyLarge)
    }
}
