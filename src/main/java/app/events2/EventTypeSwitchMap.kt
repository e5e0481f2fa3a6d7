package app.events2

import events.EventType

/** Maps an event type's ordinal to its branch in the tracker: 1 is the install, 2 any other event. */
object EventTypeSwitchMap {
    @JvmField
    val eventTypeIndex: IntArray = EventType.entries.map { if (it == EventType.Install) 1 else 2 }.toIntArray()
}
