package app.core

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

// The names SwipeDismissHandler reads these values under.

/** The callers log with the event's parameters first. */
internal fun FirebaseAnalytics.logEvent(event: Bundle, eventName: String) = logEvent(eventName, event)
