/*
 * Builds the app's navigation shell around a bottom-sheet-capable NavHostController.
 * showSheetScaffold derives from the current back stack entry whether the bottom bar shows, starts
 * two navigation effects, and lays out NavScaffoldContent inside a ModalBottomSheetLayout.
 * NavGraph composes the app-version dialog and then a NavHost whose destinations come from
 * NavigationLambda. It gives NavigationLambda a deep-link base Uri built from the activity.
 */
@file:JvmName("MainScreenKt")

package app.core

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import app.ui.compose2.CompositionLocals
import app.ui.compose2.UiState
import app.ui.compose2.showAppVersionDialog
import app.ui.screens.NavigationLambda
import app.navigation.HtmlScreen
import app.navigation.RegisterScreen
import com.fenvarex.appdetox.qualitytime.R
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import navigation.EmptyScreen
import navigation.RequestPermissionScreen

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
    // Starting hidden with skipHalfExpanded means a sheet moves only between hidden and fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Remembered without keys, so rememberNavController receives the same navigator on every
    // recomposition.
    val sheetNavigator = remember {
        BottomSheetNavigator(sheetState)
    }
    val navController = rememberNavController(sheetNavigator)
    // Route prefixes of full-screen destinations; a current route starting with any of them hides
    // the bottom bar. The HtmlScreen entry ends in a slash, so it matches only routes with
    // something after that slash. The activity's simple class name is also the route NavGraph
    // gives its NavHost.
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
    // Starts as null until the flow emits, so the derived check first sees a null entry.
    val backStackEntry = navController.currentBackStackEntryFlow.collectAsState(null)
    val shouldShowBottomBar = remember {
        derivedStateOf {
            // True on the graph's start destination when no full-screen destination matches the current route
            // (the first commit's ScreenActionRunner kind 1).
            val route = backStackEntry.value?.destination?.route
            // With a null entry both sides are null and match, but startsWith then yields null,
            // which != false counts as a match, so the bar stays hidden. On the start destination
            // with a route matching no prefix, none returns true and the bar shows. Off the start
            // destination the bar is always hidden.
            if (route == backStackEntry.value?.destination?.parent?.startDestinationRoute) bottomBarRoutes.none {
                route?.startsWith(it) != false
            } else false
        }
    }
    // Collected with lifecycle awareness and handed to the scaffold content as the back stack
    // state.
    val scope = navController.currentBackStack.collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val navigateEffect = remember(navController, time, activity) {
        NavigateCoroutine(time, navController, activity, null) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(time, navController, navigateEffect)
    // The collector runs for as long as navController and activity stay the same, inside that
    // effect's own coroutine scope.
    val collectorEffect = remember(activity, navController) { NavigationFlowCollector(activity, navController, null) }
    LaunchedEffect(navController, activity) { collectorEffect(this) }
    // Material 3 sheet defaults are read here and passed to the accompanist
    // ModalBottomSheetLayout.
    val sheetBackgroundColor = BottomSheetDefaults.ContainerColor
    val sheetElevation = BottomSheetDefaults.Elevation
    val sheetContentColor = contentColorFor(BottomSheetDefaults.ContainerColor)
    val scrimColor = BottomSheetDefaults.ScrimColor
    // collectAsState hands back MutableStates; the Java scaffold content takes them as such.
    ModalBottomSheetLayout(
        sheetNavigator,
        sheetShape = BottomSheetDefaults.ExpandedShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
    ) {
        (NavScaffoldContent(
                navController,
                scope as MutableState<*>,
                activity,
                onDismissBreakTimeUpdateTooltip,
                shouldShowBottomBar,
                backStackEntry as MutableState<*>,
                validateAppVersionState,
                fullScreen,
                onIsUpdateIgnoreChanged
        ) as @Composable () -> Unit)()
    }
}

@Composable
fun NavGraph(
    currentBackStack: List<NavBackStackEntry>,
    validateAppVersionState: UiState?,
    showVersionDialog: Boolean,
    navController: NavHostController,
    modifier: Modifier?,
    onIsUpdateIgnoreChanged: (Boolean) -> Unit,
) {
    val context: Context = CompositionLocals.LocalActivity.current as ComponentActivity
    val uri = remember(context) {
        Uri.Builder()
            .scheme(context.getString(R.string.deep_link_scheme))
            .authority(context.packageName)
            .build()
    }
    // The dialog gets the empty Modifier, not the modifier parameter, which only NavHost receives.
    showAppVersionDialog(
        validateAppVersionState,
        showVersionDialog,
        Modifier,
        onIsUpdateIgnoreChanged,
    )
    val simpleName = context.javaClass.simpleName
    val startDestination = EmptyScreen.routePattern()
    // The graph body is a plain (Any?) -> Any? over the NavGraphBuilder.
    @Suppress("UNCHECKED_CAST")
    val builder = remember(context, navController, uri, currentBackStack) {
        val navigationLambda = NavigationLambda(context, navController, uri, currentBackStack, 8)
        navigationLambda
    } as NavGraphBuilder.() -> Unit
    // A null modifier falls back to the empty Modifier.
    NavHost(
        navController,
        startDestination,
        modifier ?: Modifier,
        route = simpleName,
        // Destinations change at once, with no animation (the first commit's RouteTransition 0 and 1).
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        builder = builder,
    )
}
