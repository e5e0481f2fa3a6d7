/*
 * Turns one integer, fixed at construction, into a single-argument callback that acts on a view
 * model: obj must be the view model class its branch casts to and arg the value type that branch
 * expects, or the cast throws. Some branches overwrite a state holder on the view model at once on
 * the calling thread; the rest launch a coroutine on Dispatchers.IO in the view model's
 * viewModelScope, so that work outlives the call but is cancelled when the view model is cleared.
 * Index values 0 to 28 each pick one branch, and every other value falls through to the
 * HomeViewModel branch.
 */
package app.ui.compose

import androidx.lifecycle.viewModelScope
import app.lock.model.*
import app.model.*
import app.viewmodel.*
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * index is never checked against obj, so a wrong pairing fails only when invoke runs, not at
 * construction.
 */
class ViewModelCallbackAdapter(private val index: Int, private val obj: Any) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        // The when is evaluated on every call, but index never changes, so a given instance always
        // runs the same branch.
        when (this.index) {
            0 -> {
                val viewModel = this.obj as SettingsViewModel
                // launch returns right away, so invoke returns before the job finishes; repeated
                // calls start separate jobs with no ordering between them.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SyncToggleJob(
                    arg as Boolean,
                    viewModel,
                    null
                ))
            }
            1 -> {
                val viewModel = this.obj as SettingsViewModel
                // A null arg fails the String cast here, before any job is launched.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RemoteCallCoroutine(
                    viewModel,
                    arg as String,
                    null
                ))
            }
            2 -> {
                val viewModel = this.obj as AppUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RepositoryCallCoroutine(
                    viewModel,
                    arg as String,
                    null
                ))
            }
            3 -> {
                val viewModel = this.obj as AppUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveStringAction(
                    viewModel,
                    arg as String,
                    null
                ))
            }
            // Indexes 4, 5 and 6 each hand the same UsageAlert to a different job type on the same
            // view model, so they differ only in the job launched.
            4 -> {
                val viewModel = this.obj as AppUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DailyUsageSyncCoroutine(
                    viewModel,
                    arg as UsageAlert,
                    null
                ))
            }
            5 -> {
                val viewModel = this.obj as AppUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DailyEntryUpdater(
                    viewModel,
                    arg as UsageAlert,
                    null
                ))
            }
            6 -> {
                val viewModel = this.obj as AppUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ItemUpdateJob(
                    viewModel,
                    arg as UsageAlert,
                    null
                ))
            }
            7 -> {
                val viewModel = this.obj as AppUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ToggleJob(
                    viewModel,
                    arg as Boolean,
                    null
                ))
            }
            8 -> {
                val viewModel = this.obj as AppUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ToggleCoroutine(
                    viewModel,
                    arg as Boolean,
                    null
                ))
            }
            9 -> {
                val viewModel = this.obj as AppUsageViewModel
                // Plain assignment: no coroutine is started, so the new period is in place as soon
                // as invoke returns.
                val state = viewModel.selectedPeriod
                val newValue = arg as Period
                state.value = newValue
            }
            10 -> {
                val viewModel = this.obj as AppUsageViewModel
                val state = viewModel.selectedCategory
                val newValue = arg as Category
                state.value = newValue
            }
            11 -> {
                val viewModel = this.obj as DailyUsageViewModel
                val state = viewModel.selectedPeriod
                val newValue = arg as Period
                state.value = newValue
            }
            12 -> {
                val viewModel = this.obj as DailyUsageViewModel
                val state = viewModel.selectedCategory
                val newValue = arg as Category
                state.value = newValue
            }
            13 -> {
                val viewModel = this.obj as DailyUsageViewModel
                val date = arg as LocalDate
                // The date becomes the first instant of that day in the device's current zone;
                // where a daylight-saving gap skips midnight, atStartOfDay gives the earliest
                // valid time of that day instead.
                val time: ZonedDateTime = date.atStartOfDay(ZoneId.systemDefault())
                viewModel.selectedDate.value = time
            }
            14 -> {
                val viewModel = this.obj as DailyUsageViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadingToggleCoroutine(
                    arg as Boolean,
                    viewModel,
                    null
                ))
            }
            15 -> {
                // The text is stored exactly as given; no trimming or length check happens before
                // assignment.
                val viewModel = this.obj as SellaRelViewModel
                val state = viewModel.nameText
                val newValue = arg as String
                state.value = newValue
            }
            16 -> {
                val viewModel = this.obj as SellaRelViewModel
                val state = viewModel.primaryToggle
                val newValue = arg as Boolean
                state.value = newValue
            }
            17 -> {
                val viewModel = this.obj as SellaRelViewModel
                val state = viewModel.secondaryToggle
                val newValue = arg as Boolean
                state.value = newValue
            }
            18 -> {
                val viewModel = this.obj as SellaRelViewModel
                // Index 18 launches work for a SellaRel on SellaRelViewModel, while index 24 hands
                // a SellaRel to ScheduleViewModel instead.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadAndScheduleLambda(
                    viewModel,
                    arg as SellaRel,
                    null
                ))
            }
            19 -> {
                val viewModel = this.obj as SellaRelViewModel
                val state = viewModel.selectedTime
                // Taking Number rather than Long lets callers pass Int or Long; an Int 90 becomes
                // 90L, and a Double such as 1.9 would be truncated to 1L.
                val newValue = (arg as Number).toLong()
                state.value = newValue
            }
            20 -> {
                val viewModel = this.obj as SellaRelViewModel
                val state = viewModel.selectedIcon
                val newValue = arg as IconType
                state.value = newValue
            }
            21 -> {
                val viewModel = this.obj as SellaRelViewModel
                val state = viewModel.extraToggle
                val newValue = arg as Boolean
                state.value = newValue
            }
            22 -> {
                val viewModel = this.obj as ScheduleViewModel
                val state = viewModel.endTime
                // Same conversion as indexes 19 and 25: any Number is accepted and narrowed with
                // toLong.
                val newValue = (arg as Number).toLong()
                state.value = newValue
            }
            23 -> {
                val viewModel = this.obj as ScheduleViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = CountItemsJob(
                    viewModel,
                    arg as ScheduledLock,
                    null
                ))
            }
            24 -> {
                val viewModel = this.obj as ScheduleViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = StoreSyncLambda(
                    viewModel,
                    arg as SellaRel,
                    null
                ))
            }
            25 -> {
                val viewModel = this.obj as ScheduleViewModel
                val state = viewModel.startTime
                val newValue = (arg as Number).toLong()
                state.value = newValue
            }
            26 -> {
                val viewModel = this.obj as IconPickerViewModel
                val state = viewModel.selectedIcon
                val newValue = arg as IconType
                state.value = newValue
            }
            27 -> {
                val viewModel = this.obj as MutedNotificationsViewModel
                // Arguments go in the order these job constructors take them, with the value ahead
                // of the view model, unlike branches such as 2 to 6.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SetEnabledJob(
                    arg as Boolean,
                    viewModel,
                    null
                ))
            }
            28 -> {
                val viewModel = this.obj as MutedNotificationsViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ToggleRuleEnabledLambda(
                    arg as ScheduledLock,
                    viewModel,
                    null
                ))
            }
            else -> {
                // Reached for any index outside 0 to 28, negative ones included, so an
                // out-of-range index lands here and then fails the cast unless obj really is a
                // HomeViewModel.
                val viewModel = this.obj as HomeViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SetDarkModeJob(
                    arg as Boolean,
                    viewModel,
                    null
                ))
            }
        }
    }
}
