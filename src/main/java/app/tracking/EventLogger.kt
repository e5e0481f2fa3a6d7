package app.tracking

import app.events2.SessionManager
import events.EventType

/** Queues one tracker event, as SessionManager.trackEvent does. */
object EventLogger {
    fun log(type: EventType) = SessionManager.trackEvent(type)
}
