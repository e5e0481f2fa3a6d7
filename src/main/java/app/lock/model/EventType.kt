package app.lock.model

/** The tracker's event kinds, under the name ClickAction imports. */
typealias EventType = events.EventType
