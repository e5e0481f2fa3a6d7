/*
 * Lays out a screen with a bold heading and a description, both read from string resources, above
 * a horizontal pager that fills the remaining height, and then composes up to two alert dialogs.
 * Each dialog appears only while its MutableState<Boolean> flag is true. The same flag is also
 * handed to that dialog's dismiss action and to its button content. The pager's items come from
 * PermissionPagerPage. Its page keys come from a PermissionScreenLambda built over pageStates.
 * invoke has to run inside composition, because it calls stringResource, remember and other
 * composables.
 */
package app.action

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.lock.model.AuthProvider
import app.ui.compose2.DialogComposables
import app.R
import app.viewmodel.PermissionGroup
import androidx.compose.runtime.currentComposer

class MainScreenContent(
    private val pagerState: PagerState,
    private val pageStates: SnapshotStateMap<*, *>,
    private val userScrollEnabled: Boolean,
    private val loginMethod: AuthProvider?,
    private val currentPageState: State<*>,
    private val showExitDialog: MutableState<Boolean>,
    private val context: Context,
    private val onConfirm: Function1<*, *>,
    private val onCancel: () -> Any?,
    private val showLogoutDialog: MutableState<Boolean>
) {
    /**
     * Declared as an operator so an instance can be called like a composable function, for example
     * content(padding). The padding is applied before fillMaxSize, so the column fills only the
     * area inside those insets.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val joyMissionsTitle = stringResource(R.string.joy_missions_title)
            val joyMissionsDescription = stringResource(R.string.joy_missions_description)
            // Padding on an empty Spacer sets its size, so 32.dp on every side gives a gap 64dp
            // tall.
            Spacer(modifier = Modifier.padding(32.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = joyMissionsTitle,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // By the same rule, 16.dp of padding leaves a 32dp gap between the heading and the
            // description.
            Spacer(modifier = Modifier.padding(16.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = joyMissionsDescription,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            // weight(1f) gives this row all the vertical space left after the heading rows and
            // spacers. The pager's height therefore shrinks or grows with the screen rather than
            // being fixed.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pager's own userScrollEnabled is false, so swiping never changes the page
                // and only code acting on pagerState can. The constructor's userScrollEnabled goes
                // only to each page as its enabled argument. The cast of currentPageState is
                // unchecked, so a wrong element type fails later, where the list is read. The key
                // builder is remembered per pageStates, and its result is forced non-null with !!,
                // so any page that gets a null key throws NullPointerException.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    pageContent = {
                        PermissionPagerPage(
                            enabled = userScrollEnabled,
                            callback = loginMethod,
                            @Suppress("UNCHECKED_CAST") (currentPageState as State<List<Pair<PermissionGroup, *>>>)
                        ).invoke(this, it)
                    },
                    key = remember(pageStates) { PermissionScreenLambda(pageStates, 1) }.let { k -> { page: Int -> k(page)!! } },
                    userScrollEnabled = false
                )
            }
        }

        // Exit Dialog
        val context = context
        // Local copies are captured by the dialog button lambdas below.
        val onConfirm = onConfirm
        val onCancel = onCancel

        // The dialog is composed only while the flag is true. Once the flag turns false, the next
        // recomposition drops the dialog.
        if (showExitDialog.value) {
            val properties = DialogProperties()
            // The dismiss handler is remembered, so the same DialogStateAction(2, showExitDialog)
            // instance survives recompositions. The dismiss button gets ActionButtonContent with
            // case 0, and the logout dialog uses case 1.
            DialogComposables.AlertDialog(
                onDismissRequest = remember { DialogStateAction(2, showExitDialog) }::invoke,
                title = { ButtonLambdaHolder.errorButtonLambda.invoke(currentComposer, 0) },
                text = { ButtonLambdaHolder.cancelButtonLambda.invoke(currentComposer, 0) },
                confirmButton = { ProviderButtonContent(context, showExitDialog, 0).invoke(currentComposer, 0) },
                dismissButton = { ActionButtonContent(onConfirm, onCancel, showExitDialog, 0).invoke(currentComposer, 0) },
                icon = { ButtonLambdaHolder.warningIconLambda.invoke(currentComposer, 0) },
                properties = properties
            )
        }

        val showLogoutDialog = showLogoutDialog

        // This dialog has the same layout as the exit dialog but passes no properties, so
        // AlertDialog's default applies. Its confirm button receives only the context and no
        // dialog flag.
        if (showLogoutDialog.value) {
            DialogComposables.AlertDialog(
                onDismissRequest = remember { DialogStateAction(3, showLogoutDialog) }::invoke,
                title = { ButtonLambdaHolder.retryButtonLambda.invoke(currentComposer, 0) },
                text = { ButtonLambdaHolder.skipButtonLambda.invoke(currentComposer, 0) },
                confirmButton = { TextContentLambda(context, 0).invoke(currentComposer, 0) },
                dismissButton = { ActionButtonContent(onConfirm, onCancel, showLogoutDialog, 1).invoke(currentComposer, 0) },
                icon = { ButtonLambdaHolder.warningIconButtonLambda.invoke(currentComposer, 0) }
            )
        }
    }
}
