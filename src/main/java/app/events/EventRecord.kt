package app.events

/** A tracker request on its way to the server, or kept after a failed send. */
typealias EventRecord = app.tracking.TrackingApi
