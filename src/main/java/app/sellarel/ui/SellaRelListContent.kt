/*
 * Adds rows to a lazy list: one view toggle first, then one row per paged lock profile. Each
 * profile row gets the shared context, dialog flag, view and week-order states and callbacks, plus
 * its index instead of the item itself.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

fun LazyListScope.SellaRelListContent(
    lockProfiles: LazyPagingItems<SellaRelItem>,
    viewProfileOnly: MutableState<Boolean>,
    isDrawOverlayRequired: Boolean,
    context: Context,
    onClickSellaRel: OneArgFunction,
    showRequestDrawOverlayDialog: MutableState<Boolean>,
    onClickScheduledBreak: OneArgFunction,
    onScheduleEnablementChange: OneArgFunction,
    sundayToSaturday: State<Boolean>
) {
    // A String key can never equal the Long keys used for the profile rows, so the toggle keeps
    // its own identity and state.
    item(
        key = "sellaRelViewToggle",
        contentType = "SellaRelViewToggle"
    ) { SellaRelToggleItem(viewProfileOnly) }

    // The count includes unloaded placeholders. Every loaded item needs a non-null, unique id, and
    // a null id throws at the !!. Stable id keys let rows keep their state when pages load or
    // items shift position.
    items(
        count = lockProfiles.itemCount,
        key = lockProfiles.itemKey { sellaRel -> sellaRel.mutedNotification.id!!.toLong() },
        contentType = lockProfiles.itemContentType { "SellaRel" }
    ) { index ->
        SellaRelItemsContent(
            context,
            showRequestDrawOverlayDialog,
            viewProfileOnly,
            sundayToSaturday,
            lockProfiles,
            onClickSellaRel,
            onClickScheduledBreak,
            onScheduleEnablementChange,
            isDrawOverlayRequired,
            index
        )
    }
}
