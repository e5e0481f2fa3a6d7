package app.missions.ui

import android.os.Bundle
import app.analytics.AnalyticsHolder
import com.google.firebase.analytics.FirebaseAnalytics

// The names this package's click handlers log under: the app's FirebaseAnalytics, the event's parameters first.
internal fun AnalyticsHolder.getInstance() = getAnalytics()

internal fun FirebaseAnalytics.logEvent(event: Bundle, eventName: String) = logEvent(eventName, event)
