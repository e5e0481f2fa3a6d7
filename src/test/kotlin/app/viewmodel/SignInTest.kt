/*
 * Exercises sign-in, registration, sign-out and account deletion against an in-process
 * QualityTimeServer. The lazy client initializes Firebase if needed, starts the server on a free
 * port and builds a Retrofit API over its URL. A session is seeded by registering a device through
 * the client and writing the token with AppInfoRepository(settings, 0).execute before a view model
 * reads it. View-model state is delivered on the main looper, so settle idles it and sleeps in a
 * loop. Assertions check both the server's side and the local DataStore and Room data.
 */
package app.viewmodel

import android.app.AlarmManager
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.room.Room
import api.EntityThisMapper
import app.dao.UsageRepository
import app.data5.ViewHolderBinder
import app.data5.SingleQueryRunner
import app.data5.SettingsService
import app.data5.MessagingSourceI
import androidx.lifecycle.SavedStateHandle
import androidx.credentials.CredentialManager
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
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceLoginRequest
import app.data.entity.LHUsageReportEntity
import app.dao.InsertRecordArrayJob
import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase
import com.facebook.login.LoginManager
import com.facebook.FacebookSdk
import app.data5.UnlockRecordDao
import app.data5.SessionDao
import app.data5.RestoreSource
import app.data5.ListQueryRunner
import app.data5.AppLimitDao
import app.data5.GeoProvider
import app.lock.model.ErrorCode
import app.model.DeviceLogin
import app.util4.getErrorMessageResId
import com.fenvarex.appdetox.qualitytimeforself.R
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import host.endWork

/** Signing in and out: MainActivity's view model signs the stored session in; the register screen makes an e-mail account; the account screen signs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Constructed here but started only when the lazy client is first used.
     */
    private val server = QualityTimeServer()
    /**
     * The app database is a named file, while the rank criteria database is in memory.
     */
    private val db = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs-session.db").build()
    private val store = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "settings-session.pb") }), scope = scope)
    private val ranks = Room.inMemoryDatabaseBuilder(context, RankCriteriaDatabase::class.java).build()
    // the database side as the DI gives it: the app's database and the rank criteria one
    @Suppress("UNCHECKED_CAST")
    private val repository = UsageRepository(DoubleCheck.lazy { db },
        DoubleCheck.lazy<Any> { ranks } as dagger.Lazy<androidx.datastore.core.DataStore<app.datastore.actions.Settings>>)
    // the settings side as the DI gives it: Moshi and settings.pb
    private val settingsRepository = UsageRepository(DoubleCheck.lazy { Moshi.Builder().build() }, DoubleCheck.lazy { store }, 1)

    private val viewModels = mutableListOf<ViewModel>()

    @After
    fun close() {
        // View-model work and the scope end first, then both databases close, and the server stops
        // last.
        endWork(viewModels, scope)
        db.close()
        ranks.close()
        server.stop()
    }

    /**
     * Lazy, so Firebase setup and the server start happen only in tests that reach the client or
     * the provider.
     */
    private val client by lazy {
        // Firebase throws if the default app is initialized twice, hence the check for existing
        // apps.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        // Port 0 lets the OS choose a free port; server.url is read afterwards inside the
        // Provider.
        server.start(0)
        QualityTimeApiClient(Provider {
            // Retrofit tries converters in the order they are added, so the scalars converter
            // handles plain string bodies and Moshi the rest.
            Retrofit.Builder().addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(ResultCallAdapterFactory(null)).baseUrl(server.url).build().create(EntityThisMapper::class.java)
        })
    }
    private val settings = TaggedHolder(settingsRepository, 3)
    /**
     * The lazy managers are resolved only when the monitor first asks for them; installed apps are
     * watched with a main-looper handler.
     */
    private val monitor = AppUsageMonitor(0).apply {
        this.context = this@SignInTest.context
        connectivityManager = DoubleCheck.lazy { this@SignInTest.context.getSystemService(android.net.ConnectivityManager::class.java)!! }
        telephonyManager = DoubleCheck.lazy { this@SignInTest.context.getSystemService(android.telephony.TelephonyManager::class.java)!! }
        installedAppsManager = DoubleCheck.lazy { UsageMonitor(this@SignInTest.context, Handler(Looper.getMainLooper()), scope) }
    }
    private val device = TaggedHolder(monitor, 25)
    /**
     * Lazy because building it needs the client.
     */
    private val provider by lazy { DatabaseProvider(client, monitor, repository, Provider { Moshi.Builder().build() }) }
    private val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
    private val services = object : ComposeMarker {
        override fun promoteToForeground() {}
        override fun stopService() {}
    }
    private val alarms = AlarmScheduler(context, context.getSystemService(AlarmManager::class.java)!!)
    /**
     * Shared by SessionViewModel and the account view model; unlike the copy in the location test,
     * it is built without the provider argument.
     */
    private val extraInfo = LocaleRepository(AppInfoRepository(settings, 8), DataStoreService(settings), DataStoreMapper(settings),
        SystemStatusSource(device, 4), SystemStatusSource(device, 8), SystemStatusSource(device, 9), scope)

    // the view models' flows deliver on the main looper, which this test's thread runs
    private fun <T> settle(value: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass reads the value again, so the predicate sees whatever the last idle delivered.
        while (!done(value()) && System.currentTimeMillis() < deadline) {
            // Runs the tasks the view models posted to the main looper; the test thread is that
            // looper's thread, so nothing else would run them.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives work on Dispatchers.IO time to post its next result.
            Thread.sleep(10)
        }
        // Returns the last value even after the 20 second deadline, so the caller's assertion
        // reports what was reached.
        return value()
    }

    @Test
    fun theStoredSessionSignsInKeepsTheUserAndMakesTheDefaultProfile() = runBlocking {
        // Registers through the API directly, so the server already holds an account whose token
        // this test then stores as the session.
        val token = client.registerDevice(DeviceRegistrationRequest("ann@example.org", 1990, "F", "Ann", "Y", "device-1", "Pixel",
            "184", "4.1.9", AuthProvider.EMAIL, "ann@example.org", "pw", "DE", "DE", "de", "de")).getOrThrow().accessToken
        AppInfoRepository(settings, 0).execute(token)

        // as the DI builds it (SwitchingProvider's SessionViewModel case)
        val viewModel = SessionViewModel(DataStoreService(settings), EmailRepository(provider, 2), SystemStatusSource(device, 3),
            EmailRepository(provider, 10), AppInfoRepository(settings, 11), SystemStatusSource(device, 0), services,
            alarms, SystemStatusSource(device, 7),
            SystemStatusSource(device, 13), DataStoreMapper(settings), SellaRelDao(source), SellaRelDao(source),
            extraInfo, AppInfoRepository(settings, 16), Mutex()).also { viewModels += it }

        // Waits for either terminal state so that a failed sign-in ends the wait early.
        val state = settle({ viewModel.stateFlow.value }) { it is ContentResult<*> || it is ErrorResult }

        // The cast throws if the sign-in ended in an ErrorResult.
        assertEquals("ann@example.org", ((state as ContentResult<*>).content as User).email)
        // The signed-in user was also written to the settings store, not only shown.
        assertEquals("ann@example.org", DataStoreMapper(settings).getMappedData().first()?.email)
        // A default profile now exists in the local database.
        assertTrue(SellaRelDao(source).getDefaultSellaRel().first() != null)
    }

    @Test
    fun afterASignInTheServerHoldsTheLoginAndTheLocation() = runBlocking {
        val token = client.registerDevice(DeviceRegistrationRequest("eve@example.org", 1990, "F", "Eve", "Y", "device-4", "Pixel",
            "184", "4.1.9", AuthProvider.EMAIL, "eve@example.org", "pw", "DE", "DE", "de", "de")).getOrThrow().accessToken
        // The session token is in place before the location is sent, so that request carries it.
        AppInfoRepository(settings, 0).execute(token)
        // as the DI builds it (ServiceFactory's case 34), with the app's server
        LocaleRepository(AppInfoRepository(settings, 8), DataStoreService(settings), DataStoreMapper(settings),
            SystemStatusSource(device, 4), SystemStatusSource(device, 8), SystemStatusSource(device, 9), scope, provider).send("eve@example.org")

        // single throws unless exactly one account on the server has this address.
        val account = server.accounts.values.single { it.email == "eve@example.org" }
        // The location reaches the server in the background, so the server-side map is polled
        // until it is filled.
        settle({ account.location }) { it.isNotEmpty() }
        // Exactly one login is recorded for the account.
        assertEquals(1, account.loginHistory.size)
        // UpdateLocationInfoRequest's order: the locale's country first, as the login sends it
        assertEquals(java.util.Locale.getDefault().country, account.location["localeCountry"])
    }

    // as the DI builds it (SwitchingProvider's AccountViewModel case)
    private fun accountViewModel() = AccountViewModel(context.resources, EmailRepository(provider, 1), SavedStateHandle(),
        DataStoreMapper(settings), ViewHolderBinder(device), SingleQueryRunner(provider), SystemStatusSource(device, 4),
        SystemStatusSource(device, 8), SystemStatusSource(device, 9), EmailRepository(provider, 9), AppInfoRepository(settings, 4),
        SystemStatusSource(device, 15), CredentialManager.create(context), app.data5.AuthProvider(source), SettingsService(settings),
        SystemStatusSource(device, 0), DataStoreService(settings), services, alarms, SystemStatusSource(device, 7),
        DoubleCheck.lazy { error("no workers") }, MessagingSourceI(provider), scope, extraInfo).also { viewModels += it }

    @Test
    fun anEmailAccountIsRegisteredItsSessionStoredAndItsPasswordLogsIn() = runBlocking {
        // The secure android_id is set to "a1", the same device id the login request at the end of
        // this test sends.
        Settings.Secure.putString(context.contentResolver, "android_id", "a1")
        val viewModel = accountViewModel()

        viewModel.onFinishRegisterEmailAccount("bob@example.org", 1991, Gender.FEMALE, "pw")

        // The registration must end in ContentResult; an ErrorResult also ends the wait but fails
        // here.
        assertTrue(settle({ viewModel.registerState.value }) { it is ContentResult<*> || it is ErrorResult } is ContentResult<*>)
        // The token that registration saved as the session.
        val token = DataStoreService(settings).getDataStoreFlow().first().accessToken
        // The server accepts that token and returns the new account's user.
        assertEquals("bob@example.org", EmailRepository(provider, 7).fetchUser(token).getOrThrow().email)
        assertEquals("bob@example.org", DataStoreMapper(settings).getMappedData().first()?.email)
        // the e-mail login's request, with the password the registration sent
        assertTrue(GeoProvider(provider).login(DeviceLogin("a1", "Pixel", "184", "4.1.9", AuthProvider.EMAIL, "bob@example.org", "pw",
            "DE", "DE", "de", "de", true, "", "Europe/Berlin")).isSuccess)
    }

    /**
     * A malformed address is refused with the local format message, and a registered one with the
     * message for the server's EMAIL_ALREADY_REGISTERED code.
     */
    @Test
    fun theRegisterScreenRefusesAMalformedOrTakenAddress() = runBlocking {
        // Registers the address first so it is already taken on the server.
        client.registerDevice(DeviceRegistrationRequest("cy@example.org", 1990, "F", "Cy", "Y", "device-2", "Pixel",
            "184", "4.1.9", AuthProvider.EMAIL, "cy@example.org", "pw", "DE", "DE", "de", "de")).getOrThrow()
        val viewModel = accountViewModel()
        // Keeps a collector on isValid while the address changes; it is cancelled at the end of
        // the test.
        val watching = scope.launch { viewModel.isValid.collect {} }

        // No "@", so the address is rejected with the format message.
        viewModel.onEmailChange("cy(at)example.org")
        assertEquals(context.getString(R.string.email_format), settle({ viewModel.isValid.value }) { it != null })
        viewModel.onEmailChange("cy@example.org")
        // the server's answer, as the login's messages follow its codes
        val taken = context.getString(ErrorCode.EMAIL_ALREADY_REGISTERED.getErrorMessageResId())
        // The predicate waits for the exact message, since the format message from before is still
        // non-null and would end a plain null check early.
        assertEquals(taken, settle({ viewModel.isValid.value }) { it == taken })
        watching.cancel()
    }

    // as the DI builds it (SwitchingProvider's DataSyncViewModel case), for a signed-in account
    private suspend fun accountScreen(email: String): Pair<DataSyncViewModel, String> {
        // Each account screen registers the same device id, and the deletion test logs in with it
        // afterwards.
        val token = client.registerDevice(DeviceRegistrationRequest(email, 1990, "F", "Dee", "Y", "device-3", "Pixel",
            "184", "4.1.9", AuthProvider.EMAIL, email, "pw", "DE", "DE", "de", "de")).getOrThrow().accessToken
        AppInfoRepository(settings, 0).execute(token)
        // The SDK is initialized at most once per process, with placeholder id and client token.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("1")
            FacebookSdk.setClientToken("t")
            @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        }
        // WorkManager that stores enqueued work but runs none, so nothing it starts reaches the
        // server or the database.
        val work = idleWorkManager(context)
        // Robolectric has no credential provider, and CredentialManager's clearing waits for one forever: here a device
        // whose providers hold nothing to clear
        val credentials = java.lang.reflect.Proxy.newProxyInstance(CredentialManager::class.java.classLoader,
            arrayOf(CredentialManager::class.java)) { _, method, _ -> if (method.name == "clearCredentialState") Unit else error(method.name) } as CredentialManager
        // The token is returned too, so a test can ask the server about the session afterwards.
        return DataSyncViewModel(DataStoreMapper(settings), EmailRepository(provider, 4), RestoreSource(provider),
            ListQueryRunner(provider), UnlockRecordDao(source), AppLimitDao(source), DataStoreService(settings),
            credentials, app.data5.AuthProvider(source), SettingsService(settings), SessionDao(source),
            EmailRepository(provider, 5), services, work, alarms, DoubleCheck.lazy { LoginManager.getInstance() }).also { viewModels += it } to token
    }

    @Test
    fun signingOutEndsTheServerSessionAndClearsTheLocalOne() = runBlocking {
        val (viewModel, token) = accountScreen("dee@example.org")

        viewModel.logout()

        // Sign-out must end in ContentResult.
        assertTrue(settle({ viewModel.uiState.value }) { it is ContentResult<*> || it is ErrorResult } is ContentResult<*>)
        // The stored access token is now the empty string.
        assertEquals("", DataStoreService(settings).getDataStoreFlow().first().accessToken)
        // The server no longer accepts the old token.
        assertTrue(EmailRepository(provider, 7).fetchUser(token).isFailure)
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServerAndTheLocalData() = runBlocking {
        val (viewModel, token) = accountScreen("eve@example.org")
        // One usage row is inserted so that deletion has local data to remove.
        InsertRecordArrayJob(repository, LHUsageReportEntity("u1", "com.example.app", "Example", 1_000L, 61_000L, false))()

        viewModel.deleteAccount()

        assertTrue(settle({ viewModel.uiState.value }) { it is ContentResult<*> || it is ErrorResult } is ContentResult<*>)
        assertEquals("", DataStoreService(settings).getDataStoreFlow().first().accessToken)
        // Counts the rows left in app_usage_report_v3 with a raw query on the open database.
        assertEquals(0L, db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM app_usage_report_v3").use { it.moveToFirst(); it.getLong(0) })
        // Logging in again with the deleted account's device and password fails.
        assertTrue(client.loginDevice(DeviceLoginRequest("device-3", "Pixel", "184", "4.1.9", AuthProvider.EMAIL, "eve@example.org",
            "pw", "DE", "DE", "de", "de")).isFailure)
    }
}
