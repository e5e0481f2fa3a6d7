/*
 * Lays out a full-size LazyColumn screen whose items come from a BodyState built from the
 * callbacks, plus two optional dialogs. The dialogs are controlled by the isBannerVisible and
 * isLockDialogVisible flags. The same MutableState objects go to the body, the dialogs and their
 * buttons, so writing true to one shows its dialog and writing false removes it on the next
 * recomposition.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.action.ComposableContentSlot
import app.action.DefaultValueProvider
import app.action.InterceptState
import app.action.ProviderButtonContent
import app.ui.compose2.DialogComposables
import app.ui.compose2.DialogHelper

@Composable
fun ScreenContent(
    innerPadding: PaddingValues,
    onPrimaryAction: () -> Unit,
    context: Context,
    onSecondaryAction: () -> Unit,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
    onOpenDetails: () -> Unit,
    onItemSelected: (Any?) -> Unit,
    onTabSelected: (Any?) -> Unit,
    onItemClick: (Any?) -> Unit,
    lockController: DefaultValueProvider,
    onLock: () -> Unit,
    onUnlock: () -> Unit,
    onPopLock: () -> Unit,
    onLongPress: () -> Unit,
    onPageSelected: (Any?) -> Unit,
    onRetry: () -> Unit,
    onClose: () -> Unit,
    isBannerVisible: MutableState<Boolean>,
    isLockDialogVisible: MutableState<Boolean>
) {
    val backgroundColor = if (isSystemInDarkTheme()) {
        Color(0xFF1D1D25)
    } else {
        Color(0xFFF4F5F8)
    }

    // The flag holders are passed in but are not keys, so handing in new holder instances alone
    // does not rebuild BodyState; any change to a keyed callback, lockController or context does.
    val bodyState = remember(onPrimaryAction, context, onSecondaryAction, onRefresh, onBack, onSave, onDismiss, onOpenDetails, onItemSelected, onTabSelected, onItemClick, lockController, onLock, onUnlock, onPopLock, onLongPress, onPageSelected, onRetry, onClose) {
        BodyState(
            lockController,
            context,
            isBannerVisible,
            isLockDialogVisible,
            onPrimaryAction,
            onSecondaryAction,
            onRefresh,
            onBack,
            onSave,
            onDismiss,
            onOpenDetails,
            onLock,
            onUnlock,
            onPopLock,
            onLongPress,
            onRetry,
            onClose,
            onItemSelected,
            onTabSelected,
            onItemClick,
            onPageSelected
        )
    }

    // BodyState is the LazyListScope builder here. Items are spaced 8dp apart, and a 16dp bottom
    // padding keeps the last item off the edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(backgroundColor, RectangleShape),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = bodyState
    )

    if (isBannerVisible.value) {
        // Keyed on Unit, the effect starts when the banner branch enters composition and is
        // cancelled when it leaves. Showing the banner again runs it again.
        LaunchedEffect(Unit, BannerState(2, null))
        // Remembered inside the branch, so the instance is dropped when the banner hides and
        // recreated the next time it shows.
        val bannerIntercept = remember {
            InterceptState(19, isBannerVisible)
        }
        DialogComposables.ContentDialog(
            onDismissRequest = bannerIntercept,
            title = DialogDefaults.dialogTitle,
            text = DialogDefaults.dialogText,
            confirmButton = ProviderButtonContent(context, isBannerVisible, 1),
            dismissButton = ComposableContentSlot(6, isBannerVisible),
            icon = DialogDefaults.dialogIcon
        )
    }

    if (isLockDialogVisible.value) {
        // Like the banner's, this is remembered only while the lock dialog is shown and is
        // recreated each time it reappears.
        val lockIntercept = remember {
            InterceptState(20, isLockDialogVisible)
        }
        DialogHelper.ConfirmDialog(
            messageId = DefaultValueProvider(5),
            positiveActionKey = "lock_over_pop_y",
            negativeActionKey = "lock_over_pop_n",
            dialogController = lockIntercept,
        )
    }
}
