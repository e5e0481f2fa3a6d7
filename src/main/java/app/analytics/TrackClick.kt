package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs [eventName] for a click, then runs the click's action and returns what it returns. */
fun trackClick(analytics: FirebaseAnalytics, eventName: String, onClick: () -> Any?): Any? {
    analytics.logEvent(eventName, Bundle())
    return onClick()
}
