package session

import app.semaphore.Mutex
import subscriber.Subscriber

/**
 * Pairs a mutex with a subscriber; the subscriber starts null and can be reassigned later.
 */
data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
