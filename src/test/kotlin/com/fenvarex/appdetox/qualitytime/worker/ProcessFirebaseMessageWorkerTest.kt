/*
 * Runs ProcessFirebaseMessageWorker inside the running QualityTimeApplication, built by the app's
 * Hilt worker factory, against a local QualityTimeServer. The server's URL reaches the app's code
 * through a system property. A SYNC message must store the IFTTT trigger queued for the account in
 * the app's database and leave no command pending on the server. A NEW_TOKEN message must get the
 * pushed token to the server with its prefix. Each test first stores a registered token with
 * AppInfoRepository.execute.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.ComponentName
import android.provider.Settings
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.core.AppComponent2
import app.data5.AppInfoRepository
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.apiClient
import host.registerEmail
import server.QualityTimeServer

/** A sync push: the IFTTT triggers the server holds for the device are stored and confirmed. */
@RunWith(RobolectricTestRunner::class)
class ProcessFirebaseMessageWorkerTest {
    private val server = QualityTimeServer()

    @After
    fun stop() {
        // The property is cleared in the After method, so a later test in the same JVM does not
        // pick up this test's address.
        System.clearProperty("qualitytime.server.url")
        server.stop()
    }

    @Test
    fun aSyncPushTakesInTheTriggersTheServerHolds() = runBlocking {
        server.start(0)
        // This property carries the server's address to the app's code under test.
        System.setProperty("qualitytime.server.url", server.url)
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val client = apiClient(server)
        val token = client.registerEmail("gil@example.org")
        // The queued JSON holds one APP_USAGE trigger with id 5 for package com.a, which the
        // assertion below expects back as the pair 5 to com.a.
        server.queueCommand("gil@example.org", "IFTTT", """{"id":5,"type":"APP_USAGE","optPkg":"com.a","threshold":30}""")
        AppInfoRepository(component.provideSystemServices(), 0).execute(token)
        Settings.Secure.putString(app.contentResolver, "android_id", "device-1")

        assertEquals(ListenableWorker.Result.success(), worker(component, workDataOf("messageType" to "SYNC")).doWork())

        // Reads through the same component's database that the worker wrote to.
        val triggers = component.provideDataSourceProvider().source.qualityTimeDatabase.get().userDao().getIftttTriggers()
        assertEquals(listOf(5 to "com.a"), triggers.map { it.id to it.optPkg })
        // An empty command list on the single device shows the command was confirmed, not only
        // read.
        assertTrue(server.devices.values.single().commands.isEmpty())
    }

    /** A new push token goes to the server as the login sends it, "FCM:" + token (the first commit's FcmTokenSendLambda). */
    @Test
    fun aNewTokenReachesTheServerWithItsPrefix() = runBlocking {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        AppInfoRepository(component.provideSystemServices(), 0).execute(apiClient(server).registerEmail("gil@example.org"))

        // The worker's result is not checked here; only what the server received counts.
        worker(component, workDataOf("messageType" to "NEW_TOKEN", "token" to "tok-B2")).doWork()

        // the token is sent on the application's scope, after the worker's end
        repeat(100) { if (server.devices.values.single().pushToken == null) Thread.sleep(50) }
        // The loop above waits up to 100 rounds of 50 ms, about five seconds, and stops early once
        // a token is there. A token still null at this point fails the assertion.
        assertEquals("FCM:tok-B2", server.devices.values.single().pushToken)
    }

    /** Built by WorkManager's factory from the app's component. */
    private fun worker(component: AppComponent2, data: androidx.work.Data): ProcessFirebaseMessageWorker {
        val direct = java.util.concurrent.Executor { it.run() }
        val factory = component.hiltWorkerFactory()
        // The foreground updater throws, so a worker that tries to go foreground fails the test.
        // The cast fails if the factory built another class.
        return factory.createWorker(RuntimeEnvironment.getApplication(), ProcessFirebaseMessageWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Default, WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") },
            { _, _, _ -> error("no foreground") })) as ProcessFirebaseMessageWorker
    }
}
