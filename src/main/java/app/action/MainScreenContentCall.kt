package app.action

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.lock.model.AuthProvider
import app.viewmodel.PermissionGroup

/**
 * RecapContent's call of the pager body: the MainScreenContent holder built from its arguments and drawn in the
 * scaffold's padding. Its first dialog (the skip confirmation) follows showExitDialog, its second (notifications
 * refused for good) showPermissionDialog.
 */
@Composable
internal fun MainScreenContent(
    paddingValues: PaddingValues,
    pagerState: PagerState,
    checkedMap: SnapshotStateMap<PermissionGroup, Boolean?>,
    userScrollEnabled: Boolean,
    loginMethod: AuthProvider?,
    pageStates: List<Pair<PermissionGroup, Boolean?>>,
    showPermissionDialog: MutableState<Boolean>,
    context: Context,
    onChangeDailyRecap: (Boolean) -> Unit,
    onFinished: () -> Unit,
    showExitDialog: MutableState<Boolean>,
) {
    val pages = rememberUpdatedState(pageStates)
    MainScreenContent(
        pagerState, checkedMap, userScrollEnabled, loginMethod, pages, showExitDialog, context,
        { recap: Boolean -> onChangeDailyRecap(recap) }, onFinished, showPermissionDialog,
    ).invoke(paddingValues)
}
