/*
 * Shows the editor for a single lock profile and connects it to its view model. SellaRelRoute
 * collects the view model's flows into Compose state and keeps the dialog flags locally. It passes
 * every value to SellaRelEditorContent as a lambda, so a value is read only where the lambda is
 * called. User edits go back to view model methods. The content draws the scaffold, body and
 * dialogs, and runs effects that apply returned icon and app results and react to permission
 * changes. It leaves the screen when the profile is saved or deleted.
 */
package app.sellarel.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.model.LockProfilesV2
import app.model.enums.ProfileIcon
import app.ui.components.AppAlertDialog
import app.ui.components.OperationState
import app.ui.components.RequireNotificationListenerPermissionDialog
import app.ui.components.RequirePhonePermissionDialog
import app.ui.components.TitleInputDialog
import app.ui.components.errorMessage
import app.ui.components.isLoading
import app.ui.components.isSuccess
import app.viewmodel.SellaRelViewModel2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the editor from lambda-supplied state and reports every user action through callbacks,
 * holding no profile data of its own. The three flags isEditing, isReadOnly and isNewProfile only
 * decide which dialogs appear below.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SellaRelEditorContent(
    profile: LockProfilesV2?,
    isEditing: Boolean,
    isReadOnly: Boolean,
    isNewProfile: Boolean,
    title: () -> String,
    stopNotifications: () -> Boolean,
    autoBlockCalls: () -> Boolean,
    isPaidUser: () -> Boolean,
    showNumberPicker: () -> Boolean,
    exitPenaltyValue: () -> Long,
    showConfirmDialog: () -> Boolean,
    selectedAppsResult: () -> List<String>?,
    selectedIcon: () -> ProfileIcon?,
    permittedApps: () -> MutableList<String>,
    profileIcon: () -> ProfileIcon,
    allowEditPermittedApps: () -> Boolean,
    createSellaRelState: () -> OperationState,
    deleteSellaRelState: () -> OperationState,
    isProfileSaved: () -> Boolean,
    onShowTitleDialogChange: (Boolean) -> Unit,
    onTitleChange: (String) -> Unit,
    onStopNotificationsChange: (Boolean) -> Unit,
    onAutoBlockCallsChange: (Boolean) -> Unit,
    onShowNumberPickerChange: (Boolean) -> Unit,
    onShowRequirePhonePermissionDialogChange: (Boolean) -> Unit,
    onShowRequireNotificationListenerPermissionDialogChange: (Boolean) -> Unit,
    onClickDelete: (LockProfilesV2) -> Unit,
    onClickSelectPermittedApps: (List<String>) -> Unit,
    onClickSelectIcon: (ProfileIcon) -> Unit,
    onShowConfirmDialogChange: (Boolean) -> Unit,
    onExitPenaltyValueChange: (Long) -> Unit,
    onSelectIconResultReceived: (ProfileIcon) -> Unit,
    onAllowEditPermittedAppsChange: (Boolean) -> Unit,
    onClickSave: () -> Unit,
    onPopBackStack: () -> Unit,
) {
    // Used to look up enabled notification listener packages on each resume, and passed on to the
    // body.
    val context = LocalContext.current
    // READ_PHONE_STATE is always requested, and ANSWER_PHONE_CALLS is added only on API 26 and
    // above, where that permission exists. On API 25 the request therefore has one entry, and on
    // API 26 it has two.
    val requiredPermissions = mutableListOf(android.Manifest.permission.READ_PHONE_STATE).apply {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            add(android.Manifest.permission.ANSWER_PHONE_CALLS)
        }
    }
    // The callback runs when the system permission prompt returns. Auto-blocking is turned on and
    // the phone dialog closed only if every requested permission was granted, so a single denial
    // leaves both unchanged.
    val permissionState = rememberMultiplePermissionsState(requiredPermissions) { results ->
        if (results.values.all { it }) {
            onAutoBlockCallsChange(true)
            onShowRequirePhonePermissionDialogChange(false)
        }
    }
    // Remembered so the snackbar queue survives recomposition. It is used only by the delete-error
    // collector below.
    val snackbarHostState = remember { SnackbarHostState() }
    // True only when at least one permitted app is listed and no create operation is loading. For
    // example, an empty list gives false whatever the create state.
    val canSelectPermittedApps by remember {
        derivedStateOf { permittedApps().isNotEmpty() && !createSellaRelState().isLoading }
    }
    // Read at first composition and refreshed on every resume. Each resume compares against the
    // previous value, so only a change from disabled to enabled is acted on.
    var notificationListenerEnabled by remember { mutableStateOf(NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) }
    // A title of "" or "   " counts as invalid. This value gates the save action in the bottom bar
    // and is also passed to the body.
    val isTitleValid by remember { derivedStateOf { title().isNotBlank() } }
    // Read once per composition and shared by the top bar, the body and the container colour.
    val isDark = isSystemInDarkTheme()
    // Turn on notification blocking once the listener access was granted outside the app
    LifecycleResumeEffect(Unit) {
        // This runs on every resume. The baseline above is updated each time, so
        // onStopNotificationsChange(true) is sent only on the resume where access was newly granted.
        val listenerEnabledNow = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        if (!notificationListenerEnabled &&
            listenerEnabledNow
        ) {
            onStopNotificationsChange(true)
            onShowRequireNotificationListenerPermissionDialogChange(false)
        }
        // The baseline must be updated after the comparison. Writing it first would make the check
        // above always false.
        notificationListenerEnabled = listenerEnabledNow
        // LifecycleResumeEffect requires a pause-or-dispose block, and nothing here needs undoing
        // on pause.
        onPauseOrDispose {}
    }
    // The key is a Boolean, so this effect restarts only when the profile switches between null
    // and non-null, not when one loaded profile is replaced by another.
    LaunchedEffect(profile == null, block = BreakPageSaveEffect(profile, null) as suspend CoroutineScope.() -> Unit)
    // A returned icon is applied each time one arrives (the editor stays composed under the sheet). A null result keeps the current
    // icon.
    LaunchedEffect(selectedIcon()) {
        selectedIcon()?.let(onSelectIconResultReceived)
    }
    // This replaces the contents in place rather than swapping the list, so the instance held
    // behind permittedApps() keeps its identity. It runs each time a result arrives. A null
    // result leaves the list untouched, while an empty result empties it.
    LaunchedEffect(selectedAppsResult()) {
        selectedAppsResult()?.let { apps ->
            permittedApps().clear()
            permittedApps().addAll(apps)
        }
    }
    // Keyed on Unit, so one collector lives for the whole composition. snapshotFlow emits the
    // current value first and then only changed values, so the screen pops as soon as saving is
    // reported true.
    LaunchedEffect(Unit) {
        snapshotFlow { isProfileSaved() }.collect { saved ->
            if (saved) onPopBackStack()
        }
    }
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so the success check
        // for that same state runs only afterwards. Because snapshotFlow skips equal values, an
        // unchanged state is not shown twice.
        snapshotFlow { deleteSellaRelState() }.collect { state ->
            state.errorMessage?.let { snackbarHostState.showSnackbar(it) }
            if (state.isSuccess) onPopBackStack()
        }
    }
    // The bottom bar's delete action only opens the confirmation dialog. The actual delete happens
    // in that dialog's confirm button.
    Scaffold(
            topBar = { SellaRelTopBar(profile, onPopBackStack, isDark) },
            bottomBar = { SellaRelBottomBar(profile, { onShowConfirmDialogChange(true) }, onPopBackStack, title, onClickSave, isTitleValid) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = if (isDark) Color(0xFF303136) else Color.White
    ) { paddingValues ->
        SellaRelEditorBody(
            paddingValues = paddingValues,
            permissionState = permissionState,
            context = context,
            isTitleValid = isTitleValid,
            canSelectPermittedApps = canSelectPermittedApps,
            profile = profile,
            profileIcon = profileIcon,
            title = title,
            permittedApps = permittedApps,
            stopNotifications = stopNotifications,
            autoBlockCalls = autoBlockCalls,
            isPaidUser = isPaidUser,
            allowEditPermittedApps = allowEditPermittedApps,
            showNumberPicker = showNumberPicker,
            exitPenaltyValue = exitPenaltyValue,
            onClickSelectIcon = onClickSelectIcon,
            onTitleChange = onTitleChange,
            onClickSelectPermittedApps = onClickSelectPermittedApps,
            onShowRequireNotificationListenerPermissionDialogChange = onShowRequireNotificationListenerPermissionDialogChange,
            onStopNotificationsChange = onStopNotificationsChange,
            onShowRequirePhonePermissionDialogChange = onShowRequirePhonePermissionDialogChange,
            onAutoBlockCallsChange = onAutoBlockCallsChange,
            onAllowEditPermittedAppsChange = onAllowEditPermittedAppsChange,
            onShowNumberPickerChange = onShowNumberPickerChange,
            onExitPenaltyValueChange = onExitPenaltyValueChange,
            isDark = isDark,
        )
    }
    // The route drives this flag from its notification-listener dialog state. A LaunchedEffect
    // keyed on Unit inside a conditional branch runs again each time the branch re-enters
    // composition. Dismissing the dialog only clears the flag.
    if (isNewProfile) {
        LaunchedEffect(Unit, block = ProfileBlockNotiPopEffect(2, null) as suspend CoroutineScope.() -> Unit)
        RequireNotificationListenerPermissionDialog(
            {},
            {},
            null,
            { _ -> onShowRequireNotificationListenerPermissionDialogChange(false) },
        )
    }
    // Driven by the route's phone-permission dialog flag. The dialog receives the same
    // permissionState, so a grant made from it reaches the result callback above and turns on
    // auto-blocking.
    if (isReadOnly) {
        LaunchedEffect(Unit, block = ProfileBlockCallPopEffect(2, null) as suspend CoroutineScope.() -> Unit)
        RequirePhonePermissionDialog(
            permissionState,
            {},
            {},
            null,
            { _ -> onShowRequirePhonePermissionDialogChange(false) },
        )
    }
    // Driven by the route's title dialog flag. The dialog starts from the current title and sends
    // each edit straight to onTitleChange.
    if (isEditing) {
        TitleInputDialog(title(), onTitleChange, null, onShowTitleDialogChange)
    }
    // Shown for as long as the delete is loading. Back presses, outside taps and dismiss requests
    // are all ignored, so the dialog disappears only when the state leaves loading.
    if (deleteSellaRelState().isLoading) {
        AppAlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(R.string.lock_profile_deleting_title)) },
            text = { Text(stringResource(R.string.lock_profile_deleting_message)) },
            icon = { CircularProgressIndicator() },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
    // Confirm closes the dialog before deleting. If the profile is still null, confirm only closes
    // it.
    if (showConfirmDialog()) {
        AppAlertDialog(
            onDismissRequest = { onShowConfirmDialogChange(false) },
            title = { Text(stringResource(R.string.lock_profile_delete_title)) },
            text = { Text(stringResource(R.string.lock_profile_delete_message)) },
            confirmButton = {
                TextButton(onClick = {
                    onShowConfirmDialogChange(false)
                    profile?.let(onClickDelete)
                }) {
                    Text(stringResource(R.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { onShowConfirmDialogChange(false) }) {
                    // The platform's own cancel label is used, not an app string.
                    Text(stringResource(android.R.string.cancel))
                }
            },
        )
    }
}

/**
 * Connects the view model and navigation results to SellaRelEditorContent. Dialog visibility is
 * kept here rather than in the view model.
 */
@Composable
fun SellaRelRoute(
    selectedAppsResult: () -> List<String>?,
    selectedIconResult: () -> ProfileIcon?,
    onClickSelectPermittedApps: (List<String>) -> Unit,
    onClickSelectIcon: (ProfileIcon) -> Unit,
    viewModel: SellaRelViewModel2 = hiltViewModel(),
    onPopBackStack: () -> Unit,
) {
    // These are collected with the lifecycle, so collection pauses while the screen is below
    // STARTED and each value holds its last emission.
    val deleteSellaRelState by viewModel.deleteSellaRelState.collectAsStateWithLifecycle()
    val isProfileSaved by viewModel.isProfileSaved.collectAsStateWithLifecycle()
    val profile by viewModel.profile.collectAsStateWithLifecycle()
    val isPaidUser by viewModel.isPaidUser.collectAsStateWithLifecycle()
    val title by viewModel.title.collectAsStateWithLifecycle()
    val exitPenaltyValue by viewModel.exitPenaltyValue.collectAsStateWithLifecycle()
    val stopNotifications by viewModel.stopNotifications.collectAsStateWithLifecycle()
    val autoBlockCalls by viewModel.autoBlockCalls.collectAsStateWithLifecycle()
    val profileIcon by viewModel.profileIcon.collectAsStateWithLifecycle()
    val allowEditPermittedApps by viewModel.allowEditPermittedApps.collectAsStateWithLifecycle()
    val createSellaRelState by viewModel.createSellaRelState.collectAsStateWithLifecycle()
    // These flags use remember rather than rememberSaveable, so they reset to false on
    // configuration change or process recreation.
    var showRequireNotificationListenerPermissionDialog by remember { mutableStateOf(false) }
    var showRequirePhonePermissionDialog by remember { mutableStateOf(false) }
    var showTitleDialog by remember { mutableStateOf(false) }
    var showNumberPicker by remember { mutableStateOf(false) }
    var showConfirmDialog by remember { mutableStateOf(false) }
    // Each lambda reads the delegated state only when called. permittedApps hands over the view
    // model's own list, so the in-place replacement in the content changes the view model's data
    // directly. onClickDelete ignores the profile argument and calls the view model with no
    // argument.
    SellaRelEditorContent(
            profile = profile,
            isEditing = showTitleDialog,
            isReadOnly = showRequirePhonePermissionDialog,
            isNewProfile = showRequireNotificationListenerPermissionDialog,
            title = { title },
            stopNotifications = { stopNotifications },
            autoBlockCalls = { autoBlockCalls },
            isPaidUser = { isPaidUser },
            showNumberPicker = { showNumberPicker },
            exitPenaltyValue = { exitPenaltyValue },
            showConfirmDialog = { showConfirmDialog },
            selectedAppsResult = selectedAppsResult,
            selectedIcon = selectedIconResult,
            permittedApps = { viewModel.permittedApps },
            profileIcon = { profileIcon },
            allowEditPermittedApps = { allowEditPermittedApps },
            createSellaRelState = { createSellaRelState },
            deleteSellaRelState = { deleteSellaRelState },
            isProfileSaved = { isProfileSaved },
            onShowTitleDialogChange = { showTitleDialog = it },
            onTitleChange = viewModel::onTitleChange,
            onStopNotificationsChange = viewModel::onStopNotificationsChange,
            onAutoBlockCallsChange = viewModel::onAutoBlockCallsChange,
            onShowNumberPickerChange = { showNumberPicker = it },
            onShowRequirePhonePermissionDialogChange = { showRequirePhonePermissionDialog = it },
            onShowRequireNotificationListenerPermissionDialogChange = { showRequireNotificationListenerPermissionDialog = it },
            onClickDelete = { viewModel.onClickDelete() },
            onClickSelectPermittedApps = onClickSelectPermittedApps,
            onClickSelectIcon = onClickSelectIcon,
            onShowConfirmDialogChange = { showConfirmDialog = it },
            onExitPenaltyValueChange = viewModel::onExitPenaltyValueChange,
            onSelectIconResultReceived = viewModel::onSelectIconResultReceived,
            onAllowEditPermittedAppsChange = viewModel::onAllowEditPermittedAppsChange,
            onClickSave = viewModel::onClickSave,
            onPopBackStack = onPopBackStack,
    )
}
