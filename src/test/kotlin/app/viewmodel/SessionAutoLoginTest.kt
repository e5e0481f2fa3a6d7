package app.viewmodel

import android.app.AlarmManager
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.room.Room
import api.EntityThisMapper
import app.dao.UsageRepository
import app.data4.User
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.data5.SellaRelDao
import app.data5.SystemStatusSource
import app.device.UsageMonitor
import app.lock.model.AuthProvider
import app.monitor.AppUsageMonitor
import app.network.ResultCallAdapterFactory
import app.network.calls.QualityTimeApiClient
import app.scheduler.AlarmScheduler
import app.source.DataSourceProvider
import app.sync.DatabaseProvider
import app.ui.compose2.ComposeMarker
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.LocaleRepository
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import server.QualityTimeServer
import store.StoreHelper

/** MainActivity's view model signs the stored session in: the server's user is kept and a default break profile made. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionAutoLoginTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val server = QualityTimeServer()
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-session.db").build()
    private val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "settings-session.pb") }), scope = scope)
    private val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no rank criteria") })
    // the settings side as the DI gives it: Moshi and settings.pb
    private val settingsRepository = UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1)

    @After
    fun close() {
        scope.cancel()
        db.close()
        server.stop()
    }

    @Test
    fun theStoredSessionSignsInKeepsTheUserAndMakesTheDefaultProfile() = runBlocking {
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        server.start(0)
        val client = QualityTimeApiClient(Provider {
            Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(ResultCallAdapterFactory(null)).baseUrl(server.url).build().create(EntityThisMapper::class.java)
        })
        val token = client.registerDevice(DeviceRegistrationRequest("ann@example.org", 1990, "F", "Ann", "Y", "device-1", "Pixel",
            "184", "4.1.9", AuthProvider.EMAIL, "ann@example.org", "pw", "DE", "DE", "de", "de")).getOrThrow().accessToken
        val settings = TaggedHolder(settingsRepository, 3)
        AppInfoRepository(settings, 0).execute(token)

        val monitor = AppUsageMonitor(0).apply {
            this.context = this@SessionAutoLoginTest.context
            connectivityManager = DoubleCheck.lazy { this@SessionAutoLoginTest.context.getSystemService(android.net.ConnectivityManager::class.java)!! }
            installedAppsManager = DoubleCheck.lazy { UsageMonitor(this@SessionAutoLoginTest.context, Handler(Looper.getMainLooper()), scope) }
        }
        val device = TaggedHolder(monitor, 25)
        val provider = DatabaseProvider(client, monitor, repository, Provider { Moshi.Builder().build() })
        val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
        val services = object : ComposeMarker {
            override fun promoteToForeground() {}
            override fun stopService() {}
        }
        // as the DI builds it (SwitchingProvider's SessionViewModel case)
        val viewModel = SessionViewModel(DataStoreService(settings), EmailRepository(provider, 2), SystemStatusSource(device, 3),
            EmailRepository(provider, 10), AppInfoRepository(settings, 11), SystemStatusSource(device, 0), services,
            AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!), SystemStatusSource(device, 7),
            SystemStatusSource(device, 13), DataStoreMapper(settings), SellaRelDao(source), SellaRelDao(source),
            LocaleRepository(AppInfoRepository(settings, 8), DataStoreService(settings), DataStoreMapper(settings),
                SystemStatusSource(device, 4), SystemStatusSource(device, 8), SystemStatusSource(device, 9), scope),
            AppInfoRepository(settings, 16), Mutex())

        // the view model's flows deliver on the main looper, which this test's thread runs
        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.stateFlow.value !is ContentResult<*> && viewModel.stateFlow.value !is ErrorResult && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = viewModel.stateFlow.value

        assertEquals("ann@example.org", ((state as ContentResult<*>).content as User).email)
        assertEquals("ann@example.org", DataStoreMapper(settings).getMappedData().first()?.email)
        assertTrue(SellaRelDao(source).getDefaultSellaRel().first() != null)
    }
}
