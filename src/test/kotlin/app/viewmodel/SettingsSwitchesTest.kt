package app.viewmodel

import android.app.AlarmManager
import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import app.dao.UsageRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import store.StoreHelper
import app.scheduler.AlarmScheduler
import dagger.internal.DoubleCheck
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen's switches: each is stored in settings.pb, and the daily recap sets its 08:00 alarm. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsSwitchesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "settings-vm.pb") }), scope = scope)
    private val holder = TaggedHolder(UsageRepository(DoubleCheck.lazy { error("no database") }, DoubleCheck.lazy { store }), 0)
    private val alarms = context.getSystemService(AlarmManager::class.java)!!

    @After
    fun close() = scope.cancel()

    @Test
    fun dailyRecapAndDarkThemeAreStoredAndTheRecapAlarmSet() = runBlocking {
        // as the DI builds it (SwitchingProvider's AlarmViewModel case: writers of kinds 7, 9, 6, 8)
        val viewModel = AlarmViewModel(DataStoreService(holder), DataStoreMapper(holder), AppInfoRepository(holder, 7),
            AppInfoRepository(holder, 9), AppInfoRepository(holder, 6), AppInfoRepository(holder, 8), AlarmScheduler(context, alarms))

        // The open screen holds the settings (its switches show them) before one is touched. A DataStore read that starts
        // while a write is in flight can stick on the data from before the write.
        val shown = DataStoreService(holder).getDataStoreFlow().stateIn(scope)
        viewModel.onChangeDailyRecapEnabled(true)
        viewModel.onChangeDarkThemeEnabled(true)

        val settings = withTimeout(20_000) { shown.first { it.dailyRecapEnabled && it.darkThemeEnabled } }
        assertFalse(settings.isLockScreenMode)
        withTimeout(20_000) { while (shadowOf(alarms).scheduledAlarms.isEmpty()) delay(10) }
        val at = java.time.Instant.ofEpochMilli(shadowOf(alarms).scheduledAlarms.single().triggerAtTime).atZone(java.time.ZoneId.systemDefault())
        assertEquals(8 to 0, at.hour to at.minute)
    }
}
