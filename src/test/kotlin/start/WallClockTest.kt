package start

import android.app.AlarmManager
import android.app.Application
import app.scheduler.AlarmScheduler
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start command's wall clock: the app reads the device's clock, near the real date, and moves with `pass:`. */
@RunWith(WallClockRunner::class)
@Config(application = Application::class)
class WallClockTest {
    @Test
    fun theDailyRecapIsSetOnTheDevicesClockAndComesDueWhenItsTimePasses() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = app.getSystemService(AlarmManager::class.java)!!
        val scheduler = AlarmScheduler(app, alarms)
        val recapAfter = { now: Long ->
            Instant.ofEpochMilli(now).atZone(ZoneId.systemDefault()).plusDays(1).withHour(8).withMinute(0).withSecond(0).withNano(0).toInstant().toEpochMilli()
        }
        // the app's ZonedDateTime.now() reads the device's clock, the real date at the start (Robolectric's own clock reads 1970)
        scheduler.scheduleDailyRecap(enable = true, takeTomorrow = true)
        val first = shadowOf(alarms).scheduledAlarms.single().triggerAtTime
        assertEquals(recapAfter(WallClock.currentTimeMillis()), first)

        // the device's time passes up to a minute before it: not due yet; two minutes more: due (sent, gone)
        Events.pass(app, ((first - WallClock.currentTimeMillis()) / 60_000).toInt() - 1) {}
        assertEquals(1, shadowOf(alarms).scheduledAlarms.size)
        Events.pass(app, 2) {}
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())

        // the app's clock has moved with the device's: the next recap is a day after the first
        scheduler.scheduleDailyRecap(enable = true, takeTomorrow = true)
        assertEquals(recapAfter(first), shadowOf(alarms).scheduledAlarms.single().triggerAtTime)
    }
}
