package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.lock.model.LicenseTier
import app.model.Settings2
import app.scheduler.AlarmScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The settings screen: lock screen mode, daily recap, dark theme, the user's licence tier and the
 * IFTTT end request, with a writer for each switch.
 */
class AlarmViewModel(
    settings: DataStoreService,
    userSource: DataStoreMapper,
    private val lockScreenModeWriter: AppInfoRepository,
    private val dailyRecapWriter: AppInfoRepository,
    private val darkThemeWriter: AppInfoRepository,
    private val iftttEndWriter: AppInfoRepository,
    private val alarmScheduler: AlarmScheduler,
) : ViewModel() {
    // Each flag is read off the settings by its own map lambda (SettingsNameSuspendFunction ...).
    private val settingsFlow = settings.getDataStoreFlow()

    val alarmFlow: StateFlow<Boolean> = settingsFlow.map(SettingsNameSuspendFunction(2, null) as suspend (Settings2) -> Boolean)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val soundFlow: StateFlow<Boolean> = settingsFlow.map(SettingsFieldSuspendFunction(2, null) as suspend (Settings2) -> Boolean)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val vibrationFlow: StateFlow<Boolean> = settingsFlow.map(SettingsDurationSuspendFunction(2, null) as suspend (Settings2) -> Boolean)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /** The signed-in user's licence tier; UNKNOWN until the user is read. */
    val snoozeFlow: StateFlow<LicenseTier> = userSource.getMappedData().map(OfferLambda(2, null) as suspend (Any?) -> LicenseTier?).map { it ?: LicenseTier.UNKNOWN }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), LicenseTier.UNKNOWN)
    val reminderFlow: StateFlow<Boolean> = settingsFlow.map(SettingsLimitSuspendFunction(2, null) as suspend (Settings2) -> Boolean)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /** The IFTTT screen's name for [reminderFlow]: whether the end of an IFTTT trigger was asked for before. */
    val iftttEndRequestedBefore: StateFlow<Boolean> get() = reminderFlow

    fun onChangeIsLockScreenMode(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { lockScreenModeWriter.setValue(enabled) }
    }

    /** Stores the choice and schedules or cancels the recap alarm. */
    fun onChangeDailyRecapEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            dailyRecapWriter.setValue(enabled)
            alarmScheduler.scheduleDailyRecap(enabled, false)
        }
    }

    fun onChangeDarkThemeEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { darkThemeWriter.setValue(enabled) }
    }

    fun onChangeIFTTTEndRequestedBefore(requested: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { iftttEndWriter.setValue(requested) }
    }
}
