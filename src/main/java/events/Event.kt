package events

/** An event handed to a Listener, later, by a DeferredCall. */
open class Event
