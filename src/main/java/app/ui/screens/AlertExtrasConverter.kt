/*
 * Bundles several screen callbacks and the app's navigation graph into one callable object. Each
 * instance stores a case number and up to four captured values, and invoke casts its single
 * argument and those values to the types that case expects. Cases 0, 2 and 3 fill a lazy app list,
 * case 6 fills a paged ranking list and case 1 handles a picked date. Cases 4, 5 and 7 react to
 * permission or toggle results, and every other number registers two top-level destinations and
 * six nested graphs on a NavGraphBuilder. Each case reads its slots in a fixed order, so it only
 * works when built by a constructor that writes them in that order, and every path returns Unit.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import app.analytics.AnalyticsHolder
import app.core.ActionsRoute
import app.core.ActivityActionsRoute
import app.core.AppLimitsNavDestination
import app.core.AppSelectionRoute
import app.core.LoginRouteDestination
import app.core.LoginScreenDestination
import app.core.MissionsRouteDestination
import app.core.MultiActionRoute
import app.core.NavBottomSheetContent
import app.core.NavDeepLinkInitializer
import app.core.NavDestinationContent
import app.core.NavDestinationContent3
import app.core.NavGraphContent
import app.core.NavHostContent
import app.core.OnboardingNavDestination
import app.core.PreviewLambdas
import app.core.RegisterRouteDestination
import app.core.SelectedAppsRoute
import app.core.SettingsNavDestination
import app.core.StatsNavDestination
import app.data2.AppIdRoutes
import app.data2.AppRoutes
import app.data2.CreateScheduledBreakDestination
import app.data2.CreateSellaRelDestination
import app.data2.DeepLinks
import app.data2.IconRoutes
import app.data2.MutedNotificationsDestination
import app.data2.PermittedAppsRoutes
import app.data2.ReminderDestination
import app.lock.model.Category
import app.model.Period
import app.model.RankingData
import app.model.ScheduledLock
import app.navigation.ChooseLoginMethodScreen
import app.navigation.HtmlScreen
import app.navigation.LoginWithEmailScreen
import app.navigation.MissionAppSelectScreen
import app.navigation.MissionEditorScreen
import app.navigation.MissionScreen
import app.navigation.NavigationDetailScreen
import app.navigation.RegisterScreen
import app.navigation.ResetPasswordScreen
import app.navigation2.LoginDestination
import app.navigation2.MissionsDestination
import app.navigation2.SettingsDestination
import app.navigation2.StatisticsDestination
import app.navigation2.TakeABreakDestination
import app.navigation2.TimelineDestination
import app.notification.links.StatisticsDetailScreen
import app.notification.links.StatisticsScreen
import app.sellarel.ui.ScheduleEnablement
import app.ui.ItemLabelSelector
import app.ui.compose.SelectableItemList
import app.ui.navigation.main.settings.SettingsDestination as SettingsRoutes
import app.usage.ui.ComposableLambdas
import app.usage.ui.PagingItemsContent
import com.fenvarex.appdetox.qualitytime.LockScreenActivity
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.EmptyScreen
import navigation.RequestPermissionScreen
import navigation.SwitchLambda
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Each instance is one branch of invoke, fixed at construction: caseIndex picks the branch and
 * first to fourth hold its captured values, read back with unchecked casts. The primary
 * constructor is private, so instances come only from the secondary constructors below. A slot
 * holding the wrong type for its case fails with a ClassCastException when invoke runs, not when
 * the object is built.
 */
class AlertExtrasConverter private constructor(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Any?) -> Any? {
    /**
     * Case 4: first is the dialog callback, second the lock-mode setter taking a Boolean, third
     * the context, and fourth the Boolean state that shows the deny dialog.
     */
    constructor(
        onShowSelectLockScreenTypeDialog: Function0<*>,
        onChangeIsLockScreenMode: Function1<*, *>,
        context: Context,
        showDenyAlertDialog: MutableState<*>
    ) : this(
        4,
        onShowSelectLockScreenTypeDialog,
        onChangeIsLockScreenMode,
        context,
        showDenyAlertDialog
    )

    /**
     * Case 5: the parameters are stored out of their declared order. cachedForShowNumberPicker
     * lands in first, showRequestDrawOverlayDialog in second, context in third and
     * showNumberPicker in fourth. The case reads them by those slots, so swapping two arguments
     * here silently changes which state gets written.
     */
    constructor(
        context: Context,
        showNumberPicker: MutableState<*>,
        cachedForShowNumberPicker: MutableState<*>,
        showRequestDrawOverlayDialog: MutableState<*>
    ) : this(
        5,
        cachedForShowNumberPicker,
        showRequestDrawOverlayDialog,
        context,
        showNumberPicker
    )

    /**
     * Case 2: first holds the already-selected-apps getter, second the mutable selection list,
     * third the context, and fourth the state whose value must be a List; its size sets the row
     * count.
     */
    constructor(
        context: Context,
        filteredInstalledItems: State<*>,
        selectedApps: SnapshotStateList<*>,
        alreadySelectedApps: Function0<*>
    ) : this(
        2,
        alreadySelectedApps,
        selectedApps,
        context,
        filteredInstalledItems
    )

    /**
     * Case 7: first is a MutableState that receives a Pair of show flag and pending change when
     * overlays are not allowed, second the callback given the updated lock, third the context, and
     * fourth the lock to update.
     */
    constructor(
        scheduledLock: ScheduledLock,
        context: Context,
        onScheduleEnablementChange: Function1<*, *>,
        showRequestDrawOverlayDialog: MutableState<*>
    ) : this(
        7,
        showRequestDrawOverlayDialog,
        onScheduleEnablementChange,
        context,
        scheduledLock
    )

    /**
     * Generic form taking the four slots in the order fourth, third, first, second, followed by
     * the case number. It is the only way to get cases 0, 3 and 6 and the graph-building branch,
     * since no other constructor passes those numbers. For example, the graph branch expects first
     * as a Uri, second as a back-stack list, third as the NavHostController and fourth as the
     * ComponentActivity.
     */
    constructor(
        fourth: Any?,
        third: Any?,
        first: Any?,
        second: Any?,
        caseIndex: Int
    ) : this(
        caseIndex,
        first,
        second,
        third,
        fourth
    )

    /**
     * Case 1: lazyListState goes to first, onDateSelected to second, availableYearMonths to third
     * and coroutineScope to fourth.
     */
    constructor(
        onDateSelected: Function1<*, *>,
        coroutineScope: CoroutineScope,
        availableYearMonths: List<*>,
        lazyListState: LazyListState
    ) : this(
        1,
        lazyListState,
        onDateSelected,
        availableYearMonths,
        coroutineScope
    )

    /**
     * The type of arg depends on the case: a LazyListScope for 0, 2, 3 and 6, epoch milliseconds
     * for 1, a permission map for 4, a Boolean for 5 and 7, and a NavGraphBuilder for every other
     * number.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun invoke(arg: Any?): Any? {
        // Every branch returns this value, so invoke always yields Unit and the object is used
        // only for its side effects.
        val result = Unit
        when (caseIndex) {
            0 -> {
                // Case 0: arg must be the LazyListScope of the list being built; all slots are
                // cast before any row is added, so a wrong slot type fails before the list
                // changes.
                val scope = arg as LazyListScope
                val state = fourth as State<*>
                val context = third as Context
                val selectedApp = first as () -> Any?
                val onAppSelected = second as Function<*>
                // The state's value is read once here, so the row count, the keys and the row
                // content below all use this same list for this pass.
                val value = state.value as List<Pair<String, String>>
                // Single choice: each row is keyed by its package.
                val content = AppListItems(0, value, context, selectedApp, onAppSelected)
                // Lazy-list keys must be unique within one list, so the first string of every pair
                // must differ from all others. Both the key lambda and the content index into the
                // captured list; for example, row 2 is keyed by value[2].first.
                scope.items(value.size, key = { value[it].first }) { index -> content(this, index) }
                return result
            }

            1 -> {
                // arg must be a non-null Long of milliseconds since the epoch; any other type
                // fails this cast.
                val longValue = (arg as Long)
                val onDateSelected = second as Function1<Any?, *>
                val coroutineScope = fourth as CoroutineScope
                val availableYearMonths = third as List<*>
                val lazyListState = first as LazyListState
                // The event is logged with an empty bundle before any state changes.
                AnalyticsHolder.getAnalytics().logEvent("mission_date_select", bundleOf())
                // Converted in the device's default zone, so the resulting local date depends on
                // it. A millisecond value at midnight UTC gives the previous calendar day in any
                // zone behind UTC.
                val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(longValue), ZoneId.systemDefault())

                // The callback gets a LocalDate and runs synchronously, before the scroll is
                // scheduled.
                onDateSelected.invoke(time.toLocalDate())

                // animateScrollToItem suspends, so the scroll runs in the captured scope. If that
                // scope is cancelled the scroll is dropped, but the date has already been
                // delivered.
                coroutineScope.launch {
                    // The list scrolls to the month of the chosen date when it holds that month.
                    val index = availableYearMonths.indexOf(YearMonth.from(time))
                    // indexOf compares with equals, so the list must hold YearMonth values. For a
                    // time in the third month listed, the index is 2 and the list scrolls to its
                    // third item; a month not in the list gives -1 and no scroll.
                    if (index >= 0) lazyListState.animateScrollToItem(index)
                }

                return result
            }

            2 -> {
                // Case 2 also needs the LazyListScope as arg and casts all four slots before
                // registering rows.
                val scope = arg as LazyListScope
                val state = fourth as State<*>
                val alreadySelectedApps = first as () -> Any?
                val list = second as SnapshotStateList<Any?>
                val context = third as Context
                // The row content is built once per call and then invoked with each row index.
                val content = SelectableItemList(context, state, list, alreadySelectedApps)
                // The row count comes from the state's current value. The key and content-type
                // selectors are two ItemLabelSelector instances over the same state, told apart
                // only by the integer passed.
                scope.items(
                    (state.value as List<*>).size,
                    ItemLabelSelector(state, 1),
                    ItemLabelSelector(state, 2),
                ) { index -> content(this, index) }
                return result
            }

            3 -> {
                // Case 3 has the same shape as case 0; only the first argument to AppListItems and
                // the captured callbacks differ.
                val scope = arg as LazyListScope
                val state = fourth as State<*>
                val context = third as Context
                val selectedApps = first as () -> Any?
                val alreadySelectedApps = second as Function<*>

                // Read once, as in case 0, so size, keys and content agree for this pass.
                val value = state.value as List<Pair<String, String>>
                // Multiple choice: each row is keyed by its package.
                val content = AppListItems(1, value, context, selectedApps, alreadySelectedApps)
                // The same unique-key rule as case 0 applies: no two pairs may share a first
                // string.
                scope.items(value.size, key = { value[it].first }) { index -> content(this, index) }

                return result
            }
            4 -> {
                // arg maps each requested permission to whether it was granted. The values must be
                // Booleans, or the cast in the loop throws.
                val map = arg as Map<*, *>
                val onShowSelectLockScreenTypeDialog = first as Function0<*>
                val onChangeIsLockScreenMode = second as Function1<Any?, *>
                val context = third as Context
                val state = fourth as MutableState<Boolean>

                // Any denied permission shows the deny dialog; otherwise the lock screen opens
                run {
                    // An empty map skips the scan and falls through to the lock-screen path, so no
                    // results count the same as all granted.
                    if (!map.isEmpty()) {
                        val iterator = map.entries.iterator()
                        // The loop advances while entries are true and stops at the first false
                        // one; running out of entries leaves run for the granted path. For
                        // example, with a true entry then a false one, the first passes, the
                        // second stops the loop and the deny path runs.
                        do {
                            if (!iterator.hasNext()) {
                                return@run
                            }
                        } while ((iterator.next().value) as Boolean)
                        // Deny path: log, raise the deny-dialog state and return without calling
                        // the other callbacks.
                        AnalyticsHolder.getAnalytics().logEvent("lock_call_pop_n", bundleOf())
                        state.value = true
                        return result
                    }
                }
                // Granted path: the dialog callback runs first, then lock mode is switched on,
                // then the lock screen activity is started.
                AnalyticsHolder.getAnalytics().logEvent("lock_call_pop_y", bundleOf())
                onShowSelectLockScreenTypeDialog.invoke()
                onChangeIsLockScreenMode.invoke(true)

                // Started through the companion helper, which logs the call and starts the
                // activity only for a non-null intent; the flags constant is set on the intent as
                // written.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                    context,
                    Intent(
                        context,
                        LockScreenActivity::class.java
                    ).setFlags(872415232)
                )

                return result
            }

            5 -> {
                // arg is the requested new visibility of the number picker.
                val b2 = (arg as Boolean)
                val context = third as Context

                val state = fourth as MutableState<Boolean>
                val state2 = first as MutableState<Boolean>
                val state3 = second as MutableState<Boolean>

                // With overlay permission, the picker state simply takes arg, so false hides it
                // too; without permission arg is ignored. For example, with arg true and no
                // permission, showNumberPicker keeps its old value, the cached flag becomes false
                // and the overlay request dialog is shown.
                if(Settings.canDrawOverlays(context))
                {
                    // Logged only on the permitted path.
                    AnalyticsHolder.getAnalytics().logEvent("app_alert_btn", bundleOf())
                    state.value = b2
                } else {
                    state2.value = false
                    state3.value = true
                }

                return result
            }

            6 -> {
                // Case 6: the paging items, click callback, category and period are all captured
                // at construction. The callback receives a nullable String first, then the row,
                // category and period.
                val scope = arg as LazyListScope

                val items = fourth as LazyPagingItems<RankingData>
                val onClickItem = third as (String?, RankingData, Category, Period) -> Unit
                val category = first as Category
                val period = second as Period

                // itemCount counts only the items loaded so far, so the empty-state row also
                // appears before the first page arrives.
                if (items.itemCount == 0) {
                    // The ranking's empty-state item (no statistics yet).
                    scope.item(content = ComposableLambdas.lambda6 as @Composable LazyItemScope.() -> Unit)
                } else {
                    val itemCount = items.itemCount
                    // Content types come from SwitchLambda(24) applied to each item, so the lazy
                    // list reuses compositions only between rows of the same type.
                    val contentType = items.itemContentType { SwitchLambda(24).invoke(it) }

                    // No key selector is passed, so rows are identified by position. Each index is
                    // handed to PagingItemsContent together with the captured values.
                    scope.items(itemCount, null, contentType) { index -> PagingItemsContent(index, onClickItem, category, period, items) }
                }
                return result
            }

            7 -> {
                // arg is the new enabled value of the scheduled lock.
                val booleanValue = (arg as Boolean)
                val scheduledLock = fourth as ScheduledLock
                val context = third as Context
                val onScheduleEnablementChange = second as Function1<Any?, *>
                val state = first as MutableState<Any?>

                // The event name records the direction of the toggle, on or off.
                val s = if (booleanValue) {
                    "sc_break_profile_on"
                } else {
                    "sc_break_profile_off"
                }

                // Logged before the permission check, so the event fires even when the change is
                // held back.
                AnalyticsHolder.getAnalytics().logEvent(s, bundleOf())
                // The profile link is cleared either way: sellaRelId becomes -1 whether the
                // profile is switched on or off.
                val updatedLock = scheduledLock.copy(
                    lock = scheduledLock.lock.copy(
                        enabled = booleanValue,
                        profile = -1L
                    )
                )
                // The updated lock is handed to the callback at once only when overlays may be
                // drawn.
                if (Settings.canDrawOverlays(context)) {
                    onScheduleEnablementChange.invoke(updatedLock)
                } else {
                    // Otherwise the state gets Pair(true, ScheduleEnablement(updatedLock)) and the
                    // callback is not called. The captured scheduledLock itself is not altered,
                    // since copy builds new objects.
                    val showDialog = true
                    val pendingChange = ScheduleEnablement(updatedLock)
                    state.value = Pair(showDialog, pendingChange)
                }

                return result
            }

            else -> {
                // Graph branch, taken for every caseIndex not listed above. It registers two
                // top-level destinations and then six nested graphs in a fixed order. Each nested
                // graph is finished and added with builder.destination before the next one is
                // started.
                val builder = arg as NavGraphBuilder

                // Slots here: fourth is the activity, third the controller, second the back-stack
                // list, and first the deep-link Uri read further down.
                val activity = fourth as ComponentActivity
                val controller = third as NavHostController
                val currentBackStack = second as List<NavBackStackEntry>

                val missionRoute = EmptyScreen.routePattern()

                // Each argument entry is a Pair of name and NavType. The loop turns it into a
                // NamedNavArgument with a default of false, so false must be a valid value of
                // every NavType listed here.
                val missionArguments = EmptyScreen.arguments as Iterable<*>
                val list = ArrayList<NamedNavArgument>()
                for (item in missionArguments) {
                    val pair = item as Pair<*, *>
                    list.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                            defaultValue = false
                        }
                    )
                }

                val missionContent = NavGraphContent(activity, controller)
                // Registered straight on the outer builder, outside any nested graph, as is the
                // next route.
                builder.composable(missionRoute, list, content = missionContent.asContent())

                val appSelectionBaseRoute = RequestPermissionScreen.route

                val appSelectionArgumentItems = RequestPermissionScreen.arguments as Iterable<*>
                // Collects just the argument names, in declaration order, to spell the route.
                val list2 = ArrayList<String>()
                for (item in appSelectionArgumentItems) {
                    list2.add((item as Pair<*, *>).first as String)
                }

                val appSelectionList = RequestPermissionScreen.arguments
                // The route is the base followed by the transformed names joined by slashes, with
                // a leading slash only when there are arguments. For example, names a and b give
                // base + "/" + t(a) + "/" + t(b), where t is SwitchLambda(0); no arguments give
                // the base alone.
                val appSelectionRoute = appSelectionBaseRoute +
                    list2.joinToString("/", if (appSelectionList.isEmpty()) "" else "/", transform = { SwitchLambda(0)(it) as CharSequence })

                val appSelectionItems = (appSelectionList as Iterable<*>)
                val list3 = ArrayList<NamedNavArgument>()
                // Unlike the previous loop, these arguments get no default value.
                for (item in appSelectionItems) {
                    val pair = item as Pair<*, *>
                    list3.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                        }
                    )
                }

                // A different NavGraphContent constructor from the one above: controller first,
                // then activity and an integer.
                val appSelectionContent = NavGraphContent(controller, activity, 2)
                builder.composable(appSelectionRoute, list3, content = appSelectionContent.asContent())


                // Login graph

                val loginStart = ChooseLoginMethodScreen
                // The start route and the first destination's route come from the same call, so
                // the two strings match. A nested graph's start destination must name one of its
                // own routes.
                val loginStartRoute = loginStart.route()
                val loginGraphRoute = LoginDestination.INSTANCE.route
                // One navigator provider is shared by the outer builder and every nested graph, so
                // they all use the navigators registered on the host.
                val provider = builder.provider

                // Arguments are the provider, then the start destination route, then this graph's
                // own route, which is the one used to navigate into the whole graph.
                val loginGraph = NavGraphBuilder(provider, loginStartRoute, loginGraphRoute)

                val loginStartDestination = loginStart.route()
                val loginStartContent = LoginRouteDestination(activity, controller)
                loginGraph.composable(loginStartDestination, content = loginStartContent.asContent())

                val loginStepRoute = LoginWithEmailScreen.route()
                val loginStepContent = LoginScreenDestination(activity, controller)
                loginGraph.composable(loginStepRoute, content = loginStepContent.asContent())

                val loginArgumentRoute = RegisterScreen.route()

                val loginArguments = RegisterScreen.arguments as Iterable<*>
                val list4 = ArrayList<NamedNavArgument>()
                for (item in loginArguments) {
                    val pair = item as Pair<*, *>
                    list4.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                            // Register arguments default to an empty string, so their NavTypes
                            // must accept a String.
                            defaultValue = ""
                        }
                    )
                }
                val loginArgumentContent = RegisterRouteDestination(activity, controller)
                loginGraph.composable(loginArgumentRoute, list4, content = loginArgumentContent.asContent())

                val loginFinishRoute = ResetPasswordScreen.route()
                val loginFinishContent = NavGraphContent(controller, activity, 3)
                loginGraph.composable(loginFinishRoute, content = loginFinishContent.asContent())

                // The login graph ends with a bottom sheet. bottomSheet looks up the sheet
                // navigator in the same provider, so the host must have one registered.
                val loginDialogRoute = HtmlScreen.route()

                val loginDialogArguments = (HtmlScreen.arguments as Iterable<*>)
                val list5 = ArrayList<NamedNavArgument>()

                for (item in loginDialogArguments) {
                    val pair = item as Pair<*, *>
                    list5.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                        }
                    )
                }

                // NavDestinationContent is reused across many destinations in this branch, and
                // each use passes a different integer, from 0 to 13.
                val loginDialogContent = NavDestinationContent(controller, 0)
                loginGraph.bottomSheet(loginDialogRoute, list5, content = loginDialogContent.asSheet())

                // destination() builds the nested graph immediately and adds it, so every login
                // destination must be added before this line. Anything added to loginGraph
                // afterwards would not appear.
                builder.destination(loginGraph)


                // Missions graph
                val missionsStore = MissionScreen

                // MissionScreen's route serves both as the graph's start and as its first
                // composable.
                val missionsStartRoute = missionsStore.route()
                val missionsGraphRoute = MissionsDestination.INSTANCE.route
                val missionsGraph = NavGraphBuilder(provider, missionsStartRoute, missionsGraphRoute)

                val missionsRoute = missionsStore.route()

                val startTimeArg = MissionScreen.arguments as Iterable<*>
                val list6 = ArrayList<NamedNavArgument>()
                for (item in startTimeArg) {
                    val pair = item as Pair<*, *>
                    list6.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                            // No day by default: the missions screen then opens on the day it opens
                            // (DayReportViewModel). A day read here made the graph rebuilt after midnight
                            // another graph, and NavController.setGraph takes that back to the start.
                            defaultValue = ""
                        }
                    )
                }

                // This one possibly-null uri from the first slot feeds every deep link in this
                // branch. Each use pairs it with a different second value in NavDeepLinkInitializer.
                val uri = first as Uri
                // The cast above needs a non-null Uri in first; a null there throws before any
                // deep link is created. navDeepLink builds the link from the settings the
                // initializer applies.
                val missionsDeepLinks = listOf(
                    navDeepLink(NavDeepLinkInitializer(uri, 2))
                )

                val missionsContent = MissionsRouteDestination(controller)
                // Arguments and deep links are both attached to the start destination, so a
                // matching link opens it with the argument values taken from the link.
                missionsGraph.composable(missionsRoute, list6, missionsDeepLinks, content = missionsContent.asContent())


                // App list route
                // "{id}" is a Navigation route placeholder, filled from the argument named id when
                // navigating.
                val appListRoute = MissionEditorScreen.route()

                val appListArgumentItems = MissionEditorScreen.arguments as Iterable<*>
                val list7 = ArrayList<NamedNavArgument>()
                for (item in appListArgumentItems) {
                    val pair = item as Pair<*, *>
                    list7.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                            // A default of -1L means the argument's NavType must be a long type.
                            defaultValue = -1L
                        }
                    )

                }
                // Registered as a full screen; the next missions destination is a bottom sheet.
                val appListContent = SelectedAppsRoute(controller)

                missionsGraph.composable(
                    appListRoute,
                    list7,
                    content = appListContent.asContent()
                )


                // App selection route
                // "{alreadySelectedApp}" is a route placeholder, filled from the argument of the
                // same name.
                val appSelectRoute = MissionAppSelectScreen.route()

                val appSelectArgumentItems = (MissionAppSelectScreen.arguments as Iterable<*>)
                val list8 = ArrayList<NamedNavArgument>()
                for (item in appSelectArgumentItems) {
                    val pair = item as Pair<*, *>
                    list8.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                            defaultValue = ""
                        }
                    )
                }
                val appSelectContent = NavDestinationContent(controller, 1)

                // A bottom sheet inside the missions graph, so it needs the same sheet navigator
                // as the login sheet.
                missionsGraph.bottomSheet(appSelectRoute, list8, content = appSelectContent.asSheet())

                // The missions graph is finished here; later additions to missionsGraph would not
                // appear.
                builder.destination(missionsGraph)


                // Settings graph

                val iconRoutes = SettingsRoutes.SettingsScreen
                // The settings start route comes from SettingsScreen's route(), the same call that
                // registers its composable just below.
                val settingsStartRoute = iconRoutes.route()
                val settingsGraphRoute = SettingsDestination.INSTANCE.route
                val settingsGraph = NavGraphBuilder(provider, settingsStartRoute, settingsGraphRoute)

                val iconRoute = iconRoutes.route()
                val mainNavRoute1 = MultiActionRoute(controller)
                // MultiActionRoute is passed through asContent as a direct cast; only
                // NavDestinationContent instances get wrapped.
                settingsGraph.composable(iconRoute, content = mainNavRoute1.asContent())

                val activitySettingsRoute = SettingsRoutes.MyAccountScreen.route()
                val activityActionsContent = ActivityActionsRoute(activity, controller)
                settingsGraph.composable(activitySettingsRoute, content = activityActionsContent.asContent())

                val bottomSheetRoute = SettingsRoutes.ShareSummaryScreen.route()
                val selectPermissionList = NavBottomSheetContent(controller)
                // Settings mixes full screens and bottom sheets. The sheets are ShareSummary,
                // UsageAlertApps, ExcludedAppsSelect and LegalPage.
                settingsGraph.bottomSheet(bottomSheetRoute, content = selectPermissionList.asSheet())

                val settingsArgumentRoute = SettingsRoutes.CaptureTop5AppsScreen.route()

                // In this graph only CaptureTop5Apps and LegalPage take arguments, and neither
                // sets a default.
                val settingsArgumentItems = SettingsRoutes.CaptureTop5AppsScreen.arguments as Iterable<*>
                val list9 = ArrayList<NamedNavArgument>()
                for (item in settingsArgumentItems) {
                    val pair = item as Pair<*, *>
                    list9.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                        }
                    )
                }
                val settingsArgumentContent = NavDestinationContent(controller, 6)
                settingsGraph.composable(settingsArgumentRoute, list9, content = settingsArgumentContent.asContent())

                val settingsDetailRoute = SettingsRoutes.ChangePasswordScreen.route()
                val settingsDetailContent = NavDestinationContent(controller, 7)
                settingsGraph.composable(settingsDetailRoute, content = settingsDetailContent.asContent())

                val onboardingRoute = SettingsRoutes.UsageAlertsScreen.route()
                val onboardingContent = OnboardingNavDestination(controller)
                settingsGraph.composable(onboardingRoute, content = onboardingContent.asContent())

                val settingsDialogRoute = SettingsRoutes.UsageAlertAppsScreen.route()
                val settingsDialogContent = NavDestinationContent(controller, 8)
                settingsGraph.bottomSheet(settingsDialogRoute, content = settingsDialogContent.asSheet())

                val settingsNavRoute = SettingsRoutes.TrackingScreen.route()
                val settingsNavContent = SettingsNavDestination(controller)
                settingsGraph.composable(settingsNavRoute, content = settingsNavContent.asContent())

                val collectionsRoute = SettingsRoutes.ExcludedAppsSelectScreen.route()
                val allCollectionsRoute = NavDestinationContent(controller, 2)
                settingsGraph.bottomSheet(collectionsRoute, content = allCollectionsRoute.asSheet())

                val battlePassRoute = SettingsRoutes.IftttScreen.route()
                val battlePassContent = NavDestinationContent(controller, 3)
                settingsGraph.composable(battlePassRoute, content = battlePassContent.asContent())

                val settingsRoute = SettingsRoutes.LegalPageScreen.route()

                val settingsRoutesArg1 = SettingsRoutes.LegalPageScreen.arguments as Iterable<*>
                val list10 = ArrayList<NamedNavArgument>()
                for (item in settingsRoutesArg1) {
                    val pair = item as Pair<*, *>
                    list10.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                        }
                    )
                }
                val settingsRouteCallback = NavDestinationContent(controller, 4)
                settingsGraph.bottomSheet(settingsRoute, list10, content = settingsRouteCallback.asSheet())

                val quoteRoute = SettingsRoutes.PremiumScreen.route()
                val quoteRoutesComposable = NavGraphContent(controller, activity, 4)
                settingsGraph.composable(quoteRoute, content = quoteRoutesComposable.asContent())

                val settingsActionsRoute = SettingsRoutes.DataExportsScreen.route()
                val actionRoutes = ActionsRoute(controller)
                settingsGraph.composable(settingsActionsRoute, content = actionRoutes.asContent())

                val collectionInfoRoute = SettingsRoutes.CreateExportScreen.route()
                val collectionInfoRoutesArg1 = NavDestinationContent(controller, 5)
                settingsGraph.composable(collectionInfoRoute, content = collectionInfoRoutesArg1.asContent())

                // The settings graph is added after all fourteen of its destinations.
                builder.destination(settingsGraph)


                // Statistics graph

                val statisticsRoute = StatisticsScreen
                // StatisticsScreen uses buildRoute rather than route(); the start route and the
                // destination route again come from the same call.
                val statisticsStartRoute = statisticsRoute.buildRoute()
                val statisticsGraphRoute = StatisticsDestination.INSTANCE.route
                val statisticsGraph = NavGraphBuilder(provider, statisticsStartRoute, statisticsGraphRoute)

                val statisticsDestinationRoute = statisticsRoute.buildRoute()
                val statisticsRouteArgs = StatisticsScreen.arguments as Iterable<*>
                val list11 = ArrayList<NamedNavArgument>()
                for (item in statisticsRouteArgs) {
                    val pair = item as Pair<*, *>
                    list11.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                            // A default of 0 is an Int, so these NavTypes must be integer types.
                            defaultValue = 0
                        }
                    )
                }

                val statisticsDeepLinks = listOf(
                    navDeepLink(
                        NavDeepLinkInitializer(uri, 3)
                    )
                )
                val statisticsContent = AppLimitsNavDestination(controller)
                statisticsGraph.composable(statisticsDestinationRoute, list11, statisticsDeepLinks, content = statisticsContent.asContent())

                val statisticsArgument = StatisticsDetailScreen.route

                val statisticsLst = StatisticsDetailScreen.arguments as Iterable<*>

                val list12 = ArrayList<String>()
                for (item in statisticsLst) {
                    list12.add((item as Pair<*, *>).first as String)
                }

                val statistics = StatisticsDetailScreen.arguments

                // Same joining rule as the permission route, with SwitchLambda(17) as the
                // transform. The prefix check reads the argument collection, which has as many
                // entries as the collected names.
                val statisticsDetailRoute = statisticsArgument +
                    list12.joinToString(
                        "/",
                        if (statistics.isEmpty()) "" else "/",
                        transform = { SwitchLambda(17)(it) as CharSequence }
                    )

                val statisticsDetailItems = statistics as Iterable<*>

                val list13 = ArrayList<NamedNavArgument>()

                for (item in statisticsDetailItems) {
                    val pair = item as Pair<*, *>
                    list13.add(
                        navArgument(pair.first as String) {
                            type = pair.second as NavType<*>
                        }
                    )
                }
                val statisticsDetailContent = StatsNavDestination(controller)
                // The detail screen has arguments but no defaults and no deep links.
                statisticsGraph.composable(statisticsDetailRoute, list13, content = statisticsDetailContent.asContent())
                builder.destination(statisticsGraph)


                // Schedule graph

                val scheduleStart = ReminderDestination

                // ReminderDestination is the schedule start route. It and two other schedule
                // destinations carry deep links.
                val scheduleStartRoute = scheduleStart.buildRoute()
                val scheduleGraphRoute = TakeABreakDestination.INSTANCE.route
                val scheduleGraph = NavGraphBuilder(provider, scheduleStartRoute, scheduleGraphRoute)
                val scheduleStartDestination = scheduleStart.buildRoute()
                val scheduleStartDeepLinks = listOf(
                    navDeepLink(
                        NavDeepLinkInitializer(uri, 4)
                    )
                )
                val actionRoutesChangeEnablement = NavHostContent(controller)
                // Named parameters skip the argument list, leaving it empty.
                scheduleGraph.composable(scheduleStartDestination, deepLinks = scheduleStartDeepLinks, content = actionRoutesChangeEnablement.asContent())

                val mutedNotificationsRoute = MutedNotificationsDestination.INSTANCE.buildRoute()
                val mutedNotificationsDeepLinks = listOf(
                    navDeepLink(
                        NavDeepLinkInitializer(uri, 5)
                    )
                )
                val mutedNotificationsContent = NavDestinationContent(controller, 10)
                scheduleGraph.composable(mutedNotificationsRoute, deepLinks = mutedNotificationsDeepLinks, content = mutedNotificationsContent.asContent())

                val scheduledBreakRoute = CreateScheduledBreakDestination.INSTANCE.buildRoute()
                // params is passed straight through as the argument list, so no conversion loop is
                // needed.
                val scheduledBreakArguments = CreateScheduledBreakDestination.INSTANCE.params
                val scheduledBreakDeepLinks = listOf(
                    navDeepLink(
                        NavDeepLinkInitializer(uri, 0)
                    )
                )
                val scheduledBreakContent = NavDestinationContent(controller, 11)
                scheduleGraph.composable(scheduledBreakRoute, scheduledBreakArguments, scheduledBreakDeepLinks, content = scheduledBreakContent.asContent())

                val permittedAppsRoute = PermittedAppsRoutes.buildRoute()
                val permittedAppsArguments = PermittedAppsRoutes.params
                val callbackDeleteApp = NavDestinationContent(controller, 12)
                scheduleGraph.bottomSheet(permittedAppsRoute, permittedAppsArguments, content = callbackDeleteApp.asSheet())

                val sellaRelRoute = CreateSellaRelDestination.INSTANCE.buildRoute()
                val sellaRelArguments = CreateSellaRelDestination.INSTANCE.params
                val actionCallback = AppSelectionRoute(controller)

                scheduleGraph.composable(
                    sellaRelRoute,
                    sellaRelArguments,
                    content = actionCallback.asContent()
                )

                val appIdRoute = AppIdRoutes.buildRoute()
                val appIdArguments = AppIdRoutes.params
                val actionNavigateCallback4 = NavDestinationContent(controller, 13)
                scheduleGraph.bottomSheet(appIdRoute, appIdArguments, content = actionNavigateCallback4.asSheet())

                // Dialog destination added by hand
                val scheduleDialogRoute = AppRoutes.buildRoute()
                val scheduleDialogArguments = AppRoutes.params

                // The dialog shows the same stored composable whatever the back-stack entry is;
                // the entry parameter is ignored.
                val dialogContent: @Composable (NavBackStackEntry) -> Unit = { (PreviewLambdas.preview as Any).asScreen()() }

                // Default dialog properties.
                val dialogProperties = DialogProperties()

                val dialogProvider = scheduleGraph.provider

                // getNavigator throws if the provider has no DialogNavigator, so the host must
                // have one registered.
                val navigator = dialogProvider.getNavigator(DialogNavigator::class.java)

                // Built directly rather than through a builder helper, so the route and the
                // arguments are set on the object by hand.
                val destination: NavDestination = DialogNavigator.Destination(navigator, dialogProperties, dialogContent)

                // The route is set before addDestination, which rejects a destination that has
                // neither an id nor a route.
                destination.route = scheduleDialogRoute

                // Each NamedNavArgument is split into its name and its NavArgument for
                // addArgument.
                for (namedArg in scheduleDialogArguments) {
                    destination.addArgument(namedArg.name, namedArg.argument)
                }

                // Added to the schedule graph only; builder.destination below builds that graph
                // with this dialog included.
                scheduleGraph.addDestination(destination)

                val scheduleSheetRoute = IconRoutes.buildRoute()
                val scheduleSheetArguments = IconRoutes.params
                val actionCallback2 = NavDestinationContent(controller, 9)
                scheduleGraph.bottomSheet(scheduleSheetRoute, scheduleSheetArguments, content = actionCallback2.asSheet())

                // The schedule graph is added after its dialog and its bottom sheets.
                builder.destination(scheduleGraph)


                // Timeline graph

                val navGraphBuilderRoute = DeepLinks

                // The timeline start route comes from DeepLinks.buildRoute, the same call that
                // names its first composable.
                val timelineStartRoute = navGraphBuilderRoute.buildRoute()
                val timelineGraphRoute = TimelineDestination.INSTANCE.route
                val timelineGraph = NavGraphBuilder(provider, timelineStartRoute, timelineGraphRoute)
                val timelineRoute = navGraphBuilderRoute.buildRoute()
                // These arguments come ready-made from the destination object as well.
                val list14 = DeepLinks.params

                val timelineDeepLinks = listOf(
                    navDeepLink(NavDeepLinkInitializer(uri, 1))
                )
                // The back-stack list from the second slot is handed to the timeline content as it
                // was passed to this object.
                val backStack = currentBackStack

                // NavDestinationContent3 takes the controller, the back stack and the activity;
                // asContent casts it directly, since only NavDestinationContent is wrapped.
                val timelineContent = NavDestinationContent3(controller, backStack, activity)
                timelineGraph.composable(timelineRoute, list14, timelineDeepLinks, content = timelineContent.asContent())

                val navigationDetailRoute = NavigationDetailScreen.route()
                val navigationDetailContent = NavGraphContent(controller, activity, 0)
                // The second timeline destination has no arguments and no deep links.
                timelineGraph.composable(navigationDetailRoute, content = navigationDetailContent.asContent())

                // Timeline is the last nested graph; after it the branch returns Unit.
                builder.destination(timelineGraph)
                return result
            }
        }
    }
    /**
     * Holds the start-activity helper that case 4 uses.
     */
    companion object {
        /**
         * Logs a fixed message on every call, even when intent is null. It then starts the
         * activity only for a non-null intent; a null intent returns without any other effect.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Exceptions from startActivity, such as ActivityNotFoundException, propagate up
            // through invoke to its caller.
            context.startActivity(intent)
        }
    }
}

/**
 * The graph's destination contents are composable lambdas taking (scope, entry): classes of
 * app.core implement them as plain Function4s (scope, entry, composer, changed), the shape the
 * Compose compiler gives such a lambda, so they are handed over as one; NavDestinationContent (Kotlin, whose
 * invoke is a composable member) is called from a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
private fun Any.asContent(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    if (this is NavDestinationContent) { { this@asContent(this, it) } } else this as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/** The same for bottom-sheet destinations, whose scope is a ColumnScope. */
@Suppress("UNCHECKED_CAST")
private fun Any.asSheet(): @Composable ColumnScope.(NavBackStackEntry) -> Unit =
    if (this is NavDestinationContent) { { this@asSheet(this, it) } } else this as @Composable ColumnScope.(NavBackStackEntry) -> Unit

/** A screen content held as a plain composable lambda object (Function2 of composer and flags). */
@Suppress("UNCHECKED_CAST")
private fun Any.asScreen() = this as @Composable () -> Unit
