package app.core

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.mission.ui.ScreenActionRunner
import app.navigation.HtmlScreen
import app.navigation.RegisterScreen
import app.navigation2.Destination
import app.navigation2.MissionsDestination
import app.navigation2.SettingsDestination
import app.navigation2.StatisticsDestination
import app.navigation2.TakeABreakDestination
import app.navigation2.TimelineDestination
import app.ui.compose2.CompositionLocals
import app.ui.compose2.UiState
import app.ui.compose2.showAppVersionDialog
import app.ui.screens.AlertExtrasConverter
import com.fenvarex.appdetox.qualitytime.R
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import navigation.EmptyScreen
import navigation.RequestPermissionScreen

/**
 * Hosts the navigation graph in a modal bottom sheet navigator. Starts coroutines keyed on time,
 * navController and activity.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterialNavigationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun showSheetScaffold(
    validateAppVersionState: UiState?,
    fullScreen: Boolean,
    time: ZonedDateTime?,
    onIsUpdateIgnoreChanged: (Boolean) -> Unit,
    onDismissBreakTimeUpdateTooltip: () -> Unit,
) {
    val activity = CompositionLocals.LocalActivity.current
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Built on the first pass only. sheetState is not a key, so the navigator keeps the first
    // sheetState.
    val sheetNavigator = remember { BottomSheetNavigator(sheetState) }
    val navController = rememberNavController(sheetNavigator)
    // No keys are checked, so the list keeps the activity name read on the first pass.
    val bottomBarRoutes = remember {
        persistentListOf(
            RegisterScreen.route,
            HtmlScreen.route + "/",
            "LoginWithEmailScreen",
            "ResetPasswordScreen",
            "ChooseLoginMethodScreen",
            activity.javaClass.simpleName,
            EmptyScreen.route,
            RequestPermissionScreen.route
        )
    }
    val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(null)
    // shouldShowBottomBar is derived from backStackEntry and bottomBarRoutes, and is created
    // once.
    val shouldShowBottomBar = remember {
        derivedStateOf { ScreenActionRunner(bottomBarRoutes, backStackEntry, 1).invoke() as Boolean }
    }
    val currentBackStack = navController.currentBackStack.collectAsStateWithLifecycle()
    // Rebuilt when navController, time or activity changes.
    @Suppress("UNCHECKED_CAST")
    val navigateEffect = remember(navController, time, activity) {
        NavigateCoroutine(time, navController, activity, null) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(time, navController, navigateEffect)
    val collectorEffect = remember(activity, navController) { NavigationFlowCollector(activity, navController, null) }
    LaunchedEffect(navController, activity) { collectorEffect(this) }
    ModalBottomSheetLayout(
        bottomSheetNavigator = sheetNavigator,
        sheetShape = BottomSheetDefaults.ExpandedShape,
        sheetElevation = BottomSheetDefaults.Elevation,
        sheetBackgroundColor = BottomSheetDefaults.ContainerColor,
        sheetContentColor = contentColorFor(BottomSheetDefaults.ContainerColor),
        scrimColor = BottomSheetDefaults.ScrimColor,
    ) {
        NavScaffoldContent(
            navController,
            currentBackStack,
            activity,
            onDismissBreakTimeUpdateTooltip,
            shouldShowBottomBar,
            backStackEntry,
            validateAppVersionState,
            fullScreen,
            onIsUpdateIgnoreChanged
        )()
    }
}

/**
 * The bar is laid out with the plain Modifier. The modifier argument is kept for the callers.
 */
@Composable
fun BottomBar(
    backStackEntry: NavBackStackEntry?,
    onClickNavigationItem: (Destination) -> Unit,
    modifier: Modifier = Modifier,
    onDismissBreakTimeUpdateTooltip: () -> Unit,
) {
    val isDarkTheme = isSystemInDarkTheme()
    // Created once. The five items reach NavBarItems in this order.
    val bottomBarItem = remember {
        persistentListOf<Destination>(
            TimelineDestination.INSTANCE,
            StatisticsDestination.INSTANCE,
            TakeABreakDestination.INSTANCE,
            MissionsDestination.INSTANCE,
            SettingsDestination.INSTANCE
        )
    }
    NavigationBar(
        Modifier,
        containerColor = if (isDarkTheme) Color.Black else Color.White,
    ) {
        NavBarItems(bottomBarItem, onDismissBreakTimeUpdateTooltip, onClickNavigationItem, backStackEntry, isDarkTheme)(this)
    }
}

@Composable
fun NavGraph(
    currentBackStack: List<NavBackStackEntry>,
    validateAppVersionState: UiState?,
    showVersionDialog: Boolean,
    navController: NavHostController,
    modifier: Modifier,
    onIsUpdateIgnoreChanged: (Boolean) -> Unit,
) {
    val context: Context = CompositionLocals.LocalActivity.current
    val uri = remember(context) {
        Uri.Builder()
            .scheme(context.getString(R.string.deep_link_scheme))
            .authority(context.packageName)
            .build()
    }
    showAppVersionDialog(validateAppVersionState, showVersionDialog, Modifier, onIsUpdateIgnoreChanged)
    val simpleName = context.javaClass.simpleName
    // The graph builder is rebuilt when the activity, the controller, the deep-link base or the
    // back stack changes.
    val graphBuilder = remember(context, navController, uri, currentBackStack) {
        AlertExtrasConverter(context, navController, uri, currentBackStack, 8)
    }
    NavHost(
        navController = navController,
        startDestination = EmptyScreen.routePattern(),
        modifier = modifier,
        route = simpleName,
        // Destinations change at once, with no animation.
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        graphBuilder(this)
    }
}
