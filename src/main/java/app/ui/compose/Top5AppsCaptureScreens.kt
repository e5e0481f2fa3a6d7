/*
 * Shows the top-apps list inside a capture box. Once paging has loaded every page, it captures the
 * list as a bitmap, then launches a share intent built by the view model and pops the screen. The
 * route turns the view model's flows into lifecycle-aware state and paging items.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.capture.CaptureResult
import app.capture.CaptureState
import app.ui.capture.CaptureBox
import app.ui.navigation.main.settings.SettingsDestination
import app.ui.state.CaptureTop5AppsUiState
import app.viewmodel.PagingViewModel

@Composable
internal fun TopAppsCaptureList(
    topApps: CaptureTop5AppsUiState,
    apps: LazyPagingItems<*>,
    onPopBackStack: () -> Unit,
    onGenerateSendIntent: (Bitmap, Context, String?, SettingsDestination.CaptureTop5AppsScreen.Type) -> Intent,
) {
    val context = LocalContext.current
    // remember keeps a single CaptureState across recompositions, so the capture request and its
    // image state are not lost.
    val captureState = remember { CaptureState(20L) }
    val imageState = captureState.imageState

    // Takes the capture once paging has loaded every item.
    LaunchedEffect(apps.loadState.append.endOfPaginationReached) {
        // The effect reruns when the flag flips. This check skips the run made while pagination
        // has not yet finished.
        if (apps.loadState.append.endOfPaginationReached) {
            captureState.capture()
        }
    }
    // The effect reruns for each new image result. Only a Success shares the bitmap, using the
    // title and type from the current state, and then leaves the screen. Any other result does
    // nothing here.
    LaunchedEffect(imageState.value) {
        val result = imageState.value
        if (result is CaptureResult.Success) {
            context.startActivity(
                onGenerateSendIntent(result.bitmap, context, topApps.title, topApps.type)
            )
            onPopBackStack()
        }
    }

    CaptureBox(captureState = captureState) {
        Top5AppsCaptureContent(apps = apps, context = context)
    }
}

@Composable
internal fun CaptureTop5AppsRoute(
    onPopBackStack: () -> Unit,
    viewModel: PagingViewModel = hiltViewModel(),
) {
    val topApps = viewModel.topApps.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the wrapped flow is not recreated on every recomposition.
    // flowWithLifecycle collects upstream only while the lifecycle is at least STARTED.
    val appsFlow = remember(lifecycleOwner) {
        viewModel.apps.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val apps = appsFlow.collectAsLazyPagingItems()
    TopAppsCaptureList(
        topApps = topApps.value,
        apps = apps,
        onPopBackStack = onPopBackStack,
        onGenerateSendIntent = viewModel::generateSendIntent,
    )
}
