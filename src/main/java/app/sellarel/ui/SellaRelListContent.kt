package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.compose.foundation.isSystemInDarkTheme
import app.model.ScheduledLock
import app.model.SellaRelWithLocks

/**
 * Emits a fixed toggle row first, then one row per paged profile.
 */
fun LazyListScope.SellaRelListContent(
    lockProfiles: LazyPagingItems<SellaRelWithLocks>,
    viewProfileOnly: MutableState<Boolean>,
    isDrawOverlayRequired: Boolean,
    context: Context,
    onClickSellaRel: (SellaRelWithLocks) -> Unit,
    showRequestDrawOverlayDialog: MutableState<Boolean>,
    onClickScheduledBreak: (ScheduledLock) -> Unit,
    onScheduleEnablementChange: (ScheduledLock) -> Unit,
    sundayToSaturday: State<Any?>
) {
    // The String key cannot clash with profile keys, which are Long ids.
    item(
        key = "sellaRelViewToggle",
        contentType = "SellaRelViewToggle"
    ) { PaddedLazyItem(viewProfileOnly) }

    // Each loaded item needs a non-null id, or the !! throws. Ids must also be unique, since
    // duplicate keys in a lazy list throw.
    items(
        count = lockProfiles.itemCount,
        key = lockProfiles.itemKey { sellaRel -> sellaRel.sellaRel.id!!.toLong() },
        contentType = lockProfiles.itemContentType { "SellaRel" }
    ) { index ->
        // The row reads its profile itself; isDrawOverlayRequired is not needed by it.
        with(ReminderListItem(
            context,
            showRequestDrawOverlayDialog,
            viewProfileOnly,
            sundayToSaturday,
            lockProfiles,
            onClickSellaRel,
            onClickScheduledBreak,
            onScheduleEnablementChange,
            isSystemInDarkTheme(),
        )) { Item(index) }
    }
}
