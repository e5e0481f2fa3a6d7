package app.ui.screens

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.BundleKt
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilderKt
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavGraphBuilderKt
import androidx.paging.compose.LazyFoundationExtensionsKt
import androidx.paging.compose.LazyPagingItems
import app.analytics.AnalyticsHolder
import app.model.Period
import app.model.ScheduledLock
import app.lock.model.Category
import app.ui.compose.SelectableItemList
import app.ui.ItemLabelSelector
import app.missions.ui.ScrollToCurrentMonth
import app.navigation2.LoginDestination
import app.navigation2.MissionsDestination
import app.ui.graph.ScheduleDestination
import app.navigation2.SettingsDestination
import app.navigation2.StatisticsDestination
import app.navigation2.TimelineDestination
import app.data2.AppIdRoutes
import app.data2.CreateSellaRelDestination
import app.data2.CreateScheduledBreakDestination
import app.data2.MutedNotificationsDestination
import app.data2.PermittedAppsRoutes
import app.ui.lock.ScheduleDialogRoute
import app.ui.lock.ScheduleSheetRoute
import app.ui.lock.ScheduleStartRoute
import app.action.DefaultValueProvider
import app.ui.login.LoginArgumentRoute
import app.ui.login.LoginDialogRoute
import app.ui.login.LoginFinishRoute
import app.ui.login.LoginStartRoute
import app.ui.login.LoginStepRoute
import app.ui.main.AppSelectionRoutes
import app.ui.main.MissionRoutes
import navigation.SwitchLambda
import app.ui.missions.AppListRoutes
import app.ui.missions.AppSelectRoutes
import app.ui.missions.MissionsStore
import app.core.ActionsRoute
import app.core.ActivityActionsRoute
import app.ui.navigation.AppListRouteContent
import app.ui.navigation.ChangeEnablementCallback
import app.ui.navigation.ControllerRouteContent
import app.ui.navigation.DeepLinkUri
import app.ui.navigation.SellaRelRouteContent
import app.core.MainNavRouteOne
import app.core.MainNavRouteThree
import app.core.MainNavRouteTwo
import app.ui.navigation.MissionsRouteContent
import app.core.MultiActionRoute
import app.core.NavBottomSheetContent
import app.core.NavDestinationContent
import app.core.OnboardingNavDestination
import app.core.PreviewLambdas
import app.core.SettingsNavDestination
import app.ui.navigation.StatisticsDetailRouteContent
import app.ui.navigation.StatisticsRouteContent
import app.ui.navigation.ToggleActionHandler
import app.usage.ui.PagingItemsContent
import app.ui.ranking.RankingSingletons
import app.sellarel.ui.ScheduleEnablement
import app.ui.settings.ActivitySettingsRoutes
import app.ui.settings.BattlePassRoutes
import app.ui.settings.BottomSheetRoutes
import app.ui.settings.CollectionInfoRoutes
import app.ui.settings.CollectionsRoutes
import app.data2.IconRoutes
import app.ui.settings.OnboardingRoutes
import app.ui.settings.QuoteRoutes
import app.ui.settings.SettingsActionsRoutes
import app.ui.settings.SettingsArgumentRoutes
import app.ui.settings.SettingsDetailRoutes
import app.ui.settings.SettingsDialogRoutes
import app.ui.settings.SettingsNavRoutes
import app.ui.settings.SettingsRoutes
import app.notification.links.StatisticsDetailRoute
import app.notification.links.StatisticsRoute
import com.safedk.android.utils.Logger
import com.fenvarex.appdetox.qualitytime.LockScreenActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * One function object that serves several unrelated callbacks. caseIndex picks the branch in
 * invoke, and the four untyped slots first to fourth are cast back to whatever that branch
 * expects. Nothing checks the slot types when the object is built. A mismatch between the case and
 * the slot contents only fails, with a ClassCastException, once invoke runs. Every branch returns
 * Unit.
 */
class AlertExtrasConverter private constructor(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Any?) -> Any? {
    /**
     * Case 4. The slots end up as first = dialog provider, second = lock-screen-mode setter, third
     * = context and fourth = deny-dialog flag. The branch casts them in exactly that order.
     */
    constructor(
        onShowSelectLockScreenTypeDialog: DefaultValueProvider,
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
     * Case 5. The parameter order differs from the slot order. The cached picker flag goes to
     * first, the overlay-dialog flag to second and the visible picker flag to fourth. The branch
     * reads these back as state2, state3 and state.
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
     * Case 2. The lambda goes to first and the list state to fourth, matching the casts in that
     * branch.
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
     * Case 7. The overlay-dialog state lands in first and the lock itself in fourth.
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
     * General form, with caseIndex last and the slots taken in the order fourth, third, first,
     * second. Cases 0, 3, 6 and the navigation-graph branch have no dedicated constructor, so this
     * is the only way to build them.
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
     * Case 1. The list state goes to first and the coroutine scope to fourth.
     */
    constructor(
        onDateSelected: Function1<*, *>,
        coroutineScope: O7.e,
        availableYearMonths: F7.b_2,
        lazyListState: LazyListState
    ) : this(
        1,
        lazyListState,
        onDateSelected,
        availableYearMonths,
        coroutineScope
    )

    /**
     * The runtime type of arg depends on the case: a LazyListScope, a Long, a Map, a Boolean or a
     * NavGraphBuilder. Passing any other type throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        val result = Unit
        when (caseIndex) {
            0 -> {
                val scope = arg as LazyListScope
                val state = fourth as State<*>
                val context = third as Context
                val selectedApp = first as Function0<*>
                val onAppSelected = second as Function1<*, *>
                val value = state.value as F7.b_2
                val keyProvider = SwitchLambda(2)
                scope.items(
                    value.size,
                    BreakModeMapper(keyProvider, value, 0),
                    PagerScrollEffect(value, 0),
                    ComposableLambdaImpl(-632812321, CardIconLambda(value, context, selectedApp, onAppSelected, 0), true)
                )
                return result
            }

            1 -> {
                // arg is an epoch-millisecond timestamp.
                val longValue = (arg as Long)
                val onDateSelected = second as Function1<Any?, *>
                val coroutineScope = fourth as I7.F_2
                val availableYearMonths = third as F7.b_2
                val lazyListState = first as LazyListState
                AnalyticsHolder.getAnalytics().logEvent("mission_date_select", bundleOf())
                // The day is taken in the device's current zone, so one instant can fall on
                // different dates. For example, an instant just after midnight UTC is still the
                // previous day in any zone behind UTC.
                val time = ZonedDateTime.ofInstant(Instant.ofEpochMilli(longValue), ZoneId.systemDefault())

                // The caller receives the new date before the scroll to the matching month is
                // started.
                onDateSelected.invoke(time.toLocalDate())

                I7.I_2.B(
                    coroutineScope,
                    null,
                    null,
                    ScrollToCurrentMonth(
                        availableYearMonths,
                        time,
                        lazyListState,
                        null
                    ),
                    3
                )

                return result
            }

            2 -> {
                val scope = arg as LazyListScope
                val state = fourth as State<*>
                val alreadySelectedApps = first as Function0<*>
                val list = second as SnapshotStateList<*>
                val context = third as Context
                scope.items(
                    (state.value as F7.b_2).size,
                    ItemLabelSelector(state, 1),
                    ItemLabelSelector(state, 2),
                    ComposableLambdaImpl(1499416374, SelectableItemList(context, state, list, alreadySelectedApps), true)
                )
                return result
            }

            3 -> {
                val scope = arg as LazyListScope
                val state = fourth as State<*>
                val context = third as Context
                val selectedApps = first as Function0<*>
                val alreadySelectedApps = second as Function0<*>

                val value = state.value as List<*>
                val keyProvider = SwitchLambda(16)
                scope.items(
                    value.size,
                    BreakModeMapper(keyProvider, value, 1),
                    PagerScrollEffect(value, 2),
                    ComposableLambdaImpl(-632812321, CardIconLambda(value, context, selectedApps, alreadySelectedApps, 1), true)
                )

                return result
            }

            4 -> {
                val map = arg as Map<*, *>
                val onShowSelectLockScreenTypeDialog = first as Function0<*>
                val onChangeIsLockScreenMode = second as Function1<Any?, *>
                val context = third as Context
                val state = fourth as MutableState<Boolean>

                // Any denied permission shows the deny dialog; otherwise the lock screen opens
                run {
                    // An empty result map skips the check and falls through to the lock screen,
                    // exactly as if every permission had been granted.
                    if (!map.isEmpty()) {
                        val iterator = map.entries.iterator()
                        // The loop stops at the first false value. Running off the end of the
                        // iterator means every entry was true. Each value must be a Boolean, or
                        // the cast throws.
                        do {
                            if (!iterator.hasNext()) {
                                return@run
                            }
                        } while ((iterator.next().value) as Boolean)
                        AnalyticsHolder.getAnalytics().logEvent("lock_call_pop_n", bundleOf())
                        state.value = true
                        // Returning here means the denied path never switches the lock-screen mode
                        // and never starts the activity.
                        return result
                    }
                }
                org.apache.commons.collections.a_2.e(AnalyticsHolder.getAnalytics(), "lock_call_pop_y", onShowSelectLockScreenTypeDialog)
                onChangeIsLockScreenMode.invoke(true)

                // setFlags replaces any flags already on the intent rather than adding to them, so
                // this value is the complete flag set.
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
                val b2 = (arg as Boolean)
                val context = third as Context

                val state = fourth as MutableState<Boolean>
                val state2 = first as MutableState<Boolean>
                val state3 = second as MutableState<Boolean>

                // Without overlay permission, arg is ignored and the picker flag is left
                // untouched. The cached flag is cleared and the overlay-permission dialog is
                // raised instead.
                if(Settings.canDrawOverlays(context))
                {
                    // This event is logged only on the permitted path.
                    AnalyticsHolder.getAnalytics().logEvent("app_alert_btn", bundleOf())
                    state.value = b2
                } else {
                    state2.value = false
                    state3.value = true
                }

                return result
            }

            6 -> {
                val scope = arg as LazyListScope

                val items = fourth as LazyPagingItems<*>
                val onClickItem = third as u7.g_2
                val category = first as Category
                val period = second as Period

                // An empty source gets a single placeholder item instead of zero rows. itemCount
                // is also 0 before the first page has loaded, so the placeholder can show during
                // the initial load.
                if (items.itemCount == 0) {
                    scope.item(content = RankingSingletons.emptyContent)
                } else {
                    val itemCount = items.itemCount
                    val contentType = LazyFoundationExtensionsKt.a(items, SwitchLambda(24))

                    val itemContent = PagingItemsContent(onClickItem, category, period, items)

                    // No key function is passed, so rows are keyed by position.
                    scope.items(itemCount, null, contentType, ComposableLambdaImpl(-2013819592, itemContent, true))
                }
                return result
            }

            7 -> {
                val booleanValue = (arg as Boolean)
                val scheduledLock = fourth as ScheduledLock
                val context = third as Context
                val onScheduleEnablementChange = second as Function1<Any?, *>
                val state = first as MutableState<Any?>

                // The event records the requested state. It is logged before the permission check,
                // so it also fires when the change is only held back behind the dialog.
                val s = if (booleanValue) {
                    "sc_break_profile_on"
                } else {
                    "sc_break_profile_off"
                }

                AnalyticsHolder.getAnalytics().logEvent(s, bundleOf())
                // The profile link is cleared either way: sellaRelId becomes -1 whether the
                // profile is switched on or off.
                val updatedLock = scheduledLock.copy(
                    lock = scheduledLock.lock.copy(
                        sellaRel = booleanValue,
                        sellaRelId = -1L
                    )
                )
                // With overlay permission the change is applied at once. Otherwise the updated
                // lock travels, unapplied, inside the dialog state alongside the show flag.
                if (Settings.canDrawOverlays(context)) {
                    onScheduleEnablementChange.invoke(updatedLock)
                } else {
                    val showDialog = true
                    val pendingChange = ScheduleEnablement(updatedLock)
                    state.value = Pair(showDialog, pendingChange)
                }

                return result
            }

            else -> {
                // Builds the whole navigation graph. Each nested graph is created with a start
                // route, filled with destinations, and then attached with builder.destination. The
                // start route has to be one of the routes added to that graph.
                val builder = arg as NavGraphBuilder

                val activity = fourth as ComponentActivity
                val controller = third as NavHostController
                val currentBackStack = second as F7.b_2

                val missionRoute = MissionRoutes.route()

                // Every mission argument gets false as its default, so each argument's NavType has
                // to hold a Boolean.
                val missionArguments = MissionRoutes.arguments as Iterable<*>
                val list = ArrayList<NamedNavArgument>(h7.p_2.F(missionArguments, 10))
                for (item in missionArguments) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    argumentBuilder.defaultValue = false
                    list.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }

                val missionContent = NavDestinationContent(activity, controller)
                NavGraphBuilderKt.a(builder, missionRoute, list, null, ComposableLambdaImpl(1308878011, missionContent, true), 124)

                val appSelectionArguments = AppSelectionRoutes.arguments
                val appSelectionBaseRoute = AppSelectionRoutes.baseRoute

                val appSelectionArgumentItems = AppSelectionRoutes.arguments as Iterable<*>
                val list2 = ArrayList<String>(h7.p_2.F(appSelectionArgumentItems, 10))
                for (item in appSelectionArgumentItems) {
                    list2.add((item as Pair<*, *>).first as String)
                }

                val appSelectionList = AppSelectionRoutes.arguments
                val appSelectionRoute = androidx.compose.foundation.gestures.a_2.k(
                    appSelectionBaseRoute,
                    h7.o_2.d0(list2, "/", if (appSelectionList.isEmpty()) "" else "/", null, SwitchLambda(0), 28)
                )

                val appSelectionItems = (appSelectionList as Iterable<*>)
                // Unlike the mission route, these arguments get no default value.
                val list3 = ArrayList<NamedNavArgument>(h7.p_2.F(appSelectionItems, 10))
                for (item in appSelectionItems) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    list3.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }

                val appSelectionContent = NavDestinationContent(controller, activity, 2)
                NavGraphBuilderKt.a(builder, appSelectionRoute, list3, null, ComposableLambdaImpl(-930107996, appSelectionContent, true), 124)


                // Login graph

                val loginStart = LoginStartRoute.destination
                val loginStartRoute = loginStart.route()
                val loginGraphRoute = LoginDestination.graph.route
                // All nested graphs below reuse the root builder's navigator provider, so they
                // share the root graph's navigators.
                val provider = builder.provider

                // The login start route doubles as the graph's start destination and is added
                // first below under the same route.
                val loginGraph = NavGraphBuilder(provider, loginStartRoute, loginGraphRoute)

                val loginStartDestination = loginStart.route()
                val loginStartContent = MainNavRouteOne(activity, controller)
                NavGraphBuilderKt.a(loginGraph, loginStartDestination, null, null, ComposableLambdaImpl(-236851338, loginStartContent, true), 126)

                val loginStepRoute = LoginStepRoute.destination.route()
                val loginStepContent = MainNavRouteTwo(activity, controller)
                NavGraphBuilderKt.a(loginGraph, loginStepRoute, null, null, ComposableLambdaImpl(744541407, loginStepContent, true), 118)

                val loginArgumentRoute = LoginArgumentRoute.destination.route()

                val loginArguments = LoginArgumentRoute.arguments as Iterable<*>
                val list4 = ArrayList<NamedNavArgument>(h7.p_2.F(loginArguments, 10))
                for (item in loginArguments) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    // Every login argument defaults to an empty string, so each one's NavType must
                    // be a string type.
                    argumentBuilder.defaultValue = ""
                    list4.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }
                val loginArgumentContent = MainNavRouteThree(activity, controller)
                NavGraphBuilderKt.a(loginGraph, loginArgumentRoute, list4, null, ComposableLambdaImpl(502844094, loginArgumentContent, true), 124)

                val loginFinishRoute = LoginFinishRoute.destination.route()
                val loginFinishContent = NavDestinationContent(controller, activity, 3)
                NavGraphBuilderKt.a(loginGraph, loginFinishRoute, null, null, ComposableLambdaImpl(261146781, loginFinishContent, true), 126)

                val loginDialogRoute = LoginDialogRoute.destination.route()

                val loginDialogArguments = (LoginDialogRoute.arguments as Iterable<*>)
                val list5 = ArrayList<NamedNavArgument>(h7.p_2.F(loginDialogArguments, 10))

                for (item in loginDialogArguments) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    list5.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }

                val loginDialogContent = ControllerRouteContent(controller, 0)
                com.bumptech.glide.d_2.a(loginGraph, loginDialogRoute, list5, ComposableLambdaImpl(-974612647, loginDialogContent, true), 4)

                // Attaching builds the nested graph, so every destination for it has to be added
                // before this call.
                builder.destination(loginGraph)


                // Missions graph
                val missionsStore = MissionsStore

                val missionsStartRoute = missionsStore.route()
                val missionsGraphRoute = MissionsDestination.graph.route
                val missionsGraph = NavGraphBuilder(provider, missionsStartRoute, missionsGraphRoute)

                val missionsRoute = missionsStore.route()

                val startTimeArg = MissionsStore.arguments as Iterable<*>
                val list6 = ArrayList<NamedNavArgument>(h7.p_2.F(startTimeArg, 10))
                for (item in startTimeArg) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    // The default is today's date in ISO form, read once when the graph is built.
                    // A session left open across midnight keeps the earlier day as its default.
                    argumentBuilder.defaultValue = LocalDate.now().toString()
                    list6.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }

                // This one possibly-null uri from the first slot feeds every deep link in this
                // branch. Each use pairs it with a different second value in DeepLinkUri.
                val uri = first as Uri?
                val missionsDeepLinks = A7.p_2.s(
                    NavDeepLinkDslBuilderKt.a(DeepLinkUri(uri, 2))
                )

                val missionsContent = MissionsRouteContent(controller)
                NavGraphBuilderKt.a(missionsGraph, missionsRoute, list6, missionsDeepLinks, ComposableLambdaImpl(-317327969, missionsContent, true), 120)


                // App list route
                val appListArguments = AppListRoutes.arguments
                // "{id}" is a Navigation route placeholder, filled from the argument named id when
                // navigating.
                val appListUri = androidx.constraintlayout.core.a_2.c("remove-me")
                    .authority(AppListRoutes.authority)
                    .appendQueryParameter("id", "{id}")
                    .build()
                    .toString()
                val appListRoute = C7.p_2.Q(appListUri, "remove-me://", "")

                val appListArgumentItems = AppListRoutes.arguments as Iterable<*>
                val list7 = ArrayList<NamedNavArgument>(h7.p_2.F(appListArgumentItems, 10))
                for (item in appListArgumentItems) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    // The default is a Long, so every argument in this list needs a Long type.
                    argumentBuilder.defaultValue = -1L
                    list7.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )

                }
                val appListContent = AppListRouteContent(controller)

                NavGraphBuilderKt.a(
                    missionsGraph,
                    appListRoute,
                    list7,
                    null,
                    ComposableLambdaImpl(-2091705144, appListContent, true),
                    124
                )


                // App selection route
                val appSelectArguments = AppSelectRoutes.arguments
                // "{alreadySelectedApp}" is a route placeholder, filled from the argument of the
                // same name.
                val appSelectUri = androidx.constraintlayout.core.a_2.c("remove-me")
                    .authority(AppSelectRoutes.authority)
                    .appendQueryParameter("alreadySelectedApp", "{alreadySelectedApp}")
                    .build()
                    .toString()
                val appSelectRoute = C7.p_2.Q(appSelectUri, "remove-me://", "")

                val appSelectArgumentItems = (AppSelectRoutes.arguments as Iterable<*>)
                val list8 = ArrayList<NamedNavArgument>(h7.p_2.F(appSelectArgumentItems, 10))
                for (item in appSelectArgumentItems) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    // Every argument in this list defaults to an empty string.
                    argumentBuilder.defaultValue = ""
                    list8.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }
                val appSelectContent = ControllerRouteContent(controller, 1)

                com.bumptech.glide.d_2.a(missionsGraph, appSelectRoute, list8, ComposableLambdaImpl(-636342078, appSelectContent, true), 4)

                builder.destination(missionsGraph)


                // Settings graph

                val iconRoutes = IconRoutes.destination
                // The first settings route serves as both the graph's start destination and its
                // first destination.
                val settingsStartRoute = iconRoutes.route()
                val settingsGraphRoute = SettingsDestination.graph.route
                val settingsGraph = NavGraphBuilder(provider, settingsStartRoute, settingsGraphRoute)

                val iconRoute = iconRoutes.route()
                val mainNavRoute1 = MultiActionRoute(controller)
                NavGraphBuilderKt.a(settingsGraph, iconRoute, null, null, ComposableLambdaImpl(-451910658, mainNavRoute1, true), 126)

                val activitySettingsRoute = ActivitySettingsRoutes.destination.route()
                val activityActionsContent = ActivityActionsRoute(activity, controller)
                NavGraphBuilderKt.a(settingsGraph, activitySettingsRoute, null, null, ComposableLambdaImpl(2068679463, activityActionsContent, true), 126)

                val bottomSheetRoute = BottomSheetRoutes.destination.route()
                val selectPermissionList = NavBottomSheetContent(controller)
                com.bumptech.glide.d_2.a(settingsGraph, bottomSheetRoute, null, ComposableLambdaImpl(-770924767, selectPermissionList, true), 6)

                val settingsArgumentRoute = SettingsArgumentRoutes.destination.route()

                val settingsArgumentItems = SettingsArgumentRoutes.arguments as Iterable<*>
                val list9 = ArrayList<NamedNavArgument>(h7.p_2.F(settingsArgumentItems, 10))
                for (item in settingsArgumentItems) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    list9.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }
                val settingsArgumentContent = ControllerRouteContent(controller, 6)
                NavGraphBuilderKt.a(settingsGraph, settingsArgumentRoute, list9, null, ComposableLambdaImpl(1725795654, settingsArgumentContent, true), 124)

                val settingsDetailRoute = SettingsDetailRoutes.destination.route()
                val settingsDetailContent = ControllerRouteContent(controller, 7)
                NavGraphBuilderKt.a(settingsGraph, settingsDetailRoute, null, null, ComposableLambdaImpl(1382911845, settingsDetailContent, true), 126)

                val onboardingRoute = OnboardingRoutes.destination.route()
                val onboardingContent = OnboardingNavDestination(controller)
                NavGraphBuilderKt.a(settingsGraph, onboardingRoute, null, null, ComposableLambdaImpl(1040028036, onboardingContent, true), 126)

                val settingsDialogRoute = SettingsDialogRoutes.destination.route()
                val settingsDialogContent = ControllerRouteContent(controller, 8)
                com.bumptech.glide.d_2.a(settingsGraph, settingsDialogRoute, null, ComposableLambdaImpl(438798730, settingsDialogContent, true), 6)

                val settingsNavRoute = SettingsNavRoutes.destination.route()
                val settingsNavContent = SettingsNavDestination(controller)
                NavGraphBuilderKt.a(settingsGraph, settingsNavRoute, null, null, ComposableLambdaImpl(697144227, settingsNavContent, true), 126)

                val collectionsRoute = CollectionsRoutes.destination.route()
                val allCollectionsRoute = ControllerRouteContent(controller, 2)
                com.bumptech.glide.d_2.a(settingsGraph, collectionsRoute, null, ComposableLambdaImpl(95914921, allCollectionsRoute, true), 6)

                val battlePassRoute = BattlePassRoutes.destination.route()
                val battlePassContent = ControllerRouteContent(controller, 3)
                NavGraphBuilderKt.a(settingsGraph, battlePassRoute, null, null, ComposableLambdaImpl(354260418, battlePassContent, true), 126)

                val settingsRoute = SettingsRoutes.destination.route()

                val settingsRoutesArg1 = SettingsRoutes.arguments as Iterable<*>
                val list10 = ArrayList<NamedNavArgument>(h7.p_2.F(settingsRoutesArg1, 10))
                for (item in settingsRoutesArg1) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    list10.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }
                val settingsRouteCallback = ControllerRouteContent(controller, 4)
                com.bumptech.glide.d_2.a(settingsGraph, settingsRoute, list10, ComposableLambdaImpl(-246968888, settingsRouteCallback, true), 4)

                val quoteRoute = QuoteRoutes.destination.route()
                val quoteRoutesComposable = NavDestinationContent(controller, activity, 4)
                NavGraphBuilderKt.a(settingsGraph, quoteRoute, null, null, ComposableLambdaImpl(11376609, quoteRoutesComposable, true), 126)

                val settingsActionsRoute = SettingsActionsRoutes.destination.route()
                val actionRoutes = ActionsRoute(controller)
                NavGraphBuilderKt.a(settingsGraph, settingsActionsRoute, null, null, ComposableLambdaImpl(-331507200, actionRoutes, true), 126)

                val collectionInfoRoute = CollectionInfoRoutes.destination.route()
                val collectionInfoRoutesArg1 = ControllerRouteContent(controller, 5)
                NavGraphBuilderKt.a(settingsGraph, collectionInfoRoute, null, null, ComposableLambdaImpl(-674391009, collectionInfoRoutesArg1, true), 126)

                builder.destination(settingsGraph)


                // Statistics graph

                val statisticsRoute = StatisticsRoute
                val statisticsStartRoute = statisticsRoute.route()
                val statisticsGraphRoute = StatisticsDestination.graph.route
                val statisticsGraph = NavGraphBuilder(provider, statisticsStartRoute, statisticsGraphRoute)

                val statisticsDestinationRoute = statisticsRoute.route()
                val statisticsRouteArgs = StatisticsRoute.arguments as Iterable<*>
                val list11 = ArrayList<NamedNavArgument>(h7.p_2.F(statisticsRouteArgs, 10))
                for (item in statisticsRouteArgs) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    // The default 0 is an Int, so each statistics argument must use the integer
                    // type; a Long type would not accept it.
                    argumentBuilder.defaultValue = 0
                    list11.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }

                val statisticsDeepLinks = A7.p_2.s(
                    NavDeepLinkDslBuilderKt.a(
                        DeepLinkUri(uri, 3)
                    )
                )
                val statisticsContent = StatisticsRouteContent(controller)
                NavGraphBuilderKt.a(statisticsGraph, statisticsDestinationRoute, list11, statisticsDeepLinks, ComposableLambdaImpl(-586493347, statisticsContent, true), 120)

                val statisticsDetailArguments = StatisticsDetailRoute.arguments
                val statisticsArgument = StatisticsDetailRoute.baseRoute

                val statisticsLst = StatisticsDetailRoute.arguments as Iterable<*>

                val list12 = ArrayList<String>(h7.p_2.F(statisticsLst, 10))
                for (item in statisticsLst) {
                    list12.add((item as Pair<*, *>).first as String)
                }

                val statistics = StatisticsDetailRoute.arguments

                val statisticsDetailRoute = androidx.compose.foundation.gestures.a_2.k(
                    statisticsArgument,
                    h7.o_2.d0(
                        list12,
                        "/",
                        if (statistics.isEmpty()) "" else "/",
                        null,
                        SwitchLambda(17),
                        28
                    )
                )

                val statisticsDetailItems = statistics as Iterable<*>

                val list13 = ArrayList<NamedNavArgument>(h7.p_2.F(statisticsDetailItems, 10))

                for (item in statisticsDetailItems) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    list13.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }
                val statisticsDetailContent = StatisticsDetailRouteContent(controller)
                NavGraphBuilderKt.a(statisticsGraph, statisticsDetailRoute, list13, null, ComposableLambdaImpl(1934096774, statisticsDetailContent, true), 124)
                builder.destination(statisticsGraph)


                // Schedule graph

                val scheduleStart = ScheduleStartRoute.destination

                val scheduleStartRoute = scheduleStart.route()
                val scheduleGraphRoute = ScheduleDestination.graph.route
                val scheduleGraph = NavGraphBuilder(provider, scheduleStartRoute, scheduleGraphRoute)
                val scheduleStartDestination = scheduleStart.route()
                val scheduleStartDeepLinks = A7.p_2.s(
                    NavDeepLinkDslBuilderKt.a(
                        DeepLinkUri(uri, 4)
                    )
                )
                val actionRoutesChangeEnablement = ChangeEnablementCallback(controller)
                NavGraphBuilderKt.a(scheduleGraph, scheduleStartDestination, null, scheduleStartDeepLinks, ComposableLambdaImpl(-721076036, actionRoutesChangeEnablement, true), 122)

                val mutedNotificationsRoute = MutedNotificationsDestination.destination.route()
                val mutedNotificationsDeepLinks = A7.p_2.s(
                    NavDeepLinkDslBuilderKt.a(
                        DeepLinkUri(uri, 5)
                    )
                )
                val mutedNotificationsContent = ControllerRouteContent(controller, 10)
                NavGraphBuilderKt.a(scheduleGraph, mutedNotificationsRoute, null, mutedNotificationsDeepLinks, ComposableLambdaImpl(1799514085, mutedNotificationsContent, true), 122)

                val scheduledBreakRoute = CreateScheduledBreakDestination.destination.route()
                val scheduledBreakArguments = CreateScheduledBreakDestination.arguments
                val scheduledBreakDeepLinks = A7.p_2.s(
                    NavDeepLinkDslBuilderKt.a(
                        DeepLinkUri(uri, 0)
                    )
                )
                val scheduledBreakContent = ControllerRouteContent(controller, 11)
                // These arguments come ready-made from the destination object, unlike the Pair
                // lists converted above.
                NavGraphBuilderKt.a(scheduleGraph, scheduledBreakRoute, scheduledBreakArguments, scheduledBreakDeepLinks, ComposableLambdaImpl(1456630276, scheduledBreakContent, true), 120)

                val permittedAppsRoute = PermittedAppsRoutes.destination.route()
                val permittedAppsArguments = PermittedAppsRoutes.arguments
                val callbackDeleteApp = ControllerRouteContent(controller, 12)
                com.bumptech.glide.d_2.a(scheduleGraph, permittedAppsRoute, permittedAppsArguments, ComposableLambdaImpl(-1040090145, callbackDeleteApp, true), 4)

                val sellaRelRoute = CreateSellaRelDestination.destination.route()
                val sellaRelArguments = CreateSellaRelDestination.arguments
                val actionCallback = SellaRelRouteContent(controller)

                NavGraphBuilderKt.a(
                    scheduleGraph,
                    sellaRelRoute,
                    sellaRelArguments,
                    null,
                    ComposableLambdaImpl(1113746467, actionCallback, true),
                    124
                )

                val appIdRoute = AppIdRoutes.destination.route()
                val appIdArguments = AppIdRoutes.arguments
                val actionNavigateCallback4 = ControllerRouteContent(controller, 13)
                com.bumptech.glide.d_2.a(scheduleGraph, appIdRoute, appIdArguments, ComposableLambdaImpl(169633352, actionNavigateCallback4, true), 4)

                // Dialog destination added by hand
                val scheduleDialogRoute = ScheduleDialogRoute.destination.route()
                val scheduleDialogArguments = ScheduleDialogRoute.arguments

                val dialogContent = PreviewLambdas.dialogContent

                val dialogProperties = DialogProperties()

                val dialogProvider = scheduleGraph.provider

                // getNavigator throws if no DialogNavigator is registered on this provider, so the
                // host must include one.
                val navigator = dialogProvider.getNavigator(DialogNavigator::class.java)

                val destination: NavDestination = DialogNavigator.Destination(navigator, dialogProperties, dialogContent)

                // The route has to be set before addDestination, which rejects a destination with
                // neither an id nor a route.
                destination.route = scheduleDialogRoute

                // The cast assumes these arguments are already NamedNavArgument values, unlike the
                // Pair lists converted elsewhere.
                for (namedArg in scheduleDialogArguments as List<NamedNavArgument>) {
                    destination.addArgument(namedArg.name, namedArg.argument)
                }

                // The destination is added only after its route and arguments are complete.
                scheduleGraph.addDestination(destination)

                val scheduleSheetRoute = ScheduleSheetRoute.destination.route()
                val scheduleSheetArguments = ScheduleSheetRoute.arguments
                val actionCallback2 = ControllerRouteContent(controller, 9)
                com.bumptech.glide.d_2.a(scheduleGraph, scheduleSheetRoute, scheduleSheetArguments, ComposableLambdaImpl(-173250457, actionCallback2, true), 4)

                builder.destination(scheduleGraph)


                // Timeline graph

                val navGraphBuilderRoute = NavigationRoutes.destination

                val timelineStartRoute = navGraphBuilderRoute.route()
                val timelineGraphRoute = TimelineDestination.graph.route
                val timelineGraph = NavGraphBuilder(provider, timelineStartRoute, timelineGraphRoute)
                val timelineRoute = navGraphBuilderRoute.route()
                val navDestinationArguments = NavigationRoutes.arguments as Iterable<*>
                val list14 = ArrayList<NamedNavArgument>(h7.p_2.F(navDestinationArguments, 10))
                for (item in navDestinationArguments) {
                    val pair = item as Pair<*, *>
                    val argumentBuilder = NavArgumentBuilder()
                    argumentBuilder.type = pair.second as NavType<*>
                    list14.add(
                        NamedNavArgument(
                            pair.first as String,
                            argumentBuilder.build()
                        )
                    )
                }

                val timelineDeepLinks = A7.p_2.s(
                    NavDeepLinkDslBuilderKt.a(DeepLinkUri(uri, 1))
                )
                val backStack = currentBackStack as G7.b_2

                val timelineContent = ToggleActionHandler(controller, backStack, activity)
                NavGraphBuilderKt.a(timelineGraph, timelineRoute, list14, timelineDeepLinks, ComposableLambdaImpl(-855658725, timelineContent, true), 120)

                val navigationDetailRoute = NavigationDetailRoutes.destination.route()
                val navigationDetailContent = NavDestinationContent(controller, activity, 0)
                NavGraphBuilderKt.a(timelineGraph, navigationDetailRoute, null, null, ComposableLambdaImpl(1664931396, navigationDetailContent, true), 126)

                builder.destination(timelineGraph)
                return result
            }
        }
    }
    companion object {
        /**
         * Logs every call. For a null intent it then returns without starting anything instead of
         * throwing.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
