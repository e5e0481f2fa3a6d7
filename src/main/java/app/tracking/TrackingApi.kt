package app.tracking

/**
 * A request to the tracker server: an install or an event. Requests that fail are kept and sent
 * again at the next start.
 */
abstract class TrackingApi
