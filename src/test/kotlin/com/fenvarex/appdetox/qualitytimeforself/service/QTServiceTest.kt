package com.fenvarex.appdetox.qualitytimeforself.service

import android.content.ComponentName
import android.content.Intent
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The tracking service in the running application. */
@RunWith(RobolectricTestRunner::class)
class QTServiceTest {
    @Test
    fun thePromoteIntentPutsTheTrackingServiceInTheForegroundWithItsNotification() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        // The start-up initializers (WorkManager among them), as the app's startup provider runs them on a device.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val intent = Intent("com.fenvarex.appdetox.qualitytime.action.PROMOTE_TO_FOREGROUND_QT_SERVICE")

        val service = Robolectric.buildService(QTService::class.java, intent).create().startCommand(0, 1).get()

        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
