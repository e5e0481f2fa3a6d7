/*
 * Re-invokes one of fourteen composables with arguments captured when the lambda was built. invoke
 * casts the composer argument to Composer, switches on caseId, casts each of the four captured
 * slots to the parameter type that composable expects, and passes changedFlags with bit 0 set. The
 * constructors only decide which caseId is stored and which argument goes into which slot. The
 * typed overloads let callers with different argument orders and types all reach the private
 * constructor. The builder and invoke must agree, case by case, on what each slot holds, because a
 * mismatch throws ClassCastException at the next invocation.
 */
package app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import app.action.DefaultValueProvider
import app.core.BottomBar
import app.dashboard.MissionRoute
import app.sellarel.ui.MutedNotificationsScreen
import app.mission.HtmlSource
import app.mission.MissionItem
import app.model.UsageAlert
import app.remind.RemindDialogScreen
import app.settings.ui.ExportSettingsSection
import app.ui.compose.ScaffoldScreens
import app.ui.compose.ScreenFactory
import app.ui.compose.ScreenHost
import app.ui.compose.Top5AppsCaptureScreens
import app.ui.compose2.EmptyDefaults
import app.ui.compose2.NotificationListenerPermissionDialog
import app.ui.compose2.TitleEditDialog
import app.ui.screens.MissionEditorScreen
import app.usage.ui.UsageAlertScreens
import app.viewmodel.AccountViewModel
import app.viewmodel.ExportViewModel
import app.viewmodel.HomeViewModel
import app.viewmodel.SettingsViewModel

// Restart lambda shared by several composables: caseId picks the composable that is
// invoked again with its captured arguments.
class ScreenContentLambda private constructor(
    private val caseId: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val changedFlags: Int,
) : u7.e {

    /**
     * Fixes caseId 10 and stores the arguments in the order case 10 reads them: entry first, click
     * handler second, modifier third and tooltip callback fourth.
     */
    constructor(
        currentEntry: NavBackStackEntry,
        onClickNavigationItem: u7.c_2,
        modifier: Modifier,
        onDismissBreakTimeUpdateTooltip: u7.a_2,
        changedFlags: Int,
    ) : this(10, currentEntry, onClickNavigationItem, modifier, onDismissBreakTimeUpdateTooltip, changedFlags)

    /**
     * Fixes caseId 11 and stores the arguments out of parameter order: onShowTitleDialogChange
     * goes into firstCapture and title into fourthCapture, which matches the casts in case 11.
     */
    constructor(
        title: u7.a_2,
        onTitleChange: u7.c_2,
        modifier: Modifier,
        onShowTitleDialogChange: u7.c_2,
        changedFlags: Int,
    ) : this(11, onShowTitleDialogChange, onTitleChange, modifier, title, changedFlags)

    /**
     * Fixes caseId 13, which only the else branch handles. The arguments are reversed into the
     * slots, so usageAlert ends up in fourthCapture and onClickRemindAfter in firstCapture.
     */
    constructor(
        usageAlert: UsageAlert,
        appName: String,
        onClickDismissAlert: u7.c_2,
        onClickRemindAfter: u7.c_2,
        changedFlags: Int,
    ) : this(13, onClickRemindAfter, onClickDismissAlert, appName, usageAlert, changedFlags)

    /**
     * From here on, the overloads take caseId explicitly and keep every named argument in its
     * same-named slot. They differ only in parameter order and in which slots are typed, which is
     * what lets overload resolution tell them apart.
     */
    constructor(
        secondCapture: Any?,
        firstCapture: Any?,
        fourthCapture: u7.a_2,
        thirdCapture: Any?,
        changedFlags: Int,
        caseId: Int,
    ) : this(caseId, firstCapture, secondCapture, thirdCapture, fourthCapture, changedFlags)

    /**
     * Types secondCapture as u7.c_2 and fourthCapture as u7.a_2, which is the shape that cases
     * such as 0, 1 and 9 cast back.
     */
    constructor(
        firstCapture: Any?,
        fourthCapture: u7.a_2,
        thirdCapture: Any?,
        secondCapture: u7.c_2,
        changedFlags: Int,
        caseId: Int,
    ) : this(caseId, firstCapture, secondCapture, thirdCapture, fourthCapture, changedFlags)

    /**
     * Uses the same slot types as the previous overload, with fourthCapture moved to the first
     * parameter position.
     */
    constructor(
        fourthCapture: u7.a_2,
        firstCapture: Any?,
        thirdCapture: Any?,
        secondCapture: u7.c_2,
        changedFlags: Int,
        caseId: Int,
    ) : this(caseId, firstCapture, secondCapture, thirdCapture, fourthCapture, changedFlags)

    /**
     * Uses the same slot types again; only the parameter positions of secondCapture and
     * thirdCapture are swapped.
     */
    constructor(
        fourthCapture: u7.a_2,
        firstCapture: Any?,
        secondCapture: u7.c_2,
        thirdCapture: Any?,
        changedFlags: Int,
        caseId: Int,
    ) : this(caseId, firstCapture, secondCapture, thirdCapture, fourthCapture, changedFlags)

    /**
     * Types firstCapture as Modifier and both secondCapture and fourthCapture as u7.a_2, which is
     * the combination that cases 3 and 6 cast back.
     */
    constructor(
        fourthCapture: u7.a_2,
        secondCapture: u7.a_2,
        firstCapture: Modifier,
        thirdCapture: Any?,
        changedFlags: Int,
        caseId: Int,
    ) : this(caseId, firstCapture, secondCapture, thirdCapture, fourthCapture, changedFlags)

    /**
     * Each call re-runs the selected composable with the same captured references, passed on as
     * they are.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?
    ) {
        // An argument that is not a Composer throws ClassCastException before any case runs.
        val composer = composerArg as Composer
        // Ids 0 to 12 have their own branches; 13, and any other value, reach the else branch.
        when (caseId) {

            // Rebuilds the register route, taking the AccountViewModel from thirdCapture.
            0 -> {
                val onClickShowHtml = secondCapture as u7.c_2
                val onFinishRegister = firstCapture as u7.c_2
                val onPopBackStack = fourthCapture as u7.a_2
                // As in every branch, changedFlags is ORed with 1 before it reaches
                // RecomposeScopeImplKt.a. For example, stored flags of 6 become 7, and odd flags
                // stay unchanged.
                RegisterScreens.RegisterRoute(
                    onClickShowHtml = onClickShowHtml,
                    onFinishRegister = onFinishRegister,
                    onPopBackStack = onPopBackStack,
                    accountViewModel = thirdCapture as AccountViewModel,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // The selectedAppResult callback is in fourthCapture and the SettingsViewModel in
            // thirdCapture.
            1 -> {
                val selectedAppResult = fourthCapture as u7.a_2
                val onPopBackStack = firstCapture as u7.a_2
                val onClickSelectApp = secondCapture as u7.c_2
                MissionEditorScreen(
                    selectedAppResult = selectedAppResult,
                    onPopBackStack = onPopBackStack,
                    onClickSelectApp = onClickSelectApp,
                    viewModel = thirdCapture as SettingsViewModel,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // Case 2 keeps a plain MissionItem value in secondCapture and a paging list in
            // firstCapture. Its thirdCapture holds a u7.g_2 callback rather than a view model.
            2 -> {
                val type = secondCapture as MissionItem
                val pagedRankingData = firstCapture as LazyPagingItems<*>
                val onPopBackStack = fourthCapture as u7.a_2
                val onGenerateSendIntent = thirdCapture as u7.g_2
                Top5AppsCaptureScreens.TopAppsCaptureList(
                    type = type,
                    pagedRankingData = pagedRankingData,
                    onPopBackStack = onPopBackStack,
                    onGenerateSendIntent = onGenerateSendIntent,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // Cases 3 and 6 are the only ones that read a Modifier from firstCapture. Here
            // thirdCapture must hold an ExportViewModel.
            3 -> {
                val onClickExport = fourthCapture as u7.a_2
                val onPopBackStack = secondCapture as u7.a_2
                ScaffoldScreens.ExportScreen(
                    onClickExport = onClickExport,
                    onPopBackStack = onPopBackStack,
                    modifier = firstCapture as Modifier,
                    viewModel = thirdCapture as ExportViewModel,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // firstCapture holds the EmptyDefaults passed as html and secondCapture holds the
            // HtmlSource; the two callbacks are in the fourth and third slots.
            4 -> {
                val html = firstCapture as EmptyDefaults
                val onClickRetry = fourthCapture as u7.a_2
                val onPopBackStack = thirdCapture as u7.a_2
                ScreenFactory.ViewModelContent(
                    htmlSource = secondCapture as HtmlSource,
                    html = html,
                    onClickRetry = onClickRetry,
                    onPopBackStack = onPopBackStack,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // Every callback read here is a u7.a_2 except onClickDone, which is the u7.c_2 in
            // secondCapture.
            5 -> {
                val alreadySelectedApps = fourthCapture as u7.a_2
                val installedApps = firstCapture as EmptyDefaults
                val selectedApps = thirdCapture as u7.a_2
                val onClickDone = secondCapture as u7.c_2
                ScreenHost.ScreenContent(
                    alreadySelectedApps = alreadySelectedApps,
                    installedApps = installedApps,
                    selectedApps = selectedApps,
                    onClickDone = onClickDone,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // onClickExport is read from thirdCapture as a u7.a_2, so whichever overload builds
            // case 6 must put a u7.a_2 there, even though the generic overloads type that slot as
            // Any?.
            6 -> {
                val userType = fourthCapture as u7.a_2
                val onClickPremiumFeature = secondCapture as u7.a_2
                ExportSettingsSection.ExportSettingsContent(
                    userType = userType,
                    onClickPremiumFeature = onClickPremiumFeature,
                    modifier = firstCapture as Modifier,
                    onClickExport = thirdCapture as u7.a_2,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // The SnackbarHostState is held in firstCapture, and packageName is cast to u7.a_2,
            // not to a String.
            7 -> {
                val excludedFromTracking = fourthCapture as u7.a_2
                val snackbarState = firstCapture as SnackbarHostState
                val onClickAllowTracking = secondCapture as u7.c_2
                val packageName = thirdCapture as u7.a_2
                UsageAlertScreens.showTrackingConfirmation(
                    excludedFromTracking = excludedFromTracking,
                    snackbarState = snackbarState,
                    onClickAllowTracking = onClickAllowTracking,
                    packageName = packageName,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // firstCapture holds the paged list passed as mutedNotifications, and onDismiss is the
            // u7.c_2 in secondCapture.
            8 -> {
                val mutedNotifications = firstCapture as LazyPagingItems<*>
                val onPopBackStack = fourthCapture as u7.a_2
                val onClickDeleteAll = thirdCapture as u7.a_2
                val onDismiss = secondCapture as u7.c_2
                MutedNotificationsScreen.Content(
                    mutedNotifications = mutedNotifications,
                    onPopBackStack = onPopBackStack,
                    onClickDeleteAll = onClickDeleteAll,
                    onDismiss = onDismiss,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // onClickAppIcon is cast to u7.e, the same function type this class implements.
            9 -> {
                val onClickAppIcon = firstCapture as u7.e
                val onShowCreateDefaultMissionScreen = fourthCapture as u7.a_2
                val onClickViewMission = secondCapture as u7.c_2
                MissionRoute(
                    onClickAppIcon = onClickAppIcon,
                    onShowCreateDefaultMissionScreen = onShowCreateDefaultMissionScreen,
                    routineViewModel = thirdCapture as HomeViewModel,
                    onClickViewMission = onClickViewMission,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // Reads the slots in exactly the order the caseId 10 constructor filled them.
            10 -> {
                val onClickNavigationItem = secondCapture as u7.c_2
                val onDismissBreakTimeUpdateTooltip = fourthCapture as u7.a_2
                BottomBar(
                    currentEntry = firstCapture as NavBackStackEntry,
                    onClickNavigationItem = onClickNavigationItem,
                    modifier = thirdCapture as Modifier,
                    onDismissBreakTimeUpdateTooltip = onDismissBreakTimeUpdateTooltip,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            // Reads back the swapped order that the caseId 11 constructor used: title from
            // fourthCapture and onShowTitleDialogChange from firstCapture.
            11 -> {
                val title = fourthCapture as u7.a_2
                val onTitleChange = secondCapture as u7.c_2
                val onShowTitleDialogChange = firstCapture as u7.c_2
                TitleEditDialog.ShowTitleEditDialog(
                    title = title,
                    onTitleChange = onTitleChange,
                    modifier = thirdCapture as Modifier,
                    onShowTitleDialogChange = onShowTitleDialogChange,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            12 -> {
                // Both dialog callbacks are stored as u7 function types, as the caseId overloads
                // type fourthCapture, so case 12 is built with that type in firstCapture and
                // fourthCapture.
                val onClickConfirm = fourthCapture as u7.a_2
                val onClickCancel = firstCapture as u7.a_2
                // The third u7 callback in this case is the only one typed u7.c_2, and it is read
                // from secondCapture.
                val onShowRequireNotificationListenerPermissionDialogChange = secondCapture as u7.c_2
                NotificationListenerPermissionDialog.RequireNotificationListenerPermissionDialog(
                    onClickConfirm = onClickConfirm,
                    onClickCancel = onClickCancel,
                    modifier = thirdCapture as Modifier,
                    onShowRequireNotificationListenerPermissionDialogChange = onShowRequireNotificationListenerPermissionDialogChange,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }

            else -> {
                // Serves caseId 13 from its dedicated constructor, reading usageAlert from
                // fourthCapture and appName as a String from thirdCapture. Any other unknown
                // caseId also ends up here and throws on these casts unless the slots happen to
                // hold these types.
                val appName = thirdCapture as String
                val onClickDismissAlert = secondCapture as u7.c_2
                val onClickRemindAfter = firstCapture as u7.c_2
                RemindDialogScreen.Show(
                    usageAlert = fourthCapture as UsageAlert,
                    appName = appName,
                    onClickDismissAlert = onClickDismissAlert,
                    onClickRemindAfter = onClickRemindAfter,
                    composer2 = composer,
                    changedFlags = RecomposeScopeImplKt.a(changedFlags or 1)
                )
            }
        }
    }
}
