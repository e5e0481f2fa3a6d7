/*
 * Replays one of nineteen two-argument screen calls, choosing it by kind and adding a Composer.
 * The primary constructor stores the two values as given. The secondary one takes a view model and
 * a no-argument callback and swaps them, so the callback lands in first and the view model in
 * second. invoke casts both slots to the types the chosen screen expects and passes the saved
 * changed mask through updateChangedFlags, ignoring its own Int argument.
 */
package app.action

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import app.block.ui.LockScreens
import app.block.ui.TimerScreen
import app.sellarel.ui.IconPickerRoute
import app.sellarel.ui.MutedNotificationsScreen
import app.sellarel.ui.ScheduleScreen
import app.sellarel.ui.ScheduledLockRoute
import app.mission.ui.eventRow
import app.model.NormalDiffEntry
import app.ui.LoginMethodRoutes
import app.ui.compose.AppNameScreens
import app.ui.compose.ChangePasswordRoute
import app.ui.compose.ExportScreenWithViewModel
import app.ui.compose.IftttScreens
import app.ui.compose.ScreenFactory
import app.ui.compose.ScreenHost
import app.ui.compose.Top5AppsCaptureScreens
import app.ui.screens.AppSelectionScreen
import app.ui.screens.MissionsRoute
import app.viewmodel.AlarmViewModel
import app.viewmodel.AppSelectViewModel
import app.viewmodel.AppSelectionViewModel
import app.viewmodel.DashboardViewModel
import app.viewmodel.DayReportViewModel
import app.viewmodel.FilterViewModel
import app.viewmodel.HistoryViewModel
import app.viewmodel.IconPickerViewModel
import app.viewmodel.SellaRelViewModel3
import app.viewmodel.LockViewModel
import app.viewmodel.PagingViewModel
import app.viewmodel.ScheduleViewModel
import app.viewmodel.ScheduleViewModel2
import app.viewmodel.SettingsViewModel4
import app.viewmodel.SignupViewModel
import app.viewmodel.UiStateViewModel
import app.viewmodel.UsageAlertViewModel2
import app.viewmodel.WebViewModel

/**
 * Recomposition entry that re-invokes one screen composable, picked by [kind],
 * with the captured [first] and [second] arguments.
 */
class ScreenContentLambda2(val changed: Int, val kind: Int, val first: Any?, val second: Any?) :
    Function2<Composer?, Int, Unit> {
    /**
     * This slot order matches the branches that read first as a no-argument callback and second as
     * a view model: kinds 0, 1, 2, 5 to 13 and the fallback. Kinds 3, 4, 14, 15, 16 and 17 read
     * first as the model object and need the primary constructor.
     */
    constructor(viewModel: ViewModel, callback: () -> Unit, changed: Int, kind: Int) :
            this(changed, kind, callback, viewModel)

    /**
     * Pairing a kind with values of the wrong class throws ClassCastException here. Any kind
     * outside 0 to 17, including negatives, reaches the timer route.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, ignored: Int) {
        // Bit 0 of the saved mask is set on every branch. For example, a changed value of 0
        // reaches updateChangedFlags as 1.
        when (this.kind) {
            0 -> ScaffoldScreens.screenWithViewModel(
                this.first as () -> Unit,
                this.second as UiStateViewModel,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            1 -> RecapRoute(
                this.second as ScheduleViewModel,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            2 -> LoginMethodRoutes.LoginMethodRoute(
                this.second as WebViewModel,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            // In kinds 3, 4, 14, 15 and 17 the callback in second takes one argument, unlike the
            // no-argument callbacks of the view-model-second kinds.
            3 -> MissionsRoute(
                this.first as DayReportViewModel,
                this.second as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            4 -> AppSelectionScreen.AppSelectionRoute(
                this.first as AppSelectViewModel,
                this.second as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            5 -> Top5AppsCaptureScreens.CaptureTop5AppsRoute(
                this.first as () -> Unit,
                this.second as PagingViewModel,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            6 -> ChangePasswordRoute(
                this.second as SettingsViewModel4,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            7 -> ExportScreenWithViewModel(
                this.second as FilterViewModel,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            8 -> IftttScreens.IftttViewModelScreen(
                this.second as AlarmViewModel,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            9 -> ScreenFactory.HtmlScreen(
                this.second as SignupViewModel,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            10 -> AppNameScreens.AppNameRoute(
                this.second as HistoryViewModel,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            11 -> ScreenHost.ScreenWithViewModel(
                this.second as UsageAlertViewModel2,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            12 -> ScheduledLockRoute(
                this.first as () -> Unit,
                this.second as ScheduleViewModel2,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            13 -> MutedNotificationsScreen.Screen(
                this.second as DashboardViewModel,
                this.first as () -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            14 -> ScheduleScreen.ScheduleRoute(
                this.first as AppSelectionViewModel,
                this.second as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            15 -> IconPickerRoute(
                this.first as IconPickerViewModel,
                this.second as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            // The only branch without a view model or callback: first is a NormalDiffEntry and
            // second the Modifier.
            16 -> eventRow(
                this.first as NormalDiffEntry,
                this.second as Modifier,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            17 -> LockScreens.PermittedAppsScreen(
                this.first as LockViewModel,
                this.second as (Any?) -> Unit,
                composer,
                updateChangedFlags(this.changed or 1)
            )

            else -> TimerScreen.TimerRoute(
                this.first as () -> Unit,
                this.second as SellaRelViewModel3,
                composer,
                updateChangedFlags(this.changed or 1)
            )
        }
    }
}
