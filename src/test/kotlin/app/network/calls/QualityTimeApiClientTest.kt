/*
 * Runs the API client over real HTTP against an in-process server. Retrofit is set up with scalar
 * and Moshi converters and the Result call adapter. client() starts the server and builds the
 * service against its URL, so a test that swaps in another server must do so before calling it.
 * The tests cover registration and login, password change, backup and restore, version checks,
 * purchase validation, token expiry, storing fetched commands, cancellation and an unreachable
 * server. Each call returns a Result, which is either unwrapped with getOrThrow or checked with
 * isFailure.
 */
package app.network.calls

import android.app.Application
import android.provider.Settings
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.EntityThisMapper
import app.lock.model.AbortLevel
import app.lock.model.AuthProvider
import app.lock.model.LicenseTier
import app.dao.UsageRepository
import app.monitor.AppUsageMonitor
import app.network.ResultCallAdapterFactory
import app.sync.DatabaseProvider
import app.sync.UserFetchJob
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.fenvarex.appdetox.qualitytime.core.model.UnlocksCountEntity
import com.fenvarex.appdetox.qualitytime.core.model.UsageReportEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceLoginRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.squareup.moshi.Moshi
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import server.QualityTimeServer

// The app's client against the server stand-in, built with the converters and call adapter that
// ServiceFactory gives the app's Retrofit.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QualityTimeApiClientTest {
    /**
     * This is a var so that expiredOrUnknownTokenIsRefused can replace it before client() starts
     * it. With minVersion 2.0 and latestVersion 3.1, the version test expects 1.9 to abort, 3.0.2
     * to warn and 3.1 to pass.
     */
    private var server = QualityTimeServer(minVersion = "2.0", latestVersion = "3.1")

    /**
     * Stops whichever server the field holds at the end of each test.
     */
    @After
    fun stop() = server.stop()

    private fun client(): QualityTimeApiClient {
        // Port 0 picks a free port, and server.url is read after start, so it carries that port.
        server.start(0)
        // Retrofit tries converter factories in the order they are added, so the scalars converter
        // takes plain strings and Moshi takes the rest. ResultCallAdapterFactory is what lets the
        // calls below return Result.
        val service = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(ResultCallAdapterFactory(null))
            .baseUrl(server.url)
            .build()
            .create(EntityThisMapper::class.java)
        // The Provider hands the same service to every call.
        return QualityTimeApiClient(Provider { service })
    }

    /**
     * Only the email and password vary between tests, and the email fills two positions of the
     * request.
     */
    private fun registration(email: String, password: String) = DeviceRegistrationRequest(
        email, 1990, "F", "Ann", "Y", "device-1", "Pixel", "184", "4.1.9", AuthProvider.EMAIL, email,
        password, "DE", "DE", "de", "de"
    )

    private fun login(email: String, password: String) = DeviceLoginRequest(
        "device-1", "Pixel", "184", "4.1.9", AuthProvider.EMAIL, email, password, "DE", "DE", "de", "de"
    )

    @Test
    fun registerThenLogInWithTheRightPasswordOnly() = runBlocking {
        val client = client()
        // A first registration reports a new account and echoes the email.
        val registered = client.registerDevice(registration("ann@example.org", "secret1")).getOrThrow()
        assertTrue(registered.newAccount)
        assertEquals("ann@example.org", registered.user.email)

        val loggedIn = client.loginDevice(login("ann@example.org", "secret1")).getOrThrow()
        // Each login issues a fresh token, but for the same user id.
        assertNotEquals(registered.accessToken, loggedIn.accessToken)
        assertEquals(registered.user.userId, loggedIn.user.userId)

        assertTrue(client.loginDevice(login("ann@example.org", "wrong")).isFailure)
        // The email is now taken, so checking it fails.
        assertTrue(client.CheckEmailSuspend("ann@example.org").isFailure)
    }

    @Test
    fun changedPasswordIsTheOneThatLogsIn() = runBlocking {
        val client = client()
        val token = client.registerDevice(registration("bo@example.org", "old-pass")).getOrThrow().accessToken

        // A wrong current password is refused. Only the change made with old-pass succeeds, and
        // after it old-pass no longer logs in.
        assertTrue(client.ChangePasswordSuspend(token, "not-it", "new-pass").isFailure)
        client.ChangePasswordSuspend(token, "old-pass", "new-pass").getOrThrow()

        assertTrue(client.loginDevice(login("bo@example.org", "old-pass")).isFailure)
        client.loginDevice(login("bo@example.org", "new-pass")).getOrThrow()
        // Ends the block in Unit so the test method returns void, as JUnit requires. Without it,
        // the block would return the login result.
        Unit
    }

    @Test
    fun backupIsWhatRestoreBringsBack() = runBlocking {
        val client = client()
        val token = client.registerDevice(registration("cy@example.org", "pw")).getOrThrow().accessToken
        val reports = listOf(
            UsageReportEntity("r1", 1_000L, 61_000L, "com.a", "A"),
            UsageReportEntity("r2", 70_000L, 90_000L, "com.b", "B")
        )
        // Each count is keyed by its day in millis: 86,400,000 and 172,800,000 are days 1 and 2
        // after the epoch.
        val counts = listOf(UnlocksCountEntity(86_400_000L, 12), UnlocksCountEntity(172_800_000L, 7))

        client.sendUsageReports(token, reports).getOrThrow()
        client.sendUnlocksCounts(token, counts).getOrThrow()

        // The window from 0 to 100,000 covers both reports, whose ends are 61,000 and 90,000. The
        // first part of the returned pair holds the restored page.
        assertEquals(reports, client.restoreReports(token, 0L, 0L, 100_000L).getOrThrow().first!!.data)
        // The window up to 200,000,000 covers both count timestamps.
        assertEquals(counts, client.restoreUnlocksCounts(token, 0L, 0L, 200_000_000L).getOrThrow().first!!.data)
    }

    @Test
    fun versionCheckTellsUpdateNeededFromAvailable() = runBlocking {
        val client = client()
        // 1.9 is below minVersion 2.0, 3.0.2 lies between 2.0 and 3.1, and 3.1 equals
        // latestVersion.
        assertEquals(AbortLevel.ABORT, client.ValidateAppVersionSuspend(1, "1.9").getOrThrow()!!.action)
        assertEquals(AbortLevel.WARNING, client.ValidateAppVersionSuspend(1, "3.0.2").getOrThrow()!!.action)
        assertEquals(AbortLevel.NONE, client.ValidateAppVersionSuspend(1, "3.1").getOrThrow()!!.action)
    }

    @Test
    fun purchaseIsNotValidAndTheUserStaysFree() = runBlocking {
        val client = client()
        val token = client.registerDevice(registration("di@example.org", "pw")).getOrThrow().accessToken

        // The server refuses the purchase, and fetchUser shows the account stays FREE.
        assertTrue(client.ValidatePurchaseSuspend(token, "qt_premium", "GPA.1").isFailure)
        assertEquals(LicenseTier.FREE, client.fetchUser(token).getOrThrow().first.userType)
    }

    @Test
    fun expiredOrUnknownTokenIsRefused() = runBlocking {
        // With a lifetime of zero, each token expires as soon as any time has passed since it was
        // issued.
        server = QualityTimeServer(tokenLifetimeMillis = 0)
        val client = client()
        val token = client.registerDevice(registration("ed@example.org", "pw")).getOrThrow().accessToken
        // Sleeps so that the clock moves past the issue time.
        Thread.sleep(5)

        assertTrue(client.fetchUser(token).isFailure)
        // A token the server never issued fails as well.
        assertTrue(client.fetchUser("no-such-token").isFailure)
    }

    @Test
    fun commandsAReplyAnnouncesBecomeStoredTriggers() = runBlocking {
        val client = client()
        val token = client.registerDevice(registration("gil@example.org", "pw")).getOrThrow().accessToken
        // The command waits on the server, queued for the account's device, until the client
        // fetches it.
        server.queueCommand("gil@example.org", "IFTTT", """{"id":5,"type":"APP_USAGE","optPkg":"com.a","threshold":30}""")
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, "android_id", "a1")
        // The database is in memory, so the triggers stored by the fetch can be read back without
        // a file.
        val db = Room.inMemoryDatabaseBuilder(app, QualityTimeDatabase::class.java).build()
        // DatabaseProvider joins the client, a usage monitor given the app context, a repository
        // with only the database, and a Moshi provider.
        val provider = DatabaseProvider(
            client, AppUsageMonitor(0).apply { context = app },
            UsageRepository({ db }, { error("no settings here") }), Provider { Moshi.Builder().build() }
        )

        // UserFetchJob returns the user. As the next two lines check, it also stores the announced
        // command's trigger and empties the device's command queue.
        assertEquals("gil@example.org", UserFetchJob(provider, token)().getOrThrow().email)

        // The stored trigger is the one with id 5 from the queued JSON.
        assertEquals(listOf(5), db.userDao().getIftttTriggers().map { it.id })
        assertTrue(server.devices.values.single().commands.isEmpty())
    }

    @Test
    fun aCallerCancelledWhileCommandsAreFetchedStopsThere() = runBlocking {
        // a server that takes the request and never answers, so the call stays suspended
        java.net.ServerSocket(0).use { silent ->
            val service = Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(ResultCallAdapterFactory(null))
                .baseUrl("http://127.0.0.1:${silent.localPort}/")
                .build()
                .create(EntityThisMapper::class.java)
            // Set only if fetchCommands returns normally.
            var wentOn = false
            // Runs on IO, off runBlocking's thread, which goes on to delay and cancel.
            val caller = launch(Dispatchers.IO) {
                QualityTimeApiClient(Provider { service }).fetchCommands("token")
                wentOn = true
            }
            // Half a second lets the request reach the silent socket and suspend there.
            delay(500)
            caller.cancelAndJoin()
            // A false value means fetchCommands ended by throwing on cancellation instead of
            // returning, so the caller stopped at the call.
            assertFalse(wentOn)
        }
    }

    @Test
    fun unreachableServerGivesAFailedResult() = runBlocking {
        val client = client()
        // Stopping after client() keeps the URL but leaves nothing listening on it. The connection
        // error then comes back as a failed Result rather than as a thrown exception.
        server.stop()
        assertTrue(client.loginDevice(login("fay@example.org", "pw")).isFailure)
    }
}
