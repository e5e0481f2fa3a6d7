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
        System.clearProperty("qualitytime.server.url")
        server.stop()
    }

    @Test
    fun aSyncPushTakesInTheTriggersTheServerHolds() = runBlocking {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val client = apiClient(server)
        val token = client.registerEmail("gil@example.org")
        server.queueCommand("gil@example.org", "IFTTT", """{"id":5,"type":"APP_USAGE","optPkg":"com.a","threshold":30}""")
        AppInfoRepository(component.provideSystemServices(), 0).execute(token)
        Settings.Secure.putString(app.contentResolver, "android_id", "device-1")

        // Built by WorkManager's factory from the app's component.
        val direct = java.util.concurrent.Executor { it.run() }
        val factory = component.hiltWorkerFactory()
        val worker = factory.createWorker(app, ProcessFirebaseMessageWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), workDataOf("messageType" to "SYNC"), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Default, WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") },
            { _, _, _ -> error("no foreground") }))!!

        assertEquals(ListenableWorker.Result.success(), (worker as ProcessFirebaseMessageWorker).doWork())

        val triggers = component.provideDataSourceProvider().source.qualityTimeDatabase.get().userDao().getIftttTriggers()
        assertEquals(listOf(5 to "com.a"), triggers.map { it.id to it.optPkg })
        assertTrue(server.devices.values.single().commands.isEmpty())
    }
}
