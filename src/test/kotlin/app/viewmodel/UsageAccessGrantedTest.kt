/*
 * Holds idleWorkManager, which SignInTest also uses, and a test of ScheduleViewModel's permission
 * check for a returning user. idleWorkManager assembles WorkManagerImpl by hand over an in-memory
 * WorkDatabase with an empty scheduler list, so enqueued work is stored but never started. The
 * test stores a session token, calls checkPermissions and polls the main looper until the INTRO
 * group is checked. It then reads the restore work's stored WorkSpec to see the token it carries
 * and checks that no initial-data work was enqueued.
 */
package app.viewmodel

import android.app.AlarmManager
import android.os.PowerManager
import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import android.content.Context
import app.dao.UsageRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.NotificationService
import app.data5.SystemStatusSource
import app.data5.TimerService
import app.monitor.AppUsageMonitor
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import store.StoreHelper

/** A WorkManager of the test's own on an in-memory database, running nothing (the app's is made by its start-up initializer). */
internal fun idleWorkManager(context: Context): WorkManagerImpl {
    // Default configuration, whose clock the database below also uses.
    val configuration = Configuration.Builder().build()
    // A single thread, so the task executor's serial executor runs database work in order.
    val tasks = WorkManagerTaskExecutor(Executors.newSingleThreadExecutor())
    // The final true asks for the in-memory test database, so nothing is left on disk.
    val database = WorkDatabase.create(context, tasks.serialTaskExecutor, configuration.clock, true)
    // The empty list is the scheduler list: with none, enqueued work is never handed to anything
    // that runs it.
    return WorkManagerImpl(context, configuration, tasks, database, emptyList(), Processor(context, configuration, tasks, database),
        Trackers(context, tasks))
}

/** The permission screen: once usage access is granted, a returning user's data is restored with the stored session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageAccessGrantedTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "settings-perm.pb") }), scope = scope)
    private val settings = TaggedHolder(UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1), 3)
    /**
     * The monitor gets the power manager lazily; the other lazy managers it has are left unset.
     */
    private val device = TaggedHolder(AppUsageMonitor(0).apply {
        context = this@UsageAccessGrantedTest.context
        powerManager = DoubleCheck.lazy { this@UsageAccessGrantedTest.context.getSystemService(PowerManager::class.java)!! }
    }, 25)

    @After
    fun close() {
        // Unlike the other tests here, no view models are tracked, so only the scope is cancelled.
        scope.cancel()
    }

    @Test
    fun aReturningUsersDataIsRestoredOnceUsageAccessIsGranted() = runBlocking {
        // work is enqueued for real but not run here
        val workManager = idleWorkManager(context)
        // The stored session token; the restore work must carry this same value.
        AppInfoRepository(settings, 0).execute("token-1")
        // No-op service hooks, so the view model can run without a real foreground service.
        val services = object : ComposeMarker {
            override fun promoteToForeground() {}
            override fun stopService() {}
        }
        // as the DI builds it (SwitchingProvider's ScheduleViewModel case)
        val viewModel = ScheduleViewModel(SystemStatusSource(device, 15), SystemStatusSource(device, 0), AppInfoRepository(settings, 6),
            SystemStatusSource(device, 11), AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!),
            AppInfoRepository(settings, 10), services, scope, workManager, DataStoreService(settings), NotificationService(settings),
            TimerService(settings), DataStoreMapper(settings), SavedStateHandle())

        viewModel.checkPermissions()

        val deadline = System.currentTimeMillis() + 10_000
        // checkedMap is read after each idle of the main looper, for at most 10 seconds.
        while (viewModel.checkedMap[PermissionGroup.INTRO] != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Asserts the value rather than trusting the loop, which also ends on the deadline.
        assertEquals(true, viewModel.checkedMap[PermissionGroup.INTRO])
        // single fails unless exactly one restore work was enqueued under that unique name.
        val restore = workManager.getWorkInfosForUniqueWork("RestoreDataWorker").get().single()
        // Read on Dispatchers.IO, off the test thread; the work's input data is taken from the
        // stored WorkSpec.
        val input = withContext(Dispatchers.IO) { workManager.workDatabase.workSpecDao().getWorkSpec(restore.id.toString())!!.input }
        assertEquals("token-1", input.getString("accessToken"))
        // No initial-data work was enqueued, only the restore.
        assertEquals(emptyList<Any>(), workManager.getWorkInfosForUniqueWork("LoadInitialDataWorker").get())
    }
}
