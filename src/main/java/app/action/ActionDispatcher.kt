/*
 * Routes a single-argument call to one of many view-model actions, picked by the index given at
 * construction, and casts the bound receiver to the type that case expects. Each case does one of
 * two things. It may write the argument straight into a state holder through updateState or
 * update. Or it may wrap the receiver and argument in a job object and start it through
 * CoroutineBuilders.launch on the view model's viewModelScope. The receiver and argument types
 * must fit the index, since a mismatch throws at the cast inside invoke.
 */
package app.action

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import common.LongPair
import coroutines.CoroutineBuilders
import coroutines.CoroutineDispatchers
import coroutines.ErrorHandler
import functions.OneArgFunction
import kotlin.jvm.internal.k_2
import app.lock.model.ExportType
import app.lock.model.MissionType
import app.model.UsageAlert
import app.viewmodel.AlarmViewModel
import app.viewmodel.CredentialLoginViewModel
import app.viewmodel.DailyUsageLabelJob
import app.viewmodel.DayReportViewModel
import app.viewmodel.EventModel
import viewmodel.EventViewModel
import app.viewmodel.ExportViewModel
import app.viewmodel.FacebookLoginCoroutine
import app.viewmodel.FileProcessingCoroutine
import viewmodel.FileViewModel
import app.viewmodel.FilterViewModel
import viewmodel.FormViewModel
import app.viewmodel.Gender
import viewmodel.InputViewModel
import app.viewmodel.InsertEntryAction
import viewmodel.LoginViewModel
import viewmodel.ProfileViewModel
import app.viewmodel.SetLockEnabledContinuation
import app.viewmodel.SetNotifyEnabledContinuation
import app.viewmodel.SetSyncEnabledContinuation
import app.viewmodel.SettingsToggle
import app.viewmodel.SettingsViewModel
import app.viewmodel.StateFlowUpdater
import app.viewmodel.ToggleStateJob
import app.viewmodel.ToggleTask
import viewmodel.ToggleViewModel
import app.viewmodel.UnlockSyncJob
import viewmodel.UsageAlertViewModel
import java.io.File
import java.time.LocalDate

/** Bound function reference whose target method is chosen by [index]. */
class ActionDispatcher(
    arity: Int,
    obj: Any?,
    bridge: Class<*>,
    value: String,
    lineNumber: String,
    y0: Int,
    @JvmField val index: Int
) : k_2(arity, obj, bridge, value, lineNumber, y0), OneArgFunction {
    /**
     * Each case casts the argument on its own, so a null argument reaching a non-null cast such as
     * argument as Boolean throws, while cases 15, 21 and 23 accept null.
     */
    override fun invoke(argument: Any?): Any? {
        // Indices 0 to 28 have their own case; any other value, negative ones included, falls to
        // the EventViewModel branch at the end.
        when (index) {
            0 -> {
                val viewModel = this.receiver as ToggleViewModel
                // The Boolean goes to ToggleTask, which is started with
                // CoroutineDispatchers.background; launch returns before the task has run.
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, ToggleTask(viewModel, argument as Boolean, null), 2)
            }

            1 -> {
                val viewModel = this.receiver as LoginViewModel
                val scope = viewModel.viewModelScope
                val job = FacebookLoginCoroutine(viewModel, argument as ComponentActivity, null)
                // Unlike most cases, this launch uses the view model's own dispatcher instead of
                // CoroutineDispatchers.background, and the activity is handed to the login job.
                CoroutineBuilders.launch(scope, viewModel.dispatcher, null, job, 2)
            }

            2 -> (this.receiver as CredentialLoginViewModel).emailInput.updateState(null, argument as String)
            3 -> (this.receiver as CredentialLoginViewModel).passwordInput.updateState(null, argument as String)
            4 -> (this.receiver as ProfileViewModel).firstNameInput.updateState(null, argument as String)
            5 -> (this.receiver as ProfileViewModel).lastNameInput.updateState(null, argument as String)
            6 -> {
                val gender = argument as Gender
                val viewModel = this.receiver as ProfileViewModel
                var current: Any?
                // Choosing the already selected gender clears the selection.
                do {
                    val state = viewModel.selectedGender
                    // The value is read again on every pass, so compareAndSet succeeds only if no
                    // other writer changed it in between. For example, current Male with gender
                    // Male stores null, and current Female with gender Male stores Male. The match
                    // is by identity (===), not equals.
                    current = state.value
                } while (!state.compareAndSet(current, if (current === gender) null else gender))
            }

            // Any Number is accepted, and toInt truncates non-integers, so 30.9 becomes 30.
            7 -> (this.receiver as ProfileViewModel).ageInput.updateState(null, (argument as Number).toInt())
            8 -> (this.receiver as InputViewModel).textInput.updateState(null, argument as String)
            9 -> {
                val viewModel = this.receiver as InputViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, StateFlowUpdater(viewModel, argument as String, null), 2)
            }

            10 -> (this.receiver as AlarmViewModel).missionType.updateState(null, argument as MissionType)
            11 -> (this.receiver as AlarmViewModel).label.updateState(null, argument as String)
            12 -> (this.receiver as DayReportViewModel).selectedDate.updateState(null, argument as LocalDate)
            13 -> {
                val viewModel = this.receiver as DayReportViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, ToggleStateJob(argument as Boolean, viewModel, null), 2)
            }

            14 -> (this.receiver as FilterViewModel).query.updateState(null, argument as String)
            // The receiver here is an ErrorHandler rather than a view model, and the nullable
            // Throwable cast passes null through to handle.
            15 -> {
                (this.receiver as ErrorHandler).handle(argument as Throwable?)
            }

            16 -> (this.receiver as FormViewModel).nameInput.updateState(null, argument as String)
            17 -> (this.receiver as FormViewModel).emailInput.updateState(null, argument as String)
            18 -> (this.receiver as FormViewModel).messageInput.updateState(null, argument as String)
            19 -> {
                val viewModel = this.receiver as UsageAlertViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, UnlockSyncJob(viewModel, argument as UsageAlert, null), 2)
            }

            20 -> {
                val viewModel = this.receiver as UsageAlertViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, InsertEntryAction(viewModel, argument as UsageAlert, null), 2)
            }

            21 -> {
                val file = argument as File?
                val viewModel = this.receiver as FileViewModel
                // The file, which may be null, is the only input FileProcessingCoroutine receives.
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, FileProcessingCoroutine(file, null), 2)
            }

            22 -> (this.receiver as ExportViewModel).exportType.updateState(null, argument as ExportType)
            // This case calls update rather than updateState, and the pair it stores may be null.
            23 -> (this.receiver as ExportViewModel).dateRange.update(argument as LongPair?)
            24 -> {
                val viewModel = this.receiver as SettingsViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, SetNotifyEnabledContinuation(viewModel, argument as Boolean, null), 2)
            }

            25 -> {
                val viewModel = this.receiver as SettingsViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, SetSyncEnabledContinuation(viewModel, argument as Boolean, null), 2)
            }

            26 -> {
                val viewModel = this.receiver as SettingsViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, SettingsToggle(viewModel, argument as Boolean, null), 2)
            }

            27 -> {
                val viewModel = this.receiver as SettingsViewModel
                // Unlike cases 24 to 26 and 28, this launch passes null where the others pass
                // CoroutineDispatchers.background, and 3 as its last argument instead of 2.
                CoroutineBuilders.launch(viewModel.viewModelScope, null, null, SetLockEnabledContinuation(viewModel, argument as Boolean, null), 3)
            }

            28 -> {
                val viewModel = this.receiver as SettingsViewModel
                // Starts the same continuation type with the same receiver and argument as case
                // 24.
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, SetNotifyEnabledContinuation(viewModel, argument as Boolean, null), 2)
            }

            else -> {
                val viewModel = this.receiver as EventViewModel
                // The argument must be an EventModel; DailyUsageLabelJob gets it together with the
                // view model on the background dispatcher.
                CoroutineBuilders.launch(viewModel.viewModelScope, CoroutineDispatchers.background, null, DailyUsageLabelJob(viewModel, argument as EventModel, null), 2)
            }
        }
        // Work launched by a case is not awaited, so Unit is returned as soon as the case has run,
        // and callers learn nothing of the job's outcome.
        return Unit

    }
}
