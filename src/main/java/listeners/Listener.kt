package listeners

import events.Event

/** Told of an event. */
fun interface Listener {
    fun onEvent(event: Event)
}
