package app.action

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose2.LocalComponentActivity
import app.ui.compose2.ComposeMarker as ResponseEncoding
import app.viewmodel.PermissionGroup
import app.lock.model.AuthProvider
import app.viewmodel.ScheduleViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun RecapContent(
    map: SnapshotStateMap<PermissionGroup, Boolean?>,
    userScrollEnabled: Boolean,
    authProvider: AuthProvider?,
    onFinished: () -> Unit,
    onResume: () -> Unit,
    onChangeDailyRecap: (Boolean) -> Unit,
    onRequestNotificationPermission: () -> Unit,
    config: ResponseEncoding
) {
    val context = LocalContext.current
    // The cast throws if the provided local is not a ComponentActivity.
    val activity = LocalComponentActivity.current as ComponentActivity
    // The list is rebuilt whenever entries in the snapshot map change. It is keyed on the map
    // instance, so a new map instance also rebuilds it.
    // A snapshot map iterates in hash order; the pages follow PermissionGroup's order.
    val permissionList by remember(map) { derivedStateOf { map.toList().sortedBy { it.first } } }
    // The page count is read through a lambda, so the pager follows the list size when it grows or
    // shrinks.
    val pagerState = rememberPagerState { permissionList.size }
    val showPermissionDialog = remember { mutableStateOf(false) }
    val showExitDialog = remember { mutableStateOf(false) }

    // Posting notifications needs a runtime grant only from Android 13 on
    val notificationPermissionState: PermissionState? = if (Build.VERSION.SDK_INT >= 33) {
        // A denial with no rationale to show means the system prompt will not appear again. In
        // that case the app's own dialog is shown instead.
        rememberPermissionState("android.permission.POST_NOTIFICATIONS") { isGranted ->
            if (!isGranted &&
                !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
            ) {
                showPermissionDialog.value = true
            }
        }
    } else {
        null
    }

    // getOrNull gives null when the current page is past the end of a list that has shrunk.
    // The settled page: currentPage turns halfway through the move, which restarted the effect below mid-scroll.
    val currentPermission by remember(pagerState.settledPage, permissionList) {
        derivedStateOf { permissionList.getOrNull(pagerState.settledPage) }
    }

    val bottomBarState by remember(
        currentPermission,
        context,
        notificationPermissionState,
        userScrollEnabled,
        authProvider
    ) {
        derivedStateOf {
            resolveBottomBarState(
                currentPermission,
                userScrollEnabled,
                authProvider,
                context,
                onRequestNotificationPermission,
                notificationPermissionState
            )
        }
    }

    val allPermissionsGranted = permissionList.all { it.second == true }
    // Below Android 13 the status is null and no grant is needed, so the daily recap is turned on
    // whenever every permission is granted.
    LaunchedEffect(allPermissionsGranted, notificationPermissionState?.status) {
        if (permissionList.all { it.second == true }) {
            onChangeDailyRecap(notificationPermissionState?.status?.let { it == PermissionStatus.Granted } ?: true)
            onFinished()
        }
    }

    // Move on to the next page once the shown permission has been granted
    LaunchedEffect(currentPermission) {
        // This guard stops a scroll past the last page. On the last page, completion is left to
        // the all-granted effect.
        if (currentPermission?.second == true && pagerState.currentPage < pagerState.pageCount - 1) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }

    val isNotificationGranted = notificationPermissionState?.let { it.status == PermissionStatus.Granted }
    LaunchedEffect(isNotificationGranted) {
        // This mirrors the notification grant into the map under the permission's name, so the
        // list, pager and completion check all see it. Below Android 13 nothing is written.
        if (notificationPermissionState != null) {
            map[PermissionGroup.NOTIFICATION] =
                notificationPermissionState.status == PermissionStatus.Granted
        }
    }

    // Re-check permissions whenever the screen comes back to the foreground
    LifecycleResumeEffect(Unit) {
        // This runs on every resume so that grants changed in system settings are picked up. The
        // empty pause block is required by LifecycleResumeEffect.
        onResume()
        onPauseOrDispose { }
    }

    Scaffold(
        bottomBar = {
            RecapBottomBar(
                state = bottomBarState,
                userScrollEnabled = userScrollEnabled,
                loginMethod = authProvider,
                currentPermission = currentPermission,
                onRequestNotificationPermission = onRequestNotificationPermission,
                showExitDialog = showExitDialog
            )
        },
        containerColor = if (isSystemInDarkTheme()) Color(0xFF1D1D25) else MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        MainScreenContent(
            paddingValues = innerPadding,
            pagerState = pagerState,
            checkedMap = map,
            userScrollEnabled = userScrollEnabled,
            loginMethod = authProvider,
            pageStates = permissionList,
            showPermissionDialog = showPermissionDialog,
            context = context,
            onChangeDailyRecap = onChangeDailyRecap,
            onFinished = onFinished,
            showExitDialog = showExitDialog
        )
    }
}

@Composable
fun RecapRoute(
    viewModel: ScheduleViewModel = hiltViewModel(),
    onFinished: () -> Unit
) {
    // Remembering the map keeps one instance across recompositions, so the keys that depend on it
    // stay stable.
    val map = remember { viewModel.checkedMap }
    val boolProvider = viewModel.newUserFlow.collectAsStateWithLifecycle()
    val provider = viewModel.stateFlow.collectAsStateWithLifecycle()
    RecapContent(
        map = map,
        userScrollEnabled = boolProvider.value,
        authProvider = provider.value as AuthProvider?,
        onFinished = onFinished,
        onResume = viewModel::checkPermissions,
        onChangeDailyRecap = viewModel::setDailyRecapEnabled,
        onRequestNotificationPermission = viewModel::onRequestNotificationPermission,
        config = viewModel.serviceManagerRef
    )
}
