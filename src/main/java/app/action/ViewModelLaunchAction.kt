/*
 * Launches one background coroutine per call from a callable reference bound to a view model. The
 * kind fixed at construction chooses both the receiver type to cast to and the suspend block to
 * start, so one class serves twenty-two actions. Each call casts the bound receiver and builds a
 * fresh block around it. It then launches that block without waiting and without keeping the Job.
 * Apart from kind 2, every branch launches in viewModelScope, so clearing the view model cancels
 * the work.
 */
package app.action

import androidx.lifecycle.viewModelScope
import app.core.CoroutineErrorHandler
import app.ui.compose2.IdleState
import app.viewmodel.AccountViewModel
import app.viewmodel.ClearDataLambda
import app.viewmodel.ClearHistoryContinuation
import app.viewmodel.ClearSelectionJob
import app.viewmodel.DashboardViewModel
import app.viewmodel.DataResetCoroutine
import app.viewmodel.DataSyncViewModel
import app.viewmodel.DeviceRegistrationContinuation
import app.viewmodel.EventChannelViewModel
import app.viewmodel.FilterViewModel
import app.viewmodel.GuardedStoreJob
import app.viewmodel.HomeViewModel2
import app.viewmodel.LegacySdkCoroutine
import app.viewmodel.LoadLegalCoroutine
import app.viewmodel.SellaRelCoroutine
import app.viewmodel.SellaRelViewModel2
import app.viewmodel.SellaRelViewModel3
import app.viewmodel.LockViewModel
import app.viewmodel.MutedNotificationsViewModel
import app.viewmodel.PremiumViewModel
import app.viewmodel.ProfileSyncJob
import app.viewmodel.ProfileViewModel
import app.viewmodel.RefreshAction
import app.viewmodel.RefreshAppsJob
import app.viewmodel.RefreshTodayStatsContinuation
import app.viewmodel.RemoteFetch
import app.viewmodel.SaveSellaRelLambda
import app.viewmodel.SaveSelectionJob
import app.viewmodel.ScheduleViewModel
import app.viewmodel.ScheduleViewModel2
import app.viewmodel.SettingsViewModel
import app.viewmodel.SettingsViewModel4
import app.viewmodel.SignOutCoroutine
import app.viewmodel.SignupViewModel
import app.viewmodel.StartSyncJobsCoroutine
import app.viewmodel.StatsRangeLoader
import app.viewmodel.StatsViewModel
import app.viewmodel.StatusSync
import app.viewmodel.TokenRefresher
import app.viewmodel.UiStateViewModel
import app.viewmodel.UsageRefresh
import app.viewmodel.WorkSchedulingCoroutine
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bound reference to a view model action; [kind] selects which view model it is bound to
 * and which coroutine it starts.
 */
class ViewModelLaunchAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Returns as soon as the launch is queued, and the block's result and failures are never seen
     * here. If the receiver's type does not match the kind, the cast throws before anything is
     * launched.
     */
    override fun invoke() {
        when (kind) {
            // Kind 0 is the only branch on Dispatchers.Default, the pool sized for CPU work. All
            // other branches use Dispatchers.IO, which allows extra threads for blocking calls.
            0 -> {
                // receiver is the bound receiver that FunctionReferenceImpl stores from the
                // constructor argument. A null receiver makes this non-null cast throw.
                val viewModel = this.receiver as StatsViewModel
                viewModel.viewModelScope.launch(Dispatchers.Default, block = StatsRangeLoader(viewModel, null))
            }
            1 -> {
                val viewModel = this.receiver as AccountViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = TokenRefresher(viewModel, null))
            }
            2 -> {
                val viewModel = this.receiver as AccountViewModel
                val dispatcher = Dispatchers.IO
                val job = SignOutCoroutine(viewModel, null)
                // Unlike the other kinds, this launches in the view model's own scope property
                // rather than viewModelScope, so its cancellation follows that scope.
                viewModel.scope.launch(dispatcher, block = job)
            }
            3 -> {
                val viewModel = this.receiver as HomeViewModel2
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RefreshTodayStatsContinuation(viewModel, null))
            }
            4 -> {
                val viewModel = this.receiver as SignupViewModel
                // The reset runs on the calling thread before the launch, so observers see
                // IdleState before the registration block runs.
                viewModel.uiState.value = IdleState
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DeviceRegistrationContinuation(viewModel, null))
            }
            5 -> {
                val viewModel = this.receiver as FilterViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveSelectionJob(viewModel, null))
            }
            6 -> {
                val viewModel = this.receiver as FilterViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ClearSelectionJob(viewModel, null))
            }
            7 -> {
                val viewModel = this.receiver as DashboardViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = UsageRefresh(viewModel, null))
            }
            8 -> {
                val viewModel = this.receiver as EventChannelViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = StatusSync(viewModel, null))
            }
            9 -> {
                val viewModel = this.receiver as LockViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = GuardedStoreJob(viewModel, null))
            }
            10 -> {
                val viewModel = this.receiver as SellaRelViewModel3
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ProfileSyncJob(viewModel, null))
            }
            11 -> {
                val viewModel = this.receiver as SellaRelViewModel2
                // Kinds 11 and 12 both bind SellaRelViewModel2, and each call makes a fresh
                // continuation object.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveSellaRelLambda(viewModel, null))
            }
            12 -> {
                val viewModel = this.receiver as SellaRelViewModel2
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SellaRelCoroutine(viewModel, null))
            }
            13 -> {
                val viewModel = this.receiver as MutedNotificationsViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ClearHistoryContinuation(viewModel, null))
            }
            14 -> {
                val viewModel = this.receiver as PremiumViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RemoteFetch(viewModel, null))
            }
            15 -> {
                val viewModel = this.receiver as ProfileViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadLegalCoroutine(viewModel, null))
            }
            16 -> {
                val viewModel = this.receiver as DataSyncViewModel
                val scope = viewModel.viewModelScope
                val dispatcher = Dispatchers.IO
                // Only this branch adds an exception handler to the context. An uncaught failure
                // in this coroutine goes to the handler, while in the other branches failures fall
                // to the scope's default handling.
                val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, 6)
                // Adding the two elements with plus gives one context that holds both the IO
                // dispatcher and the handler.
                scope.launch(dispatcher + errorHandler, block = StartSyncJobsCoroutine(viewModel, null))
            }
            17 -> {
                val viewModel = this.receiver as ScheduleViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = WorkSchedulingCoroutine(viewModel, null))
            }
            18 -> {
                val viewModel = this.receiver as ScheduleViewModel2
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RefreshAppsJob(viewModel, null))
            }
            19 -> {
                val viewModel = this.receiver as SettingsViewModel
                // Kinds 19 and 20 share SettingsViewModel but start different blocks, so only the
                // kind tells them apart.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ClearDataLambda(viewModel, null))
            }
            20 -> {
                val viewModel = this.receiver as SettingsViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DataResetCoroutine(viewModel, null))
            }
            21 -> {
                val viewModel = this.receiver as SettingsViewModel4
                viewModel.viewModelScope.launch(Dispatchers.IO, block = LegacySdkCoroutine(viewModel, null))
            }
            else -> {
                // Every kind outside 0 to 21, negative values included, lands here and must be
                // bound to a UiStateViewModel.
                val viewModel = this.receiver as UiStateViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RefreshAction(viewModel, null))
            }
        }
    }
}
