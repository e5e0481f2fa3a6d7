/*
 * Pairs a coroutine Mutex with a session subscriber that starts null and can be set later, since
 * subscriber is a var.
 */
package session

import kotlinx.coroutines.sync.Mutex
import com.google.firebase.sessions.api.SessionSubscriber as Subscriber

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
