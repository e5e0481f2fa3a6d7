package start

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity

/**
 * Activity.recreate (host side; AppCompat calls it on a night-mode change): as on a device, the system relaunches the
 * activity a moment later; the start command's run ([relaunch], StartRun.recreate) does it. Robolectric's own recreate
 * failed there (its controller waits for the new window's first frame, which the run's paused frames don't give) and gave
 * the new activity the old one's whole configuration, AppCompat's night mode in it, as if the system had set it.
 */
@Implements(Activity::class)
class HostRecreate : ShadowActivity() {
    @RealObject private lateinit var activity: Activity

    @Implementation
    override fun recreate() {
        val host = relaunch ?: return super.recreate()
        Handler(Looper.getMainLooper()).post { host(activity) }
    }

    companion object {
        /** The system's relaunch of an activity, set by the run that hosts the app. */
        var relaunch: ((Activity) -> Unit)? = null
    }
}
