package app.core

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.NavigationBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHostControllerKt
import androidx.navigation.compose.NavHostKt
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import app.main.bar.BottomBarRecompose
import app.main.graph.NavGraphRecompose
import app.main.sheet.SheetScaffoldRecompose
import app.ui.compose2.AppDialogs
import app.ui.compose2.CompositionLocals
import app.ui.compose2.EmptyDefaults
import app.ui.screens.NavigationLambda
import app.mission.ui.ScreenActionRunner
import app.navigation.HtmlScreen
import app.navigation.RegisterScreen
import app.navigation2.BottomNavigationItem
import app.navigation2.MissionsDestination
import app.navigation2.SettingsDestination
import app.navigation2.StatisticsDestination
import app.navigation2.TakeABreakDestination
import app.navigation2.TimelineDestination
import com.fenvarex.appdetox.qualitytime.R
import navigation.EmptyScreen
import navigation.RequestPermissionScreen

/**
 * Hosts the navigation graph in a modal bottom sheet navigator. Starts coroutines keyed on time,
 * navController and activity.
 */
fun showSheetScaffold(
    validateAppVersionState: EmptyDefaults,
    fullScreen: Boolean,
    time: ZonedDateTime,
    onIsUpdateIgnoreChanged: (Boolean) -> Unit,
    onDismissBreakTimeUpdateTooltip: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer.p(1784354084)
    // Each parameter has a 3-bit slot in changed, starting at bit 1. A value of 2 means unchanged
    // and 4 means changed. When a slot's low bits are 0 the state is unknown, so the argument is
    // compared here: slot 0 uses mask 6, slot 1 uses 0x30.
    var dirty = if ((changed and 6) == 0) {
        (if (impl.I(validateAppVersionState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.c(fullScreen)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.I(time)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.k(onIsUpdateIgnoreChanged)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.k(onDismissBreakTimeUpdateTooltip)) 16384 else 8192)
    }
    // 0x2493 picks bit 0 and the low bit of all five slots. 9362 (0x2492) means nothing forced and
    // every argument unchanged or static; only that case skips the body.
    if ((dirty and 0x2493) == 9362 && impl.s()) {
        impl.u()
    } else {
        val activity = impl.v(CompositionLocals.LocalActivity) as ComponentActivity
        val sheetState = ModalBottomSheetKt.c(AnimationSpecKt.c(0.0f, null, 7), true, impl, 4)
        impl.e(-1342245712)
        var rememberedNavigator = impl.f()
        val empty = Composer.Companion.a
        if (rememberedNavigator === empty) {
            // Built on the first pass only. sheetState is not a key, so the navigator keeps the
            // first sheetState.
            rememberedNavigator = O0.j(sheetState)
            impl.C(rememberedNavigator)
        }
        val sheetNavigator = rememberedNavigator as O0.j
        impl.U(false)
        val navController = NavHostControllerKt.b(arrayOf<Navigator<*>>(sheetNavigator), impl)
        impl.e(-1342240535)
        var rememberedRoutes = impl.f()
        if (rememberedRoutes === empty) {
            // No keys are checked, so the list keeps the activity name read on the first pass.
            rememberedRoutes = w7.a_2.i(
                arrayOf(
                    RegisterScreen.route,
                    androidx.compose.foundation.gestures.a_2.k(HtmlScreen.route, "/"),
                    "LoginWithEmailScreen",
                    "ResetPasswordScreen",
                    "ChooseLoginMethodScreen",
                    activity.javaClass.simpleName,
                    EmptyScreen.route,
                    RequestPermissionScreen.route
                )
            )
            impl.C(rememberedRoutes)
        }
        val bottomBarRoutes = rememberedRoutes as G7.b_2<*>
        impl.U(false)
        impl.e(-120375203)
        val backStackEntry = SnapshotStateKt.a(navController.F, null, null, impl, 2)
        var rememberedShowBottomBar = androidx.compose.foundation.gestures.a_2.h(impl, false, -1342220423)
        if (rememberedShowBottomBar === empty) {
            // shouldShowBottomBar is derived from backStackEntry and bottomBarRoutes, and is
            // created once.
            rememberedShowBottomBar = SnapshotStateKt.d(
                SnapshotStateKt.o(),
                ScreenActionRunner(bottomBarRoutes, backStackEntry, 1)
            )
            impl.C(rememberedShowBottomBar)
        }
        val shouldShowBottomBar = rememberedShowBottomBar as State<*>
        impl.U(false)
        val scope = FlowExtKt.c(navController.i_2, impl)
        impl.e(-1342202501)
        // Slot 2 (bits 7–9, mask 0x380) equal to 256 means the caller reported time as changed.
        val timeChanged = (dirty and 0x380) == 256
        val navigateKeysChanged = impl.I(navController) or timeChanged or impl.k(activity)
        var navigateEffect = impl.f()
        // Rebuilt when navController, time or activity changes.
        if (navigateKeysChanged || navigateEffect === empty) {
            navigateEffect = NavigateCoroutine(time, navController, activity, null)
            impl.C(navigateEffect)
        }
        impl.U(false)
        EffectsKt.e(time, navController, navigateEffect as suspend CoroutineScope.() -> Unit, impl)
        impl.e(-1342187789)
        val collectorKeysChanged = impl.k(activity) or impl.I(navController)
        var collectorEffect = impl.f()
        if (collectorKeysChanged || collectorEffect === empty) {
            collectorEffect = NavigationFlowCollector(activity, navController, null)
            impl.C(collectorEffect)
        }
        impl.U(false)
        EffectsKt.e(navController, activity, collectorEffect as suspend CoroutineScope.() -> Unit, impl)
        val sheetBackgroundColor = BottomSheetDefaults.b(impl)
        val sheetElevation = BottomSheetDefaults.b
        val sheetContentColor = ColorSchemeKt.b(BottomSheetDefaults.b(impl), impl)
        val scrimColor = BottomSheetDefaults.d(impl)
        O0.b_2.a(
            sheetNavigator,
            null,
            BottomSheetDefaults.c(impl),
            sheetElevation,
            sheetBackgroundColor,
            sheetContentColor,
            scrimColor,
            ComposableLambdaKt.b(
                impl,
                -626512097,
                NavScaffoldContent(
                    navController,
                    scope,
                    activity,
                    onDismissBreakTimeUpdateTooltip,
                    shouldShowBottomBar,
                    backStackEntry,
                    validateAppVersionState,
                    fullScreen,
                    onIsUpdateIgnoreChanged
                )
            ),
            impl,
            12582920
        )
    }
    val recomposeScope = impl.Y()
    if (recomposeScope != null) {
        // The rerun gets the same arguments and the caller's changed, not dirty.
        recomposeScope.d = SheetScaffoldRecompose(
            validateAppVersionState,
            fullScreen,
            time,
            onIsUpdateIgnoreChanged,
            onDismissBreakTimeUpdateTooltip,
            changed
        )
    }
}

/**
 * The bar is laid out with the plain Modifier. The modifier argument is only handed back for
 * recomposition.
 */
fun BottomBar(
    backStackEntry: NavBackStackEntry?,
    onClickNavigationItem: (BottomNavigationItem) -> Unit,
    modifier: Modifier,
    onDismissBreakTimeUpdateTooltip: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer.p(-1037999958)
    var dirty = if ((changed and 6) == 0) {
        (if (impl.I(backStackEntry)) 4 else 2) or changed
    } else {
        changed
    }
    // 0x180 marks slot 2 (modifier) as static, so it never blocks the skip check.
    dirty = (if ((changed and 0x30) == 0) {
        dirty or (if (impl.k(onClickNavigationItem)) 32 else 16)
    } else {
        dirty
    }) or 0x180
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.k(onDismissBreakTimeUpdateTooltip)) 2048 else 1024)
    }
    val usedModifier: Modifier
    // 0x493 covers bit 0 and four slots. 1170 (0x492) means nothing forced and all four unchanged
    // or static.
    if ((dirty and 0x493) == 1170 && impl.s()) {
        impl.u()
        usedModifier = modifier
    } else {
        val defaultModifier: Modifier = Modifier
        val isDarkTheme = DarkThemeKt.a(impl)
        impl.e(-1077069495)
        var rememberedItems = impl.f()
        if (rememberedItems === Composer.Companion.a) {
            // Created once. The five items reach NavBarItems in this order.
            rememberedItems = w7.a_2.i(
                arrayOf<BottomNavigationItem>(
                    TimelineDestination.timeline,
                    StatisticsDestination.statistics,
                    TakeABreakDestination.takeABreak,
                    MissionsDestination.missions,
                    SettingsDestination.settings
                )
            )
            impl.C(rememberedItems)
        }
        val bottomBarItem = rememberedItems as G7.b_2<*>
        impl.U(false)
        // (dirty shr 6) and 0xe moves the modifier slot (bits 7–9) into slot 0. 0x30000 sets the
        // flag bits of the sixth argument, the content lambda.
        NavigationBarKt.a(
            defaultModifier,
            if (isDarkTheme) Color.b else Color.e_2,
            0L,
            0.0f,
            null,
            ComposableLambdaKt.b(
                impl,
                1912565923,
                NavBarItems(bottomBarItem, onDismissBreakTimeUpdateTooltip, onClickNavigationItem, backStackEntry, isDarkTheme)
            ),
            impl,
            ((dirty shr 6) and 0xe) or 0x30000
        )
        usedModifier = defaultModifier
    }
    val recomposeScope = impl.Y()
    if (recomposeScope != null) {
        recomposeScope.d = BottomBarRecompose(
            backStackEntry,
            onClickNavigationItem,
            usedModifier,
            onDismissBreakTimeUpdateTooltip,
            changed
        )
    }
}

fun NavGraph(
    currentBackStack: G7.b_2<*>,
    validateAppVersionState: EmptyDefaults,
    showVersionDialog: Boolean,
    navController: NavHostController,
    modifier: Modifier,
    onIsUpdateIgnoreChanged: (Boolean) -> Unit,
    composer: Composer,
    changed: Int
) {
    val impl = composer.p(1066798045)
    var dirty = if ((changed and 6) == 0) {
        (if (impl.I(currentBackStack)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (impl.I(validateAppVersionState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.c(showVersionDialog)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.I(navController)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (impl.I(modifier)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (impl.k(onIsUpdateIgnoreChanged)) 131072 else 65536)
    }
    // 74898 (0x12492) means bit 0 clear and all six slots unchanged or static; only then is the
    // body skipped.
    if ((0x12493 and dirty) == 74898 && impl.s()) {
        impl.u()
    } else {
        val context: Context = impl.v(CompositionLocals.LocalActivity) as ComponentActivity
        impl.e(-302285951)
        val contextChanged = impl.I(context)
        var rememberedUri = impl.f()
        val empty = Composer.Companion.a
        if (contextChanged || rememberedUri === empty) {
            rememberedUri = Uri.Builder()
                .scheme(context.getString(R.string.deep_link_scheme))
                .authority(context.packageName)
                .build()
            impl.C(rememberedUri)
        }
        val uri = rememberedUri as Uri
        impl.U(false)
        val shifted = dirty shr 6
        // The flags move slots 1–2 (bits 4–9) down to slots 0–1, and slot 5 (bits 16–18) to slot
        // 3, matching this call's argument positions.
        AppDialogs.showAppVersionDialog(
            validateAppVersionState,
            showVersionDialog,
            null,
            onIsUpdateIgnoreChanged,
            impl,
            ((dirty shr 3) and 0x7e) or (shifted and 0x1c00)
        )
        val simpleName = context.javaClass.simpleName
        val startDestination = EmptyScreen.routePattern
        val enterTransition = RouteTransition(0)
        val exitTransition = RouteTransition(1)
        impl.e(-302228845)
        // (dirty and 0x1c00) == 2048 and (dirty and 0xe) == 4 mean navController and
        // currentBackStack were reported changed.
        val builderChanged = impl.k(context) or ((dirty and 0x1c00) == 2048) or impl.k(uri) or
            ((dirty and 0xe) == 4)
        var builder = impl.f()
        if (builderChanged || builder === empty) {
            val navigationLambda = NavigationLambda(context, navController, uri, currentBackStack, 8)
            impl.C(navigationLambda)
            builder = navigationLambda
        }
        impl.U(false)
        // (dirty shr 9) and 0xe moves navController's slot to slot 0. shifted and 0x380 moves the
        // modifier slot (bits 13–15) to slot 2, its position here.
        NavHostKt.b(
            navController,
            startDestination,
            modifier,
            null,
            simpleName,
            enterTransition,
            exitTransition,
            null,
            null,
            builder as (NavGraphBuilder) -> Unit,
            impl,
            ((dirty shr 9) and 0xe) or 0x1b0000 or (shifted and 0x380),
            392
        )
    }
    val recomposeScope = impl.Y()
    if (recomposeScope != null) {
        recomposeScope.d = NavGraphRecompose(
            currentBackStack,
            validateAppVersionState,
            showVersionDialog,
            navController,
            modifier,
            onIsUpdateIgnoreChanged,
            changed
        )
    }
}
