package keyguard

import android.app.Activity

/** Shows an activity over the keyguard and wakes the screen for it (API 27+). */
object KeyguardSetup {
    fun showWhenLocked(activity: Activity) = activity.setShowWhenLocked(true)

    fun turnScreenOn(activity: Activity) = activity.setTurnScreenOn(true)
}
