package app.events

/** The tracker's one event enum, named here by the files of this package. */
typealias EventType = events.EventType
