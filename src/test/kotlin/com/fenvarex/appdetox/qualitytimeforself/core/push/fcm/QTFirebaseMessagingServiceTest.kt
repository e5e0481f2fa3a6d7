package com.fenvarex.appdetox.qualitytimeforself.core.push.fcm

import android.content.ComponentName
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A data push is queued for ProcessFirebaseMessageWorker, in order, under one unique name. */
@RunWith(RobolectricTestRunner::class)
class QTFirebaseMessagingServiceTest {
    @Test
    fun aSyncPushAndATokenRefreshAreQueuedForTheMessageWorker() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The start-up initializers (WorkManager among them), as the app's startup provider runs them on a device.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val service = Robolectric.buildService(QTFirebaseMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "SYNC").build())
        service.onNewToken("token-2")

        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("ProcessFirebaseMessageWorker").get()
        assertEquals(2, queued.size)
        assertEquals(setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED), queued.map { it.state }.toSet())
    }
}
